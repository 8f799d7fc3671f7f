/*
 * Asks the server for the latest app version and offers the update when it is newer than the
 * installed one. onPreExecute can show a progress dialog, and doInBackground reads the version
 * string over HTTPS with the stored identity token. onPostExecute compares that string with the
 * installed version name, then either opens the store page or calls showGetNewVersion.
 * showGetNewVersion installs an APK already in the APK directory or offers a download, which
 * startDownloadApk runs through UpdateApkTask once VersionFromBlobFileChecker reports true. The pd
 * field first holds the check dialog and later the download progress dialog.
 */
package renbevio.app.com.renbevio.main.communication.updateVersion;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import renbevio.app.com.renbevio.main.communication.NetworkURLs;
import renbevio.app.com.renbevio.main.communication.apk_sync.CoroutinesWorker;
import renbevio.app.com.renbevio.main.dialogs.MaterialDialog;
import renbevio.app.com.renbevio.main.services.DeviceInfoHelper;
import renbevio.app.com.renbevio.main.services.ErrorHandler;
import renbevio.app.com.renbevio.main.services.LocalSettings;
import renbevio.app.com.renbevio.main.utils.ActivityUtils;
import renbevio.app.com.renbevio.main.utils.Constants;
import renbevio.app.com.renbevio.main.utils.SharedStorage;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.Calendar;

import javax.net.ssl.HttpsURLConnection;

public class GetVersionCode extends CoroutinesWorker<Void, String, String> {

    private final Context context;
    /**
     * Check dialog, created only when showProgressDialog is set and replaced by the download
     * dialog in onStartUpdate; it may stay null.
     */
    private ProgressDialog pd;
    /**
     * showDialogUpdate chooses a dialog over the store for prod builds, and showProgressDialog
     * controls the check dialog and the latest-version toast. beforeLogin changes the choices in
     * onPostExecute and showGetNewVersion as noted there.
     */
    private final boolean showProgressDialog, showDialogUpdate, beforeLogin;

    public GetVersionCode(Context ctx, boolean showDialogUpdate, boolean showProgress, boolean beforeLogin) {
        super("GetVersionCode");
        this.context = ctx;
        this.showDialogUpdate = showDialogUpdate;
        this.showProgressDialog = showProgress;
        this.beforeLogin = beforeLogin;
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
        if (showProgressDialog) {
            pd = new ProgressDialog(context);
            pd.setMessage(context.getString(renbevio.app.com.renbevio.R.string.check_update));
            pd.setCancelable(false);
            pd.show();
        }
    }

    @Override
    public String doInBackground(Void... voids) {
        HttpsURLConnection connection = null;
        String result = "";
        try {
            connection = (HttpsURLConnection) new URL(NetworkURLs.INIT_GET_VERSION).openConnection();
            // 25-second connect and read limits; a timeout lands in the outer catch and the empty
            // result is returned.
            connection.setConnectTimeout(25000);
            connection.setReadTimeout(25000);
            connection.setRequestMethod("GET");
            connection.setUseCaches(false);
            connection.setDoInput(true);
            // Sends the stored identity_token, or an empty header value if none was saved.
            connection.setRequestProperty("AuthToken", SharedStorage.getString(context, "identity_token", ""));
            connection.connect();

            if (connection.getResponseCode() == HttpsURLConnection.HTTP_OK) {
                StringBuilder sb = new StringBuilder();
                InputStream in = null;
                try {
                    try {
                        in = new BufferedInputStream(connection.getInputStream());
                        BufferedReader streamReader = new BufferedReader(new InputStreamReader(in));

                        String inputStr;
                        while ((inputStr = streamReader.readLine()) != null)
                            sb.append(inputStr);

                        result = sb.toString();
                    } catch (Exception exx) {
                        Log.i("RENBEVIO_log_update", "Error reading InputStream");
                    } finally {
                        try {
                            if (in!=null) in.close();
                        } catch (IOException closeException) {
                            Log.i("RENBEVIO_log_update", "Error closing InputStream");
                        }
                    }
                } catch (Error error) {
                    // Errors are rethrown rather than swallowed like Exceptions, and the
                    // connection is closed first.
                    connection.disconnect();
                    throw error;
                }
                connection.disconnect();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            if (connection != null) connection.disconnect();
        }
        return result;
    }

    @Override
    public void onPostExecute(String version) {
        super.onPostExecute(version);
        try {
            // An empty result, from a failed request or an empty body, shows nothing; only the
            // check dialog is dismissed.
            if (version != null && !version.isEmpty()) {
                String curr_version = DeviceInfoHelper.getVersionName(context);
                // Names are read as prefix_digits. For example, "prod_1.2.3" gives "1.2.3", which
                // is compared part by part. Without "_", indexOf is -1 and the whole string
                // is used.
                String ver_str = curr_version.substring(curr_version.indexOf("_") + 1);
                String ver_str2 = version.substring(version.indexOf("_") + 1);
                // Below 0 means the server version is newer, for example installed 1.2.3 against
                // server 1.3. When it is not newer, the latest-version toast appears only for a
                // visible check or a check before login.
                if (compareVersions(ver_str, ver_str2) < 0) {
                    // Only a name prefixed prod_ and checked after login can go straight to the
                    // store, and only when showDialogUpdate is false; all other builds, and checks
                    // before login, get the update dialog.
                    if (curr_version.indexOf("_") >= 0 && curr_version.substring(0, curr_version.indexOf("_")).equals("prod") && !beforeLogin) {
                        if (showDialogUpdate)
                            showGetNewVersion(ver_str2);
                        else
                            getNewVersionMarket(context);
                    } else
                        showGetNewVersion(ver_str2);
                } else if (showProgressDialog || beforeLogin)
                    Toast.makeText(context, renbevio.app.com.renbevio.R.string.lasted_version, Toast.LENGTH_LONG).show();
            }
            if (pd != null) pd.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Compares dot-separated numeric parts in order. A missing or empty part counts as 0, so 1.2
     * equals 1.2.0, and parts compare as numbers, so 1.10 is above 1.9. A non-numeric part makes
     * parseInt throw NumberFormatException, which onPostExecute catches.
     */
    private static int compareVersions(String a, String b) {
        String[] pa = a.split("\\."), pb = b.split("\\.");
        for (int i = 0; i < Math.max(pa.length, pb.length); i++) {
            int x = i < pa.length && !pa[i].isEmpty() ? Integer.parseInt(pa[i]) : 0;
            int y = i < pb.length && !pb[i].isEmpty() ? Integer.parseInt(pb[i]) : 0;
            if (x != y) return Integer.compare(x, y);
        }
        return 0;
    }

    public static void getNewVersionMarket(Context cnx) {
        final String appPackageName = cnx.getPackageName();
        try {
            // Tries the store app's market scheme first and falls back to the web page when no
            // activity can handle it.
            cnx.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
        } catch (android.content.ActivityNotFoundException anfe) {
            cnx.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + appPackageName)));
        }
        Toast.makeText(cnx, renbevio.app.com.renbevio.R.string.new_v_available, Toast.LENGTH_LONG).show();
    }

    public void showGetNewVersion(final String version) {
        String title = context.getString(renbevio.app.com.renbevio.R.string.av_new_v);
        String msg = context.getString(renbevio.app.com.renbevio.R.string.rec_to_update);

        final MaterialDialog dl = new MaterialDialog(context);
        dl.setTitle(title);
        dl.setMessage(msg);

        // Blob download is used unless all three hold: blob APKs are disabled, the user is marked
        // prod (the default when nothing is stored), and the check runs after login.
        boolean versionFromBlob = true;
        if (!LocalSettings.isEnableApkBlob() && SharedStorage.getBoolean(context, "is_prod_user", true) && !beforeLogin)
            versionFromBlob = false;

        if (versionFromBlob) {
            File directory = new File(Constants.APK_FILES_DIRECTORY);
            String files[] = directory.list();
            if (files != null) {
                try {
                    // Looks for an already downloaded APK whose absolute path equals the expected
                    // update file name for this version.
                    String pathAPKFile = UpdateApkTask.getFileUpdateName(version);
                    for (String tmpfilepath : files) {
                        File tmpFile = new File(directory, tmpfilepath);
                        boolean needDelete;
                        if (tmpFile.getAbsolutePath().equals(pathAPKFile)) {
                            // true when the user was last asked less than a day ago
                            if ((Calendar.getInstance().getTimeInMillis() - SharedStorage.getLong(context, "ask_update_time", 0L)) < 86400000L)
                                needDelete = true;
                            else
                                needDelete = false;

                            // The install dialog is shown when no ask_update_end_work value is
                            // stored, when the last ask is a day or more old (or never happened),
                            // or before login; needDelete is passed on to showDialogInstall.
                            if (TextUtils.isEmpty(SharedStorage.getString(context, "ask_update_end_work", "")) || (!needDelete || beforeLogin)) {
                                UpdateApkTask.showDialogInstall(context, tmpFile.getAbsolutePath(), needDelete, beforeLogin);
                                Toast.makeText(context, renbevio.app.com.renbevio.R.string.new_v_available, Toast.LENGTH_LONG).show();
                            }
                            // Once the matching file exists, the method ends here even if no
                            // dialog was shown, so no download is offered for it.
                            return;
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }

        // While the stored _update_service_start flag is true, neither dialog nor toast appears,
        // and the dialog built above is never shown.
        if (SharedStorage.getBoolean(context, "_update_service_start", false))
            return;

        // With background renewal and blob downloads both on, the negative button offers a
        // foreground download and the positive a background one; otherwise a single button
        // downloads or opens the store.
        if (LocalSettings.isBlobBackgroundRenewal() && versionFromBlob) {
            final boolean finalVersionFromBlob = versionFromBlob;
            dl.setNegativeButton(context.getString(renbevio.app.com.renbevio.R.string.update), view -> {
                if (finalVersionFromBlob)
                    startDownloadApk(version, false, false);
                else
                    getNewVersionMarket(context);
            });
            dl.setPositiveButton(context.getString(renbevio.app.com.renbevio.R.string.update_background), view -> {
                if (finalVersionFromBlob) {
                    // Background mode passes no listener, so no progress dialog appears and this
                    // dialog is closed here.
                    startDownloadApk(version, true, false);
                    dl.dismiss();
                } else
                    getNewVersionMarket(context);
            });
        } else {
            final boolean finalVersionFromBlob = versionFromBlob;
            dl.setPositiveButton(context.getString(renbevio.app.com.renbevio.R.string.update), view -> {
                if (finalVersionFromBlob)
                    startDownloadApk(version, false, false);
                else
                    getNewVersionMarket(context);
            });
        }

        dl.setCanceledOnTouchOutside(false);
        dl.show();
        Toast.makeText(context, renbevio.app.com.renbevio.R.string.new_v_available, Toast.LENGTH_LONG).show();

        // Only after login is the underlying alert made non-cancelable.
        if (!beforeLogin)
            dl.getmAlertDialog().setCancelable(false);
    }

    public void startDownloadApk(String version, boolean background, boolean checkVersion) {
        // VersionFromBlobFileChecker reports whether the version can be taken from the blob file;
        // on false only an error toast is shown.
        new VersionFromBlobFileChecker(versionFromBlobFile -> {
            if (versionFromBlobFile)
                UpdateApkTask.getInstance().startLoadUpdate(context, version, checkVersion,
                        background ? null : new UpdateApkTask.CallBackListener() {
                            @Override
                            public void onStartUpdate() {
                                pd = new ProgressDialog(context);
                                pd.setMessage(context.getString(renbevio.app.com.renbevio.R.string.new_version));
                                pd.setIndeterminate(false);
                                pd.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                                pd.setCancelable(false);
                                pd.setButton(DialogInterface.BUTTON_POSITIVE, context.getString(renbevio.app.com.renbevio.R.string.canc), (dialog, which) -> {
                                    UpdateApkTask.getInstance().stopServiceUpload(context);
                                    pd.dismiss();
                                });
                                pd.show();
                            }

                            @Override
                            public void onProgressUpdate(int per, int total_kb) {
                                pd.setIndeterminate(false);
                                // The bar's maximum is reset to total_kb on each update, and its
                                // position is set to per as UpdateApkTask reports it.
                                pd.setMax(total_kb);
                                pd.setProgress(per);
                            }

                            @Override
                            public void onErrorUpdate(String errorTextFromServer) {
                                if (pd != null && pd.isShowing())
                                    pd.dismiss();
                                ActivityUtils.showShortToast(context, TextUtils.isEmpty(errorTextFromServer) ? context.getString(renbevio.app.com.renbevio.R.string.error_download) : errorTextFromServer);
                            }

                            @Override
                            public void onFinishUpdate(String pathFile) {
                                try {
                                    if (pd != null && pd.isShowing())
                                        pd.dismiss();
                                } catch (Exception e) {
                                    ErrorHandler.catchError(e);
                                }
                                // An empty path signals a failed download; otherwise the file at
                                // that path is handed to UpdateApkTask.installApk.
                                if (TextUtils.isEmpty(pathFile))
                                    ActivityUtils.showShortToast(context, context.getString(renbevio.app.com.renbevio.R.string.error_download));
                                else {
                                    ActivityUtils.showShortToast(context, context.getString(renbevio.app.com.renbevio.R.string.download_ok));
                                    UpdateApkTask.installApk(context, pathFile);
                                }
                            }

                            @Override
                            public void onCancel() {
                                if (pd != null && pd.isShowing())
                                    pd.dismiss();
                            }
                        });
            else
                Toast.makeText(context, context.getString(renbevio.app.com.renbevio.R.string.version_blob_error), Toast.LENGTH_LONG).show();

        }).getResults(version, context);
    }
}
