/*
 * Downloads the list of sync services with a POST request through the activity's spice manager
 * and, on a non-null reply, rebuilds the SyncServices table from it. Before insertion each item
 * gets a QueryOrder, and some also get a retrofitSync flag, chosen by its name. The insert builds
 * its column list by reflection from the first item's class and writes all rows in one
 * transaction. Only after that insert returns is ServiceSearcherForURL told to reinitialise and a
 * COMMAND_LOAD event posted. With showEvents false, neither success nor failure posts any event.
 */
package renbevio.app.com.renbevio.main.communication;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.octo.android.robospice.persistence.exception.SpiceException;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.main.activities.StartActivity;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.SyncServices;
import renbevio.app.com.renbevio.main.communication.httpErrors.SpiceResponse;
import renbevio.app.com.renbevio.main.dataLayer.Db;
import renbevio.app.com.renbevio.main.dataLayer.VacuumTablesScript;
import renbevio.app.com.renbevio.main.dataLayer.createScripts.CreateDatabaseScript;
import renbevio.app.com.renbevio.main.model.LoadEventHandler;
import renbevio.app.com.renbevio.main.services.RenbevioContext;
import renbevio.app.com.renbevio.main.utils.Convert;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.springframework.http.HttpMethod;

import ua.at.tsvetkov.util.logger.Log;

public class GetAllUrlsForSync {
    /**
     * Starts the request and returns at once; the reply is handled in the callbacks below. clz is
     * the type the reply is parsed into, and on success it is passed to insertSync as a raw List.
     * So clz must yield a list of SyncServices items; any other item type makes the cast inside
     * insertSync fail, which ends in the catch below with no success event.
     */
    public static <T> void getListOfServicesAndTypesInitSyncTable(final Class<T> clz, HashMap<String, String> nameValuePair, final StartActivity activity, String url, final boolean showEvents) {
        final SuperRequest<T> spiceRequest;
        // Empties the whole spice manager cache, not only entries for this request, before every
        // fetch.
        activity.getSpiceManager().removeAllDataFromCache();

        spiceRequest = new SuperRequest<>(null, HttpMethod.POST, clz, url, null, nameValuePair);
        activity.getSpiceManager().execute(spiceRequest, String.valueOf(Convert.getLongTimeWithSettingsTrueTime()), -1L, new SpiceResponse<T>() {

            @Override
            public void onRequestFailure(SpiceException spiceException) {
                super.onRequestFailure(spiceException);
                Log.e("Error", spiceException.toString());
                // A sticky event stays with EventBus after posting, so a subscriber that registers
                // later still receives this error. The base class handler above runs whether or
                // not showEvents is set.
                if (showEvents)
                EventBus.getDefault().postSticky(LoadEventHandler.builder().typeResult(LoadEventHandler.LOAD_ERROR).title(RenbevioContext.getInstance().getContext().getString(R.string.attention)).message(RenbevioContext.getInstance().getContext().getString(R.string.info_metods)).exception(spiceException).build());
            }

            @Override
            public void onRequestSuccess(final T result) {
                // A null reply does nothing: the table is left as it was, no flag is set and no
                // event is posted, even with showEvents true.
                if (result != null) {
                    super.onRequestSuccess(result);
                    try {
                        // The script drops and recreates SyncServices before any row is inserted,
                        // so if the insert then fails, the table exists but holds none of the new
                        // rows. Because the key is (Name, SyncTypeID), two items with the same
                        // name and type make the second insert fail, for example two Clients
                        // entries with SyncTypeID 1. That failure rolls back the whole batch.
                        CreateDatabaseScript.execScript(Db.getInstance().getWritableDatabase(), "DROP TABLE IF EXISTS SyncServices; " +
                                "CREATE TABLE SyncServices (" +
                                "Name VARCHAR (100) NOT NULL," +
                                "Url VARCHAR (100) NOT NULL," +
                                " SyncTypeID smallint NOT NULL," +
                                " QueryOrder INTEGER DEFAULT 0 NOT NULL," +
                                " retrofitSync INTEGER DEFAULT 0," +
                                " SyncStatus INTEGER," +
                                " PRIMARY KEY (Name, SyncTypeID)" +
                                ");");

                        // An empty list passes through without an error, so the table stays empty
                        // and the reinit flag and success event still follow.
                        insertSync((List) result);
                        // This runs after insertSync returns, so any reload started by the flag
                        // sees the new rows. A failed insert throws to the catch below instead.
                        ServiceSearcherForURL.setNeedReinit(true);
                        ServiceSearcherForURL.getInstance();
                        // Any exception in this block, a failed insert too, is only printed. In
                        // that case no success event is posted.
                        if (showEvents)
                        EventBus.getDefault().postSticky(LoadEventHandler.builder().typeResult(LoadEventHandler.COMMAND_LOAD).build());

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }

        });

    }

    /**
     * Sets QueryOrder and retrofitSync for each item by its name, then inserts every item in one
     * transaction using one compiled statement. Does nothing for a null or empty list. A failed
     * insert is thrown on, so the caller does not take it for success.
     */
    private static void insertSync(List sync) {
        if (sync != null && !sync.isEmpty()) {
            try {
                String query;
                Log.d("INSERT SyncServices");

                VacuumTablesScript.vacuumTable("SyncServices");

                for (Object it : sync) {
                    // Every item must be a SyncServices; any other type throws ClassCastException
                    // here, which the outer catch rethrows as IllegalStateException before
                    // anything is written.
                    SyncServices syncService = (SyncServices) it;

                    // A null name throws NullPointerException from the string switch. The first
                    // group, each also given retrofitSync 1, runs in steps of one from -30 for
                    // Manufacturers to -7 for GetSubCategoryLines, each case one above the case
                    // before it.
                    switch (((SyncServices) it).getName()) {
                        case "Manufacturers":
                            syncService.setQueryOrder(-30);
                            syncService.setRetrofitSync(1);
                            break;
                        case "TT":
                            syncService.setQueryOrder(-29);
                            syncService.setRetrofitSync(1);
                            break;
                        case "QuestItems":
                            syncService.setQueryOrder(-28);
                            syncService.setRetrofitSync(1);
                            break;
                        case "SalerRoutes":
                            syncService.setQueryOrder(-27);
                            syncService.setRetrofitSync(1);
                            break;
                        case "Remains":
                            syncService.setQueryOrder(-26);
                            syncService.setRetrofitSync(1);
                            break;
                        case "QuestItemsForTT":
                            syncService.setQueryOrder(-25);
                            syncService.setRetrofitSync(1);
                            break;
                        case "Twins":
                            syncService.setQueryOrder(-24);
                            syncService.setRetrofitSync(1);
                            break;
                        case "PriceHeaders":
                            syncService.setQueryOrder(-23);
                            syncService.setRetrofitSync(1);
                            break;
                        case "Clients":
                            syncService.setQueryOrder(-22);
                            syncService.setRetrofitSync(1);
                            break;
                        case "PriceItems":
                            syncService.setQueryOrder(-21);
                            syncService.setRetrofitSync(1);
                            break;
                        case "PriceForTwins":
                            syncService.setQueryOrder(-20);
                            syncService.setRetrofitSync(1);
                            break;
                        case "Contracts":
                            syncService.setQueryOrder(-19);
                            syncService.setRetrofitSync(1);
                            break;
                        case "ProductForTtByChannel":
                            syncService.setQueryOrder(-18);
                            syncService.setRetrofitSync(1);
                            break;
                        case "Invoices":
                            syncService.setQueryOrder(-17);
                            syncService.setRetrofitSync(1);
                            break;
                        case "Balances":
                            syncService.setQueryOrder(-16);
                            syncService.setRetrofitSync(1);
                            break;
                        case "StepConfigClient":
                            syncService.setQueryOrder(-15);
                            syncService.setRetrofitSync(1);
                            break;
                        case "VisitTypes":
                            syncService.setQueryOrder(-14);
                            syncService.setRetrofitSync(1);
                            break;
                        case "QuestHeaders":
                            syncService.setQueryOrder(-13);
                            syncService.setRetrofitSync(1);
                            break;
                        case "QuestCategories":
                            syncService.setQueryOrder(-12);
                            syncService.setRetrofitSync(1);
                            break;
                        case "StorageFiles":
                            syncService.setQueryOrder(-11);
                            syncService.setRetrofitSync(1);
                            break;
                        case "QuantityBySalePoints":
                            syncService.setQueryOrder(-10);
                            syncService.setRetrofitSync(1);
                            break;
                        case "GetLastAnswers":
                            syncService.setQueryOrder(-9);
                            syncService.setRetrofitSync(1);
                            break;
                        case "GetSubCategories":
                            syncService.setQueryOrder(-8);
                            syncService.setRetrofitSync(1);
                            break;
                        case "GetSubCategoryLines":
                            syncService.setQueryOrder(-7);
                            syncService.setRetrofitSync(1);
                            break;

                        // These names only get a QueryOrder; retrofitSync keeps the value the item
                        // already had. The values are not in case order: DiscountProgram, the last
                        // case, gets 11, between ProductGroups at 10 and LastOrderAndVisits at 14.
                        case "TradeTwinPromoActions":
                            syncService.setQueryOrder(4);
                            break;
                        case "TradePromoActions":
                            syncService.setQueryOrder(5);
                            break;
                        case "RemnantDocuments":
                            syncService.setQueryOrder(6);
                            break;
                        case "OrderHeaders":
                            syncService.setQueryOrder(7);
                            break;
                        case "ProductGroups":
                            syncService.setQueryOrder(10);
                            break;
                        case "LastOrderAndVisits":
                            syncService.setQueryOrder(14);
                            break;
                        case "AttributesForMK":
                            syncService.setQueryOrder(15);
                            break;
                        case "Licenses":
                            syncService.setQueryOrder(16);
                            break;
                        case "ReturnDocuments":
                            syncService.setQueryOrder(17);
                            break;
                        case "PaymentDocuments":
                            syncService.setQueryOrder(18);
                            break;
                        case "DiscountProgram":
                            syncService.setQueryOrder(11);
                            break;
                        // Any name not listed is set to 0 whatever the server sent, which puts it
                        // above every value in the first group and below every value in the
                        // second.
                        default:
                            syncService.setQueryOrder(0);
                    }
                }
                final SQLiteDatabase db = Db.getInstance().getWritableDatabase();
                // The first item's class alone decides the columns for the whole list; the size
                // check above makes get(0) valid.
                Object object = sync.get(0);

                // getDeclaredFields returns only fields declared on that class itself, so
                // inherited fields never become columns.
                Field declaredFields[] = object.getClass().getDeclaredFields();

                // From here on, an exception skips setTransactionSuccessful, and endTransaction
                // then rolls back, so the batch is written entirely or not at all.
                db.beginTransaction();
                try {
                List<Field> reflectionFieldList = new ArrayList<>();
                StringBuilder fields = new StringBuilder();
                StringBuilder values = new StringBuilder();

                // Columns are taken from the JsonProperty-annotated fields of the item class
                for (Field field : declaredFields) {
                    if (!(field.getName().equals("userGuid") || field.getName().equals("userName"))) {
                        String annotations = Arrays.toString(field.getDeclaredAnnotations());

                        // The check is a text search in the annotations' string form. The column
                        // used is the Java field name, not any name given in the annotation, so
                        // field names must match SyncServices columns. SQLite compares column
                        // names without regard to case, so a field called name fills Name.
                        if (annotations.contains("JsonProperty")) {
                            // Needed to read private fields through reflection in the loop below.
                            field.setAccessible(true);
                            fields.append(field.getName());
                            fields.append(",");
                            values.append("?,");
                            reflectionFieldList.add(field);
                        }
                    }
                }

                // Drops the trailing comma: for fields name, url and syncTypeID,
                // "name,url,syncTypeID," becomes "name,url,syncTypeID" and "?,?,?," becomes
                // "?,?,?". If no field qualified, both builders are empty, substring(0, -1) throws
                // StringIndexOutOfBoundsException and nothing is inserted.
                values = new StringBuilder(values.substring(0, values.length() - 1));
                fields = new StringBuilder(fields.substring(0, fields.length() - 1));

                // With those three fields the query reads INSERT INTO
                // SyncServices(name,url,syncTypeID) VALUES(?,?,?);. Columns left out of the list
                // get their table defaults, 0 for QueryOrder and retrofitSync.
                query = "INSERT INTO SyncServices(" + fields + ") VALUES(" + values + ");";

                // Compiled once and reused for every item; clearBindings resets its arguments
                // after each insert.
                SQLiteStatement statement = db.compileStatement(query);
                try {

                for (Object item : sync) {
                    String[] arguments = new String[reflectionFieldList.size()];
                    for (int j = 0; j < reflectionFieldList.size(); j++) {
                        Object value = null;
                        try {
                            value = reflectionFieldList.get(j).get(item);
                        } catch (IllegalAccessException e) {
                            e.printStackTrace();
                        }
                        // A null field, or one that could not be read, is stored as an empty
                        // string rather than SQL NULL, which also lets it pass the NOT NULL checks
                        // on Name and Url.
                        if (value == null) {
                            value = "";
                        }
                        // Every value is bound as text through toString; SQLite's type affinity
                        // stores numeric text such as -30 as a number in an INTEGER column like
                        // QueryOrder.
                        arguments[j] = value.toString();
                    }
                    statement.bindAllArgsAsStrings(arguments);
                    // A duplicate (Name, SyncTypeID) pair makes executeInsert throw here, which
                    // ends the loop and rolls back the rows inserted before it.
                    statement.executeInsert();
                    statement.clearBindings();
                }
                } finally {
                    statement.close();
                }
                db.setTransactionSuccessful();
                } finally {
                    db.endTransaction();
                }
                Log.d("FINISH INSERT SyncServices");
            } catch (Exception e) {
                // Wraps any failure, checked ones included, in an unchecked exception so the
                // caller's catch sees it and skips the reinit flag and success event.
                throw new IllegalStateException(e);
            }
        }
    }
}
