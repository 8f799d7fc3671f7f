/*
 * Loads the name/value rows returned by Q.settings_get() from the local database into an in-memory
 * map, then serves them through static typed accessors, each with its own default for a missing or
 * blank value. Every accessor goes through getInstance, which keeps one cached instance in static
 * state. The cache is rebuilt only when the reinit flag is raised through set_isNeedReinit or
 * setNeedReinit; the reload happens on the next getInstance call. Separate helpers read and write
 * strings in SharedPreferences files, and others read display metrics, without touching the loaded
 * table.
 */
package renbevio.app.com.renbevio.main.services;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.util.DisplayMetrics;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.main.businessLayer.Q;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.Stages;
import renbevio.app.com.renbevio.main.dataLayer.Db;
import renbevio.app.com.renbevio.main.enums.PaymentTypes;
import renbevio.app.com.renbevio.main.utils.Convert;

import java.util.HashMap;

public class LocalSettings {

    /**
     * Starts true so the first getInstance call loads the table; raising it again makes the next
     * getInstance discard the cached instance and reload every row.
     */
    private static boolean _isNeedReinit = true;

    /**
     * Maps each Name column value to its row; stays null when Db.getInstance() was null at
     * construction, and then every lookup returns the caller's default.
     */
    private HashMap<String,Setting> _settings;

    /**
     * Cached instance returned by getInstance until the reinit flag is raised again.
     */
    private static LocalSettings _instance;

    /**
     * Each key is matched exactly against the Name column loaded by the constructor; a key with no
     * row, or whose value is blank, makes its accessor return the default it passes.
     */
    private static final String PROPNAME_INCLUDEVAT = "IncludeVAT";
    private static final String PROPNAME_MAX_PIXELS_PHOTO = "photo_size_pixels";
    private static final String PROPNAME_MAX_DISCOUNT = "DiscountMaxValue";
    private static final String PROPNAME_MAX_MARKUP = "MarkupMaxValue";
    private static final String PROPNAME_ENABLE_CAM = "";
    private static final String PROPNAME_ENABLE_TIME = "";
    private static final String PROPNAME_DELIV_DEL = "DeliveryDelay";
    private static final String PROPNAME_GPS_CHECK_ENABLE = "distance_check";
    private static final String PROPNAME_ENABLE_EMUB = "enable_emu_block";
    private static final String PROPNAME_CANCEL_VISIT_ON_DIST_FAIL = "disable_visit_distance_exceed";
    private static final String PROPNAME_LOAD_ALL_PA_TO_2WEEK = "upload_route_assignments";
    private static final String PROPNAME_ENABLE_AUTO_TIME = "enable_auto_time_and_zone";
    private static final String PROPNAME_WORK_DAY = "workday_duration_minutes";
    private static final String PROPNAME_SYNC_GPS_F = "gps_background_check_frequency";
    private static final String PROPNAME_GPS_DISTANCE = "distance_check_radius";
    private static final String PROPNAME_GPS_IN_FINISH_VISIT = "check_gps_finish_vis";
    private static final String PROPNAME_ENABLE_TODAY_FILTER = "enable_points_today";
    private static final String PROPNAME_ADD_POINTS_BUTTON = "AddPointOnRoute";
    private static final String PROPNAME_MAKE_BACKUP = "make_backup_data";
    private static final String PROPNAME_BLOB_BACKGROUND_RENEWAL = "blob_background_renewal";
    private static final String PROPNAME_ENABLE_SYNCHRONIZE_IN_BACKGROUND = "enable_synchronize_in_background";
    private static final String PROPNAME_SYNC_BLOB = "enable_blob_synchronization";
    private static final String PROPNAME_ENABLE_GPS_LOG = "enable_gps_log";
    private static final String PROPNAME_ENABLE_LOGO_ON_PHOTO = "enable_photo_watermark";
    private static final String PROPNAME_APK_BLOB_SOURCE = "alternative_apk_source";
    private static final String PROPNAME_SHOW_NO_ANSWER_DIALOG = "check_empty_answers";
    private static final String PROPNAME_CONTACT_FILL_OBLIGATORY = "contact_fill_obligatority";
    private static final String PROPNAME_TYPE_OF_WATERMARK_IN_PHOTO = "type_of_watermark_on_photo";
    private static final String PROPNAME_ENABLE_METADATA_IN_PHOTO = "enable_exif_data";
    private static final String PROPNAME_ENABLE_EDIT_QCOMMENTS = "enable_edit_on_predefined_comments";
    private static final String PROPNAME_CATEGY_ANSWER_ALL = "all_quest_items_by_category_enabled";
    private static final String PROPNAME_ENABLE_RANDOM_STEPS = "random_step_order_enabled";
    private static final String PROPNAME_ENABLE_ROUTE_OBLIGATORY = "enable_obligatory_for_route";
    private static final String PROPNAME_ENABLE_TYPE_VISIT_FILTER = "visit_type_filter_enabled";
    private static final String PROPNAME_ENABLE_PA_ONLIG = "pa_step_obligatory_enabled";
    private static final String PROPNAME_ENABLE_COPY_LAST_ANSWERS = "enable_copy_last_answers";
    private static final String PROPNAME_ENABLE_EDITING_ORDER_PRICE = "enable_editing_order_price";
    private static final String PROPNAME_PA_BY_ALLPOINTS = "load_assignment_orgstruct_tt";
    private static final String PROPNAME_Q_ANSWER_INTEGER_MINIMUM = "answer_integer_minimum";
    private static final String PROPNAME_OVERWRITE_LAST_ANSWER = "record_last_answer";
    private static final String PROPNAME_SHOW_LAST_ANSWER = "show_last_answer_in_questionnaire";
    private static final String PROPNAME_HIGH_RES_SCREEN = "high_res";
    private static final String PROPNAME_IS_ASSORTMENTLIST_TOP = "assortment_lists_top";
    private static final String PROPNAME_MODE_OF_ROUTE = "mode_of_route";
    private static final String PROPNAME_GPS_ATTEMPTS = "gps_max_attempts";
    private static final String PROPNAME_AUTO_FILL_PAYMENT_BY_DEBT = "auto_fill_payment_by_debt";
    private static final String PROPNAME_FILTER_MATRIX = "filter_ordered_product_based_on_am";
    private static final String PROPNAME_PHOTO_LIGHT = "photo_light";
    private static final String PROPNAME_STEPS_BY_VISIT_MENU_ENABLE = "enable_menu_steps";

    private static final String STEPS_LOG_ENABLED = "steps_log";


    private static final String PROPNAME_ORDER_MENU_VISIT_TYPE = "visit_type_outside_tt";
    private static final String PROPNAME_FORCED_END_WORK_TIME = "forced_end_of_work_time";
    private static final String PROPNAME_FORCED_END_WORK_MODE = "end_of_work_mode";
    private static final String PROPNAME_VISIT_END_REASON = "visit_end_reason";
    private static final String PROPNAME_COMPRESS_PHOTO_INT = "photo_compression_rate";
    private static final String PROPNAME_COMPRESS_PHOTO_FOR_IR = "ir_photo_compression_rate";
    private static final String PROPNAME_FILTER_ORDER_BY_MANUFACTURER = "filter_order_by_manufacturer";
    private static final String PROPNAME_TAKE_PAYMENT_FROM_CLIENTS_LVL = "take_payment_from_clients_lvl";
    private static final String PROPNAME_SYNC_NO_AVAILABLE = "task_time_synchronization";
    private static final String PROPNAME_CHECK_PHOTO_RACURS = "check_photo_perspective";
    private static final String PROPNAME_PRODUCT_VERSION = "product_version";
    private static final String ORDERS_COUNT_IN_HISTORY = "orders_count_in_history";
    private static final String PROPNAME_PRODUCT_PHOTO_URL = "ProductPhotoURL";
    private static final String PROPNAME_DISPLAY_REPORT_HISTORY = "display_report_history";
    private static final String PROPNAME_PAYMENT_TYPE = "default_payment_type";
    private static final String PROPNAME_TIME_ZONE = "TimeZone";
    private static final String PROPNAME_PROMO_PRODUCTS_IN_SEPARATE_ORDER = "promo_products_in_separate_order";
    private static final String PROPNAME_FORM_FOR_SEPARATE_PROMO_ORDER = "form_for_separate_promo_order";
    private static final String PROPNAME_MAX_REQUEST_ROUTE_BUILDING = "max_requests_route_building";
    private static final String PROPNAME_REMAINS_BACKGROUND_SYNCHRONIZE = "remains_background_synchronize";
    private static final String PROPNAME_PAYFORM_FOR_SEPARATE_PROMO_ORDER = "payform_for_separate_promo_order";
    private static final String PROPNAME_OBLIGATORY_RETURN_REASON = "obligatory_return_reason";
    private static final String PROPNAME_ENABLE_REMAINS_FOR_PROMO_AND_DISCOUNT = "enable_remains_for_promo_and_discount";
    private static final String PROPNAME_ENABLE_REMAINS_ON_ORDER_RECOMMEND = "enable_remains_on_order_recommend";

    private static final String PROPNAME_PERIOD_SYNCHRONIZE_IN_BACKGROUND = "period_synchronize_in_background";
    private static final String PROPNAME_NEED_SET_DEFAULT_VALUE = "propname_need_set_default_value";
    private static final String PROPNAME_ENABLE_ASSIGNMENT_WITHOUT_VISIT_TT = "enable_assignment_without_visit_tt";
    private static final String PROPNAME_ENABLE_CONTRACT_IN_ORDER = "enable_contract_in_order";
    private static final String PROPNAME_OBLIGATORY_EXECUTOR_ROLE_IN_ASSIGNMENT = "obligatory_executor_role_in_assignment";
    private static final String PROPNAME_ENABLE_CREATE_ORDER_WITH_LICENSE_EXPIRED = "enable_create_order_with_license_expired";


    /**
     * Holds one loaded row; the constructor fills only value, and getPropertyFromSettings passes
     * defValue as the fallback to Convert.toString.
     */
    private class Setting {
        String value;
        String defValue;
    }

    /**
     * Need filter product list by manufacturer
     * @return enabled or not
     */
    public static boolean isFilterOrderByManufacturer() {

        // Like every boolean accessor here, the call goes through getInstance, so a pending reinit
        // reloads the table before the flag is read.
        return getInstance().getBooleanProperty(PROPNAME_FILTER_ORDER_BY_MANUFACTURER, false);
    }

    /**
     * Need make backup database
     */
    public static boolean isEnableBackupData() {
        return getInstance().getBooleanProperty(PROPNAME_MAKE_BACKUP, false);
    }

    /**
     * Need make filter base on assortment matrix
     */
    public static boolean isEnableAssortMatrixFilter() {
        return getInstance().getBooleanProperty(PROPNAME_FILTER_MATRIX, false);
    }

    /**
     * Need synchronize in background
     */
    public static boolean isEnableSynchronizeInBackground() {
        return getInstance().getBooleanProperty(PROPNAME_ENABLE_SYNCHRONIZE_IN_BACKGROUND, false);
    }

    public static long getMinInputInteger() {
        // Returns -1 when answer_integer_minimum has no usable stored value.
        return getInstance().getLongPropertyFromSettings(PROPNAME_Q_ANSWER_INTEGER_MINIMUM, -1);
    }
    /**
     * Period of background synchronization in milliseconds
     */
    public static long getPeriodSynchronizeInBackground() {

        // The stored value is in minutes; with nothing stored, 60 minutes × 60000 gives 3,600,000
        // ms.
        int defValue = 60;

        return getInstance().getLongPropertyFromSettings(PROPNAME_PERIOD_SYNCHRONIZE_IN_BACKGROUND, defValue) * 60000l;
    }

    /**
     * Period synchronization GPS
     */
    public static long getPeriodSynchronizeGPS() {
        // Returns 0 whenever Stages.isFinishDay() is true, whatever frequency is stored; otherwise
        // minutes become milliseconds, e.g. 5 gives 300,000, and an absent value stays 0.
        if(Stages.isFinishDay()) return 0;

        return getInstance().getLongPropertyFromSettings(PROPNAME_SYNC_GPS_F, 0) * 60000;
    }

    public static String getTypeOfVisitForOrder(){
        // Returns an empty string when the setting is missing or blank.
        return getInstance().getStringProperty(PROPNAME_ORDER_MENU_VISIT_TYPE,"");
    }

    public static long getWorkDayLen(){
        // The default is 540 minutes (9 hours); the result is in milliseconds, so the default
        // yields 32,400,000.
        int minutes = 9*60;
        return getInstance().getLongPropertyFromSettings(PROPNAME_WORK_DAY, minutes) * 60000;
    }

    public static boolean isEnableDistanceGPScheck() {
        return getInstance().getBooleanProperty(PROPNAME_GPS_CHECK_ENABLE,false);
    }

    public static boolean isEmub() {
        // Defaults to true, so the block counts as enabled unless a stored value converts to 0 or
        // less.
        return getInstance().getBooleanProperty(PROPNAME_ENABLE_EMUB, true);
    }

    public static boolean isEnableTimers() {
        // Also defaults to true when steps_log is absent.
        return getInstance().getBooleanProperty(STEPS_LOG_ENABLED, true);
    }

    public static boolean isCancelVisitOnFail() {
        return getInstance().getBooleanProperty(PROPNAME_CANCEL_VISIT_ON_DIST_FAIL, false);
    }

    public static boolean isLoadForAllRoutes() {
        return getInstance().getBooleanProperty(PROPNAME_LOAD_ALL_PA_TO_2WEEK, false);
    }

    public static boolean isEnableVAT() {
        return getInstance().getBooleanProperty(PROPNAME_INCLUDEVAT, false);
    }

    public static boolean cefen() {
        return getInstance().getBooleanProperty(PROPNAME_ENABLE_CAM, false);
    }

    public static boolean isNeedTime() {
        return getInstance().getBooleanProperty(PROPNAME_ENABLE_TIME, false);
    }

    public static boolean isEnableDistanceGPScheckInFinishVisit() {
        return getInstance().getBooleanProperty(PROPNAME_GPS_IN_FINISH_VISIT, false);
    }

    public static boolean isEnableTodayFilter() {
        // Defaults to true, as do the add-point button and the category answer menu below.
        return getInstance().getBooleanProperty(PROPNAME_ENABLE_TODAY_FILTER, true);
    }

    public static boolean isEnableAddButton() {
        return getInstance().getBooleanProperty(PROPNAME_ADD_POINTS_BUTTON, true);
    }

    public static boolean isEnableSyncToBlob() {
        return getInstance().getBooleanProperty(PROPNAME_SYNC_BLOB, false);
    }

    static boolean isEnableAutoTimeSettings() {
        return getInstance().getBooleanProperty(PROPNAME_ENABLE_AUTO_TIME, false);
    }

    public static boolean isEnableGPSLog() {
        return getInstance().getBooleanProperty(PROPNAME_ENABLE_GPS_LOG, false);
    }

    public static boolean isEnableMarkOnPhoto() {
        return getInstance().getBooleanProperty(PROPNAME_ENABLE_LOGO_ON_PHOTO, false);
    }

    public static boolean isEnableApkBlob() {
        return getInstance().getBooleanProperty(PROPNAME_APK_BLOB_SOURCE, true);
    }

    public static boolean isEnableCheckNoanswer() {
        return getInstance().getBooleanProperty(PROPNAME_SHOW_NO_ANSWER_DIALOG, false);
    }

    public static boolean isEnablePaFromAllPoints() {
        return getInstance().getBooleanProperty(PROPNAME_PA_BY_ALLPOINTS, false);
    }

    public static boolean isEnableObligatiryRoute() {
        return getInstance().getBooleanProperty(PROPNAME_ENABLE_ROUTE_OBLIGATORY, false);
    }

    public static boolean isEnableVisitTypeFilter() {
        return getInstance().getBooleanProperty(PROPNAME_ENABLE_TYPE_VISIT_FILTER, false);
    }

    public static boolean isEnableObligatoryPAStep() {
        return getInstance().getBooleanProperty(PROPNAME_ENABLE_PA_ONLIG, false);
    }

    public static boolean isEnableAnswerMenu() {
        return getInstance().getBooleanProperty(PROPNAME_CATEGY_ANSWER_ALL, true);
    }

    public static boolean isEnableOverwriteLastAnswer() { return getInstance().getBooleanProperty(PROPNAME_OVERWRITE_LAST_ANSWER, false); }

    public static boolean isEnableShowLastAnswer() { return getInstance().getBooleanProperty(PROPNAME_SHOW_LAST_ANSWER, false); }

    public static boolean isEnableHighResByServer() { return getInstance().getBooleanProperty(PROPNAME_HIGH_RES_SCREEN, false); }

    public static boolean isDisableObligatorySteps() {
        return getInstance().getBooleanProperty(PROPNAME_ENABLE_RANDOM_STEPS, false);
    }

    public static boolean isEnableCopyLastAnswers() {
        return getInstance().getBooleanProperty(PROPNAME_ENABLE_COPY_LAST_ANSWERS, false);
    }

    public static long getDistanceRadiusCheck() {
        // Defaults to 300 and is returned as stored, with no unit conversion.
        return getInstance().getLongPropertyFromSettings(PROPNAME_GPS_DISTANCE,300);
    }

    public static double getMaxPixelSizePhoto() {
        // The double fallback of 1920 applies when photo_size_pixels is missing or blank.
        return getInstance().getDoubleProperty(PROPNAME_MAX_PIXELS_PHOTO,1920);
    }

    public static double getCompressValue() {
        // Default compression value is 50; the IR variant below defaults to 0.
        return getInstance().getDoubleProperty(PROPNAME_COMPRESS_PHOTO_INT,50);
    }

    public static double getCompressValueIR() {
        return getInstance().getDoubleProperty(PROPNAME_COMPRESS_PHOTO_FOR_IR,0);
    }


    public static double getDiscountMaxValue() {
        return getInstance().getDoubleProperty(PROPNAME_MAX_DISCOUNT,0);
    }

    public static double getMarkupMaxValue() {
        return getInstance().getDoubleProperty(PROPNAME_MAX_MARKUP,0);
    }

    public static int getDeliveryDelay() {
        // Read as an int; 0 when unset.
        return getInstance().getIntPropertyFromSettings(PROPNAME_DELIV_DEL,0);
    }

    public static long getGPSMaxAttemptsCheck() {
        return getInstance().getLongPropertyFromSettings(PROPNAME_GPS_ATTEMPTS,3);
    }

    public static long getTypeOfMetadataInPhoto() {
        return getInstance().getLongPropertyFromSettings(PROPNAME_TYPE_OF_WATERMARK_IN_PHOTO,0);
    }

    public static long getModeOfRoute() {
        return getInstance().getLongPropertyFromSettings(PROPNAME_MODE_OF_ROUTE,0);
    }

    public static boolean enableExif() {
        return getInstance().getBooleanProperty(PROPNAME_ENABLE_METADATA_IN_PHOTO,false);
    }

    public static boolean enable_edit_qcomments() {
        return getInstance().getBooleanProperty(PROPNAME_ENABLE_EDIT_QCOMMENTS,true);
    }

    public static int getOrdersCountInHistory() {
        // Defaults to 3 when orders_count_in_history is unset.
        return getInstance().getIntPropertyFromSettings(ORDERS_COUNT_IN_HISTORY, 3);
    }

    public static int getTypeVersion() {
        // Defaults to 1, which both name methods below map to the sales worker-type strings.
        return getInstance().getIntPropertyFromSettings(PROPNAME_PRODUCT_VERSION,1);
    }

    public static boolean isDisplayReportHistory() {
        return getInstance().getBooleanProperty(PROPNAME_DISPLAY_REPORT_HISTORY,false);
    }

    public static boolean isBlobBackgroundRenewal() {
        return getInstance().getBooleanProperty(PROPNAME_BLOB_BACKGROUND_RENEWAL, false);
    }

    public static boolean isEnableToTakePaymentFromClientsLvl(){
        return getInstance().getBooleanProperty(PROPNAME_TAKE_PAYMENT_FROM_CLIENTS_LVL, false);
    }

    public static boolean isPromoProductsInSeparateOrder(){
        return getInstance().getBooleanProperty(PROPNAME_PROMO_PRODUCTS_IN_SEPARATE_ORDER, false);
    }

    public static String getFormForSeparatePromoOrder(){
        return getInstance().getStringProperty(PROPNAME_FORM_FOR_SEPARATE_PROMO_ORDER, "");
    }        

    public static PaymentTypes getPaymentType(){
        // Only a stored id equal to PaymentTypes.BANK.id yields BANK, and an absent setting also
        // yields BANK because the default is that id; any other stored number yields CASHBOX.
        if(PaymentTypes.BANK.id == getInstance().getIntPropertyFromSettings(PROPNAME_PAYMENT_TYPE,PaymentTypes.BANK.id)) {
            return PaymentTypes.BANK;
        } else {
            return PaymentTypes.CASHBOX;
        }
    }

    public static boolean isNeedCheckRemains() {
        return getInstance().getBooleanProperty(PROPNAME_REMAINS_BACKGROUND_SYNCHRONIZE, false);
    }

    public static String getPayFormForSeparatePromoOrder(){
        return getInstance().getStringProperty(PROPNAME_PAYFORM_FOR_SEPARATE_PROMO_ORDER, null);
    }

    public static Boolean isEnableContractInOrder() {
        return getInstance().getBooleanProperty(PROPNAME_ENABLE_CONTRACT_IN_ORDER, false);
    }
    
    public static Boolean isEnableAssignmentWithoutVisitTT() {
        return getInstance().getBooleanProperty(PROPNAME_ENABLE_ASSIGNMENT_WITHOUT_VISIT_TT, false);
    }

    public static Boolean isEnableEditingOrderPrice() {
        return getInstance().getBooleanProperty(PROPNAME_ENABLE_EDITING_ORDER_PRICE, false);
    }

    public static String getTypeVersionNameLocaled(Context context) {
        int type = getTypeVersion();
        // Maps product version 0, 1 and 2 to localized worker-type strings; any other value yields
        // an empty string.
        return type == 0 ? context.getString(R.string.worker_type_merchandiser) :
                type == 1 ? context.getString(R.string.worker_type_sales) :
                        type == 2 ? context.getString(R.string.worker_type_representative_trading_hall) : "";

    }

    public static String getTypeVersionName(Context context) {
        int type = getTypeVersion();

        // Uses the same 0/1/2 mapping as getTypeVersionNameLocaled, but resolves the string
        // resources whose names start with an underscore; other values give an empty string.
        return type == 0 ? context.getString(R.string._worker_type_merchandiser) :
                type == 1 ? context.getString(R.string._worker_type_sales) :
                        type == 2 ? context.getString(R.string._worker_type_representative_trading_hall) : "";
    }


    public static String getPhotosServer() {
        // A stored URL replaces the built-in default only when it is non-blank.
        return getInstance().getStringProperty(PROPNAME_PRODUCT_PHOTO_URL,"https://product-photos.example/files/");
    }

    public static String getTimeZone() {
        // Returns the raw stored string, or "0" when unset; no parsing happens here.
        return getInstance().getStringProperty(PROPNAME_TIME_ZONE,"0");
    }

    public static int getMaxRequestRouteBuilding() {
        return getInstance().getIntPropertyFromSettings(PROPNAME_MAX_REQUEST_ROUTE_BUILDING, 0);
    }

    public static boolean isCheckPhotoLight() {
        return getInstance().getBooleanProperty(PROPNAME_PHOTO_LIGHT, false);
    }

    public static boolean isCheckPhotoRacurs() {
        return getInstance().getBooleanProperty(PROPNAME_CHECK_PHOTO_RACURS, false);
    }

    public static float getScaledDensity() {
        // Reads the application context's display metrics, not the settings table, so the result
        // does not depend on whether the table loaded.
        return RenbevioContext.getInstance().getContext().getResources().getDisplayMetrics().scaledDensity;
    }

    public static float getDensity() {
        return RenbevioContext.getInstance().getContext().getResources().getDisplayMetrics().density;
    }

    public static String getTimeForcedEndWork() {
        return getInstance().getStringProperty(PROPNAME_FORCED_END_WORK_TIME, null);
    }

    public static int getModeForcedEndWork() {
        return getInstance().getIntPropertyFromSettings(PROPNAME_FORCED_END_WORK_MODE, 0);
    }

    public static String getVisitEndReason() {
        return getInstance().getStringProperty(PROPNAME_VISIT_END_REASON, null);
    }

    public static double getScreenInches(Activity act) {

        try {
            DisplayMetrics dm = new DisplayMetrics();

            // Fills the metrics from the activity's default display; any exception in this block
            // falls through to the 0 return.
            act.getWindowManager().getDefaultDisplay().getMetrics(dm);

            // Pixels divided by dots per inch give each side in inches, and the diagonal follows
            // by Pythagoras: 1080/400 = 2.7 and 1920/400 = 4.8, so sqrt(7.29 + 23.04) ≈ 5.51.
            double x = Math.pow(dm.widthPixels / dm.xdpi, 2);
            double y = Math.pow(dm.heightPixels / dm.ydpi, 2);

            return Math.sqrt(x + y);

        } catch (Exception e) {
            e.printStackTrace();
        }

        // 0 signals that the metrics could not be read.
        return 0;
    }

    public static boolean isAssortmentListTop() {
        return getInstance().getBooleanProperty(PROPNAME_IS_ASSORTMENTLIST_TOP,false);
    }

    public static boolean isContactFillObligatory() {
        return getInstance().getBooleanProperty(PROPNAME_CONTACT_FILL_OBLIGATORY, false);
    }

    public static boolean isSyncReceiveNotAvailable(){
        String value = getValueRangeSyncTime();
        // "00:00;00:00" is both the default and the marker for no blocked window, so it returns
        // false before the time range is checked.
        if(value.equals("00:00;00:00")) return false;
        return Convert.isNowTimeInRangeFromStr(value);
    }

    public static String getValueUntilAvailableSyncTime(){
        // Takes the part after the semicolon, e.g. "13:00;14:30" gives "14:30"; the stored value
        // must contain a semicolon, or index [1] throws ArrayIndexOutOfBoundsException.
        return getValueRangeSyncTime().split(";")[1];
    }

    public static String getValueRangeSyncTime(){
        // The value is two times joined by ';', the form the default shows.
        return getInstance().getStringProperty(PROPNAME_SYNC_NO_AVAILABLE, "00:00;00:00");
    }

    public static Boolean isEnabledObligatoryReturnReason(){
        // Defaults to true, so a reason is required unless the table stores 0 or less.
        return getInstance().getBooleanProperty(PROPNAME_OBLIGATORY_RETURN_REASON, true);
    }

    public static LocalSettings getInstance() {
        // Rebuilds when nothing is cached or a reload was requested. Clearing the flag straight
        // away keeps later calls on this instance until the flag is raised again, even if the
        // database was unavailable for this build.
        if(_instance==null || _isNeedReinit) {
            _instance = new LocalSettings();
            _isNeedReinit = false;
        }

        return _instance;
    }

    private LocalSettings(){

        // Without a database instance, _settings stays null and every lookup returns its default.
        if(Db.getInstance()!=null) {
            _settings = new HashMap<String, Setting>();
            String sql = Q.settings_get();
            Cursor cur = Db.getInstance().selectSQL(sql);
            if (cur != null) {
                try {
                    // Column positions are looked up once, before the loop, rather than for each
                    // row.
                    int indName = cur.getColumnIndex("Name");
                    int indValue = cur.getColumnIndex("Value");
                    String name;
                    Setting stng;
                    for (int i = 0; i < cur.getCount(); i++) {
                        // Each row has its own try, so a row that fails to read is skipped and the
                        // remaining rows still load.
                        try{
                            cur.moveToPosition(i);
                            name = cur.getString(indName);
                            stng = new Setting();
                            stng.value = cur.getString(indValue);
                            // A name that appears twice keeps the later row, because put replaces
                            // the earlier entry.
                            _settings.put(name, stng);
                        }catch (Exception ex){
                            ex.printStackTrace();
                        }

                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                } finally {
                    // Closing in finally releases the cursor even when iteration throws.
                    cur.close();
                }
            }
        }
    }

    public static void set_isNeedReinit(boolean _isNeedReinit) {
        // Only sets the static flag; the reload happens lazily on the next getInstance call.
        // setNeedReinit does the same from an instance.
        LocalSettings._isNeedReinit = _isNeedReinit;
    }


    private String getPropertyFromSettings(String propertyName, String defaultValue){
        Setting stng=null;
        // A null map, left by a constructor that had no database, skips the lookup, so value stays
        // null.
        if(_settings!=null){
            stng = _settings.get(propertyName);
        }

        String value=null;
        if(stng!=null){
            value = Convert.toString(stng.value,stng.defValue);
        }
        // A missing row and a blank stored value both end up as defaultValue, so a stored empty
        // string behaves like no row at all.
        if(Convert.isNullOrBlank(value)) value = defaultValue;

        return value;
    }

    private String getPropertyFromSettings(String propertyName){
        // Every typed getter calls this form, so a missing key comes back as "" and each getter
        // hands its own default to the matching Convert call.
        return getPropertyFromSettings(propertyName,"");
    }

    public static boolean isEnableDetectMockLoc() {
        // The key is written inline rather than as a constant; defaults to false.
        return getInstance().getBooleanProperty("enable_mock_location_detect", false);
    }

    private long getLongPropertyFromSettings(String propertyName, long defaultValue){
        String value = getPropertyFromSettings(propertyName);
        // The caller's default goes to Convert.toLong rather than to the lookup, so conversion
        // decides the fallback for an empty string.
        return Convert.toLong(value,defaultValue);
    }

    public long getLongPropertyFromSettingsDot(String propertyName, long defaultValue){
        String value = getPropertyFromSettings(propertyName.replace(".",","));
        return Convert.toLong(value,defaultValue);
    }

    public long getLongPropertyFromSettings(String propertyName){
        // This public overload has a fixed fallback of 0, as does the int version below.
        String value = getPropertyFromSettings(propertyName);
        return Convert.toLong(value,0);
    }

    public int getIntPropertyFromSettings(String propertyName){
        String value = getPropertyFromSettings(propertyName);
        return Convert.toInt(value,0);
    }

    private int getIntPropertyFromSettings(String propertyName,int defaultValue){
        String value = getPropertyFromSettings(propertyName);
        return Convert.toInt(value,defaultValue);
    }

    private boolean getBooleanProperty(String propertyName, boolean defaultValue){
        String value = getPropertyFromSettings(propertyName);
        // The default is turned into 1 or 0 so it passes the same > 0 test: a stored 2 reads true,
        // while 0 or a negative reads false.
        return Convert.toInt(value, defaultValue ? 1 : 0) > 0;
    }

    private String getStringProperty(String propertyName, String defaultValue){
        String value = getPropertyFromSettings(propertyName);
        value = Convert.toString(value,defaultValue);
        // An empty result is swapped for the default, so the default applies even when conversion
        // returns empty text.
        return value.length()>0?value: defaultValue;
    }

    private double getDoubleProperty(String propertyName, double defaultValue){
        String value = getPropertyFromSettings(propertyName);
        return Convert.toDouble(value,defaultValue);
    }


    public void setNeedReinit(boolean propertyValue){
        // Sets the static flag shared by the whole class, with the same effect as
        // set_isNeedReinit.
        _isNeedReinit = propertyValue;
    }

    /**
     * Uses the file "renbevio.app.com.renbevio_sync_preferences"; getStringSyncPreference reads from
     * that same file.
     */
    public void setStringSyncPreference(String valueName, String value){
        // The fixed suffix "sync_preferences" is shared with getStringSyncPreference, so both
        // reach the same file.
        String filename = "sync_preferences";
        setStringActivityPreference(filename, valueName, value);
    }

    public String getStringSyncPreference(String valueName, String defaultValue){
        String filename = "sync_preferences";
        return getStringActivityPreference(filename, valueName, defaultValue);
    }

    /**
     * The preference file name is "renbevio.app.com.renbevio_" plus filename, so setters and getters
     * must pass the same filename to reach the same file. apply() updates the in-memory
     * preferences at once and writes to disk asynchronously.
     */
    public void setStringActivityPreference(String filename, String valueName, String value){


        SharedPreferences.Editor editor = RenbevioContext.getInstance().getContext().
                getSharedPreferences(String.format("renbevio.app.com.renbevio_%s",filename),
                        Context.MODE_PRIVATE).edit();
        editor.putString(valueName, value);
        editor.apply();
    }

    private String getStringActivityPreference(String filename, String valueName, String defaultValue){
        SharedPreferences sharedPref = RenbevioContext.getInstance().getContext().
                getSharedPreferences(String.format("renbevio.app.com.renbevio_%s",filename),
                        Context.MODE_PRIVATE);
        // Returns defaultValue when valueName has never been written to that file.
        return sharedPref.getString(valueName, defaultValue);
    }

    public static boolean isObligatoryExecutorRoleInAssignment() {
        // Defaults to false, as do the two remains flags below.
        return getInstance().getBooleanProperty(PROPNAME_OBLIGATORY_EXECUTOR_ROLE_IN_ASSIGNMENT, false);
    }

    public static boolean isEnableCreateOrderWithLicenseExpired() {
        return getInstance().getBooleanProperty(PROPNAME_ENABLE_CREATE_ORDER_WITH_LICENSE_EXPIRED, false);
    }

    public static boolean isEnableRemainsForPromoAndDiscount() {
        return getInstance().getBooleanProperty(PROPNAME_ENABLE_REMAINS_FOR_PROMO_AND_DISCOUNT, false);
    }

    public static boolean isEnableRemainsOnOrderRecommend() {
        return getInstance().getBooleanProperty(PROPNAME_ENABLE_REMAINS_ON_ORDER_RECOMMEND, false);
    }

    public static boolean isEnableAutoFillPaymentByDebt() {
        // Defaults to true, so payments are filled from debt unless the table stores 0 or less.
        return getInstance().getBooleanProperty(PROPNAME_AUTO_FILL_PAYMENT_BY_DEBT, true);
    }
}
