/*
 * Holds a static, database-loaded list of return reasons headed by a localized placeholder with id
 * EMPTY. init must run before getById or values give anything useful, and each call rebuilds the
 * list from the ReturnReasons table.
 */
package renbevio.app.com.renbevio.main.enums;

import android.content.Context;
import android.database.Cursor;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.main.dataLayer.Db;

import java.util.ArrayList;

public class ReturnReasonTypes {
    public int id;
    public String title;
    public String abbreviation;

    public static final int EMPTY = 0;

    /**
     * Shared by every caller of values(), which hands out this list itself rather than a copy.
     */
    private static ArrayList<ReturnReasonTypes> returnReasonsTypes = new ArrayList<>();

    public static void init(Context pContext) {
        // Clearing first lets init run again without duplicating entries.
        returnReasonsTypes.clear();

        returnReasonsTypes.add(new ReturnReasonTypes(EMPTY, pContext.getString(R.string.return_reason_empty), null));

        Cursor c = null;
        try{
            Db db = Db.getInstance();

            c = db.selectSQL("SELECT * FROM ReturnReasons");

            int idx_id = c.getColumnIndex("id");
            int idx_name = c.getColumnIndex("name");
            int idx_abbreviation = c.getColumnIndex("abbreviation");

            if (c.moveToFirst()){
                do{
                    int id = c.getInt(idx_id);
                    String name = c.getString(idx_name);
                    String abbreviation = c.getString(idx_abbreviation);

                    returnReasonsTypes.add(new ReturnReasonTypes(id, name, abbreviation));
                } while (c.moveToNext());
            }
        }
        catch (Exception ex){
            // A failure is only printed; the list keeps the placeholder and any rows read before
            // the error.
            ex.printStackTrace();
        }
        finally
        {
            if(c!=null && !c.isClosed())
                c.close();
        }
    }

    ReturnReasonTypes(int id, String title, String abbreviation){
        this.id = id;
        this.title = title;
        this.abbreviation = abbreviation;
    }

    public static ReturnReasonTypes getById(int pId) {
        for (ReturnReasonTypes type : values())
            if (type.id == pId)
                return type;

        // Unmatched ids yield the first entry, which is the EMPTY placeholder once init has run;
        // before init the list is empty and get(0) throws.
        return values().get(0);
    }

    public String getName() {
        return title;
    }

    @Override
    public String toString() {
        return getName();
    }

    public static ArrayList<ReturnReasonTypes> values() {
        return returnReasonsTypes;
    }
}
