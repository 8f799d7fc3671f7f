/*
 * Reads the attributes of a point of sale from the local database and returns them either as one
 * display string or as a list of objects. Attributes with an empty salePointId apply to every
 * point and take their value from a same-named column of PointsOfSale. The rest belong to one
 * point and carry their value in the row, except two whose values are counted live from other
 * tables. Both readers print errors instead of throwing and return whatever they built before the
 * error.
 */
package renbevio.app.com.renbevio.main.businessLayer.json_objects;

import android.database.Cursor;
import android.database.DatabaseUtils;

import renbevio.app.com.renbevio.main.dataLayer.Db;

import java.util.ArrayList;
import java.util.List;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class AttributesForMK {

    @JsonProperty("attributeId")
    private String attributeId;

    @JsonProperty("sortId")
    private int sortId;

    @JsonProperty("localizedName")
    private String localizedName;

    @JsonProperty("value")
    private String value;

    @JsonProperty("salePointId")
    private String salePointId;

    @JsonProperty("originalName")
    private String originalName;

    @JsonProperty("showInSalerRoutes")
    private int showInSalerRoutes;

    public AttributesForMK() {

    }


    /**
     * Joins the point's visible attributes and the common ones into one string ordered by sortId.
     * A point attribute is written as a bullet, then name, ": " and value, with ";" and a newline
     * after it. A common attribute is written as name, ": " and the looked-up value, with "; "
     * after it. No separator follows the last row, so a common row with value 5 followed by a
     * point row counted as 3 reads "A: 5; •B: 3".
     */
    public static String getAttribsByPointID(String pointID) {
        StringBuilder stringBuilder = new StringBuilder();
        // The CASE replaces the stored value for OpenAssignmentsQty with the count of this point's
        // NEW personal assignments. For ObligatoryQuestionsQty it uses the count of the point's
        // questions flagged obligatory. Any other attribute keeps its stored value.
        String sql = String.format(
                "SELECT distinct attr.originalName, attr.localizedName,  case when attr.originalName = 'OpenAssignmentsQty' then (select count(1) from PersonalAssignments pa where attr.salePointId = pa.tradePointId and pa.status = 'NEW')\n" +
                        "             when attr.originalName = 'ObligatoryQuestionsQty' then (select count(1) from QuestItems qi where attr.salePointId = qi.tTExtID and qi.obligatoryFlag = 1)\n" +
                        "             else attr.Value\n" +
                        "        end as value, attr.localizedName, attr.salePointId " +
                        "FROM AttributesForMK attr " +
                        " WHERE (attr.salePointId = %s OR salePointId = '') and showInSalerRoutes = 1 ORDER BY sortId;",
                DatabaseUtils.sqlEscapeString(String.valueOf(pointID))
        );
        try {
            Cursor cursor = Db.getInstance().selectSQL(sql);

            if (cursor != null) {
                if (cursor.getCount() > 0) {
                    for (int i = 0; i < cursor.getCount(); i++) {
                        cursor.moveToPosition(i);
                        if (cursor.getString(cursor.getColumnIndex("salePointId")).isEmpty()) {
                            // common attribute: its value is a column of the point of sale
                            try {
                                String originName = cursor.getString(cursor.getColumnIndex("originalName"));
                                // The attribute's originalName is used as a column name: it is
                                // wrapped in backticks, any backtick inside is doubled, and the
                                // column is read from this point's PointsOfSale row.
                                String originVlv = Db.getInstance().selectValue("Select `" + originName.replace("`", "``") + "` from PointsOfSale where ExtID = " + DatabaseUtils.sqlEscapeString(String.valueOf(pointID)));
                                stringBuilder.append(cursor.getString(cursor.getColumnIndex("localizedName")));
                                stringBuilder.append(": ").append(originVlv);
                                if (i != cursor.getCount() - 1) {
                                    stringBuilder.append("; ");
                                }
                            } catch (Exception e) {
                                // An error while reading one common attribute skips only that
                                // attribute, and the loop goes on with the next row.
                                e.printStackTrace();
                            }
                        } else {
                            stringBuilder.append("\u2022").append(cursor.getString(cursor.getColumnIndex("localizedName"))).append(": ").
                                    append(cursor.getString(cursor.getColumnIndex("value")));
                            if (i != cursor.getCount() - 1) {
                                stringBuilder.append(";").append('\n');
                            }
                        }
                    }
                }
            }
            if (cursor != null)
                cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }

    /**
     * Returns only the attributes tied to this point, ordered by sortId and then localizedName. It
     * applies no visibility filter and no computed counts, so value is the stored one. Column
     * indexes are looked up once before the loop. The list is empty when nothing matches or the
     * query fails.
     */
    public static List<AttributesForMK> getCustomAttributesForPointID(String pointID) {
        List<AttributesForMK> list = new AttributesForMKList();
        String sql = String.format(
                "SELECT * \n" +
                        "FROM AttributesForMK attr \n" +
                        "WHERE attr.salePointId = %s " +
                        "ORDER BY sortId, localizedName;",
                DatabaseUtils.sqlEscapeString(String.valueOf(pointID))
        );
        try {
            Cursor cursor = Db.getInstance().selectSQL(sql);
            if (cursor != null && cursor.moveToFirst()) {
                int idIndex = cursor.getColumnIndex("attributeId");
                int originalNameIndex = cursor.getColumnIndex("originalName");
                int localisationIndex = cursor.getColumnIndex("localizedName");
                int salesPointIndex = cursor.getColumnIndex("salePointId");
                int visibilityIndex = cursor.getColumnIndex("showInSalerRoutes");
                int sortIdIndex = cursor.getColumnIndex("sortId");
                int valueIndex = cursor.getColumnIndex("value");
                do {
                    AttributesForMK attrMK = new AttributesForMK();
                    attrMK.attributeId = cursor.getString(idIndex);
                    attrMK.originalName = cursor.getString(originalNameIndex);
                    attrMK.localizedName = cursor.getString(localisationIndex);
                    attrMK.salePointId = cursor.getString(salesPointIndex);
                    attrMK.showInSalerRoutes = cursor.getInt(visibilityIndex);
                    attrMK.sortId = cursor.getInt(sortIdIndex);
                    attrMK.value = cursor.getString(valueIndex);
                    list.add(attrMK);
                } while (cursor.moveToNext());
            }
            if (cursor != null) {
                cursor.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    public String getAttributeId() {
        return attributeId;
    }

    public int getSortId() {
        return sortId;
    }

    public String getLocalizedName() {
        return localizedName;
    }

    public String getValue() {
        return value;
    }

    public String getSalePointId() {
        return salePointId;
    }

    public static class AttributesForMKList extends ArrayList<AttributesForMK> {

    }

    public String getOriginalName() {
        return originalName;
    }

    public int getShowInSalerRoutes() {
        return showInSalerRoutes;
    }
}
