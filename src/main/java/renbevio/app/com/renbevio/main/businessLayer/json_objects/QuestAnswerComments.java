/*
 * Models answer comments, each an ID, a question category ID and a name, read from JSON and kept
 * in the local QuestAnswerComments table. Static methods query that table through the shared Db
 * instance: two return full objects, for all rows or for one category; two return names grouped so
 * each appears once, per category or across the table; and one counts a category's rows. Each
 * method walks its cursor by position, closes it after reading, and returns an empty list or zero
 * when nothing matches.
 */
package renbevio.app.com.renbevio.main.businessLayer.json_objects;

import android.database.Cursor;

import renbevio.app.com.renbevio.main.dataLayer.Db;

import java.util.ArrayList;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class QuestAnswerComments {
	@JsonProperty("id")
	private String iD;
	@JsonProperty("questCategoryID")
	private String questCategoryID;
	@JsonProperty("name")
	private String name;

	public QuestAnswerComments() {
	}

	public static QuestAnswerCommentsList getAllAnswerFormatsList() {
		QuestAnswerCommentsList inList = new QuestAnswerCommentsList();
		// The query has no ORDER BY, so rows come back in no guaranteed order; each column is
		// looked up by name for every row.
		Cursor res = Db.getInstance().selectSQL(
				"SELECT * FROM  " + "QuestAnswerComments");
		if (res != null) {
			if (res.getCount() > 0) {
				for (int i = 0; i < res.getCount(); i++) {
					res.moveToPosition(i);
					QuestAnswerComments r = new QuestAnswerComments();
					r.setiD(res.getString(res
							.getColumnIndex("iD")));
					r.setQuestCategoryID(res.getString(res
							.getColumnIndex("questCategoryID")));
					r.setName(res.getString(res
							.getColumnIndex("name")));
					inList.add(r);
				}
			}
		}
		if (res != null) {
			res.close();
		}

		return inList;
	}
	
	public static QuestAnswerCommentsList getAnswerFormatsListByCatID(String catID) {
		QuestAnswerCommentsList inList = new QuestAnswerCommentsList();
		String sQuery = "SELECT * FROM " + " "
				+ "QuestAnswerComments WHERE "
				+ "questCategoryID = ?";
		// A null catID is bound as the text "null" by String.valueOf, so it matches only rows
		// whose category is literally that string.
		Cursor res = Db.getInstance().getWritableDatabase().rawQuery(
				sQuery, new String[] { String.valueOf(catID) });
		if (res != null) {
			if (res.getCount() > 0) {
				for (int i = 0; i < res.getCount(); i++) {
					res.moveToPosition(i);
					QuestAnswerComments r = new QuestAnswerComments();
					r.setiD(res.getString(res
									.getColumnIndex("iD")));
					r.setQuestCategoryID(res.getString(res
							.getColumnIndex("questCategoryID")));
					r.setName(res.getString(res
							.getColumnIndex("name")));
					inList.add(r);
				}
			}
		}
		if (res != null) {
			res.close();
		}
		
		return inList;
	}

    public static ArrayList<String> getAnswerFormatsNameArrayByCatID(String catID) {
        ArrayList<String> inList = new ArrayList<String>();
        String sQuery = "SELECT * FROM " + " "
                + "QuestAnswerComments WHERE "
                + "questCategoryID = ?" + " GROUP BY name";
        Cursor res = Db.getInstance().getWritableDatabase().rawQuery(
                sQuery, new String[] { String.valueOf(catID) });
        if (res != null) {
            if (res.getCount() > 0) {
                for (int i = 0; i < res.getCount(); i++) {
                    res.moveToPosition(i);
                    inList.add(res.getString(res
                            .getColumnIndex("name")));
                }
            }
        }
        if (res != null) {
            res.close();
        }

        return inList;
    }


    /**
     * This overload ignores category and returns each distinct name across the whole table.
     */
    public static ArrayList<String> getAnswerFormatsNameArrayByCatID() {
        ArrayList<String> inList = new ArrayList<String>();
        Cursor res = Db.getInstance().selectSQL("SELECT * FROM  " + "QuestAnswerComments" + " GROUP BY name");
        if (res != null) {
            if (res.getCount() > 0) {
                for (int i = 0; i < res.getCount(); i++) {
                    res.moveToPosition(i);
                    inList.add(res.getString(res
                            .getColumnIndex("name")));
                }
            }
        }
        if (res != null) {
            res.close();
        }

        return inList;
    }
	

	/**
	 * Counts rows, not distinct names: for the Tea and Coffee example above it returns 3, while
	 * getAnswerFormatsNameArrayByCatID gives 2 names.
	 */
	public static int getAnswerFormatsNameCount(String questCategoryID) {
		int result =0;
		String sQuery = "SELECT " + " " 
				+ " COUNT(*) FROM " + " "
				+ "QuestAnswerComments WHERE "
				+ "questCategoryID = ?";
		Cursor res = Db.getInstance().getWritableDatabase().rawQuery(
				sQuery, new String[] { String.valueOf(questCategoryID) });
		if (res != null) {
			if (res.moveToFirst()) {
				result = res.getInt(0);
			}
			res.close();
		}
		return result;
	}
	
	public String getiD() {
		return iD;
	}

	public void setiD(String iD) {
		this.iD = iD;
	}

	public String getQuestCategoryID() {
		return questCategoryID;
	}

	public void setQuestCategoryID(String questCategoryID) {
		this.questCategoryID = questCategoryID;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
 
	/**
	 * Named list type so Jackson can read a JSON array of comments directly.
	 */
	public static class QuestAnswerCommentsList extends
			ArrayList<QuestAnswerComments> {
	}

}
