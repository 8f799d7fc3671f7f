/*
 * Loads promo actions and their need-set and benefit rows into TradePromoActions,
 * TradePromoNeedSets and TradePromoBenefits. When asked to, it first calls vacuumTable on all
 * three tables. Rows are collected as Object arrays: numeric fields pass through
 * Convert.validFloatStr, the gift-choice flag becomes 1 or 0, and child rows are keyed by the
 * action id. All three tables are written in one transaction. Any exception is printed and
 * swallowed, so the caller gets no signal of failure.
 */
package renbevio.app.com.renbevio.main.businessLayer.helpers;

import android.database.sqlite.SQLiteDatabase;

import renbevio.app.com.renbevio.main.businessLayer.json_objects.TradePromoActions;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.TradePromoBenefits;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.TradePromoNeedSets;
import renbevio.app.com.renbevio.main.dataLayer.Db;
import renbevio.app.com.renbevio.main.dataLayer.VacuumTablesScript;
import renbevio.app.com.renbevio.main.utils.Convert;

import java.util.ArrayList;
import java.util.List;

public class TradePromoActionsH {

    public static void insert(List<?> obj, boolean isNeedVacuumTable){

        if (isNeedVacuumTable){
            VacuumTablesScript.vacuumTable("TradePromoActions");
            VacuumTablesScript.vacuumTable("TradePromoNeedSets");
            VacuumTablesScript.vacuumTable("TradePromoBenefits");
        }
        try {
            ArrayList<Object[]> tradePromoActionsValues = new ArrayList<>();
            ArrayList<Object[]> tradePromoNeedSetsValues = new ArrayList<>();
            ArrayList<Object[]> tradePromoBenefitsValues = new ArrayList<>();
            for (TradePromoActions action : (List<TradePromoActions>) obj) {
                // Values keep their getter results, nulls included, and are bound in the column
                // order of the SQL below.
                tradePromoActionsValues.add(new Object[]{
                        action.getId(),
                        action.getName(),
                        action.getStartDate(),
                        action.getEndDate(),
                        action.getExtId(),
                        action.getDescription(),
                        action.getType(),
                        Convert.validFloatStr(action.getNeedBuy()),
                        Convert.validFloatStr(action.getTotalQnt()),
                        action.isGiftChoiseAbility()?1:0,
                        action.getPriority(),
                        action.getShortName()
                });
                // Each need-set row is stored under its action's id as promoActionId.
                for (TradePromoNeedSets set : action.getTradePromoNeedSets()){
                    tradePromoNeedSetsValues.add(new Object[]{
                            action.getId(),
                            set.getProductId(),
                            Convert.validFloatStr(set.getNeedOrder())
                    });
                }
                // Each benefit row carries the action id plus discount, gift price and gift
                // quantity, each passed through validFloatStr.
                for (TradePromoBenefits benefits : action.getTradePromoBenefits()) {
                    tradePromoBenefitsValues.add(new Object[]{
                            action.getId(),
                            benefits.getProductId(),
                            Convert.validFloatStr(benefits.getDiscount()),
                            Convert.validFloatStr(benefits.getGiftPrice()),
                            Convert.validFloatStr(benefits.getGiftQnt())
                    });
                }
            }

            // The transaction starts only after all rows are collected, so an exception while
            // collecting writes nothing.
            SQLiteDatabase database = Db.getInstance().getWritableDatabase();
            database.beginTransaction();
            try {

            String sql = "INSERT OR REPLACE INTO TradePromoActions " +
                    "(id, Name, StartDate, EndDate, ExtId, Description, Type, NeedBuy, TotalQnt, GiftChoiseAbility, Priority, shortName)" +
                    " values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
            for (Object[] action : tradePromoActionsValues) {
                Db.getInstance().getWritableDatabase().execSQL(sql, action);
            }
            sql = "INSERT OR REPLACE INTO TradePromoNeedSets (promoActionId, productId, needOrder)" +
                    "values (?, ?, ?)";
            for (Object[] set : tradePromoNeedSetsValues) {
                Db.getInstance().getWritableDatabase().execSQL(sql, set);
            }
            sql = "INSERT OR REPLACE INTO TradePromoBenefits (promoActionId, productId, discount, giftPrice, giftQnt)" +
                    " values (?, ?, ?, ?, ?)";
            for (Object[] benefits : tradePromoBenefitsValues) {
                Db.getInstance().getWritableDatabase().execSQL(sql, benefits);
            }
            // If any insert throws before this line, endTransaction ends the transaction unmarked
            // and all three tables roll back. The exception then reaches the outer catch.
            database.setTransactionSuccessful();
            } finally {
            database.endTransaction();
            }
        } catch (Exception e){
            e.printStackTrace();
        }
    }
}
