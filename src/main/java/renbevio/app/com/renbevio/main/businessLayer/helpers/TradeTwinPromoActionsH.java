/*
 * Loads per-twin promo action limits into TradeTwinPromoActions, after calling vacuumTable on that
 * table when asked. Each item becomes a row of action id, twin id, total limit and used limit. All
 * rows are written with INSERT OR REPLACE in one transaction. Any exception is printed and
 * swallowed, and writes made before it roll back because the transaction is never marked
 * successful.
 */
package renbevio.app.com.renbevio.main.businessLayer.helpers;

import android.database.sqlite.SQLiteDatabase;

import renbevio.app.com.renbevio.main.businessLayer.json_objects.TradeTwinPromoActions;
import renbevio.app.com.renbevio.main.dataLayer.Db;
import renbevio.app.com.renbevio.main.dataLayer.VacuumTablesScript;

import java.util.ArrayList;
import java.util.List;

public class TradeTwinPromoActionsH {

    public static void insert(List<?> obj, boolean isNeedVacuumTable){

        if (isNeedVacuumTable){
            VacuumTablesScript.vacuumTable("TradeTwinPromoActions");
        }
        try {
            ArrayList<Object[]> twinPromoActionsValues = new ArrayList<>();
            for (TradeTwinPromoActions action : (List<TradeTwinPromoActions>) obj) {
                // Values keep their getter results, nulls included, in the column order of the SQL
                // below.
                twinPromoActionsValues.add(new Object[]{
                        action.getActionId(),
                        action.getTwinId(),
                        action.getTotalLimit(),
                        action.getUsedLimit()
                });
            }

            SQLiteDatabase database = Db.getInstance().getWritableDatabase();
            database.beginTransaction();
            try {

            String sql = "INSERT OR REPLACE INTO TradeTwinPromoActions " +
                    "(PromoActionId, TwinId, totalLimit, usedLimit)" +
                    " values (?, ?, ?, ?)";
            for (Object[] action : twinPromoActionsValues) {
                Db.getInstance().getWritableDatabase().execSQL(sql, action);
            }
            database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        } catch (Exception e){
            e.printStackTrace();
        }
    }
}
