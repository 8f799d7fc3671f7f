/*
 * Checks whether the local database exists, creates it through CreateDatabaseScript when it does
 * not, and returns status strings for the caller. onAppExit closes the shared Db instance.
 */
package renbevio.app.com.renbevio.main.dataLayer;

import android.content.Context;
import android.util.Log;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.main.dataLayer.createScripts.CreateDatabaseScript;
import renbevio.app.com.renbevio.main.services.ErrorHandler;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class DbHelper {

    public static String DB_ERROR = "Error in Renbevio DB";
    public static String NEW_DB_CREATE = "create_DB";


    public static List<String> onAppStart(Context context) {
        return checkORCreate(context);
    }

    public static void onAppExit() {
        Db.getInstance().close();
    }

    /**
     * If createDataBase throws, dbexists stays false. The list then gets both the initialization
     * error text and NEW_DB_CREATE, and the create script still runs. The temporary Db is closed
     * in finally either way.
     */
    private static List<String> checkORCreate(Context ctx) {
        List<String> resultsList = new ArrayList<>();
        boolean dbexists = false;
        Db db = new Db(ctx);
        try {
            dbexists = db.createDataBase(); //  Create, if not exists
        } catch (IOException e) {
            ErrorHandler.catchError("Renbevio database: Error initializing database", e);
            resultsList.add(ctx.getResources().getString(R.string.db_initialization_error));
        } finally {
            db.close();
        }

        if (dbexists) {
            //DB exists
            resultsList.add(ctx.getResources().getString(R.string.db_check_ok));
        } else {
            Log.e("DB ERROR", "db does not exists");
            resultsList.add(NEW_DB_CREATE);
            CreateDatabaseScript.createRenbevioDatabase();
        }

        return resultsList;
    }

}
