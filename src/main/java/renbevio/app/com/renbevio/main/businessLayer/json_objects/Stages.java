/*
 * Tracks workday stages in the local Stages table, where each row carries Done and InProgress
 * flags. The same class also works as the JSON model for a stage ID and name from the server.
 * Static methods read and write the flags through Db, and markStageProgress keeps at most one
 * stage in progress at a time. Errors are reported through ErrorHandler, and callers get false or
 * 0.
 */
package renbevio.app.com.renbevio.main.businessLayer.json_objects;

import android.database.Cursor;

import renbevio.app.com.renbevio.main.dataLayer.Db;
import renbevio.app.com.renbevio.main.dataLayer.createScripts.CreateDatabaseScript;
import renbevio.app.com.renbevio.main.services.ErrorHandler;

import java.util.ArrayList;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class Stages {
    /**
     * Package-private, so code outside this package does not create stages directly.
     */
    Stages() {}

    @JsonProperty("id")
    private Integer ID ;// - stage id from server,
    @JsonProperty("name")
    private String Name ;// - stage name,


    public static class StagesList extends ArrayList<Stages>{}



    /**
     * Gives true only when InProgress parses to 1; an unknown ID, a null value or a parse error
     * gives false.
     */
    public static boolean stageIsInProgress(int idStage){
        String sql = "SELECT InProgress FROM Stages WHERE ID =" + String.valueOf(idStage);
        try{String in = Db.getInstance().selectValue(sql);
            if (in==null)
                return false;
            if (Integer.parseInt(in) == 1)
                return true;
        }catch (Exception e) { ErrorHandler.catchError("Exception", e); }
        return false;

    }

    public static int getInProgressStage(Db db) {
        int step=0;
        try {
            // "ID InProgress" aliases the ID column, so column 0 holds the stage ID, not the flag.
            // The method returns 0 when no stage is in progress or on error.
            Cursor cursor = db.selectSQL("SELECT ID InProgress FROM Stages WHERE  InProgress=1");
            if (cursor != null) {
                if (cursor.getCount() > 0)
                    step = cursor.getInt(0);
                cursor.close();
            }
        } catch (Exception e) {  ErrorHandler.catchError("Exception", e); }

        return step;
    }

    public static void markStageDone(int id){
        String sql = "UPDATE Stages SET Done = 1 WHERE ID = " + String.valueOf(id);
        try{ Db.getInstance().execSQL(sql); }catch (Exception e) { ErrorHandler.catchError("Exception", e); }
    }

    public static void markStageProgress(int id){
        // The first statement clears InProgress on all rows before the second sets it on the given
        // ID. Both go through CreateDatabaseScript.execScript on the writable database as one
        // script.
        String sql = "UPDATE Stages SET InProgress = 0; UPDATE Stages SET InProgress = 1  WHERE ID = " + String.valueOf(id);
        try{ CreateDatabaseScript.execScript(Db.getInstance().getWritableDatabase(),sql); }catch (Exception e) { ErrorHandler.catchError("Exception", e); }
    }

    public static void markStageNotDone(int id){
        String sql = "UPDATE Stages SET Done = 0 WHERE ID = " + String.valueOf(id);
        try{ Db.getInstance().execSQL(sql); }catch (Exception e) { ErrorHandler.catchError("Exception", e); }
    }

    /**
     * Clears both flags on every stage.
     */
    public static void resetStages(){
        String sql = "UPDATE Stages SET Done = 0, InProgress = 0";
        try{ Db.getInstance().execSQL(sql); }catch (Exception e) { ErrorHandler.catchError("Exception", e); }
    }

    /**
     * True exactly when stage 1 is the one marked in progress.
     */
    public static boolean isFinishDay(){
        boolean inProgress = false;
        try {
            inProgress = Stages.stageIsInProgress(1);
        }   catch (Exception e) {
            e.printStackTrace();
        }
        return inProgress;
    }





}
