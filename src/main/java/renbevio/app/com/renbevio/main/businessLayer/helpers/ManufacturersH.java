/*
 * Replaces the product catalogue from a parsed tree of manufacturers, each holding brands,
 * sub-brands and products. insert runs the vacuum script on the four tables and walks the tree
 * depth-first, flattening each level into parameter arrays that carry their parent's id. It then
 * writes all four lists in one transaction, parents before children. Any failure, whether while
 * building or writing, is printed and swallowed, so the caller gets no signal.
 */
package renbevio.app.com.renbevio.main.businessLayer.helpers;

import android.database.sqlite.SQLiteDatabase;

import renbevio.app.com.renbevio.main.businessLayer.json_objects.Brands;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.Manufacturers;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.Products;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.SubBrands;
import renbevio.app.com.renbevio.main.dataLayer.Db;
import renbevio.app.com.renbevio.main.dataLayer.VacuumTablesScript;
import renbevio.app.com.renbevio.main.utils.Convert;

import java.util.ArrayList;
import java.util.List;

public class ManufacturersH {

    /**
     * objs must hold Manufacturers; any other element type throws ClassCastException inside the
     * try, and nothing is written.
     */
    public static void insert(List<?> objs)
    {
        try {
            // These run outside the transaction below, so a failed insert does not undo them.
            VacuumTablesScript.vacuumTable("Manufacturers");
            VacuumTablesScript.vacuumTable("Brands");
            VacuumTablesScript.vacuumTable("SubBrands");
            VacuumTablesScript.vacuumTable("Products");

            System.out.println("START INSERT Manufacturers");
            long time = System.currentTimeMillis();
            ArrayList<Object[]> manfList = new ArrayList<>();
            ArrayList<Object[]> brndList = new ArrayList<>();
            ArrayList<Object[]> subBList = new ArrayList<>();
            ArrayList<Object[]> prodList = new ArrayList<>();
            for (Manufacturers obj : (List<Manufacturers>) objs) {
                // Rows with a null or empty id are left out, here and for brands and sub-brands,
                // but their children are still walked and kept.
                Object[] man = new String[] { obj.getId() , obj.getName() };
                if (obj.getId() != null && !obj.getId().isEmpty())
                    manfList.add(man);

                for (Brands brandObj : obj.getBrands()) {
                    // The third element is the parent manufacturer id, stored as ManufacturerId.
                    Object[] brand = new String[] { brandObj.getId() , brandObj.getName(), obj.getId() };
                    if (brandObj.getId() != null && !brandObj.getId().isEmpty())
                            brndList.add(brand);

                    for (SubBrands subBrandObj : brandObj.getSubBrands()) {
                        Object[] subbrand = new String[] { subBrandObj.getId() , subBrandObj.getName(), brandObj.getId() };
                        if (subBrandObj.getId() != null && !subBrandObj.getId().isEmpty())
                                subBList.add(subbrand);

                        // Products are always added, even when their sub-brand was skipped for
                        // lacking an id. Each row also carries its manufacturer and brand ids
                        // directly, besides the sub-brand id.
                        for (Products product : subBrandObj.getProducts()) {
                            // Order must match the 23 columns of the Products INSERT. A null name
                            // becomes empty text, isNew becomes 1 or 0, FindName gets the
                            // upper-cased name, and quantity passes through Convert.validFloatStr.
                            Object[] prod = new Object[]{product.getProductId(),
                                    product.getExtId(),
                                    subBrandObj.getId(),
                                    product.getProductName()!=null?product.getProductName():"",
                                    product.getQntPerPack(),
                                    product.getQntPerCase(),
                                    product.getQntPerPall(),
                                    product.getItemExt(),
                                    product.getLicense(),
                                    product.getEan(),
                                    product.getUnitFactor(),
                                    product.getPhotoName(),
                                    product.getPhotoChangeDateTime(),
                                    product.isNew() ? 1 : 0,
                                    product.getProductName() != null ? product.getProductName().toUpperCase() : "",
                                    product.getGroupId(),
                                    product.getCategoryId(),
                                    Convert.validFloatStr(product.getQuantity()),
                                    product.getUnitId(),
                                    product.getSortId(),
                                    obj.getId(),
                                    brandObj.getId(),
                                    product.getMultiplicity()};
                            prodList.add(prod);
                        }
                    }
                }
            }
            // A rollback here restores the tables to their state after the vacuum calls, not
            // before them.
            SQLiteDatabase db = Db.getInstance().getWritableDatabase();
            db.beginTransaction();
            try {
            for (Object[] items : manfList) {
                // INSERT OR REPLACE lets a repeated id overwrite the earlier row, so the last
                // duplicate in the input wins.
                Db.getInstance().getWritableDatabase().execSQL("INSERT OR REPLACE INTO Manufacturers (id, Name) values (?, ?)", items);
            }
            for (Object[] items : brndList) {
                Db.getInstance().getWritableDatabase().execSQL("INSERT OR REPLACE INTO Brands (id, Name, ManufacturerId) values (?, ?, ?)", items);
            }
            for (Object[] items : subBList) {
                Db.getInstance().getWritableDatabase().execSQL("INSERT OR REPLACE INTO SubBrands (id, Name, BrandId) values (?, ?, ?)", items);
            }
            for (Object[] items : prodList) {
                // Products use plain INSERT, so a row that breaks a table constraint throws
                // instead of replacing. That rolls back every table's rows from this call and
                // lands in the outer catch.
                Db.getInstance().getWritableDatabase().execSQL("INSERT INTO Products " +
                        "(ProductID, " +
                        "ExtID, " +
                        "SubBrandId, " +
                        "Name, " +
                        "PerPack, " +
                        "PerCase, " +
                        "PerPall, " +
                        "ItemExt, " +
                        "License, " +
                        "EAN, " +
                        "UnitFactor, " +
                        "PhotoName, " +
                        "PhotoChangeDateTime, " +
                        "IsNew, " +
                        "FindName, " +
                        "GroupId, " +
                        "CategoryId, " +
                        "Quantity, " +
                        "UnitId, " +
                        "SortId, " +
                        "ManufacturerId, " +
                        "BrandId, " +
                        "Multiplicity )" +
                        " values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)", items);
            }

            db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
            // Integer division reports whole seconds, so 2,500 ms prints as 2 sec.
            System.out.println("END Manufacturers: duration - " + (System.currentTimeMillis() - time) / 1000L + " sec");
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
