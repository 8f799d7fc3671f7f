/*
 * Gets one device location fix, then asks a remote routing service to order the unvisited sales
 * points, and writes the resulting visiting order back as sort positions. buildRoute starts a
 * LocationTracker only when fine or coarse location permission is granted. The first fix stops the
 * tracker and launches BuildRouteTask, while a timeout shows the GPS settings alert and reports an
 * error. The task posts point IDs, the location and the user GUID as JSON over HTTPS, maps the
 * outcome to an integer code, and onPostExecute turns that code into a listener callback. The
 * cancel and buildStarted flags are shared by the tracker callbacks, cancelFindLocation and the
 * task, and are checked between steps.
 */
package renbevio.app.com.renbevio.main.communication.build_route;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.util.Log;

import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.BuildRouteRequest;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.BuildRouteResponse;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.JSONTools;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.PointsOfSale;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.SalerRoutes;
import renbevio.app.com.renbevio.main.communication.ServiceSearcherForURL;
import renbevio.app.com.renbevio.main.communication.apk_sync.CoroutinesWorker;
import renbevio.app.com.renbevio.main.gps.GPSHelper;
import renbevio.app.com.renbevio.main.services.RenbevioContext;

import fr.quentinklein.slt.LocationTracker;
import fr.quentinklein.slt.TrackerSettings;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.ProtocolException;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONObject;

public class BuildRouteSalesPoints {
    private final Context context;
    private LocationTracker tracker;
    /**
     * Compared case-insensitively with the "Message" field of a 403 response body, to tell an
     * exhausted request quota apart from other refusals.
     */
    private final String RESPONSE_MAX_LIMIT_MESSAGE = "The number of requests exceeded.";
    /**
     * Result codes returned by doInBackground and dispatched in onPostExecute; each leads to one
     * listener call except CANCEL, which leads to none.
     */
    private final int FINISH = 1;
    private final int CANCEL = 2;
    private final int LIST_POINT_RESPONCE_EMPTY = 3;
    private final int RESPONSE_ERROR = 4;
    private final int CONNECTION_ERROR = 5;
    private final int RESPONSE_MAX_LIMIT_ERROR = 6;
    private final CallBackListener callBackListener;
    /**
     * Set by cancelFindLocation and never cleared in this class, so after a cancel the same
     * instance will not start a task even if buildRoute is called again.
     */
    private boolean cancel = false;
    /**
     * Guards against a second location fix launching a second task; it is also never cleared, so
     * each instance builds at most one route.
     */
    private boolean buildStarted = false;

    /**
     * Call order seen by a listener: onStartGetGPSLocation before listening, then either
     * onErrorGetGPSLocation on timeout or onStartBuildRoute followed by one finish or error call.
     */
    public interface CallBackListener {
        void onStartBuildRoute();

        void onFinishBuildRoute(String textReport, boolean needRefresh);

        void onErrorBuildRoute();

        void onStartGetGPSLocation();

        void onErrorGetGPSLocation();
    }

    public BuildRouteSalesPoints(Context context, CallBackListener callBackListener) {
        this.context = context;
        this.callBackListener = callBackListener;
    }

    /**
     * Without either location permission nothing happens and no listener method is called.
     */
    public void buildRoute() {
        createLocationTracker();
    }

    private void createLocationTracker() {
        // Either permission is enough; coarse-only access still starts the tracker with GPS
        // enabled in the settings.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(context,
                Manifest.permission.ACCESS_COARSE_LOCATION)
                == PackageManager.PERMISSION_GRANTED) {
            if (callBackListener != null) callBackListener.onStartGetGPSLocation();
            try {
                // Waits up to 60 s for a fix, using GPS, network and passive providers, with
                // updates no more often than every 30 s or 10 m.
                TrackerSettings settings =
                        new TrackerSettings()
                                .setUseGPS(true)
                                .setUseNetwork(true)
                                .setTimeout(60000)
                                .setUsePassive(true)
                                .setTimeBetweenUpdates(30 * 1000)
                                .setMetersBetweenUpdates(10);

                tracker = new LocationTracker(context, settings) {

                    @Override
                    public void onLocationFound(Location location) {
                        // Only one location is needed, so listening stops on the first fix;
                        // buildStarted covers a fix delivered before the stop takes effect.
                        if (tracker != null)
                            tracker.stopListening();
                        if (!cancel && !buildStarted) {
                            buildStarted = true;
                            new BuildRouteTask(location).execute();
                        }
                    }

                    @Override
                    public void onTimeout() {
                        // The settings alert is wrapped separately so that an exception there
                        // still lets onErrorGetGPSLocation fire below.
                        try {
                            if (tracker != null)
                                tracker.stopListening();
                            GPSHelper.showSettingsAlert(context);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        if (callBackListener != null)
                            callBackListener.onErrorGetGPSLocation();
                    }
                };
                tracker.startListening();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Stops the tracker and raises the flag; a running task notices it at its next check and
     * returns CANCEL, which produces no callback.
     */
    public void cancelFindLocation() {
        if (tracker != null)
            tracker.stopListening();
        cancel = true;
    }

    class BuildRouteTask extends CoroutinesWorker<Void, Void, Integer> {
        private final Location location;

        public BuildRouteTask(Location location) {
            super("BuildRoute");
            this.location = location;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // When cancelled before the task starts, onStartBuildRoute is skipped and the listener
            // hears nothing further.
            if (cancel) return;
            if (callBackListener != null) callBackListener.onStartBuildRoute();
        }

        @Override
        public Integer doInBackground(Void... params) {
            // This list serves twice: as the source of IDs to send and as the full set that the
            // new order is built from.
            LinkedList<PointsOfSale> pointsOfSaleLinkedList = PointsOfSale.fillDataRoute(null, 0);
            List<String> listID = new ArrayList<>();
            for (PointsOfSale pos : pointsOfSaleLinkedList) {
                if (cancel) return CANCEL;
                // The cap is checked before adding, so at most 148 IDs are sent however many
                // points qualify.
                if (listID.size() >= 148)
                    break;
                // route only unvisited points and points without known coordinates
                if (pos.getVisited() == 0 || (pos.getLatitude() == 0 && pos.getLongitude() == 0))
                    listID.add(pos.getExtID());
            }
            if (cancel) return CANCEL;

            // Fewer than two IDs means there is nothing to order; no request is made and
            // LIST_POINT_RESPONCE_EMPTY is returned.
            if (listID.size() > 1) {
                List<BuildRouteResponse> listResponse = new ArrayList<>();
                try {
                    URL url = new URL(ServiceSearcherForURL.getBUILD_ROUTEServer());
                    HttpsURLConnection conn = (HttpsURLConnection) url.openConnection();
                    // The same 25 s limit applies to connecting and to reading the response.
                    int timeOut = 25 * 1000;
                    conn.setConnectTimeout(timeOut);
                    conn.setReadTimeout(timeOut);
                    conn.setRequestProperty("Content-Type", "application/json");
                    conn.setRequestMethod("POST");
                    conn.setUseCaches(false);
                    conn.setDoInput(true);
                    conn.setDoOutput(true);
                    // setRequestProperty replaces the earlier value, so the header sent is the one
                    // carrying charset=UTF-8.
                    conn.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
                    OutputStream os = conn.getOutputStream();
                    BufferedWriter writer = new BufferedWriter(
                            new OutputStreamWriter(os, "UTF-8"));
                    // The body carries the fix's latitude and longitude, the current user's GUID
                    // and the selected IDs.
                    writer.write(new Gson().toJson(new BuildRouteRequest(location.getLatitude(),
                            location.getLongitude(), RenbevioContext.getInstance().getUserRenbevio()
                            .getUserGuid(), listID)));
                    writer.flush();
                    writer.close();
                    os.close();
                    Log.d("RENBEVIO_log", "Request: " + new Gson().toJson(
                            new BuildRouteRequest(location.getLatitude(),
                                    location.getLongitude(), RenbevioContext.getInstance()
                                    .getUserRenbevio().getUserGuid(), listID)));
                    // Reading the response code completes the request; connection failures surface
                    // here or at getOutputStream as the IOExceptions caught below.
                    int response = conn.getResponseCode();
                    try {
                        switch (response) {
                            // 200 and 202 are treated alike: the whole body is read and parsed as
                            // a JSON array of BuildRouteResponse; an empty body parses to null,
                            // which the check after the request handles.
                            case HttpURLConnection.HTTP_OK:
                            case HttpURLConnection.HTTP_ACCEPTED:
                                BufferedReader br = new BufferedReader(new InputStreamReader(
                                        conn.getInputStream(), "UTF-8"));
                                StringBuilder result = new StringBuilder();
                                String line;
                                while ((line = br.readLine()) != null) {
                                    result.append(line).append("\n");
                                }
                                br.close();
                                Log.d("RENBEVIO_log", "Response: " + result.toString());
                                listResponse = new Gson().fromJson(result.toString(),
                                        new TypeToken<ArrayList<BuildRouteResponse>>() {
                                        }.getType());
                                break;
                            // A 403 whose JSON Message matches the limit text returns
                            // RESPONSE_MAX_LIMIT_ERROR; any other 403 falls through to default and
                            // returns RESPONSE_ERROR, and a missing Message throws and is caught
                            // below.
                            case HttpURLConnection.HTTP_FORBIDDEN:
                                BufferedReader errorReader = new BufferedReader(
                                        new InputStreamReader(conn.getErrorStream(), "UTF-8"));
                                StringBuilder errorResult = new StringBuilder();
                                String errorLine;
                                while ((errorLine = errorReader.readLine()) != null) {
                                    errorResult.append(errorLine).append("\n");
                                }
                                errorReader.close();
                                if (JSONTools.isJSONValid(errorResult.toString())) {
                                    JSONObject responseObject = new JSONObject(errorResult.toString());
                                    String responseMessage = responseObject.getString("Message");
                                    if (responseMessage.equalsIgnoreCase(
                                            RESPONSE_MAX_LIMIT_MESSAGE)) {
                                        return RESPONSE_MAX_LIMIT_ERROR;
                                    }
                                }
                            default:
                                return RESPONSE_ERROR;
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        return RESPONSE_ERROR;
                    } finally {
                        conn.disconnect();
                    }
                } catch (ConnectException ex) {
                    ex.printStackTrace();
                    return CONNECTION_ERROR;
                } catch (UnknownHostException ex1) {
                    ex1.printStackTrace();
                    return CONNECTION_ERROR;
                } catch (ProtocolException e2) {
                    e2.printStackTrace();
                    return RESPONSE_ERROR;
                } catch (IOException e2) {
                    e2.printStackTrace();
                    return CONNECTION_ERROR;
                }
                if (cancel) return CANCEL;
                // A null or empty response leaves all sort positions unchanged, yet the task still
                // returns FINISH.
                if (listResponse != null && listResponse.size() > 0) {
                    // The order is built in three passes: visited points first in their original
                    // order, then unvisited points in the order the server returned, then any
                    // point not yet placed.
                    LinkedList<PointsOfSale> orderList = new LinkedList<>();
                    for (PointsOfSale posLine : pointsOfSaleLinkedList) {
                        if (cancel) return CANCEL;
                        if (posLine.getVisited() == 1) {
                            orderList.add(posLine);
                        }
                    }
                    // Each response entry adds every unvisited point with a matching ExtID, so an
                    // ID the server repeats would place that point twice.
                    for (BuildRouteResponse response : listResponse) {
                        if (cancel) return CANCEL;
                        for (PointsOfSale posLine : pointsOfSaleLinkedList) {
                            if (cancel) return CANCEL;
                            if (posLine.getVisited() == 1) continue;
                            if (posLine.getExtID().equals(response.getSalePointId()))
                                orderList.add(posLine);
                        }
                    }
                    // Only runs when points are missing, for example unvisited points beyond the
                    // 148 cap or ones the server left out; membership is tested by ExtID.
                    if (pointsOfSaleLinkedList.size() > orderList.size()) {
                        for (PointsOfSale posMainLine : pointsOfSaleLinkedList) {
                            if (cancel) return CANCEL;
                            boolean isChecked = true;
                            for (PointsOfSale posSecondLine : orderList) {
                                if (cancel) return CANCEL;
                                if (posMainLine.getExtID().equals(posSecondLine.getExtID())) {
                                    isChecked = false;
                                    break;
                                }
                            }
                            if (isChecked)
                                orderList.add(posMainLine);
                        }
                    }
                    StringBuilder debugOrder = new StringBuilder();
                    int place = 1;
                    for (PointsOfSale pos : orderList) {
                        if (cancel) return CANCEL;
                        // Positions start at 1. Example: visited A and B, server order D then C,
                        // leftover E gives A=1, B=2, D=3, C=4, E=5.
                        SalerRoutes.setTTSortId(pos.getExtID(), pos.getTtSortID(), place);
                        place++;
                        debugOrder.append(pos.getExtID()).append(" ").append(pos.getName()).append("\t");
                    }
                    Log.d("RENBEVIO_log", "new route : " + debugOrder);
                }
            } else return LIST_POINT_RESPONCE_EMPTY;
            return FINISH;
        }

        @Override
        public void onPostExecute(Integer finish) {
            super.onPostExecute(finish);
            // The tracker is stopped again here in case a later location update restarted nothing
            // but it is still listening.
            if (tracker != null)
                tracker.stopListening();
            if (callBackListener != null) {
                // FINISH asks the listener to refresh; the empty-list and limit cases finish with
                // a message but no refresh, and both error codes share onErrorBuildRoute.
                switch (finish) {
                    case FINISH:
                        callBackListener.onFinishBuildRoute(
                                context.getString(R.string.finish_data_proseccing), true);
                        break;
                    case CANCEL:
                        break;
                    case LIST_POINT_RESPONCE_EMPTY:
                        callBackListener.onFinishBuildRoute(
                                context.getString(R.string.build_route_list_points_empty), false);
                        break;
                    case RESPONSE_ERROR:
                    case CONNECTION_ERROR:
                        callBackListener.onErrorBuildRoute();
                        break;
                    case RESPONSE_MAX_LIMIT_ERROR:
                        callBackListener.onFinishBuildRoute(
                                context.getString(R.string.build_route_max_limit), false);
                        break;
                }
            }

        }
    }
}
