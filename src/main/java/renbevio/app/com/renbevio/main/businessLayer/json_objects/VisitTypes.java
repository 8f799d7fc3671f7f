/*
 * Maps a visit type from JSON and reads visit types from the local VisitTypes table. Both the
 * count and the list keep only types whose displayOnMC is 'true', empty, or 1. Because the filter
 * is the same, the count equals the list size.
 */
package renbevio.app.com.renbevio.main.businessLayer.json_objects;

import android.database.Cursor;

import renbevio.app.com.renbevio.main.dataLayer.Db;

import java.util.ArrayList;
import java.util.List;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class VisitTypes {
    /**
     * The JSON keys id and name map to the capitalised fields ID and Name.
     */
    @JsonProperty("id")
    private String ID;
    @JsonProperty("name")
    private String Name;
    /**
     * Filter flag for the queries below. Only 'true', '' or 1 count as shown.
     */
    @JsonProperty("displayOnMC")
    private String displayOnMC;

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    @SuppressWarnings("serial")
	public static class VisitTypesList extends ArrayList<VisitTypes> {
    }
	
	//Кол-во видов посещений
	public static int getVisitTypeCount()
	{
		// Returns 0 when the cursor is null or no visible type exists.
		Cursor cursor;
		int count = 0;
		cursor = Db.getInstance().selectSQL("SELECT ID, Name FROM VisitTypes WHERE  displayOnMC = 'true' OR displayOnMC ='' OR displayOnMC = 1;");
		if (cursor != null && (cursor.getCount()>0))
		{
			count = cursor.getCount();
		}
		if(cursor != null)cursor.close();
		return count;
	}
	
	//Получить информацию о типе Посещения
	public static VisitTypes getVistTypeByID(String VisitTypeID)
	{
		// When no row matches, the returned object has a null ID and a null Name. When a row
		// matches, ID is copied from the argument rather than from the row.
		Cursor cursor;
		String sql;
		VisitTypes visitType = new VisitTypes();
		sql = "SELECT ID, Name FROM VisitTypes WHERE ID = ?";
		cursor = Db.getInstance().getWritableDatabase().rawQuery(sql, new String[]{String.valueOf(VisitTypeID)});
		if (cursor != null && (cursor.getCount()>0))
		{
				cursor.moveToFirst();
				visitType.setID(VisitTypeID);
				visitType.setName(cursor.getString(cursor.getColumnIndex("Name")));
		}
        if(cursor != null)cursor.close();
		return visitType;
	}
             
    //Получить список видов посещения
	public static List<VisitTypes> getAllVisitTypes()
	{
		// Uses the same visibility filter as getVisitTypeCount. Rows are added in cursor order,
		// and an empty result gives an empty list.
		Cursor cursor;
		List<VisitTypes> list = new VisitTypes.VisitTypesList(); 
		cursor = Db.getInstance().selectSQL("SELECT ID, Name FROM VisitTypes WHERE displayOnMC = 'true' OR displayOnMC ='' OR displayOnMC = 1;");
		if (cursor != null && (cursor.getCount()>0))
		{
			for (int i = 0; i < cursor.getCount(); i++)
			{
				cursor.moveToPosition(i);
				VisitTypes visitType = new VisitTypes();
	            visitType.setID(cursor.getString(cursor.getColumnIndex("ID")));
	            visitType.setName(cursor.getString(cursor.getColumnIndex("Name")));
	            list.add(visitType);
			}
		}
        if (cursor!= null) {
            cursor.close();
        }
		return list;
	}

}
