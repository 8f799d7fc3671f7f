/*
 * Writes a downloaded list of product groups into SQLite: group rows go to ProductGroups, each
 * group's product links go to ProductsInGroups, and each visible group gets a column row in
 * GridColumns. It first flags every GridColumns row with ID 1000 or more as deleted, outside the
 * transaction. It then rebuilds those columns from the incoming list, with IDs counting up from
 * 1000 and isDeleted 0. Rows are collected into string arrays first, then written inside one
 * transaction. Old product links are either cleared entirely or, when syncing by points of sale,
 * cleared only for the incoming groups at the given points.
 */
package renbevio.app.com.renbevio.main.businessLayer.helpers;

import android.database.sqlite.SQLiteDatabase;

import renbevio.app.com.renbevio.main.businessLayer.json_objects.ProductGroups;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.ProductsInGroups;
import renbevio.app.com.renbevio.main.dataLayer.Db;

import java.util.ArrayList;
import java.util.List;

public class ProductGroupsH {

    /**
     * obj is cast unchecked to a list of ProductGroups, so a list of anything else fails with
     * ClassCastException once its elements are read.
     */
    public static void insert(List<?> obj, boolean synchronizationByPoints, ArrayList<String> pointsOfSalesToSync){

        // Flags every generated group column. Later INSERT OR REPLACE rows reset isDeleted to 0,
        // so only columns whose group is gone or now invisible keep the flag.
        Db.getInstance().execSQL("UPDATE GridColumns SET isDeleted = 1 WHERE " +
                "ID >= " + 1000);

        System.out.println("START INSERT ProductGroups");
        long elapsedTime = System.currentTimeMillis();
        ArrayList<String[]> productGroupsValues = new ArrayList<>();
        ArrayList<String[]> productInGroupValues = new ArrayList<>();
        for (ProductGroups group : (List<ProductGroups>) obj) {

            productGroupsValues.add(new String[]{
                    group.getId() != null ? group.getId() : "",
                    group.getName() != null ? group.getName() : "",
                    group.getExtId() != null ? group.getExtId() : "",
                    group.getColor() != null ? group.getColor() : "",
                    String.valueOf(group.getSortId()),
                    group.getDescription() != null ? group.getDescription() : "",
                    String.valueOf(group.getCheckRemains()),
                    String.valueOf(group.getInvisibleInOrder() ? 1 : 0)
            });
            // channelId, retailerId and ttExtId are passed as they are, without the null-to-empty
            // substitution used for the two ids.
            for (ProductsInGroups product : group.getProductsInGroups()){
                productInGroupValues.add(new String[]{
                        group.getId() != null ? group.getId() : "",
                        product.getProductId() != null ? product.getProductId() : "",
                        product.getChannelId(),
                        product.getRetailerId(),
                        product.getTtExtId()
                });
            }
        }

        SQLiteDatabase database = Db.getInstance().getWritableDatabase();
        database.beginTransaction();
        try {

        for (String[] value : productGroupsValues) {
            Db.getInstance().getWritableDatabase().execSQL("INSERT OR REPLACE INTO ProductGroups " +
                            "(Id, Name, ExtId, Color, SortId, Description, checkRemains, invisibleInOrder) " +
                            "VALUES ( ?, ?, ?, ?, ?, ?, ?, ?)",
                    value);
        }

        // The point list must not be empty. With no points the builder holds only "(", lastIndexOf
        // returns -1, and deleteCharAt throws.
        if (synchronizationByPoints && pointsOfSalesToSync != null) {
            // собираем строку с ттшками для удаления
            StringBuilder valueBuilder = new StringBuilder();
            // Builds one placeholder per point, for example 3 points give "(?,?,?," and then
            // "(?,?,?)" once the trailing comma is removed.
            valueBuilder.append("(");
            for (int i = 0; i < pointsOfSalesToSync.size(); i++) {
                valueBuilder.append("?");
                valueBuilder.append(",");
            }
            valueBuilder.deleteCharAt(valueBuilder.lastIndexOf(","));
            valueBuilder.append(")");

            for (ProductGroups group : (List<ProductGroups>) obj){
                // удаляем пришедшие группы с пришедшими ттшками
                Object[] args = new Object[pointsOfSalesToSync.size() + 1];
                args[0] = group.getId() != null ? group.getId() : "";
                for (int i = 0; i < pointsOfSalesToSync.size(); i++) {
                    args[i + 1] = String.valueOf(pointsOfSalesToSync.get(i));
                }
                // Links with no ttExtId (null or empty) count as group-wide and are removed
                // together with those for the listed points. Links for other points stay.
                String query = "DELETE FROM ProductsInGroups WHERE "
                        + "groupId = ?"
                        + " AND (ttExtId IS NULL OR ttExtId = '' OR ttExtId IN "
                        + valueBuilder.toString() + ")";
                Db.getInstance().getWritableDatabase().execSQL(query, args);
            }
        } else {
        // удаляем всё
           Db.getInstance().getWritableDatabase()
                   .execSQL("DELETE FROM ProductsInGroups");
        }

        for (String[] value : productInGroupValues) {
            Db.getInstance().getWritableDatabase()
                    .execSQL("INSERT OR REPLACE INTO ProductsInGroups (groupId, productId, channelId, retailerId, ttExtId) values (?, ?, ?, ?, ?)",
                        value);
        }

        // IDs start at the same 1000 used by the flagging update above. They advance only for
        // visible groups, so visible A, invisible B and visible C get 1000 and 1001.
        int id_plus = 1000;
        for (ProductGroups gr : (List<ProductGroups>) obj) {
            if (gr.getInvisibleInOrder()) {
                continue;
            }
            // Binds, in order, Header, DbField ("group_" plus the id), Description, the LIKE
            // pattern for the Ordinal lookup, and ID. Ordinal reuses that of an existing column
            // whose header matches the group name, or -5 if there is none.
            String[] addingColumn = new String[]{gr.getName() != null ? gr.getName() : "",
                    gr.getId() != null ? "group_" + gr.getId() : "",
                    gr.getDescription() != null ? gr.getDescription() : "",
                    gr.getName() != null ? gr.getName() : "",
                    id_plus + ""};
            Db.getInstance().getWritableDatabase().execSQL("INSERT OR REPLACE INTO " +
                    "GridColumns " +
                        "(SetID, Header, DbField, Description, DataType, Ordinal, Width, Flags, ID, Linked, Sent, isDeleted)" +
                        " VALUES " +
                        "(2, ?, ?, ?, 16, coalesce((select Ordinal From GridColumns where Header LIKE ?), -5), 20, 776, ?, -1, 0, 0)",
                addingColumn);
            id_plus++;
        }

        database.setTransactionSuccessful();
        } finally {
        database.endTransaction();
        }

        // Subtracting the current time and then negating gives the elapsed milliseconds. Integer
        // division prints whole seconds, so 2500 ms shows as 2.
        elapsedTime -= System.currentTimeMillis();
        elapsedTime *= -1;
        System.out.println("END ProductGroups: duration - "+elapsedTime/1000 + " sec");
    }
}
