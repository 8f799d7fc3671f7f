package renbevio.app.com.renbevio.main.businessLayer;

import android.database.Cursor;
import android.text.TextUtils;

import renbevio.app.com.renbevio.main.businessLayer.json_objects.Products;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.RemnantDocuments;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.RemnantDocumentsDetails;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.Visits;
import renbevio.app.com.renbevio.main.clean.presentation.activity.order.OrderDocActivityViewModel;
import renbevio.app.com.renbevio.main.dataLayer.Db;
import renbevio.app.com.renbevio.main.dataLayer.RenbevioCursorWrapper;
import renbevio.app.com.renbevio.main.dataLayer.VacuumTablesScript;
import renbevio.app.com.renbevio.main.enums.OrderReasonTypes;
import renbevio.app.com.renbevio.main.services.RenbevioContext;
import renbevio.app.com.renbevio.main.services.ErrorHandler;
import renbevio.app.com.renbevio.main.services.LocalSettings;
import renbevio.app.com.renbevio.main.utils.Convert;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * All members are static and the class keeps no fields; all state lives in the database or in the
 * DocSale passed in.
 */
public class QSaleDocs {
    /**
     * Passes TempOrderHeaders to VacuumTablesScript before a temp header is written or a document
     * is finished. getTempOrderID selects ID with no filter, so it returns a value from whatever
     * rows this table holds at that moment.
     */
    private static void clearTempHeaderTable(){
        List<String> tablesToVacuum = new ArrayList<>();
        tablesToVacuum.add("TempOrderHeaders");
        VacuumTablesScript.VacuumTableList(tablesToVacuum);
    }

    /**
     * Rewrites the editable header columns of the temp row whose ID equals doc.docId. Code,
     * EmployeeExtID, CreateDate and VisitID are left as the insert wrote them, and nothing changes
     * if no temp row has that ID.
     */
    public static void updateTempDoc(DocSale doc){
        String where = "ID='" + doc.docId + "'";

        String strDate = Convert.dateToStringSqlFormat_WITHOUT_TrueTime(doc.mDocHeader.docDate);
        String uploadDate = "";

        // DocSum, DocTaxSum and TotalSum are all bound to doc.totalAll, PrepSum to 0, UploadDate
        // to an empty string and Payment to "C". The 19 placeholders must stay in the same order
        // as the 19 values in params.
        String sql = "UPDATE TempOrderHeaders SET " + " DocTypeID = ? , TwinID =? , " +  "DocDate=? , UploadDate =? , " + "DelayLimit=? , DocSum=? ,  DocTaxSum=? ,  TotalSum=? , PrepSum=? , " + "PriceHeaderExtID=? , Comments=? , RGB=? , " + "Payment=? , WarehouseExtID=? , PromoDiscountSum=? , DeliveryTimeFrom=? ,  DeliveryTimeTo=? , ContactExtID=? , OrderPaymentFormId=? " + " WHERE " + where;
        Object []params = {
                doc.mDocHeader.docType,
                doc.mDocHeader.twinID,

                strDate,
                uploadDate,

                doc.mDocHeader.respite,
                doc.totalAll,
                doc.totalAll,
                doc.totalAll,
                0,

                doc.mDocHeader.price.id,
                doc.mDocHeader.comments,
                doc.mDocHeader.docRGB,
                "C",
                doc.mDocHeader.stockID,
                doc.totalPromoDiscountSum,
                Convert.timeToString(doc.mDocHeader.deliveryTimeFrom),
                Convert.timeToString(doc.mDocHeader.deliveryTimeTo),
                doc.mDocHeader.contactID,
                doc.mDocHeader.orderPaymentFormId
        };
        Db.getInstance().execSQL(sql, params);
    }

    /**
     * Starts a new document by assigning fresh random IDs to docId and docId2, then writing one
     * temp header row keyed by docId. docId2 is not stored here; finishDocument later uses it as
     * the ID of the second-form order of a new document. Returns the new docId.
     */
    public static String insertNewTempDoc(DocSale doc) {
        clearTempHeaderTable();
        doc.docId = UUID.randomUUID().toString();
        doc.docId2 = UUID.randomUUID().toString();

        // CreateDate comes from Convert.getSqlDateTimeFromCalendar, while DocDate comes from the
        // header's docDate. insertOldTempDoc instead reuses the stored createDate.
        String sqlDatetime = Convert.getSqlDateTimeFromCalendar();
        String strDate = Convert.dateToStringSqlFormat_WITHOUT_TrueTime(doc.mDocHeader.docDate);
        String uploadDate = "";

        // The 24 values are positional and must match the 24 columns and placeholders of the
        // INSERT below. RGB is written as "G" here, while updateTempDoc later writes
        // doc.mDocHeader.docRGB into the same column.
        Object []params = {doc.docId,
                doc.mDocHeader.code,
                doc.mDocHeader.docType,
                doc.mDocHeader.twinID,
                RenbevioContext.getInstance().getUserRenbevio().getUserGuid(),

                sqlDatetime,
                strDate,
                uploadDate,
                doc.mDocHeader.respite,
                doc.totalAll,

                doc.totalAll,
                doc.totalAll,
                0,
                doc.mDocHeader.price.id,
                doc.mDocHeader.comments,

                "G",
                "C",
                doc.mDocHeader.visitID,
                doc.mDocHeader.stockID,
                doc.totalPromoDiscountSum,

                Convert.timeToString(doc.mDocHeader.deliveryTimeFrom),
                Convert.timeToString(doc.mDocHeader.deliveryTimeTo),
                doc.mDocHeader.contactID,
                doc.mDocHeader.orderPaymentFormId
        };

        String sql = "INSERT into TempOrderHeaders (ID, Code, DocTypeID, TwinID, EmployeeExtID,  " +
                "CreateDate, DocDate, UploadDate, DelayLimit,    DocSum,  DocTaxSum,  TotalSum, PrepSum, PriceHeaderExtID, Comments, " +
                "RGB, Payment , VisitID , WarehouseExtID , PromoDiscountSum, DeliveryTimeFrom,  DeliveryTimeTo, ContactExtID, " +
                "OrderPaymentFormId) " +
                "VALUES ( ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";

        Db.getInstance().execSQL(sql, params);

        return doc.docId;
    }


    /**
     * Reopens an already saved document for editing. Unlike insertNewTempDoc, it keeps the
     * existing doc.docId and the stored createDate, so finishing the edit with INSERT OR REPLACE
     * overwrites the same OrderHeaders row. docId2 is not touched.
     */
    public static String insertOldTempDoc(DocSale doc) {
        clearTempHeaderTable();
        Object []params = {doc.docId,
                doc.mDocHeader.code,
                doc.mDocHeader.docType,
                doc.mDocHeader.twinID,
                RenbevioContext.getInstance().getUserRenbevio().getUserGuid(),

                doc.mDocHeader.createDate,
                Convert.dateToStringSqlFormat_WITHOUT_TrueTime(doc.mDocHeader.docDate),
                "",
                doc.mDocHeader.respite,
                doc.totalAll,

                doc.totalAll,
                doc.totalAll,
                0,
                doc.mDocHeader.price.id,
                doc.mDocHeader.comments,

                "G",
                "C",
                doc.mDocHeader.visitID,
                doc.mDocHeader.stockID,
                doc.totalPromoDiscountSum,

                Convert.timeToString(doc.mDocHeader.deliveryTimeFrom),
                Convert.timeToString(doc.mDocHeader.deliveryTimeTo),
                doc.mDocHeader.contactID,
                doc.mDocHeader.orderPaymentFormId
        };

        String sql = "INSERT into TempOrderHeaders (ID, Code, DocTypeID, TwinID, EmployeeExtID,  " +
                "CreateDate, DocDate, UploadDate, DelayLimit,    DocSum,  DocTaxSum,  TotalSum, PrepSum, PriceHeaderExtID, Comments, " +
                "RGB, Payment , VisitID , WarehouseExtID , PromoDiscountSum, DeliveryTimeFrom,  DeliveryTimeTo, ContactExtID, " +
                "OrderPaymentFormId) " +
                "VALUES ( ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";

        Db.getInstance().execSQL(sql, params);

        return doc.docId;
    }

    /**
     * Reloads the discount program results of a saved order into DiscountProgramResultsTemp, which
     * is vacuumed first. Every DiscountItems row of doc.docId is copied, with discountSum stored
     * as amount. formId is set to "I" when docRGB equals Document.DOC_COLOR_WHITE and "II"
     * otherwise, the same labels insertDiscountItems filters on when writing them back. Returns
     * doc.docId.
     */
    public static String insertOldDiscountPrograms(DocSale doc) {
        VacuumTablesScript.vacuumTable("DiscountProgramResultsTemp");

        String sql = "INSERT INTO DiscountProgramResultsTemp " +
                " (`orderHeaderId`,`discountProgramId`,`productId`,`formId`,`discount`,`amount`,`quantity`) " +
                "SELECT `orderHeaderId`,`discountProgramId`,`productId`,'" +
                (doc.mDocHeader.docRGB == Document.DOC_COLOR_WHITE ? "I" : "II") + "',`discount`,`discountSum`,`quantity` " +
                "FROM DiscountItems " +
                "WHERE orderHeaderId = '" + doc.docId + "'";

        Db.getInstance().execSQL(sql);

        return doc.docId;
    }

    /**
     * Reads the ID column of TempOrderHeaders through Db.selectValue with no WHERE clause. The
     * result is only meaningful while the table holds the single header written by one of the
     * insert methods above.
     */
    public static String getTempOrderID() {
        String sql = "SELECT ID FROM TempOrderHeaders";
        return Db.getInstance().selectValue(sql);
    }

    //Сумма скидки по документу для Группы 1
    public static String getDiscountI(){
        String sql = "SELECT ROUND(SUM((PriceI - PriceI * (100 - DiscountI) / 100) * OrdersI), 2) as Discount " +
                "FROM TempOrderItems " +
                "WHERE OrdersI > 0";
        // With price editing on, PriceI already holds the discounted price, so the per-unit
        // discount is recovered from it. For example, 180 / (100 - 10) * 10 = 20, rounded to two
        // places before being multiplied by OrdersI.
        if (LocalSettings.isEnableEditingOrderPrice()){
            sql = "SELECT SUM(ROUND((PriceI / (100 - DiscountI) * DiscountI), 2) * OrdersI) as Discount " +
                    "FROM TempOrderItems " +
                    "WHERE OrdersI > 0";
        }
        // With VAT on, the discount is taken on the gross price PriceI * (1 + ItemTax), using
        // ItemTax from the joined Products row. PriceI 200, ItemTax 0.2 and DiscountI 10 give 240
        // - 216 = 24 per unit, times OrdersI, rounded to two places.
        if(LocalSettings.isEnableVAT()){
            sql = "SELECT ROUND(SUM((PriceI*(1 + p.ItemTax) - (PriceI*(1 + p.ItemTax)*(100-DiscountI)/100))*OrdersI),2) as Discount " +
                    "FROM TempOrderItems tmp " +
                    "LEFT JOIN Products p ON p.ProductID = tmp.ProductExtID  " +
                    "WHERE OrdersI > 0";
        }
        return Db.getInstance().selectValue(sql);
    }

    //Сумма скидки по документу для Группы 2
    public static String getDiscountII(){
        String sql = "SELECT ROUND(SUM((PriceII - PriceII * (100 - DiscountII) / 100) * OrdersII), 2) as Discount " +
                "FROM TempOrderItems " +
                "WHERE OrdersII > 0";
        if (LocalSettings.isEnableEditingOrderPrice()){
            sql = "SELECT SUM(ROUND((PriceII / (100 - DiscountII) * DiscountII), 2) * OrdersII) as Discount " +
                    "FROM TempOrderItems " +
                    "WHERE OrdersII > 0";
        }
        if(LocalSettings.isEnableVAT()){
            sql = "SELECT ROUND(SUM((PriceII*(1 + p.ItemTax) - (PriceII*(1 + p.ItemTax)*(100-DiscountII)/100))*OrdersII),2) as Discount " +
                    "FROM TempOrderItems tmp " +
                    "LEFT JOIN Products p ON p.ProductID = tmp.ProductExtID  " +
                    "WHERE OrdersII > 0";
        }
        return Db.getInstance().selectValue(sql);
    }

    /**
     * Returns true when at least one OrderHeaders row has VisitID equal to the visit's ID; LIMIT 1
     * stops at the first match. A null cursor counts as not found, and the cursor is closed before
     * returning.
     */
    public static boolean findOrdersByVisit(Visits visit){
        String sql = "SELECT ordh.ID FROM OrderHeaders ordh join Visits vis ON vis.ID=ordh.VisitID AND vis.ID = '" + visit.getId() + "' LIMIT 1";
        Cursor cursor = Db.getInstance().selectSQL(sql);
        boolean found = cursor != null && cursor.getCount() > 0;
        if (cursor != null) cursor.close();
        return found;
    }

    /**
     * Commits the temp document to the permanent tables and returns true, or false if any
     * Exception is thrown. Totals are recalculated first, and separate promo orders are extracted
     * next because they zero the promo quantities in TempOrderItems. Then come the remnants, the
     * form orders and the discount items. The paired-ID links are written last because they need
     * every created ID.
     */
    public static boolean finishDocument(DocSale doc, String idEditedRemnantDoc, String idEditedPromoOrder, OrderDocActivityViewModel viewModel) {
        try {
            // The header inserts below read doc.total1, doc.totalNoVat1, doc.totalVat1 and their
            // form II counterparts, so the totals are recalculated before anything is written.
            doc.mDocDetails.calculateTotals();
            clearTempHeaderTable();

            String sqlCreateDate = Convert.getSqlDateTimeFromCalendar();

            // When an edited promo order exists, its header and items are removed up front. The
            // promo steps below then rebuild it from the current temp lines, or it stays gone if
            // no promo lines remain.
            if (!TextUtils.isEmpty(idEditedPromoOrder)) {
                Db.getInstance().execSQL(String.format("DELETE FROM OrderHeaders WHERE ID = '%s';", idEditedPromoOrder));
                Db.getInstance().execSQL(String.format("DELETE FROM OrderItems WHERE OrderHeaderID = '%s';", idEditedPromoOrder));
            }
            viewModel.clearDocAttributesByDoc(doc);
            String idPromoOrderI = null;
            String idPromoOrderII = null;
            // Benefit promo lines move into their own orders only when the separate-promo setting
            // is on. Both calls receive the same idEditedPromoOrder, and each returns null when
            // its form has no such lines.
            if (LocalSettings.isPromoProductsInSeparateOrder()) {
                idPromoOrderI = insertFinishPromoOrderI(doc, idEditedPromoOrder, sqlCreateDate);
                idPromoOrderII = insertFinishPromoOrderII(doc, idEditedPromoOrder, sqlCreateDate);
            }
            // Reads TempOrderItems by doc.docId before the form orders are written and returns
            // null when no remnant document is kept.
            String remnantDocId = insertFinishDocRemnants(doc, idEditedRemnantDoc);
            String firstCreatedDocId = "";
            String secondCreatedDocId = "";
            // An edited document is a single order, so only the form matching its docRGB is
            // rebuilt. A new document is written as both forms; either call returns an empty
            // string when its form has no lines.
            if (doc.isEdit()) {
                if (doc.mDocHeader.docRGB == Document.DOC_COLOR_WHITE) {
                    firstCreatedDocId = insertFinishDocFirstOrder(doc, sqlCreateDate);
                } else {
                    secondCreatedDocId = insertFinishDocSecondOrder(doc, sqlCreateDate);
                }
            } else {
                firstCreatedDocId = insertFinishDocFirstOrder(doc, sqlCreateDate);
                secondCreatedDocId = insertFinishDocSecondOrder(doc, sqlCreateDate);
            }
            // The view model receives both new IDs after the headers exist; either ID may be
            // empty.
            viewModel.saveDocAttributes(doc, firstCreatedDocId, secondCreatedDocId);
            // Discount program rows are copied per form label into DiscountItems under the
            // permanent order ID; an empty ID skips the copy for that form.
            insertDiscountItems(doc.docId, firstCreatedDocId, "I", doc.isEdit());
            insertDiscountItems(doc.docId, secondCreatedDocId, "II", doc.isEdit());

            // Each created order is linked to its sibling order, the remnant document and its own
            // form's promo order. String.format prints a null argument as the text null, which SQL
            // reads as NULL, while real IDs are wrapped in quotes. With no second order and
            // remnant R, the statement becomes idPairedOrderOtherForm = null,
            // idPairedRemnantDocument = 'R'.
            if (!TextUtils.isEmpty(firstCreatedDocId)) {
                String sqlUpdateHeadersByID = String.format("UPDATE OrderHeaders SET idPairedOrderOtherForm = %s, idPairedRemnantDocument = %s, pairedPromoOrderId = %s WHERE ID = %s;",
                        TextUtils.isEmpty(secondCreatedDocId) ? null : "'" + secondCreatedDocId + "'",
                        TextUtils.isEmpty(remnantDocId) ? null : "'" + remnantDocId + "'",
                        TextUtils.isEmpty(idPromoOrderI) ? null : "'" + idPromoOrderI + "'",
                        "'" + firstCreatedDocId + "'");
                Db.getInstance().execSQL(sqlUpdateHeadersByID);
            }
            if (!TextUtils.isEmpty(secondCreatedDocId)) {
                String sqlUpdateHeadersByID = String.format("UPDATE OrderHeaders SET idPairedOrderOtherForm = %s, idPairedRemnantDocument = %s, pairedPromoOrderId = %s WHERE ID = %s;",
                        TextUtils.isEmpty(firstCreatedDocId) ? null : "'" + firstCreatedDocId + "'",
                        TextUtils.isEmpty(remnantDocId) ? null : "'" + remnantDocId + "'",
                        TextUtils.isEmpty(idPromoOrderII) ? null : "'" + idPromoOrderII + "'",
                        "'" + secondCreatedDocId + "'");
                Db.getInstance().execSQL(sqlUpdateHeadersByID);
            }
            // The remnant document is linked back to whichever form orders were created, with null
            // for a form that produced none.
            if (!TextUtils.isEmpty(remnantDocId)) {
                String sqlUpdateRemnantByID = String.format("UPDATE RemnantDocuments SET idPairedOrderFirstForm =%s, idPairedOrderSecondForm = %s WHERE id = %s;",
                        TextUtils.isEmpty(firstCreatedDocId) ? null : "'" + firstCreatedDocId + "'",
                        TextUtils.isEmpty(secondCreatedDocId) ? null : "'" + secondCreatedDocId + "'",
                        "'" + remnantDocId + "'");
                Db.getInstance().execSQL(sqlUpdateRemnantByID);
            }
            if (!TextUtils.isEmpty(idPromoOrderI)) {
                String sqlUpdatePromoIByID = String.format("UPDATE OrderHeaders SET pairedPromoOrderId = %s WHERE ID = %s;",
                        TextUtils.isEmpty(firstCreatedDocId) ? null : "'" + firstCreatedDocId + "'",
                        "'" + idPromoOrderI + "'");
                Db.getInstance().execSQL(sqlUpdatePromoIByID);
            }
            if (!TextUtils.isEmpty(idPromoOrderII)) {
                String sqlUpdatePromoIIByID = String.format("UPDATE OrderHeaders SET pairedPromoOrderId = %s WHERE ID = %s;",
                        !TextUtils.isEmpty(secondCreatedDocId) ? "'" + secondCreatedDocId + "'" : null,
                        "'" + idPromoOrderII + "'");
                Db.getInstance().execSQL(sqlUpdatePromoIIByID);
            }

        } catch (Exception e) {
            // Any Exception thrown above, including one from the database or the view model, is
            // printed here and turned into a false result.
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * Turns an empty setting into null, so the promo inserts fall back to the document's own
     * payment form.
     */
    private static String getPromoPayFrom() {
        String payFormForSeparatePromoOrder = LocalSettings.getPayFormForSeparatePromoOrder();
        return TextUtils.isEmpty(payFormForSeparatePromoOrder) ? null : payFormForSeparatePromoOrder;
    }

    private static String insertFinishDocFirstOrder(DocSale doc, String sqlCreateDate) {
        long countOrderItems = Products.getTempOrderItemCountByDocId(doc.docId, true);
        if (countOrderItems == 0) {
            String sqlDeleteByID = String.format("DELETE FROM OrderHeaders WHERE ID = '%s';", doc.docId);
            String sqlDeleteItemsByID = String.format("DELETE FROM OrderItems WHERE OrderHeaderID = '%s';", doc.docId);
            Db.getInstance().execSQL(sqlDeleteByID);
            Db.getInstance().execSQL(sqlDeleteItemsByID);
            return "";
        }
        String dsc = getDiscountI();
        doc.totalPromoDiscountSum = Double.parseDouble(dsc == null ? "0" : dsc);

        // INSERT OR REPLACE lets an edited document keep its ID by replacing the old row. The 27
        // placeholders match the 27 values of params in order.
        String sql = "INSERT OR REPLACE INTO OrderHeaders (ID, Code, DocTypeID, TwinID, EmployeeExtID, " +
                "CreateDate, DocDate, UploadDate, DelayLimit, DocSum, DocTaxSum, TotalSum, PrepSum, " +
                "PriceHeaderExtID, Comments, RGB, Payment, VisitID, WarehouseExtID, PromoDiscountSum, " +
                "DeliveryTimeFrom, DeliveryTimeTo, ContactExtID, ExtStatus, Sent, OrderPaymentFormId, contractId) VALUES " +
                "(?, ?, ?, ?, ?, " + "?, ?, ?, ?, ?, " + "?, ?, ?, ?, ?, " + "?, ?, ?, ?, ?, " +
                "?, ?, ?, ?, ?, ?, ?)";

        String strDate = Convert.dateToStringSqlFormat_WITHOUT_TrueTime(doc.mDocHeader.docDate);
        // DocSum and TotalSum are rounded half-up to two places, e.g. 10.125 becomes 10.13, while
        // DocTaxSum is bound as is. RGB is "W", ExtStatus is the localized name of the
        // new-document state, and Sent is 0.
        Object[] params = {
                doc.docId,
                doc.mDocHeader.code,
                doc.mDocHeader.docType,
                doc.mDocHeader.twinID,
                RenbevioContext.getInstance().getUserRenbevio().getUserGuid(),

                sqlCreateDate,
                strDate,
                "",
                doc.mDocHeader.respite,
                new BigDecimal(doc.totalNoVat1).setScale(2, RoundingMode.HALF_UP).doubleValue(),
                doc.totalVat1,

                new BigDecimal(doc.total1).setScale(2, RoundingMode.HALF_UP).doubleValue(),
                0,
                doc.mDocHeader.price.id,
                doc.mDocHeader.comments,
                "W",

                "C",
                doc.mDocHeader.visitID,
                doc.mDocHeader.stockID,
                doc.totalPromoDiscountSum,

                Convert.timeToString(doc.mDocHeader.deliveryTimeFrom),
                Convert.timeToString(doc.mDocHeader.deliveryTimeTo),
                doc.mDocHeader.contactID,
                RenbevioContext.getInstance().getContext().getResources().getString(Document.getDocReadableStateResId(Document.DOC_STATE_NEW)),
                0,

                doc.mDocHeader.orderPaymentFormId,
                doc.mDocHeader.contractId
        };


        Db.getInstance().execSQL(sql, params);

        // All items under the ID are deleted and reinserted after the header is written, so an
        // edit does not leave stale lines behind.
        String sqlDeleteItemsByID = String.format("DELETE FROM OrderItems WHERE OrderHeaderID = '%s';", doc.docId);
        Db.getInstance().execSQL(sqlDeleteItemsByID);

        String sqlInsertItemsByID = "SELECT " + getRandomUUID() + " as UUID, '" + doc.docId + "', ProductExtID, OrdersI, \n" +
                "CASE WHEN PromoActionIdI IS NOT NULL\n" +
                "       THEN CASE WHEN PricePromoI = 0 or PricePromoI IS NULL\n" +
                "                 THEN PriceI\n" +
                "                 ELSE PricePromoI\n" +
                "                 END\n" +
                "       ELSE PriceI\n" +
                "       END AS Price, \n" +
                "DiscountI, DiscountHandI, DiscountPromoI, PromoActionIdI, TradePromoReason, 0, isChangedPrice, RecommendedOrder \n" +
                "FROM TempOrderItems WHERE OrdersI > 0;";

        // Read once for the whole loop. When price editing is off, the stored price is still the
        // list price, and the line discount is applied below.
        boolean isEditingPrice = LocalSettings.isEnableEditingOrderPrice();

        try (RenbevioCursorWrapper cursor = new RenbevioCursorWrapper(sqlInsertItemsByID)) {
            if (!cursor.moveToFirst()) {
                return "";
            }

            // Price and discount are held at six places to keep precision until the final
            // two-place rounding.
            do {
                BigDecimal price = BigDecimal.valueOf(cursor.getDouble("Price")
                ).setScale(6, BigDecimal.ROUND_HALF_UP);
                BigDecimal discount = BigDecimal.valueOf(cursor.getDouble("DiscountI")
                ).setScale(6, BigDecimal.ROUND_HALF_UP);
                // Applies the percentage discount: price 199.99 with DiscountI 7.5 gives 199.99 *
                // 0.925 = 184.99075, which rounds below to 184.99. Dividing by 100 always has an
                // exact decimal result, so BigDecimal.divide without a MathContext does not throw
                // here.
                if (!isEditingPrice) {
                    BigDecimal priceWithDiscount = price.multiply(BigDecimal.valueOf(100).subtract(discount).divide(BigDecimal.valueOf(100)));
                    price = priceWithDiscount;
                }
                BigDecimal finalPrice = price.setScale(2, BigDecimal.ROUND_HALF_UP);
                BigDecimal finalDiscount = discount.setScale(2, BigDecimal.ROUND_HALF_UP);
                BigDecimal finalDiscountHand = BigDecimal.valueOf(cursor.getDouble("DiscountHandI")
                ).setScale(2, BigDecimal.ROUND_HALF_UP);
                BigDecimal discountPromo = BigDecimal.valueOf(cursor.getDouble("DiscountPromoI")
                ).setScale(2, BigDecimal.ROUND_HALF_UP);

                String sqlInsertOrderItems = "INSERT INTO OrderItems (" +
                        "ID, " +
                        "OrderHeaderID, " +
                        "ProductExtID, " +
                        "Quantity, " +
                        "Price, " +
                        "Discount, " +
                        "DiscountHand, " +
                        "DiscountPromo, " +
                        "PromoActionId, " +
                        "TradePromoReason, " +
                        "Sent, " +
                        "isChangedPrice, " +
                        "RecommendedQuantity" +
                        ") VALUES " +
                        "(?, ?, ?, ?, ?, " +
                        "?, ?, ?, ?, ?, " +
                        "?, ?, ?)";

                // Price is bound as its decimal string with any comma turned into a dot. The 13
                // values match the 13 placeholders, with Sent fixed at 0.
                Object[] paramsItem = {
                        cursor.getString("UUID"),
                        doc.docId,
                        cursor.getString("ProductExtID"),
                        cursor.getFloat("OrdersI"),
                        String.valueOf(finalPrice.doubleValue()).replaceAll(",", "."),

                        finalDiscount.doubleValue(),
                        finalDiscountHand.doubleValue(),
                        discountPromo.doubleValue(),
                        cursor.getString("PromoActionIdI"),
                        cursor.getString("TradePromoReason"),

                        0,
                        cursor.getInt("isChangedPrice"),
                        cursor.getDouble("RecommendedOrder")
                };
                Db.getInstance().execSQL(sqlInsertOrderItems, paramsItem);
            } while (cursor.moveToNext());

            cursor.close();
            // The saved items are recounted from OrderItems; if none were written, the header
            // inserted above is removed.
            countOrderItems = getOrderItemCountByDocId(doc.docId);
            if (countOrderItems == 0) {
                String sqlDeleteByID2 = String.format("DELETE FROM OrderHeaders WHERE ID = '%s';", doc.docId);
                Db.getInstance().execSQL(sqlDeleteByID2);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // countOrderItems is reassigned only after the loop finishes. If the loop throws, it keeps
        // the temp count, which is nonzero at this point, so doc.docId is returned.
        if (countOrderItems == 0) {
            return "";
        }

        return doc.docId;
    }

    /**
     * Form II counterpart of insertFinishDocFirstOrder: it reads the ...II columns, writes RGB "B"
     * and comments2, and binds the form II totals.
     */
    private static String insertFinishDocSecondOrder(DocSale doc, String sqlCreateDate) {
        long countOrderItems = Products.getTempOrderItemCountByDocId(doc.docId, false);
        // An edited document keeps its single ID. A new one puts its form II order under docId2
        // from insertNewTempDoc, so the two form orders of a new document get different IDs.
        String orderId = doc.isEdit() ? doc.docId : doc.docId2;
        if (countOrderItems == 0) {
            String sqlDeleteByID = String.format("DELETE FROM OrderHeaders WHERE ID = '%s';", orderId);
            String sqlDeleteItemsByID = String.format("DELETE FROM OrderItems WHERE OrderHeaderID = '%s';", orderId);
            Db.getInstance().execSQL(sqlDeleteByID);
            Db.getInstance().execSQL(sqlDeleteItemsByID);
            return "";
        }

        String dsc = getDiscountII();
        doc.totalPromoDiscountSum = Double.parseDouble(dsc == null ? "0" : dsc);
        String sql = "INSERT OR REPLACE INTO OrderHeaders (ID, Code, DocTypeID, TwinID, EmployeeExtID, " +
                "CreateDate, DocDate, UploadDate, DelayLimit, DocSum, DocTaxSum, TotalSum, PrepSum, " +
                "PriceHeaderExtID, Comments, RGB, Payment, VisitID, WarehouseExtID, PromoDiscountSum, " +
                "DeliveryTimeFrom, DeliveryTimeTo, ContactExtID, ExtStatus, Sent, OrderPaymentFormId, contractId) VALUES " +
                "(?, ?, ?, ?, ?, " + "?, ?, ?, ?, ?, " + "?, ?, ?, ?, ?, " + "?, ?, ?, ?, ?, " +
                "?, ?, ?, ?, ?, ?, ?)";

        String strDate = Convert.dateToStringSqlFormat_WITHOUT_TrueTime(doc.mDocHeader.docDate);
        Object[] params = {
                orderId,
                doc.mDocHeader.code,
                doc.mDocHeader.docType,
                doc.mDocHeader.twinID,
                RenbevioContext.getInstance().getUserRenbevio().getUserGuid(),
                sqlCreateDate,
                strDate,
                "",
                doc.mDocHeader.respite,
                new BigDecimal(doc.totalNoVat2).setScale(2, RoundingMode.HALF_UP).doubleValue(),
                doc.totalVat2,

                new BigDecimal(doc.total2).setScale(2, RoundingMode.HALF_UP).doubleValue(),
                0,
                doc.mDocHeader.price.id,
                doc.mDocHeader.comments2,
                "B",

                "C",
                doc.mDocHeader.visitID,
                doc.mDocHeader.stockID,
                doc.totalPromoDiscountSum,
                Convert.timeToString(doc.mDocHeader.deliveryTimeFrom),

                Convert.timeToString(doc.mDocHeader.deliveryTimeTo),
                doc.mDocHeader.contactID,
                RenbevioContext.getInstance().getContext().getResources().getString(Document.getDocReadableStateResId(Document.DOC_STATE_NEW)),
                0,
                doc.mDocHeader.orderPaymentFormId,
                doc.mDocHeader.contractId
        };

        Db.getInstance().execSQL(sql, params);

        String sqlDeleteItemsByID = String.format("DELETE FROM OrderItems WHERE OrderHeaderID = '%s';", orderId);
        Db.getInstance().execSQL(sqlDeleteItemsByID);

        String sqlInsertItemsByID = "SELECT " + getRandomUUID() + " as UUID, '" + orderId + "', ProductExtID, OrdersII, \n" +
                "CASE WHEN PromoActionIdII IS NOT NULL\n" +
                "       THEN CASE WHEN PricePromoII = 0 or PricePromoII IS NULL\n" +
                "                 THEN PriceII\n" +
                "                 ELSE PricePromoII\n" +
                "                 END\n" +
                "       ELSE PriceII\n" +
                "       END AS Price, \n" +
                "DiscountII, DiscountHandII, DiscountPromoII, PromoActionIdII, TradePromoReason, 0, isChangedPrice, RecommendedOrder \n" +
                "FROM TempOrderItems WHERE OrdersII > 0;";

        boolean isEditingPrice = LocalSettings.isEnableEditingOrderPrice();
        // Converts each row the same way as for form I: with price editing off, PriceII 50 and
        // DiscountII 12 give 50 * 0.88 = 44.00.
        try (RenbevioCursorWrapper cursor = new RenbevioCursorWrapper(sqlInsertItemsByID)) {
            if (!cursor.moveToFirst()) {
                return "";
            }
            do {
                BigDecimal price = BigDecimal.valueOf(cursor.getDouble("Price")
                ).setScale(6, BigDecimal.ROUND_HALF_UP);
                BigDecimal discount = BigDecimal.valueOf(cursor.getDouble("DiscountII")
                ).setScale(6, BigDecimal.ROUND_HALF_UP);
                if (!isEditingPrice) {
                    BigDecimal priceWithDiscount = price.multiply(BigDecimal.valueOf(100).subtract(discount).divide(BigDecimal.valueOf(100)));
                    price = priceWithDiscount;
                }
                BigDecimal finalPrice = price.setScale(2, BigDecimal.ROUND_HALF_UP);
                BigDecimal finalDiscount = discount.setScale(2, BigDecimal.ROUND_HALF_UP);
                BigDecimal finalDiscountHand = BigDecimal.valueOf(cursor.getDouble("DiscountHandII")
                ).setScale(2, BigDecimal.ROUND_HALF_UP);
                BigDecimal discountPromo = BigDecimal.valueOf(cursor.getDouble("DiscountPromoII")
                ).setScale(2, BigDecimal.ROUND_HALF_UP);

                String sqlInsertOrderItems = "INSERT INTO OrderItems (" +
                        "ID, " +
                        "OrderHeaderID, " +
                        " ProductExtID, " +
                        "Quantity, " +
                        "Price, " +
                        "Discount, " +
                        "DiscountHand, " +
                        "DiscountPromo, " +
                        "PromoActionId, " +
                        "TradePromoReason, " +
                        "Sent, " +
                        "isChangedPrice, " +
                        "RecommendedQuantity" +
                        ") VALUES " +
                        "(?, ?, ?, ?, ?, " +
                        "?, ?, ?, ?, ?, " +
                        "?, ?, ?)";

                Object[] paramsItem = {
                        cursor.getString("UUID"),
                        orderId,
                        cursor.getString("ProductExtID"),
                        cursor.getFloat("OrdersII"),
                        String.valueOf(finalPrice.doubleValue()).replaceAll(",", "."),
                        finalDiscount.doubleValue(),
                        finalDiscountHand.doubleValue(),
                        discountPromo.doubleValue(),
                        cursor.getString("PromoActionIdII"),
                        cursor.getString("TradePromoReason"),
                        0,
                        cursor.getInt("isChangedPrice"),
                        cursor.getDouble("RecommendedOrder")
                };
                Db.getInstance().execSQL(sqlInsertOrderItems, paramsItem);
            } while (cursor.moveToNext());

            cursor.close();
            // Counts under orderId rather than doc.docId, because a new document's form II items
            // are stored under docId2.
            countOrderItems = getOrderItemCountByDocId(orderId);
            if (countOrderItems == 0) {
                String sqlDeleteByID2 = String.format("DELETE FROM OrderHeaders WHERE ID = '%s';", orderId);
                Db.getInstance().execSQL(sqlDeleteByID2);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (countOrderItems == 0) {
            return "";
        }

        return orderId;
    }

    /**
     * Counts the OrderItems rows of one header; an empty ID gives 0 without running a query.
     */
    private static Long getOrderItemCountByDocId(String docID) {
        if (docID.equals("")) {
            return 0L;
        }
        String sql = "SELECT COUNT(ID) AS 'count' \n" +
                "FROM OrderItems \n" +
                "WHERE OrderHeaderID = '" + docID + "';";
        Cursor cursor = Db.getInstance().selectSQL(sql);
        Long count = 0L;
        try {
            // A null or empty cursor gives 0. If reading the count throws, ErrorHandler is called
            // and count stays 0. The cursor is closed in finally in every case.
            if (cursor == null || cursor.getCount() == 0) {
                return 0L;
            }
            count = cursor.getLong(cursor.getColumnIndex("count"));
        } catch (Exception e) {
            ErrorHandler.catchError("Exception in tree)", e);
        } finally {
            if (cursor != null) cursor.close();
        }
        return count;
    }

    /**
     * Rebuilds the remnant document from the Remnants column of the temp lines and returns its ID.
     * It returns null when there are no temp lines, when no line has a remnant value, or when an
     * error occurs before the ID is assigned.
     */
    private static String insertFinishDocRemnants(DocSale doc, String idEditedRemnantDoc) {
        Cursor cursor = null;
        String foundRemnantDocId = null;
        try {
            String sql = String.format("SELECT * \n" +
                    "FROM TempOrderItems \n" +
                    "WHERE OrderHeaderID = '%s';", doc.docId);
            cursor = Db.getInstance().selectSQL(sql);

            // Details of the edited remnant document are cleared first, so only products with a
            // remnant value in this edit are kept.
            if (!TextUtils.isEmpty(idEditedRemnantDoc)) {
                RemnantDocumentsDetails.deleteDocumentDetail(idEditedRemnantDoc);
            }
            // With no temp lines at all, the edited remnant document is deleted and null is
            // returned, so finishDocument records no remnant link.
            if (cursor == null || !cursor.moveToFirst()) {
                if (!TextUtils.isEmpty(idEditedRemnantDoc)) {
                    RemnantDocuments.deleteRemnantDocument(idEditedRemnantDoc);
                }
                return null;
            }
            // Passes idEditedRemnantDoc so an edited document can keep its ID. A twinID of "0" is
            // passed as null in the third argument, while the raw twinID also goes in the seventh.
            // twinID must be non-null here because equals is called on it.
            foundRemnantDocId = RemnantDocuments.createNewOrReplaceDocument(
                    Document.DOC_TYPE_REMNANT,
                    idEditedRemnantDoc,
                    doc.mDocHeader.twinID.equals("0") ? null : doc.mDocHeader.twinID,
                    doc.mDocHeader.posId,
                    doc.mDocHeader.visitID,
                    "",
                    doc.mDocHeader.twinID,
                    doc.mDocHeader.stockID,
                    doc.mDocHeader.price.id,
                    doc.mDocHeader.contractId);

            int productIdIndex = cursor.getColumnIndex("ProductExtID");
            int remnantsIndex = cursor.getColumnIndex("Remnants");
            // Products whose Remnants value is null or empty have any existing detail row deleted
            // and are skipped. Other products are stored with the value read as a float.
            do {
                String remnants = cursor.getString(remnantsIndex);
                String productID = cursor.getString(productIdIndex);
                if (remnants == null || remnants.isEmpty()) {
                    String sqlByProductId = String.format("DELETE FROM RemnantDocumentsDetails WHERE RemnantDocID = '%s' AND ProductId = '%s';", foundRemnantDocId, productID);
                    Db.getInstance().execSQL(sqlByProductId);
                    continue;
                }
                RemnantDocumentsDetails.createNewOrReplaceDocumentDetail(foundRemnantDocId, productID, cursor.getFloat(remnantsIndex));

            } while (cursor.moveToNext());

            // If no product kept a remnant value, the header is deleted and null is returned so
            // nothing links to an empty document.
            long count = RemnantDocuments.getRemnantDocumentsDetailsCountByDocId(foundRemnantDocId);
            if (count == 0) {
                String sqlByRemnantDocId = String.format("DELETE FROM RemnantDocuments WHERE ID = '%s';", foundRemnantDocId);
                Db.getInstance().execSQL(sqlByRemnantDocId);
                foundRemnantDocId = null;
            }
        } catch (Exception e) {
            ErrorHandler.catchError("Exception in tree)", e);
        } finally {
            if (cursor != null && !cursor.isClosed()) cursor.close();
        }
        return foundRemnantDocId;
    }

    private static String insertFinishPromoOrderI(DocSale doc, String idPromoOrder, String sqlDatetime) {
        String where = " OrdersI > 0 and PromoActionIdI is not null and TradePromoReason = " + OrderReasonTypes.BENEFIT.id;
        String sqlCount = "select count(*) from TempOrderItems where " + where;
        if (Db.getInstance().getDataIntValue(sqlCount, 0) > 0) {
            // The form setting defaults to "W" when empty; insertFinishPromoOrderII uses "B"
            // instead.
            String formForSeparatePromoOrder = LocalSettings.getFormForSeparatePromoOrder();
            if (TextUtils.isEmpty(formForSeparatePromoOrder)) {
                formForSeparatePromoOrder = "W";
            }
            // When editing, the header with idPromoOrder is deleted before the plain INSERT below
            // reuses that ID.
            if (doc.isEdit()) {
                String sqlDeleteOrderHeaders = String.format("delete from OrderHeaders where ID = '%s';", idPromoOrder);
                Db.getInstance().execSQL(sqlDeleteOrderHeaders);
            }

            // An existing promo order keeps its ID; otherwise a random UUID is generated.
            idPromoOrder = TextUtils.isEmpty(idPromoOrder) ? UUID.randomUUID().toString() : idPromoOrder;
            String sql = "INSERT INTO OrderHeaders (ID, Code, " +
                    "DocTypeID, TwinID, EmployeeExtID, " +
                    " CreateDate, DocDate, UploadDate, DelayLimit, " +
                    "  DocSum,  DocTaxSum,  TotalSum, PrepSum," +
                    " PriceHeaderExtID, Comments, RGB, Payment, " +
                    "VisitID, WarehouseExtID, PromoDiscountSum, DeliveryTimeFrom," +
                    " DeliveryTimeTo, ContactExtID, ExtStatus, IsPromoOrder, Sent, OrderPaymentFormId, contractId)" +
                    "VALUES " +
                    "( ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
            String strDate = Convert.dateToStringSqlFormat_WITHOUT_TrueTime(doc.mDocHeader.docDate);
            // The header carries zero sums, DocTypeID Document.DOC_PROMO_ORDER and IsPromoOrder 1.
            // The payment form comes from the separate-promo setting and falls back to the
            // document's own form when that setting is empty.
            Object[] params = {
                    idPromoOrder,
                    doc.mDocHeader.code,
                    Document.DOC_PROMO_ORDER,
                    doc.mDocHeader.twinID,
                    RenbevioContext.getInstance().getUserRenbevio().getUserGuid(),
                    sqlDatetime,
                    strDate,
                    "",
                    doc.mDocHeader.respite,
                    0,
                    0,
                    0,
                    0,
                    doc.mDocHeader.price.id,
                    "",
                    formForSeparatePromoOrder,
                    "C",
                    doc.mDocHeader.visitID,
                    doc.mDocHeader.stockID,
                    0,
                    Convert.timeToString(doc.mDocHeader.deliveryTimeFrom),
                    Convert.timeToString(doc.mDocHeader.deliveryTimeTo),
                    doc.mDocHeader.contactID,
                    RenbevioContext.getInstance().getContext().getResources().getString(Document.getDocReadableStateResId(Document.DOC_STATE_NEW)),
                    1,
                    0,
                    getPromoPayFrom() == null ? doc.mDocHeader.orderPaymentFormId : getPromoPayFrom(),
                    doc.mDocHeader.contractId
            };
            Db.getInstance().execSQL(sql, params);
            String sqlDeleteOrderItems = String.format("delete from OrderItems where OrderHeaderID = '%s';", idPromoOrder);
            Db.getInstance().execSQL(sqlDeleteOrderItems);

            // Unlike the form orders, the price here is always PricePromoI with no fallback to
            // PriceI, and each row gets a fresh UUID from getRandomUUID.
            sql = " SELECT " + getRandomUUID() + " as UUID, '" + idPromoOrder + "', ProductExtID, OrdersI, PricePromoI AS Price, " +
                    "DiscountI, PromoActionIdI, TradePromoReason, 0, RecommendedOrder \n" +
                    "FROM TempOrderItems WHERE " + where;

            RenbevioCursorWrapper cursor = null;
            try {
                cursor = new RenbevioCursorWrapper(sql);
                if (cursor.moveToFirst()) {
                    DecimalFormat df = new DecimalFormat("#.00");
                    do {
                        float price = cursor.getFloat("Price");
                        float disc = cursor.getFloat("DiscountI");
                        // The discounted price is rounded to cents in float and written into the
                        // SQL text rather than bound. Price 49.99 with discount 5 gives
                        // 49.99*95/100 = 47.4905, then *100 = 4749.05, rounded to 4749, then /100
                        // = 47.49. The other nine values are bound in order.
                        sql = "INSERT INTO OrderItems (ID, OrderHeaderID,  ProductExtID, Quantity, Price, Discount, PromoActionId, TradePromoReason, Sent, RecommendedQuantity) VALUES (?, ?, ?, ?, " +
                                ((Math.round(price * (100 - disc) / 100 * 100) / 100F) + "").replaceAll(",", ".") +
                                ", ?, ?, ?, ?, ?)";
                        Object[] paramsItem = {
                                cursor.getString("UUID"),
                                idPromoOrder,
                                cursor.getString("ProductExtID"),
                                cursor.getFloat("OrdersI"),

                                disc,
                                cursor.getString("PromoActionIdI"),
                                cursor.getString("TradePromoReason"),
                                0,
                                cursor.getDouble("RecommendedOrder")
                        };
                        Db.getInstance().execSQL(sql, paramsItem);
                    } while (cursor.moveToNext());
                }
                cursor.close();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (cursor != null) cursor.close();
            }
            // Setting OrdersI to 0 on the extracted lines takes them out of the OrdersI > 0 query
            // that insertFinishDocFirstOrder runs afterwards, so they are not ordered twice.
            String sqlUpdate = "update TempOrderItems set OrdersI = 0 where " + where;
            Db.getInstance().execSQL(sqlUpdate);
            return idPromoOrder;
        }
        return null;
    }

    /**
     * Form II mirror of insertFinishPromoOrderI: it uses the ...II columns and defaults the form
     * to "B".
     */
    private static String insertFinishPromoOrderII(DocSale doc, String idPromoOrder, String sqlDatetime) {
        // Firstly check whether we have promo actions
        String where = " OrdersII > 0 AND PromoActionIdII IS NOT NULL AND TradePromoReason = " + OrderReasonTypes.BENEFIT.id;
        String sqlCount = "SELECT COUNT(*) FROM TempOrderItems WHERE " + where;
        if (Db.getInstance().getDataIntValue(sqlCount, 0) > 0) {
            String formForSeparatePromoOrder = LocalSettings.getFormForSeparatePromoOrder();
            if (TextUtils.isEmpty(formForSeparatePromoOrder)) {
                formForSeparatePromoOrder = "B";
            }
            if (doc.isEdit()) {
                String sqlDeleteOrderHeaders = String.format("delete from OrderHeaders where ID = '%s';", idPromoOrder);
                Db.getInstance().execSQL(sqlDeleteOrderHeaders);
            }
            idPromoOrder = TextUtils.isEmpty(idPromoOrder) ? UUID.randomUUID().toString() : idPromoOrder;

            String sql = "INSERT INTO OrderHeaders (ID, Code, " +
                    "DocTypeID, TwinID, EmployeeExtID, " +
                    " CreateDate, DocDate, UploadDate, DelayLimit, " +
                    "  DocSum,  DocTaxSum,  TotalSum, PrepSum," +
                    " PriceHeaderExtID, Comments, RGB, Payment, " +
                    "VisitID, WarehouseExtID, PromoDiscountSum, DeliveryTimeFrom," +
                    " DeliveryTimeTo, ContactExtID, ExtStatus, IsPromoOrder, Sent, OrderPaymentFormId, contractId)" +
                    "VALUES " +
                    "( ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
            String strDate = Convert.dateToStringSqlFormat_WITHOUT_TrueTime(doc.mDocHeader.docDate);
            Object[] params = {
                    idPromoOrder,
                    doc.mDocHeader.code,
                    Document.DOC_PROMO_ORDER,
                    doc.mDocHeader.twinID,
                    RenbevioContext.getInstance().getUserRenbevio().getUserGuid(),
                    sqlDatetime,
                    strDate,
                    "",
                    doc.mDocHeader.respite,
                    0,
                    0,
                    0,
                    0,
                    doc.mDocHeader.price.id,
                    "",
                    formForSeparatePromoOrder,
                    "C",
                    doc.mDocHeader.visitID,
                    doc.mDocHeader.stockID,
                    0,
                    Convert.timeToString(doc.mDocHeader.deliveryTimeFrom),
                    Convert.timeToString(doc.mDocHeader.deliveryTimeTo),
                    doc.mDocHeader.contactID,
                    RenbevioContext.getInstance().getContext().getResources().getString(Document.getDocReadableStateResId(Document.DOC_STATE_NEW)),
                    1,
                    0,
                    getPromoPayFrom() == null ? doc.mDocHeader.orderPaymentFormId : getPromoPayFrom(),
                    doc.mDocHeader.contractId
            };
            Db.getInstance().execSQL(sql, params);
            String sqlDeleteOrderItems = String.format("delete from OrderItems where OrderHeaderID = '%s';", idPromoOrder);
            Db.getInstance().execSQL(sqlDeleteOrderItems);

            sql = " SELECT " + getRandomUUID() + " as UUID, '" + idPromoOrder + "', ProductExtID, OrdersII, PricePromoII AS Price, " +
                    "DiscountII, PromoActionIdII, TradePromoReason, 0, RecommendedOrder \n" +
                    "FROM TempOrderItems WHERE " + where;

            RenbevioCursorWrapper cursor = null;
            try {
                cursor = new RenbevioCursorWrapper(sql);
                if (cursor.moveToFirst()) {
                    DecimalFormat df = new DecimalFormat("#.00");
                    do {
                        float price = cursor.getFloat("Price");
                        float disc = cursor.getFloat("DiscountII");
                        sql = "INSERT INTO OrderItems (ID, OrderHeaderID,  ProductExtID, Quantity, Price, Discount, PromoActionId, TradePromoReason, Sent, RecommendedQuantity) VALUES (?, ?, ?, ?, " +
                                ((Math.round(price * (100 - disc) / 100 * 100) / 100F) + "").replaceAll(",", ".") +
                                ", ?, ?, ?, ?, ?)";
                        Object[] paramsItem = {
                                cursor.getString("UUID"),
                                idPromoOrder,
                                cursor.getString("ProductExtID"),
                                cursor.getFloat("OrdersII"),

                                disc,
                                cursor.getString("PromoActionIdII"),
                                cursor.getString("TradePromoReason"),
                                0,
                                cursor.getDouble("RecommendedOrder")
                        };
                        Db.getInstance().execSQL(sql, paramsItem);
                    } while (cursor.moveToNext());
                }
                cursor.close();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (cursor != null) cursor.close();
            }
            // Zeroes OrdersII on the extracted lines so that insertFinishDocSecondOrder skips
            // them.
            String sqlUpdate = "update TempOrderItems set OrdersII = 0 where " + where;
            Db.getInstance().execSQL(sqlUpdate);
            return idPromoOrder;
        }
        return null;
    }

    /**
     * Copies the discount program rows for one form label, "I" or "II", from
     * DiscountProgramResultsTemp into DiscountItems. Rows are filtered by the temp document ID and
     * stored under the permanent order ID, with amount mapped to discountSum.
     */
    private static void insertDiscountItems(String tempDocId, String permanentDocId, String form, boolean isEdit) {
        // An empty permanent ID means that form produced no order, so there is nothing to attach
        // discounts to.
        if (TextUtils.isEmpty(tempDocId) || TextUtils.isEmpty(permanentDocId)) {
            return;
        }
        // On edit, the order's existing discount rows are deleted first so the copy does not add
        // duplicates next to them.
        if (isEdit) {
            String sqlDeleteByDocId = String.format("delete from DiscountItems where orderHeaderId = '%s';", permanentDocId);
            Db.getInstance().execSQL(sqlDeleteByDocId);
        }

        // Only rows with quantity > 0 are copied; insertOldDiscountPrograms performs the reverse
        // mapping.
        String sql = "INSERT INTO DiscountItems " +
                "(orderHeaderId, discountProgramId, productId, discount, discountSum, quantity) \n" +
                "SELECT '" + permanentDocId + "' as orderHeaderId, discountProgramId, productId, discount, amount, quantity \n" +
                "FROM DiscountProgramResultsTemp WHERE formId = '" + form + "' AND orderHeaderId = '" + tempDocId + "' AND quantity > 0";
        Db.getInstance().execSQL(sql);
    }

    /**
     * Returns SQL text rather than a value, so each row of a SELECT that embeds it evaluates the
     * expression anew and gets a different ID. The result is lowercase 8-4-4-4-12 hex groups. The
     * third group starts with 4 and the fourth with one of A, B, 8 or 9, e.g.
     * 1f0c3a9e-7b21-4c5d-9e02-6a7b8c9d0e1f.
     */
    static String getRandomUUID() {
        return "(lower(hex( randomblob(4)) || '-' || hex( randomblob(2)) || '-' || '4' || " +
                "substr( hex( randomblob(2)), 2) || '-' || substr('AB89', 1 + (abs(random()) % 4) , 1) " +
                " || substr(hex(randomblob(2)), 2) || '-' || hex(randomblob(6))))";
    }
}
