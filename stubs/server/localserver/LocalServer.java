// Local stand-in for the app's back end, its blob storage, its quotes host and an NTP host (none
// can be had here). One HTTPS server answers every host name the app uses; a hosts file
// (-Djdk.net.hosts.file=stubs/server/hosts) points those names at this machine and the stub's
// certificate (stubs/server/trust.p12) is the trust store. What it serves comes from
// stubs/server/seed.json; what the app sends is kept and served back.
package localserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.Provider;
import java.security.Security;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class LocalServer {

    /** HTTPS port; the app's URLs carry none, so 443 unless set by -Dlocalserver.port. */
    public static final String PORT_PROPERTY = "localserver.port";
    /** UDP port of the NTP answer; 123 unless set by -Dlocalserver.ntpPort (0: no NTP). */
    public static final String NTP_PORT_PROPERTY = "localserver.ntpPort";
    /** The folder holding seed.json and server.p12; found from the working folder when unset. */
    public static final String DIR_PROPERTY = "localserver.dir";

    private static final String KEYSTORE_PASSWORD = "changeit";
    private static LocalServer running;

    private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private final File dir;
    private final JsonObject seed;
    private final byte[] sasKey;
    /** Data sets by name: seed data plus what uploads added. */
    private final Map<String, JsonArray> data = new ConcurrentHashMap<>();
    /** Every upload by the name of its sync method, in the order received. */
    private final Map<String, JsonArray> uploads = new ConcurrentHashMap<>();
    /** Blobs by "account/container/name". */
    private final Map<String, byte[]> blobs = new ConcurrentHashMap<>();
    private final Map<String, String> blobTypes = new ConcurrentHashMap<>();
    private final Map<String, Map<String, byte[]>> uncommittedBlocks = new ConcurrentHashMap<>();
    private HttpServer server;
    private NtpResponder ntp;

    private LocalServer(File dir) throws IOException {
        this.dir = dir;
        // "${today}" in the seed is the day the server runs: the route is the agent's standing daily route
        String text = new String(Files.readAllBytes(new File(dir, "seed.json").toPath()), StandardCharsets.UTF_8);
        this.seed = JsonParser.parseString(text.replace("${today}", format(new Date(), "yyyy-MM-dd"))).getAsJsonObject();
        this.sasKey = seed.get("storageKey").getAsString().getBytes(StandardCharsets.UTF_8);
        for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("data").entrySet()) {
            data.put(e.getKey(), e.getValue().getAsJsonArray().deepCopy());
        }
        if (seed.has("blobs")) {
            for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("blobs").entrySet()) {
                JsonElement v = e.getValue();
                blobs.put(e.getKey(), (v.isJsonPrimitive() ? v.getAsString() : gson.toJson(v)).getBytes(StandardCharsets.UTF_8));
            }
        }
    }

    // ---- start / stop -------------------------------------------------------------------

    /** Starts the server on the ports of the settings (443 and 123 by default). */
    public static synchronized void start() throws IOException {
        start(Integer.getInteger(PORT_PROPERTY, 443), Integer.getInteger(NTP_PORT_PROPERTY, 123));
    }

    public static synchronized void start(int httpsPort, int ntpPort) throws IOException {
        if (running != null) return;
        LocalServer s = new LocalServer(findDir());
        // Another test run on this machine may hold the port: wait for it to stop its server.
        long giveUp = System.currentTimeMillis() + 1000L * Integer.getInteger("localserver.waitSeconds", 180);
        while (true) {
            try {
                s.open(httpsPort, ntpPort);
                break;
            } catch (java.net.BindException e) {
                if (s.server != null) s.server.stop(0);
                s.server = null;
                if (System.currentTimeMillis() > giveUp) throw e;
                try {
                    Thread.sleep(500);
                } catch (InterruptedException ie) {
                    throw e;
                }
            }
        }
        running = s;
    }

    public static synchronized void stop() {
        if (running == null) return;
        running.server.stop(0);
        if (running.ntp != null) running.ntp.close();
        running = null;
    }

    /** The running server, for looking at what the app sent. */
    public static LocalServer get() {
        return running;
    }

    public static void main(String[] args) throws IOException {
        start();
        System.out.println("Local server on port " + Integer.getInteger(PORT_PROPERTY, 443) + "; stop with Ctrl-C");
        Runtime.getRuntime().addShutdownHook(new Thread(LocalServer::stop));
    }

    private static File findDir() {
        String set = System.getProperty(DIR_PROPERTY);
        if (set != null) return new File(set);
        for (File f = new File("").getAbsoluteFile(); f != null; f = f.getParentFile()) {
            File candidate = new File(f, "stubs/server");
            if (new File(candidate, "seed.json").isFile()) return candidate;
        }
        throw new IllegalStateException("stubs/server/seed.json not found; set -D" + DIR_PROPERTY);
    }

    /**
     * Robolectric puts Conscrypt first among the security providers; its EC parameters reject
     * the binary curves that the JDK's TLS tables are built from. The JDK's TLS classes are set
     * up once per JVM, so they are set up here with the JDK's own providers first.
     */
    private static void prepareJdkTls() {
        Provider[] all = Security.getProviders();
        List<Provider> moved = new ArrayList<>();
        List<Integer> positions = new ArrayList<>();
        for (int i = 0; i < all.length; i++) {
            if (all[i].getName().startsWith("Conscrypt")) {
                moved.add(all[i]);
                positions.add(i + 1);
                Security.removeProvider(all[i].getName());
            }
        }
        try {
            SSLContext warm = SSLContext.getInstance("TLS", "SunJSSE");
            warm.init(null, null, null);
            warm.createSSLEngine();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        } finally {
            for (int i = 0; i < moved.size(); i++) Security.insertProviderAt(moved.get(i), positions.get(i));
        }
    }

    private void open(int httpsPort, int ntpPort) throws IOException {
        prepareJdkTls();
        try {
            KeyStore keyStore = KeyStore.getInstance("PKCS12");
            try (InputStream in = new FileInputStream(new File(dir, "server.p12"))) {
                keyStore.load(in, KEYSTORE_PASSWORD.toCharArray());
            }
            KeyManagerFactory kmf = KeyManagerFactory.getInstance("SunX509", "SunJSSE");
            kmf.init(keyStore, KEYSTORE_PASSWORD.toCharArray());
            SSLContext ssl = SSLContext.getInstance("TLS", "SunJSSE");
            ssl.init(kmf.getKeyManagers(), null, null);
            HttpsServer https = HttpsServer.create(new InetSocketAddress(httpsPort), 0);
            https.setHttpsConfigurator(new HttpsConfigurator(ssl));
            server = https;
        } catch (IOException e) {
            throw e;
        } catch (Exception e) {
            throw new IOException("TLS setup failed", e);
        }
        server.createContext("/", this::handle);
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
        if (ntpPort > 0) ntp = new NtpResponder(ntpPort);
    }

    // ---- what the app sent ----------------------------------------------------------------

    /** The rows the app sent to the sync method of this name, oldest first. */
    public JsonArray uploads(String methodName) {
        JsonArray a = uploads.get(methodName);
        return a == null ? new JsonArray() : a.deepCopy();
    }

    /** A stored blob, e.g. blob("sfaprodstorage", "photos", "a.jpg"), or null. */
    public byte[] blob(String account, String container, String name) {
        return blobs.get(account + "/" + container + "/" + name);
    }

    public List<String> blobNames() {
        return new ArrayList<>(blobs.keySet());
    }

    // ---- dispatch ------------------------------------------------------------------------------

    private void handle(HttpExchange ex) throws IOException {
        try {
            String host = ex.getRequestHeaders().getFirst("Host");
            host = host == null ? "" : host.replaceAll(":\\d+$", "").toLowerCase(Locale.ROOT);
            if (host.endsWith(".blob.core.windows.net") || host.endsWith(".blob.example")) {
                blob(ex, host.substring(0, host.indexOf('.')), host.endsWith(".blob.example"));
            } else if (host.endsWith(".partner.example")) {
                quotes(ex);
            } else {
                api(ex);
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e));
        } finally {
            ex.close();
        }
    }

    // ---- the back end --------------------------------------------------------------------------

    private void api(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String method = ex.getRequestMethod();
        byte[] body = readBody(ex);
        if (path.endsWith("/identityservice/Login")) {
            login(ex, body);
            return;
        }
        if (path.endsWith("/identityservice/TrustedLogin")) {
            profile(ex);
            return;
        }
        if (path.endsWith("/sync/version/android")) {
            send(ex, 200, "text/plain", seed.get("version").getAsString());
            return;
        }
        if (path.endsWith("/sync/methods")) {
            sendJson(ex, 200, methods(ex));
            return;
        }
        String rel = path.startsWith("/") ? path.substring(1) : path;
        JsonObject syncMethod = methodByPath(rel);
        JsonObject user = userByToken(ex.getRequestHeaders().getFirst("AuthToken"));
        if (user == null && (syncMethod == null || !syncMethod.has("open"))) {
            send(ex, 401, "application/json", "{\"Message\":\"Authorization has been denied for this request.\"}");
            return;
        }
        String name = syncMethod != null ? syncMethod.get("Name").getAsString() : null;
        if (name == null && seed.getAsJsonObject("paths").has(rel)) {
            name = seed.getAsJsonObject("paths").get(rel).getAsString();
        }
        if (name == null) {
            send(ex, 404, "application/json", "{\"Message\":\"No HTTP resource was found that matches the request URI.\"}");
            return;
        }
        switch (name) {
            case "Logout":
            case "RegisterPush":
                sendJson(ex, 200, message("OK"));
                return;
            case "IsProdUser":
                sendJson(ex, 200, new JsonPrimitive(String.valueOf(user.has("prodUser") && user.get("prodUser").getAsBoolean())));
                return;
            case "TimeServer":
                sendJson(ex, 200, new JsonPrimitive(format(new Date(), "yyyy-MM-dd'T'HH:mm:ss")));
                return;
            case "GenerateSasTokens":
                sendJson(ex, 200, sasTokens(JsonParser.parseString(text(body)).getAsJsonArray()));
                return;
            case "BuildRoute":
                buildRoute(ex, JsonParser.parseString(text(body)).getAsJsonObject());
                return;
            case "OrderStatuses":
                sendJson(ex, 200, orderStatuses(JsonParser.parseString(text(body)).getAsJsonObject()));
                return;
            case "SyncVisitBlob":
                syncVisitBlob(ex, JsonParser.parseString(text(body)).getAsJsonObject());
                return;
            default:
        }
        boolean upload = syncMethod != null ? syncMethod.has("upload") && syncMethod.get("upload").getAsBoolean()
                : seed.getAsJsonArray("uploadNames").contains(new JsonPrimitive(name));
        if (upload || "PUT".equals(method)) {
            JsonArray rows = keepUpload(name, syncMethod, body);
            // a method marked "echo" answers with the rows it took, which its caller reads back
            sendJson(ex, 200, syncMethod != null && syncMethod.has("echo") ? rows : message("OK"));
            return;
        }
        JsonArray set = data.get(name);
        if (set == null) {
            send(ex, 404, "application/json", "{\"Message\":\"No data " + name + "\"}");
            return;
        }
        JsonElement reply = set;
        if (seed.getAsJsonObject("single").has(name)) reply = set.size() > 0 ? set.get(0) : JsonNull.INSTANCE;
        sendJson(ex, 200, reply);
    }

    private void login(HttpExchange ex, byte[] body) throws IOException {
        JsonObject req = JsonParser.parseString(text(body)).getAsJsonObject();
        String login = req.has("login") ? req.get("login").getAsString() : "";
        String password = req.has("password") ? req.get("password").getAsString() : "";
        for (JsonElement e : seed.getAsJsonArray("users")) {
            JsonObject u = e.getAsJsonObject();
            if (u.get("login").getAsString().equalsIgnoreCase(login)) {
                if (!u.get("password").getAsString().equals(password)) break;
                if (u.has("blocked") && u.get("blocked").getAsBoolean()) {
                    send(ex, 429, "text/plain", "");
                    return;
                }
                ex.getResponseHeaders().add("Set-Cookie", "UserId.Token=" + token(u) + "; Path=/; Secure; HttpOnly");
                send(ex, 200, "application/json", "{}");
                return;
            }
        }
        send(ex, 401, "application/json", "{\"Message\":\"Login or password is incorrect\"}");
    }

    /**
     * The profile of the signed-in user, found by the token cookie of the sign-in. The request
     * body is the app's coded form of the credentials and is not read here. The answer carries
     * the seed's profile, whose licenseCost is 0: this stand-in grants no licence.
     */
    private void profile(HttpExchange ex) throws IOException {
        String cookie = ex.getRequestHeaders().getFirst("Cookie");
        String token = null;
        if (cookie != null) {
            for (String part : cookie.split(";")) {
                part = part.trim();
                if (part.startsWith("UserId.Token=")) token = part.substring("UserId.Token=".length());
            }
        }
        JsonObject user = userByToken(token);
        if (user == null) {
            send(ex, 401, "application/json", "{\"Message\":\"Login or password is incorrect\"}");
            return;
        }
        JsonObject profile = user.getAsJsonObject("profile").deepCopy();
        profile.addProperty("licenseCost", 0);
        sendJson(ex, 200, profile);
    }

    private JsonArray methods(HttpExchange ex) {
        String host = ex.getRequestHeaders().getFirst("Host");
        JsonArray result = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray("methods")) {
            JsonObject m = e.getAsJsonObject();
            JsonObject out = new JsonObject();
            out.add("ID", m.get("ID"));
            out.add("Name", m.get("Name"));
            out.addProperty("Url", "https://" + host + "/" + m.get("Url").getAsString());
            out.addProperty("QueryOrder", m.has("QueryOrder") ? m.get("QueryOrder").getAsInt() : 0);
            result.add(out);
        }
        return result;
    }

    private JsonObject methodByPath(String rel) {
        for (JsonElement e : seed.getAsJsonArray("methods")) {
            JsonObject m = e.getAsJsonObject();
            if (m.get("Url").getAsString().equalsIgnoreCase(rel)) return m;
        }
        return null;
    }

    private JsonObject userByToken(String token) {
        if (token == null) return null;
        for (JsonElement e : seed.getAsJsonArray("users")) {
            if (token(e.getAsJsonObject()).equals(token)) return e.getAsJsonObject();
        }
        return null;
    }

    /** A user's token: a keyed hash of the login and password, so it outlives a restart. */
    private String token(JsonObject user) {
        return hex(hmac(user.get("login").getAsString().toLowerCase(Locale.ROOT) + ":" + user.get("password").getAsString())).substring(0, 40);
    }

    /**
     * Keeps the sent rows under the method's name, and when the method names a data set
     * ("store"), puts them into it, replacing rows with the same key ("key"), so the next
     * download serves them. Returns the sent rows.
     */
    private JsonArray keepUpload(String name, JsonObject syncMethod, byte[] body) {
        JsonElement sent = body.length == 0 ? new JsonArray() : JsonParser.parseString(text(body));
        JsonArray rows = new JsonArray();
        if (sent.isJsonArray()) rows.addAll(sent.getAsJsonArray());
        else rows.add(sent);
        uploads.computeIfAbsent(name, k -> new JsonArray()).addAll(rows);
        if (syncMethod == null || !syncMethod.has("store")) return rows;
        String key = syncMethod.has("key") ? syncMethod.get("key").getAsString() : null;
        JsonArray target = data.computeIfAbsent(syncMethod.get("store").getAsString(), k -> new JsonArray());
        synchronized (target) {
            for (JsonElement row : rows) {
                if (key != null && row.isJsonObject() && row.getAsJsonObject().has(key)) {
                    JsonElement id = row.getAsJsonObject().get(key);
                    for (int i = target.size() - 1; i >= 0; i--) {
                        JsonElement old = target.get(i);
                        if (old.isJsonObject() && id.equals(old.getAsJsonObject().get(key))) target.remove(i);
                    }
                }
                target.add(row);
            }
        }
        return rows;
    }

    /** The status of each asked order: known to the server once the app sent it. */
    private JsonArray orderStatuses(JsonObject req) {
        JsonArray result = new JsonArray();
        JsonArray ids = req.has("orderHeaderIds") ? req.getAsJsonArray("orderHeaderIds") : new JsonArray();
        JsonArray sent = uploads("OrderHeaders");
        for (JsonElement id : ids) {
            boolean known = false;
            for (JsonElement row : sent) {
                if (row.isJsonObject() && row.toString().contains("\"" + id.getAsString() + "\"")) known = true;
            }
            JsonObject s = new JsonObject();
            s.add("orderHeaderId", id);
            s.addProperty("extStatus", known ? 1 : 0);
            result.add(s);
        }
        return result;
    }

    /** Orders the asked points by nearest next point from the user's position. */
    private void buildRoute(HttpExchange ex, JsonObject req) throws IOException {
        JsonArray ids = req.getAsJsonArray("salePointIds");
        int limit = seed.has("routeBuildLimit") ? seed.get("routeBuildLimit").getAsInt() : 100;
        if (ids.size() > limit) {
            sendJson(ex, 403, message("Too many points to build a route: " + ids.size()));
            return;
        }
        Map<String, double[]> where = new LinkedHashMap<>();
        for (JsonElement id : ids) {
            double[] ll = {0, 0};
            for (JsonElement p : data.getOrDefault("TT", new JsonArray())) {
                JsonObject o = p.getAsJsonObject();
                if (o.get("ExtID").getAsString().equals(id.getAsString())) {
                    ll = new double[]{o.get("Latitude").getAsDouble(), o.get("Longitude").getAsDouble()};
                }
            }
            where.put(id.getAsString(), ll);
        }
        double lat = req.get("userLatitude").getAsDouble();
        double lon = req.get("userLongitude").getAsDouble();
        JsonArray result = new JsonArray();
        while (!where.isEmpty()) {
            String best = null;
            double bestD = Double.MAX_VALUE;
            for (Map.Entry<String, double[]> e : where.entrySet()) {
                double d = Math.pow(e.getValue()[0] - lat, 2) + Math.pow(e.getValue()[1] - lon, 2);
                if (d < bestD) {
                    bestD = d;
                    best = e.getKey();
                }
            }
            double[] ll = where.remove(best);
            lat = ll[0];
            lon = ll[1];
            JsonObject o = new JsonObject();
            o.addProperty("salePointId", best);
            result.add(o);
        }
        sendJson(ex, 200, result);
    }

    /** A visit file was put into sync storage: the server reads it and keeps it as an upload. */
    private void syncVisitBlob(HttpExchange ex, JsonObject req) throws IOException {
        String path = req.get("blobPath").getAsString();
        String account = seed.get("syncAccount").getAsString();
        byte[] file = blobs.get(account + "/sync-data/" + path);
        if (file == null) {
            sendJson(ex, 404, message("No blob " + path));
            return;
        }
        uploads.computeIfAbsent("SyncVisitBlob", k -> new JsonArray()).add(JsonParser.parseString(text(file)));
        sendJson(ex, 200, message("OK"));
    }

    // ---- SAS tokens and blob storage -----------------------------------------------------------

    private JsonArray sasTokens(JsonArray names) {
        JsonArray result = new JsonArray();
        Date expiry = new Date(System.currentTimeMillis() + 24L * 3600 * 1000);
        String se = format(expiry, "yyyy-MM-dd'T'HH:mm:ss'Z'");
        for (JsonElement n : names) {
            String unsigned = "sv=2019-02-02&ss=b&srt=sco&sp=rwdlac&se=" + se + "&spr=https";
            JsonObject t = new JsonObject();
            t.add("name", n);
            t.addProperty("sasToken", unsigned + "&sig=" + urlEncode(Base64.getEncoder().encodeToString(hmac(unsigned))));
            t.addProperty("sharedAccessExpiryTime", se);
            result.add(t);
        }
        return result;
    }

    /** A token is good when its signature is ours and it has not expired. */
    private boolean sasValid(String query) {
        if (query == null) return false;
        Map<String, String> q = query(query);
        String sig = q.get("sig");
        String se = q.get("se");
        if (sig == null || se == null) return false;
        String unsigned = "sv=" + q.get("sv") + "&ss=" + q.get("ss") + "&srt=" + q.get("srt") + "&sp=" + q.get("sp") + "&se=" + se + "&spr=" + q.get("spr");
        if (!Base64.getEncoder().encodeToString(hmac(unsigned)).equals(sig)) return false;
        try {
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
            f.setTimeZone(TimeZone.getTimeZone("UTC"));
            return f.parse(se).after(new Date());
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Blob storage: PUT stores a blob (whole, or by blocks and a block list), GET and HEAD read
     * it, and a container answers when asked with restype=container. The storage service's
     * hosts need a valid SAS token; the public file hosts (*.blob.example) are read freely.
     */
    private void blob(HttpExchange ex, String account, boolean publicHost) throws IOException {
        String method = ex.getRequestMethod();
        String rawQuery = ex.getRequestURI().getRawQuery();
        Map<String, String> q = query(rawQuery);
        byte[] body = readBody(ex);
        String path = ex.getRequestURI().getPath();
        if (path.startsWith("/")) path = path.substring(1);
        boolean writing = !"GET".equals(method) && !"HEAD".equals(method);
        // Only the token's signature and expiry are checked, over this server's own signing
        // string. Its sp permissions are not checked, so any validly signed token can read, write
        // and delete. Azure Blob Storage, by contrast, refuses an operation the token does not
        // grant.
        if ((!publicHost || writing) && !sasValid(rawQuery)) {
            storageError(ex, 403, "AuthenticationFailed", "Server failed to authenticate the request.");
            return;
        }
        storageHeaders(ex);
        if ("container".equals(q.get("restype"))) {
            if ("list".equals(q.get("comp"))) {
                // Listing ignores the prefix, marker and maxresults parameters and returns every
                // matching name in one answer with an empty NextMarker. Each entry carries only a
                // Name, with no Properties. Azure Blob Storage pages its results and gives each
                // blob's properties.
                StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?><EnumerationResults><Blobs>");
                for (String key : blobs.keySet()) {
                    if (key.startsWith(account + "/" + path + "/")) {
                        xml.append("<Blob><Name>").append(key.substring(account.length() + path.length() + 2)).append("</Name></Blob>");
                    }
                }
                xml.append("</Blobs><NextMarker /></EnumerationResults>");
                send(ex, 200, "application/xml", xml.toString());
                return;
            }
            // Containers are not tracked. Creating one always answers 201, and any other container
            // request answers 200 with a fixed ETag and the epoch as Last-Modified; deleting one
            // removes no blobs. Azure Blob Storage instead answers 409 ContainerAlreadyExists for
            // an existing container, 404 ContainerNotFound for a missing one, and deletes a
            // container's blobs with it.
            ex.getResponseHeaders().add("ETag", "\"0x8D0000000000000\"");
            ex.getResponseHeaders().add("Last-Modified", httpDate(new Date(0)));
            send(ex, "PUT".equals(method) ? 201 : 200, null, new byte[0]);
            return;
        }
        String key = account + "/" + URLDecoder.decode(path, "UTF-8");
        if ("PUT".equals(method)) {
            if ("block".equals(q.get("comp"))) {
                uncommittedBlocks.computeIfAbsent(key, k -> new ConcurrentHashMap<>()).put(q.get("blockid"), body);
                send(ex, 201, null, new byte[0]);
                return;
            }
            byte[] content = body;
            if ("blocklist".equals(q.get("comp"))) {
                // Blocks are looked up only among the uncommitted ones, which are dropped once a
                // list is committed. A Committed or Latest entry naming a block of the blob's last
                // commit therefore fails with InvalidBlockList. Azure Blob Storage would take that
                // block from the committed list.
                Map<String, byte[]> blocks = uncommittedBlocks.getOrDefault(key, new HashMap<>());
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                java.util.regex.Matcher m = java.util.regex.Pattern.compile("<(?:Latest|Uncommitted|Committed)>([^<]*)</").matcher(text(body));
                while (m.find()) {
                    byte[] block = blocks.get(m.group(1));
                    if (block == null) block = blocks.get(URLDecoder.decode(m.group(1), "UTF-8"));
                    if (block == null) {
                        storageError(ex, 400, "InvalidBlockList", "The specified block list is invalid.");
                        return;
                    }
                    out.write(block);
                }
                content = out.toByteArray();
                uncommittedBlocks.remove(key);
            }
            // A blob is stored whether or not its container was ever created, unlike Azure Blob
            // Storage, which answers 404 ContainerNotFound. The x-ms-blob-type request header is
            // not read, so every blob is kept and later reported as a block blob.
            blobs.put(key, content);
            String type = ex.getRequestHeaders().getFirst("x-ms-blob-content-type");
            if (type == null) type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null) blobTypes.put(key, type);
            ex.getResponseHeaders().add("ETag", etag(content));
            ex.getResponseHeaders().add("Last-Modified", httpDate(new Date()));
            ex.getResponseHeaders().add("Content-MD5", Base64.getEncoder().encodeToString(md5(content)));
            ex.getResponseHeaders().add("x-ms-request-server-encrypted", "false");
            send(ex, 201, null, new byte[0]);
            return;
        }
        if ("DELETE".equals(method)) {
            // A missing blob gives a bare 404 without the BlobNotFound error body that Azure Blob
            // Storage sends with it.
            send(ex, blobs.remove(key) != null ? 202 : 404, null, new byte[0]);
            return;
        }
        byte[] content = blobs.get(key);
        if (content == null) {
            storageError(ex, 404, "BlobNotFound", "The specified blob does not exist.");
            return;
        }
        ex.getResponseHeaders().add("ETag", etag(content));
        // Last-Modified is the time of the read, not of the write, so it changes on every GET and
        // HEAD. Azure Blob Storage reports the time the blob was last written. The ETag here still
        // follows the content, so it stays the same until the blob is replaced.
        ex.getResponseHeaders().add("Last-Modified", httpDate(new Date()));
        ex.getResponseHeaders().add("x-ms-blob-type", "BlockBlob");
        // Accept-Ranges is advertised, but neither a Range nor an x-ms-range header is ever read.
        // Every GET answers 200 with the whole blob, where Azure Blob Storage answers 206 with
        // only the requested bytes.
        ex.getResponseHeaders().add("Accept-Ranges", "bytes");
        ex.getResponseHeaders().add("Content-MD5", Base64.getEncoder().encodeToString(md5(content)));
        String type = blobTypes.getOrDefault(key, "application/octet-stream");
        if ("HEAD".equals(method)) {
            ex.getResponseHeaders().add("Content-Type", type);
            ex.sendResponseHeaders(200, -1);
            return;
        }
        send(ex, 200, type, content);
    }

    private void storageHeaders(HttpExchange ex) {
        ex.getResponseHeaders().add("x-ms-request-id", java.util.UUID.randomUUID().toString());
        ex.getResponseHeaders().add("x-ms-version", "2019-02-02");
    }

    private void storageError(HttpExchange ex, int status, String code, String text) throws IOException {
        storageHeaders(ex);
        if ("HEAD".equals(ex.getRequestMethod())) {
            ex.sendResponseHeaders(status, -1);
            return;
        }
        send(ex, status, "application/xml", "<?xml version=\"1.0\" encoding=\"utf-8\"?><Error><Code>" + code + "</Code><Message>" + text + "</Message></Error>");
    }

    // ---- quotes host -----------------------------------------------------------------------------

    private void quotes(HttpExchange ex) throws IOException {
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        if (auth == null || auth.trim().isEmpty()) {
            send(ex, 401, "text/plain", "");
            return;
        }
        sendJson(ex, 200, data.getOrDefault("Quotes", new JsonArray()));
    }

    // ---- helpers ---------------------------------------------------------------------------------

    private static JsonObject message(String text) {
        JsonObject m = new JsonObject();
        m.addProperty("Message", text);
        return m;
    }

    private void sendJson(HttpExchange ex, int status, JsonElement json) throws IOException {
        send(ex, status, "application/json; charset=utf-8", gson.toJson(json));
    }

    private static void send(HttpExchange ex, int status, String type, String text) throws IOException {
        send(ex, status, type, text.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        if (type != null) ex.getResponseHeaders().set("Content-Type", type);
        if ("HEAD".equals(ex.getRequestMethod())) {
            ex.sendResponseHeaders(status, -1);
            return;
        }
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(bytes);
            }
        }
    }

    private static byte[] readBody(HttpExchange ex) throws IOException {
        try (InputStream in = ex.getRequestBody()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) > 0) out.write(buffer, 0, read);
            return out.toByteArray();
        }
    }

    private static String text(byte[] bytes) {
        return new String(bytes, StandardCharsets.UTF_8);
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> result = new HashMap<>();
        if (raw == null) return result;
        for (String pair : raw.split("&")) {
            int i = pair.indexOf('=');
            try {
                if (i > 0) result.put(URLDecoder.decode(pair.substring(0, i), "UTF-8"), URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
            } catch (IOException ignored) {
            }
        }
        return result;
    }

    private byte[] hmac(String text) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(sasKey, "HmacSHA256"));
            return mac.doFinal(text.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] md5(byte[] bytes) {
        try {
            return MessageDigest.getInstance("MD5").digest(bytes);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String etag(byte[] content) {
        return "\"0x" + hex(md5(content)).substring(0, 15).toUpperCase(Locale.ROOT) + "\"";
    }

    private static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) sb.append(String.format("%02x", b));
        return sb.toString();
    }

    private static String urlEncode(String s) {
        try {
            return java.net.URLEncoder.encode(s, "UTF-8");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String format(Date date, String pattern) {
        SimpleDateFormat f = new SimpleDateFormat(pattern, Locale.US);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(date);
    }

    private static String httpDate(Date date) {
        return format(date, "EEE, dd MMM yyyy HH:mm:ss 'GMT'");
    }
}
