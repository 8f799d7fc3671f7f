/*
 * Moves quest categories between JSON, the local database reached through Db, and in-memory lists.
 * Static readers build SQL with quoted literals from sqlValue, walk a Cursor row by row and fill
 * new QuestCategories objects, while the insert and delete methods use bound parameters. Equality
 * by iD is what lets the list readers drop repeated categories. The checked flag, set from
 * outside, decides which IDs getCategoryIdsStrFromCategories joins into a literal list.
 */
package renbevio.app.com.renbevio.main.businessLayer.json_objects;

import android.database.Cursor;
import android.database.DatabaseUtils;

import renbevio.app.com.renbevio.main.dataLayer.Db;
import renbevio.app.com.renbevio.main.services.ErrorHandler;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class QuestCategories {

    @JsonProperty("id")
    private String iD;
    @JsonProperty("name")
    private String name;
    @JsonProperty("calcFlag")
    private int calcFlag;

    @JsonProperty("isRepeatingCategory")
    private boolean isRepeatingCategory;

    private String idForOOS;

    /**
     * Kept only in memory: no query here reads or writes it, and getCategoryIdsStrFromCategories
     * uses it to pick which entries to include.
     */
    private boolean checked;


    /**
     * isByBrend picks the source: 0 joins QuestCategories to the header's QuestItems, 1 uses each
     * item's brand and 2 its category as both ID and Name. Any other value leaves sql empty. Rows
     * arrive in sortID order and a category is added only the first time its ID appears, so rows
     * with IDs A, B, A give [A, B]. On an exception the stack trace is printed and the entries
     * gathered so far are returned.
     */
    public static QuestCategories.QuestCategoriesList getAllQuestCategoriesList(String qh_id, int isByBrend) {

        QuestCategories.QuestCategoriesList requests = new QuestCategories.QuestCategoriesList();

        String sql = "";

        //OWN
        if (isByBrend == 0) {
            // qc.ID breaks ties between items with the same sortID, so equal sort positions still
            // come back in a fixed order.
            sql = "SELECT  qc.ID, qc.Name, qc.CalcFlag, qc.IsRepeatingCategory, qi.sortID FROM QuestCategories qc " +
                    "JOIN QuestItems qi ON qc.ID = qi.questCategoryID   " +
                    "WHERE qi.questHeaderID =" + sqlValue(qh_id) + " ORDER BY qi.sortID, qc.ID;";
        }

        //BRAND
        if (isByBrend == 1) {
            // CalcFlag and IsRepeatingCategory are constants here, so the same column reads below
            // work for every mode.
            sql = "SELECT qi.brand as ID,  qi.brand as Name, 0 as CalcFlag, 'false' as IsRepeatingCategory FROM QuestItems qi    WHERE qi.questHeaderID =" + sqlValue(qh_id) + "  ORDER BY qi.sortID;";
        }

        //CATEGORIES
        if (isByBrend == 2) {
            sql = "SELECT qi.category as ID,  qi.category as Name, 0 as CalcFlag, 'false' as IsRepeatingCategory  FROM QuestItems qi    WHERE qi.questHeaderID =" + sqlValue(qh_id) + "  ORDER BY qi.sortID;";
        }
        Cursor cursor = null;
        try {
            cursor = Db.getInstance().selectSQL(sql);
            if (cursor != null && cursor.getCount() > 0) {
                // moveToPosition is called for each index because nothing else in the loop moves
                // the cursor.
                for (int z = 0; z < cursor.getCount(); z++) {
                    cursor.moveToPosition(z);
                    QuestCategories if_tmp = new QuestCategories();
                    if_tmp.iD = cursor.getString(cursor.getColumnIndex("ID"));
                    if_tmp.name = cursor.getString(cursor.getColumnIndex("Name"));
                    if_tmp.calcFlag = cursor.getInt(cursor.getColumnIndex("CalcFlag"));
                    // The index is checked because getColumnIndex returns -1 for a column the
                    // query did not select; the flag then keeps its default false.
                    int irc = cursor.getColumnIndex("IsRepeatingCategory");
                    if (irc != -1) {
                        if_tmp.isRepeatingCategory = cursor.getInt(irc) > 0;
                    }
                    // contains uses equals, which compares iD only, so a later row with an ID
                    // already seen is skipped even if its Name differs.
                    if (!requests.contains(if_tmp)) {
                        requests.add(if_tmp);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return requests;
    }


    /**
     * Same three modes and first-ID-wins rule as getAllQuestCategoriesList, read from
     * QuestItemsUrgent instead of QuestItems. The own-category query orders by sortID only, with
     * no ID tie-break. Exceptions are printed and the list gathered so far is returned.
     */
    public static QuestCategoriesList getAllUrgentQuestCategoriesList(String qh_id, int isByBrend) {

        QuestCategories.QuestCategoriesList requests = new QuestCategories.QuestCategoriesList();

        String sql = "";

        //OWN
        if (isByBrend == 0) {
            sql = "SELECT  qc.ID, qc.Name, qc.CalcFlag, qi.sortID, qc.IsRepeatingCategory FROM QuestCategories qc " +
                    "JOIN QuestItemsUrgent qi ON qc.ID = qi.questCategoryID   " +
                    "WHERE qi.questHeaderID =" + sqlValue(qh_id) + " ORDER BY qi.sortID;";
        }

        //BRAND
        if (isByBrend == 1) {
            sql = "SELECT qi.brand as ID,  qi.brand as Name, 0 as CalcFlag, 0 as IsRepeatingCategory  FROM QuestItemsUrgent qi    WHERE qi.questHeaderID =" + sqlValue(qh_id) + "  ORDER BY qi.sortID;";
        }

        //CATEGORIES
        if (isByBrend == 2) {
            sql = "SELECT qi.category as ID,  qi.category as Name, 0 as CalcFlag, 0 as IsRepeatingCategory  FROM QuestItemsUrgent qi    WHERE qi.questHeaderID =" + sqlValue(qh_id) + "  ORDER BY qi.sortID;";
        }
        try {
            Cursor cursor = Db.getInstance().selectSQL(sql);
            if (cursor != null && cursor.getCount() > 0) {
                for (int z = 0; z < cursor.getCount(); z++) {
                    cursor.moveToPosition(z);
                    QuestCategories if_tmp = new QuestCategories();
                    if_tmp.iD = cursor.getString(cursor.getColumnIndex("ID"));
                    if_tmp.name = cursor.getString(cursor.getColumnIndex("Name"));
                    if_tmp.calcFlag = cursor.getInt(cursor.getColumnIndex("CalcFlag"));
                    int irc = cursor.getColumnIndex("IsRepeatingCategory");
                    if (irc != -1) {
                        if_tmp.isRepeatingCategory = cursor.getInt(irc) > 0;
                    }
                    if (!requests.contains(if_tmp)) {
                        requests.add(if_tmp);
                    }
                }
            }
            if (cursor != null) {
                cursor.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return requests;
    }

    /**
     * Writes a numbered copy of the item's category. For questCategoryID "C", cat_Name "N" and
     * newIDnumerator 3, the ID is "C++3" and the name is "N 2" when isByDefault is true, or "N 3"
     * when false. CalcFlag is 0 and IsRepeatingCategory is not set by this statement. INSERT OR
     * REPLACE replaces any row that clashes on a unique key; errors go to ErrorHandler.catchError.
     */
    public static void insertNewCategory(QuestItems qi, int newIDnumerator, boolean isByDefault) {
        try {
            Object[] inserVal = {
                    qi.questCategoryID + "++" + newIDnumerator,
                    isByDefault ? qi.cat_Name + " " + (newIDnumerator - 1) :
                            qi.cat_Name + " " + newIDnumerator,
                    0};
            String sql = "INSERT OR REPLACE INTO QuestCategories (ID, Name, CalcFlag)  VALUES ( ?, ?, ?) ";
            Db.getInstance().execSQL(sql, inserVal);
        } catch (Exception e) {
            ErrorHandler.catchError(e);
        }
    }

    /**
     * Stores the category as given, with the boolean written as 1 or 0, so the getInt(...) > 0
     * reads elsewhere turn it back into the same value.
     */
    public static void insertNewCategory(QuestCategories qc) {
        try {
            Object[] inserVal = {
                    qc.iD,
                    qc.name,
                    qc.calcFlag,
                    qc.isRepeatingCategory ? 1 : 0,
            };
            String sql = "INSERT OR REPLACE INTO QuestCategories (ID, Name, CalcFlag, IsRepeatingCategory)  VALUES ( ?, ?, ?, ?) ";
            Db.getInstance().execSQL(sql, inserVal);
        } catch (Exception e) {
            ErrorHandler.catchError(e);
        }
    }


    /**
     * Lists the header's items that target the given point of sale by external ID or sale channel,
     * plus items with both fields empty or both NULL. GROUP BY categoryRD yields one row per
     * categoryRD, and no contains check is made here, so two entries can share an iD when their
     * categoryRD differs. pos must be non-null, and exceptions are not caught.
     */
    public static QuestCategoriesList getAllQuestCategoriesForOOS(String questHeaderID, PointsOfSale pos) {

        QuestCategoriesList requests = new QuestCategoriesList();

        String sql = "SELECT categoryRD, categoryName, questCategoryID  FROM  QuestItems " +
                "WHERE (questHeaderID =  " +
                sqlValue(questHeaderID) +
                ") AND ((tTExtID =  " + sqlValue(pos.getExtID()) + " OR channelSaleID = "
                + sqlValue(pos.getChannelSaleID()) + ") OR (tTExtID = '' AND channelSaleID = '') " +
                "OR (tTExtID IS NULL AND channelSaleID IS NULL)) " +
                "GROUP BY categoryRD; ";

        Cursor cursor = Db.getInstance().selectSQL(sql);
        if (cursor != null && cursor.getCount() > 0) {
            for (int z = 0; z < cursor.getCount(); z++) {
                cursor.moveToPosition(z);
                QuestCategories if_tmp = new QuestCategories();
                if_tmp.iD = cursor.getString(cursor.getColumnIndex("questCategoryID"));
                if_tmp.name = cursor.getString(cursor.getColumnIndex("categoryName"));
                // idForOOS takes categoryRD, the grouping key, while iD takes questCategoryID.
                if_tmp.idForOOS = cursor.getString(cursor.getColumnIndex("categoryRD"));
                requests.add(if_tmp);
            }
        }
        if (cursor != null) {
            cursor.close();
        }
        return requests;
    }

    /**
     * The ID is bound as a parameter; failures go to ErrorHandler.catchError.
     */
    public static void deleteInDb(String iD) {
        try {
            String sql = "DELETE FROM QuestCategories WHERE ID = ?";
            Db.getInstance().execSQL(sql, new Object[]{iD});
        } catch (Exception e) {
            ErrorHandler.catchError(e);
        }
    }

    /**
     * Returns null when no row has this ID or when the read throws; only the first row is used,
     * and idForOOS and checked keep their defaults.
     */
    public static QuestCategories getQuestCategoriesByID(String questCategoryID) {
        String sql = "SELECT  * FROM QuestCategories WHERE ID =" + sqlValue(questCategoryID) + ";";
        QuestCategories result = null;
        try {
            Cursor cursor = Db.getInstance().selectSQL(sql);
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToPosition(0);
                // IsRepeatingCategory is read as a number here. Only values above zero give true.
                result = QuestCategories.builder()
                        .iD(cursor.getString(cursor.getColumnIndex("ID")))
                        .name(cursor.getString(cursor.getColumnIndex("Name")))
                        .calcFlag(cursor.getInt(cursor.getColumnIndex("CalcFlag")))
                        .isRepeatingCategory(cursor.getInt(cursor.getColumnIndex("IsRepeatingCategory")) > 0)
                        .build();
            }
            if (cursor != null) {
                cursor.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Equality and hash use iD only. Two null iDs compare equal. iD must be non-null before a
     * category is put in a hashed collection.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof QuestCategories)) return false;
        QuestCategories that = (QuestCategories) o;
        return iD == null ? that.iD == null : iD.equals(that.iD);
    }

    @Override
    public int hashCode() {
        return iD.hashCode();
    }

    public int getCalcFlag() {
        return calcFlag;
    }

    /**
     * Returns an empty string when no row matches; exceptions from the query are not caught here.
     */
    public static String getNameCategoriaByID(String catID) {
        String sql = "SELECT Name FROM  QuestCategories WHERE ID = " + sqlValue(catID);
        Cursor cursor = Db.getInstance().selectSQL(sql);
        String result = "";
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToPosition(0);
            result = cursor.getString(cursor.getColumnIndex("Name"));
        }
        if (cursor != null) {
            cursor.close();
        }
        return result;
    }

    /**
     * The LEFT JOIN keeps items whose category row is absent, giving an entry with null ID and
     * Name, and DISTINCT collapses repeats so each ID-Name pair appears once; the query sets no
     * order.
     */
    public static LinkedList<QuestCategories> getCategoriesByQuestHeaderId(String questHeaderId) {
        LinkedList<QuestCategories> result = new LinkedList<>();
        String sql = "SELECT DISTINCT qc.ID, qc.Name FROM QuestItems qi " +
                " LEFT JOIN QuestCategories qc ON qi.questCategoryID = qc.ID " +
                " WHERE qi.questHeaderID = " + sqlValue(questHeaderId) + ";";

        Cursor cursor = Db.getInstance().selectSQL(sql);
        if (cursor != null && cursor.getCount() > 0) {
            for (int i = 0; i < cursor.getCount(); i++) {
                cursor.moveToPosition(i);
                QuestCategories category = new QuestCategories();
                category.iD = cursor.getString(cursor.getColumnIndex("ID"));
                category.name = cursor.getString(cursor.getColumnIndex("Name"));
                result.addLast(category);
            }
        }
        if (cursor != null) {
            cursor.close();
        }
        return result;
    }

    public String getiD() {
        return iD;
    }

    public void setiD(String iD) {
        this.iD = iD;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }


    public String getIdForOOS() {
        return idForOOS;
    }

    public void setIdForOOS(String idForOOS) {
        this.idForOOS = idForOOS;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public boolean isRepeatingCategory() {
        return isRepeatingCategory;
    }

    public void setIsRepeatingCategory(boolean isRepeatingCategory) {
        this.isRepeatingCategory = isRepeatingCategory;
    }

    public static class QuestCategoriesList extends ArrayList<QuestCategories> {
    }

    /**
     * Fluent builder: each setter returns the same Builder, and build copies all six values into a
     * new QuestCategories, so one Builder can produce several equal objects.
     */
    public static class Builder {
        private String iD;
        private String name;
        private int calcFlag;
        private boolean isRepeatingСategory;
        private String idForOOS;
        private boolean checked;

        public QuestCategories.Builder iD(String iD) {
            this.iD = iD;
            return this;
        }

        public QuestCategories.Builder name(String name) {
            this.name = name;
            return this;
        }

        public QuestCategories.Builder calcFlag(int calcFlag) {
            this.calcFlag = calcFlag;
            return this;
        }

        public QuestCategories.Builder isRepeatingCategory(boolean isRepeatingСategory) {
            this.isRepeatingСategory = isRepeatingСategory;
            return this;
        }

        /**
         * Sets idForOOS.
         */
        public QuestCategories.Builder numSerial(String idForOOS) {
            this.idForOOS = idForOOS;
            return this;
        }

        public QuestCategories.Builder checked(boolean checked) {
            this.checked = checked;
            return this;
        }

        public QuestCategories build() {
            QuestCategories questCategories = new QuestCategories();
            questCategories.iD = iD;
            questCategories.name = name;
            questCategories.calcFlag = calcFlag;
            questCategories.isRepeatingCategory = isRepeatingСategory;
            questCategories.idForOOS = idForOOS;
            questCategories.checked = checked;
            return questCategories;
        }
    }

    public static QuestCategories.Builder builder() {
        return new Builder();
    }

    /**
     * String.valueOf turns null into the text "null", so a null argument becomes the quoted
     * literal 'null', not SQL NULL; quotes inside the value are escaped by
     * DatabaseUtils.sqlEscapeString.
     */
    private static String sqlValue(Object value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }

    /**
     * Joins the IDs of checked entries only, each as an escaped quoted literal separated by ", ",
     * so checked IDs A and B give 'A', 'B'. A null iD is written as an empty quoted literal. A
     * null list, or one with nothing checked, gives an empty string.
     */
    public static String getCategoryIdsStrFromCategories(List<QuestCategories> selectedCategories) {
        StringBuilder ids = new StringBuilder("");

        if(selectedCategories != null){
            for(QuestCategories cat : selectedCategories){
                if(cat.isChecked()){
                    // The separator goes before every entry except the first, so no trailing comma
                    // is left.
                    if(ids.length() > 0){
                        ids.append(", ");
                    }

                    String catId = "";
                    if(cat.getiD() != null){
                        catId = cat.getiD();
                    }

                    ids.append(DatabaseUtils.sqlEscapeString(catId));
                }
            }
        }

        return  ids.toString();
    }
}
