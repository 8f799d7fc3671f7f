/*
 * Holds the app's server addresses and storage names as public static strings that start empty and
 * are filled in by initServerAddress. That method reads the build variant from the prefix of the
 * app's versionName and assigns one of four fixed sets, so other code must call it before reading
 * any field. Until then, or when the variant is unknown, the fields keep their previous values.
 * Each of the four sets assigns all eighteen fields.
 */
package renbevio.app.com.renbevio.main.communication;

import android.content.Context;
import android.content.pm.PackageManager;

import renbevio.app.com.renbevio.main.services.ErrorHandler;

public final class NetworkURLs {

    /**
     * Not final, so any code can overwrite them; they stay empty until initServerAddress or other
     * code assigns them.
     */
    public static String BASE_SERVER_URL = "";
    public static String BASE_CODA_SERVER_URL = "";
    public static String INIT_SYNC_TYPES = "";
    public static String INIT_GET_VERSION = "";
    /**
     * AZURE_BLOB_PHOTOS, AZURE_BLOB_PHOTOS_URGENT, AZURE_Q, AZURE_ONLINE_RECOGNITION and
     * AZURE_SYNC_NAME receive bare names without a scheme, while every other field receives a full
     * https URL.
     */
    public static String AZURE_BLOB_PHOTOS = "";
    public static String AZURE_BLOB_PHOTOS_GOODS = "";
    public static String AZURE_BLOB_PHOTOS_URGENT = "";

    public static String  AZURE_Q = "";
    public static String   AZURE_ONLINE_RECOGNITION = "";

    public static String   FILES_DOWNLOAD_SERVER = "";
    public static String   URLPAPhotos = "";
    public static String URL_APK_BLOB = "";
    public static String URL_APK_BLOB_BETA = "";
    public static String AZURE_SYNC_NAME = "";
    public static String IDENT_SERVICE = "";
    public static String IDENT_SERVICE_GET_USER = "";
    public static String URL_BLOB_VERSIONS_JSON = "";
    public static String URL_LOGOUT = "";

    /**
     * Private, so the class is used only through its static members.
     */
    private NetworkURLs() {
    }

    /**
     * Failures go to ErrorHandler and leave all fields as they were, since every step that can
     * throw comes before the first assignment. Calling it again with the same package info assigns
     * the same values.
     */
    public static void initServerAddress(Context cnx) {
        PackageManager manager = cnx.getPackageManager();
        int version;

        try {

            // For a versionName of "dev_abc" the prefix is "dev", so version becomes 2. With no
            // underscore, indexOf returns -1 and substring throws; a null versionName throws too,
            // and both land in the catch below.
            String fullVersionApp = manager.getPackageInfo(cnx.getPackageName(), 0).versionName;
            // Build variant is the part of versionName before the first '_'
            String nameApp = fullVersionApp.substring(0, fullVersionApp.indexOf("_"));

            // Matching is case sensitive, so a prefix of "Prod" falls to -1. The numbers only link
            // this switch to the next one.
            switch (nameApp) {
                case "test":
                    version = 1;
                    break;
                case "prod":
                    version = 0;
                    break;
                case "hotfix":
                    version = 3;
                    break;
                case "dev":
                    version = 2;
                    break;
                default:
                    version = -1;
            }
         // -1 has no case, so an unknown prefix changes no field and raises no error.
         switch (version) {
                case 0:
                    BASE_SERVER_URL = "https://api.sfa.example/";
                    // In each variant, the host of FILES_DOWNLOAD_SERVER begins with the
                    // AZURE_BLOB_PHOTOS name, the host of URLPAPhotos with AZURE_Q, and the host
                    // of AZURE_BLOB_PHOTOS_GOODS with AZURE_BLOB_PHOTOS_URGENT.
                    AZURE_BLOB_PHOTOS = "sfaprodstorage";
                    AZURE_Q = "prodsfa0persassign";
                    AZURE_ONLINE_RECOGNITION = "prod0sfa0rcnn0ml0";
                    BASE_CODA_SERVER_URL = "https://bpm-exch.partner.example/";
                    INIT_SYNC_TYPES = "https://api.sfa.example/v1/core-mobileapi/api/sync/methods";
                    INIT_GET_VERSION = "https://api.sfa.example/v1/core-mobileapi/api/sync/version/android";
                    URLPAPhotos = "https://prodsfa0persassign.blob.example/" +
                            "persassign-photos/";
                    FILES_DOWNLOAD_SERVER = "https://sfaprodstorage.blob.example/";
                    // In every variant the APK links point at the same storage host and differ
                    // only by file name, the beta link adding _s1 to it.
                    URL_APK_BLOB = "https://prodsfa0apk.blob.example/apk-files/prod_sfa.apk" ;
                    AZURE_SYNC_NAME = "prodsfa0sync";
                    IDENT_SERVICE = "https://api.sfa.example/v1/identityservice/Login";
                    IDENT_SERVICE_GET_USER = "https://api.sfa.example/v1/identityservice/TrustedLogin";
                    URL_APK_BLOB_BETA = "https://prodsfa0apk.blob.example/apk-files/prod_sfa_s1.apk";
                    AZURE_BLOB_PHOTOS_GOODS = "https://sfa0product0prod.blob.example/products/";
                    AZURE_BLOB_PHOTOS_URGENT = "sfa0product0prod";
                    // All four variants use this same versions file.
                    URL_BLOB_VERSIONS_JSON = "https://prodsfa0apk.blob.example/apk-files/release_version.json";
                    URL_LOGOUT = "https://api.sfa.example/v1/core/api/UserAccount/Logout";
                    break;
                case 1:
                    BASE_SERVER_URL = "https://api-test.sfa.example/";
                    AZURE_BLOB_PHOTOS = "sfateststorage";
                    AZURE_ONLINE_RECOGNITION = "test0sfa0rcnn0ml0";
                    // test, hotfix and dev all share this BASE_CODA_SERVER_URL; only prod has its
                    // own.
                    BASE_CODA_SERVER_URL = "https://bpm-exch-test.partner.example/";
                    INIT_SYNC_TYPES = "https://api-test.sfa.example/v1/core-mobileapi/api/sync/methods";
                    INIT_GET_VERSION = "https://api-test.sfa.example/v1/core-mobileapi/api/sync/version/android";
                    FILES_DOWNLOAD_SERVER = "https://sfateststorage.blob.example/";
                    AZURE_Q = "testsfa0persassign";
                    URLPAPhotos = "https://testsfa0persassign.blob.example/" +
                            "persassign-photos/";
                    URL_APK_BLOB = "https://prodsfa0apk.blob.example/apk-files/test_sfa.apk";
                    AZURE_SYNC_NAME = "testsfa0sync";
                    IDENT_SERVICE = "https://api-test.sfa.example/v1/identityservice/Login";
                    IDENT_SERVICE_GET_USER = "https://api-test.sfa.example/v1/identityservice/TrustedLogin";
                    URL_APK_BLOB_BETA = "https://prodsfa0apk.blob.example/apk-files/test_sfa_s1.apk";
                    AZURE_BLOB_PHOTOS_GOODS = "https://sfa0product0test.blob.example/products/";
                    AZURE_BLOB_PHOTOS_URGENT = "sfa0product0test";
                    URL_BLOB_VERSIONS_JSON = "https://prodsfa0apk.blob.example/apk-files/release_version.json";
                    URL_LOGOUT = "https://api-test.sfa.example/v1/core/api/UserAccount/Logout";
                    break;
                case 3:
                    BASE_SERVER_URL = "https://api-hotfix.sfa.example/";
                    BASE_CODA_SERVER_URL = "https://bpm-exch-test.partner.example/";
                    INIT_SYNC_TYPES = "https://api-hotfix.sfa.example/v1/core-mobileapi/api/sync/methods";
                    INIT_GET_VERSION = "https://api-hotfix.sfa.example/v1/core-mobileapi/api/sync/version/android";
                    FILES_DOWNLOAD_SERVER = "https://sfahotfixstorage.blob.example/";
                    AZURE_BLOB_PHOTOS = "sfahotfixstorage";
                    AZURE_Q = "hotfixsfa0persassign";
                    AZURE_ONLINE_RECOGNITION = "hotfix0sfa0rcnn0ml0";
                    URLPAPhotos = "https://hotfixsfa0persassign.blob.example/persassign-photos/";
                    URL_APK_BLOB = "https://prodsfa0apk.blob.example/apk-files/hotfix_sfa.apk";
                    AZURE_SYNC_NAME = "hotfixsfa0sync";
                    IDENT_SERVICE = "https://api-hotfix.sfa.example/v1/identityservice/Login";
                    IDENT_SERVICE_GET_USER = "https://api-hotfix.sfa.example/v1/identityservice/TrustedLogin";
                    AZURE_BLOB_PHOTOS_GOODS = "https://sfa0product0hotfix.blob.example/products/";
                    AZURE_BLOB_PHOTOS_URGENT = "sfa0product0hotfix";
                    URL_APK_BLOB_BETA = "https://prodsfa0apk.blob.example/apk-files/hotfix_sfa_s1.apk";
                    URL_BLOB_VERSIONS_JSON = "https://prodsfa0apk.blob.example/apk-files/release_version.json";
                    URL_LOGOUT = "https://api-hotfix.sfa.example/v1/core/api/UserAccount/Logout";
                    break;
                case 2:
                    BASE_SERVER_URL = "https://api-dev.sfa.example/";
                    FILES_DOWNLOAD_SERVER = "https://sfadevstorage.blob.example/";
                    AZURE_BLOB_PHOTOS = "sfadevstorage";
                    AZURE_ONLINE_RECOGNITION = "dev0sfa0rcnn0ml0";
                    BASE_CODA_SERVER_URL = "https://bpm-exch-test.partner.example/";
                    INIT_SYNC_TYPES = "https://api-dev.sfa.example/v1/core-mobileapi/api/sync/methods";
                    INIT_GET_VERSION = "https://api-dev.sfa.example/v1/core-mobileapi/api/sync/version/android";
                    AZURE_Q = "devsfa0persassign";
                    AZURE_SYNC_NAME = "devsfa0sync";
                    IDENT_SERVICE = "https://api-dev.sfa.example/v1/identityservice/Login";
                    IDENT_SERVICE_GET_USER = "https://api-dev.sfa.example/v1/identityservice/TrustedLogin";
                    URLPAPhotos = "https://devsfa0persassign.blob.example/" +
                            "persassign-photos/";
                    URL_APK_BLOB = "https://prodsfa0apk.blob.example/apk-files/dev_sfa.apk";
                    URL_APK_BLOB_BETA = "https://prodsfa0apk.blob.example/apk-files/dev_sfa_s1.apk";
                    AZURE_BLOB_PHOTOS_GOODS = "https://sfa0product0dev.blob.example/products/";
                    AZURE_BLOB_PHOTOS_URGENT = "sfa0product0dev";
                    URL_BLOB_VERSIONS_JSON = "https://prodsfa0apk.blob.example/apk-files/release_version.json";
                    URL_LOGOUT = "https://api-dev.sfa.example/v1/core/api/UserAccount/Logout";
                    break;
            }
        } catch (Exception e) {
            ErrorHandler.catchError("Exception in getVersionName", e);
        }

    }
}
