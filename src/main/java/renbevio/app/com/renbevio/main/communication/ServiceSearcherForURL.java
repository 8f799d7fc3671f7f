/*
 * Resolves server endpoint URLs by name from a table read out of the local database into a lazily
 * built singleton map. Each static getter passes a lookup name and a fallback URL to
 * getUrlFromHash, which returns the stored URL or the fallback when none is usable. getInstance
 * rebuilds the map on first use and whenever setNeedReinit(true) was called, so changes to the
 * table are seen only after such a reload.
 */
package renbevio.app.com.renbevio.main.communication;

import android.database.Cursor;

import renbevio.app.com.renbevio.main.businessLayer.Q;
import renbevio.app.com.renbevio.main.dataLayer.Db;
import renbevio.app.com.renbevio.main.utils.Convert;

import java.util.HashMap;

/**
 * Поисковик для работы с сервером из адресов, которые хранятся в БД
 */

public class ServiceSearcherForURL {

    //visit_file storage
    public static final String AZURE_BLOB_VISIT_FILE_KEY = "sync-blob"; //hardcode
    /**
     * Public names that other classes can use as lookup keys or settings names.
     */
    public static final String AZURE_BLOB_PHOTOS_KEY = "azure-blob-photos"; //hardcode

    //sync
    private static final String  BUILD_ROUTE = "",
            REMAINS = "" ,
            STATUS_DOCS = "" ,
            SEND_SYNC_LOG = "" ,
            GPS_LOG = "" ,
            SERV_TIME = "" ,
            NEW_SYNC_QVISIT = ""
            ,GENERATE_SAS_TOKEN = ""
            ,SEND_FAKE_EVENTS = "";
    /**
     * Lookup names matched against the Name column read in the constructor; the constants above
     * are the fallbacks passed with them.
     */
    private static final String GENERATE_SAS_TOKEN_FIND = "GenerateSasTokens";
    private static final String URL_NEW_SYNC_QVISIT = "SyncVisitBlob";
    private static final String URL_BUILD_ROUTE = "BuildRoute";
    private static final String URL_STATUS_DOCS = "OrderStatus";
    private static final String URL_REMAINS = "Remains";
    private static final String URL_SEND_SYNC_LOG = "SyncLogs";
    private static final String URL_GPS_LOG = "GPS_LOGS";
    private static final String URL_TIME = "TimeServer";
    private static final String URL_SEND_FAKE_EVENTS = "AddFakeEventLogs";


    //////////////////// URGENT/////////////////////////////
    public  static final String GET_URGENT_Q = "QitemsGet";
    public  static final String GET_URGENT_ACT = "UrgentActs";
    public  static final String POST_URGENT_RESULT = "UrgentPostResult";
    public  static final String POST_URGENT_ACT_STATU = "UrgentStatusUp";

    //////////////////// URGENT/////////////////////////////


    private final static String URL_REPORTING_STATUS = "ReportingStatus";
    private final static String URL_AFTER_SENDING_REPORT = "ReportingStatusAfterSendingReports";



    /**
     * Like the other getters, this returns the stored URL for its name, or the fallback passed
     * when no non-blank URL is stored.
     */
    public static String getUrcgetAct(){ return getInstance().getUrlFromHash(ServiceSearcherForURL.GET_URGENT_ACT, "");}



    public static String getPOST_URGENT_ACT_STATU() {
        return getInstance().getUrlFromHash(ServiceSearcherForURL.POST_URGENT_ACT_STATU,"");
    }

    public static String getReportStatusURL(){

        return getInstance().getUrlFromHash(ServiceSearcherForURL.URL_REPORTING_STATUS, "");
    }

    public static String getAfterReportURL() {
        return getInstance().getUrlFromHash(ServiceSearcherForURL.URL_AFTER_SENDING_REPORT, "");
    }

    public static String getGET_URGENT_Q() {
        return getInstance().getUrlFromHash(ServiceSearcherForURL.GET_URGENT_Q, "");
    }

    public static String getPOST_URGENT_RESULT() {
        return getInstance().getUrlFromHash(ServiceSearcherForURL.POST_URGENT_RESULT, "");
    }

    public static String getTimeServer() {
        return getInstance().getUrlFromHash(ServiceSearcherForURL.URL_TIME, SERV_TIME);
    }

    public static String getTokensServer(){
        return  getInstance().getUrlFromHash(GENERATE_SAS_TOKEN_FIND, GENERATE_SAS_TOKEN);
    }


    public static String getSEND_SYNC_LOGServer() { return getInstance().getUrlFromHash(ServiceSearcherForURL.URL_SEND_SYNC_LOG, SEND_SYNC_LOG); }

    public static String getUrlSendFakeEvents(){
        return getInstance().getUrlFromHash(ServiceSearcherForURL.URL_SEND_FAKE_EVENTS, SEND_FAKE_EVENTS);
    }

    public static String getGPS_LOGServer() { return getInstance().getUrlFromHash(ServiceSearcherForURL.URL_GPS_LOG, GPS_LOG); }

    public static String getUrlSetBlobFileToQueue() { return getInstance().getUrlFromHash(ServiceSearcherForURL.URL_NEW_SYNC_QVISIT, NEW_SYNC_QVISIT); }


    public static String getSTATUS_DOCSServer()
    { return getInstance().getUrlFromHash(ServiceSearcherForURL.URL_STATUS_DOCS, STATUS_DOCS); }

    public static String getLAST_REMAINS()
    { return getInstance().getUrlFromHash(ServiceSearcherForURL.URL_REMAINS, REMAINS); }

    public static String getBUILD_ROUTEServer()
    { return getInstance().getUrlFromHash(ServiceSearcherForURL.URL_BUILD_ROUTE, BUILD_ROUTE); }



    /**
     * Stays null when no Db instance exists, and then every lookup returns the fallback.
     */
    private HashMap<String, URL_for_req> _urls;

    /**
     * value holds the Url column of one row.
     */
    private static class URL_for_req{
        String value;
        String defValue;
    }

    private ServiceSearcherForURL(){
        // Without a database the instance is still created and used, but with no map.
        if (Db.getInstance()==null) return;
        _urls = new HashMap<>();
        String sql = Q.urls_get();
        Cursor cursor = Db.getInstance().selectSQL(sql);
        // A null cursor leaves an empty map, so every getter returns its fallback.
        if (cursor==null) return;
        try {
            final int iName = cursor.getColumnIndex("Name");
            final int iUrl = cursor.getColumnIndex("Url");
            // Rows are read by position. A row that throws is skipped and the rest are still
            // loaded, and a repeated Name keeps the last row's URL because HashMap.put overwrites.
            for (int i = 0; i < cursor.getCount(); i++) {
                try {
                    cursor.moveToPosition(i);
                    String name = cursor.getString(iName);
                    URL_for_req url = new URL_for_req();
                    url.value = cursor.getString(iUrl);
                    _urls.put(name, url);
                } catch (Exception ee) {
                    ee.printStackTrace();
                }
            }
        } catch (Exception e){
            e.printStackTrace();
        } finally {
            // The cursor is closed in finally so it is released even if reading fails.
            cursor.close();
        }
    }


    public static ServiceSearcherForURL getInstance(){
        // A new instance re-reads the whole table; the flag is then cleared so later calls reuse
        // it.
        if ((_instance==null)||(_isNeedReinit)) _instance = new ServiceSearcherForURL();
        _isNeedReinit = false;
        return _instance;
    }

    /**
     * Passing true makes the next getInstance call rebuild the map from the database.
     */
    public static void setNeedReinit(boolean need){
        _isNeedReinit = need;
    }

    private static ServiceSearcherForURL _instance = null;
    /**
     * Starts true, which together with the null instance makes the first call load the table.
     */
    private static boolean _isNeedReinit = true;

    /**
     * Trace: an unknown key gives a null entry and a null result, which is blank, so defUrl is
     * returned. A stored value goes through Convert.toString, and a null or blank result also
     * falls back to defUrl.
     */
    private String getUrlFromHash(String key, String defUrl){
        URL_for_req _v = null;
        if (_urls!=null) _v = _urls.get(key);
        String _key = _v!=null ? Convert.toString(_v.value, _v.defValue) : null;
        _key = Convert.isNullOrBlank(_key) ? defUrl : _key;
        return _key;
    }
}
