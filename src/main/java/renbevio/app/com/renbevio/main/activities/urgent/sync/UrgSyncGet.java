package renbevio.app.com.renbevio.main.activities.urgent.sync;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.octo.android.robospice.persistence.exception.SpiceException;

import renbevio.app.com.renbevio.main.activities.StartActivity;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.QuestItemsUrgent;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.UrgentActivities;
import renbevio.app.com.renbevio.main.communication.ServiceSearcherForURL;
import renbevio.app.com.renbevio.main.communication.SuperRequest;
import renbevio.app.com.renbevio.main.communication.httpErrors.SpiceResponse;
import renbevio.app.com.renbevio.main.dataLayer.Db;
import renbevio.app.com.renbevio.main.events.responses.SyncUrgentActEvent;
import renbevio.app.com.renbevio.main.services.ErrorHandler;
import renbevio.app.com.renbevio.main.services.RenbevioContext;
import renbevio.app.com.renbevio.main.utils.Convert;

import org.codehaus.jackson.annotate.JsonProperty;
import org.greenrobot.eventbus.EventBus;
import org.springframework.http.HttpMethod;
import org.springframework.http.converter.json.MappingJacksonHttpMessageConverter;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Gets the user's urgent activities ("UrgentActs") and then their questions ("QitemsGet") through
 * the main screen's request manager, stores them, and posts SyncUrgentActEvent so the urgent list
 * reloads. UrgSyncSend sends the results back.
 */
public class UrgSyncGet {

    public static void getObjectsUrgAndInsertInDb() {
        Context context = RenbevioContext.getInstance().getContext();
        if (!(context instanceof StartActivity)) {
            return;
        }
        StartActivity activity = (StartActivity) context;
        try {
            SuperRequest<UrgentActivities.UrgentActivityList> request = new SuperRequest<>(null, HttpMethod.POST,
                    UrgentActivities.UrgentActivityList.class, ServiceSearcherForURL.getUrcgetAct(),
                    new MappingJacksonHttpMessageConverter(), userBody());
            activity.getSpiceManager().execute(request, String.valueOf(Convert.getLongTimeWithSettingsTrueTime()), -1L,
                    new SpiceResponse<UrgentActivities.UrgentActivityList>() {
                        @Override
                        public void onRequestSuccess(UrgentActivities.UrgentActivityList activities) {
                            try {
                                for (UrgentActivities act : activities) {
                                    act.convertTimesToLocalZone();
                                }
                                insertJSONtoDb(activities, "UrgentActivity");
                                getQuestions(activity);
                            } catch (Exception e) {
                                ErrorHandler.catchError(e);
                            }
                        }

                        @Override
                        public void onRequestFailure(SpiceException spiceException) {
                            super.onRequestFailure(spiceException);
                        }
                    });
        } catch (Exception e) {
            ErrorHandler.catchError(e);
        }
    }

    private static Map<String, Object> userBody() {
        Map<String, Object> body = new HashMap<>();
        body.put("UserGuid", RenbevioContext.getInstance().getUserRenbevio().getUserGuid());
        return body;
    }

    private static void getQuestions(StartActivity activity) {
        SuperRequest<QuestItemsUrgent.QuestItemsUrgentList> request = new SuperRequest<>(null, HttpMethod.POST,
                QuestItemsUrgent.QuestItemsUrgentList.class, ServiceSearcherForURL.getGET_URGENT_Q(),
                new MappingJacksonHttpMessageConverter(), userBody());
        activity.getSpiceManager().execute(request, String.valueOf(Convert.getLongTimeWithSettingsTrueTime()), -1L,
                new SpiceResponse<QuestItemsUrgent.QuestItemsUrgentList>() {
                    @Override
                    public void onRequestSuccess(QuestItemsUrgent.QuestItemsUrgentList questions) {
                        try {
                            insertJSONtoDb(questions, "QuestItemsUrgent");
                            EventBus.getDefault().post(new SyncUrgentActEvent());
                        } catch (Exception e) {
                            ErrorHandler.catchError(e);
                        }
                    }
                });
    }

    /**
     * Stores the rows in the table, a column for each field that has a JsonProperty. A row whose
     * id is already stored is updated in those columns only, so what the app keeps in other
     * columns (an urgent activity's status and sent flags) stays.
     */
    public static synchronized void insertJSONtoDb(List<?> rows, String tableName) {
        if (rows == null || rows.isEmpty()) {
            return;
        }
        SQLiteDatabase db = Db.getInstance().getWritableDatabase();
        db.beginTransaction();
        try {
            for (Object row : rows) {
                ContentValues values = new ContentValues();
                for (Field field : row.getClass().getDeclaredFields()) {
                    if (field.getAnnotation(JsonProperty.class) == null) {
                        continue;
                    }
                    field.setAccessible(true);
                    Object value = field.get(row);
                    if (value == null) {
                        values.putNull(field.getName());
                    } else if (value instanceof Boolean) {
                        values.put(field.getName(), (Boolean) value ? 1 : 0);
                    } else if (value instanceof Number || value instanceof String) {
                        values.put(field.getName(), value.toString());
                    }
                }
                Object id = values.get("id");
                if (id == null || db.update(tableName, values, "id = ?", new String[]{id.toString()}) == 0) {
                    db.insert(tableName, null, values);
                }
            }
            db.setTransactionSuccessful();
        } catch (Exception e) {
            ErrorHandler.catchError(e);
        } finally {
            db.endTransaction();
        }
    }
}
