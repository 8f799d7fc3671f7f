package renbevio.app.com.renbevio.main.businessLayer;

import android.database.Cursor;
import android.text.format.Time;
import android.util.Log;
import android.util.SparseArray;

import renbevio.app.com.renbevio.main.activities.ProductsFilterDialog;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.ProductGroups;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.Twins;
import renbevio.app.com.renbevio.main.controlls.DataGrid;
import renbevio.app.com.renbevio.main.dataLayer.Db;
import renbevio.app.com.renbevio.main.dataLayer.RenbevioCursorWrapper;
import renbevio.app.com.renbevio.main.dialogs.SortOrderDialog;
import renbevio.app.com.renbevio.main.services.RenbevioContext;
import renbevio.app.com.renbevio.main.services.ErrorHandler;
import renbevio.app.com.renbevio.main.services.LocalSettings;
import renbevio.app.com.renbevio.main.utils.C;
import renbevio.app.com.renbevio.main.utils.Convert;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class DocSale {
    
    /**
     * Set only by the boolean constructor, and passed on to the header so it takes its visit and
     * address from the temp context instead of the current one.
     */
    private boolean isTemp = false;

    /**
     * Becomes true only inside the header constructor that loads an existing order, and only when
     * an OrderHeaders row with that id is found.
     */
    private boolean isEdit = false;

    /**
     * Both are inner-class instances, so they read and write this object's docId, totals and
     * listener directly.
     */
    public final DocSaleHeader mDocHeader;
    public final DocSaleDetails mDocDetails;

    public boolean isEdit() {
        return isEdit;
    }

    public boolean isTemp() {
        return isTemp;
    }

    /**
     * Opens an existing order. docId keeps its initial "" unless the header finds the OrderHeaders
     * row, because the field initializers run before this body.
     */
    public DocSale(String docId) {
        isEditable = true;
        mDocHeader = new DocSaleHeader(docId);
        mDocDetails = new DocSaleDetails();
    }

    /**
     * Starts a new order with an empty price and no docId; isTemp decides which context objects
     * supply the visit and point of sale.
     */
    public DocSale(boolean isTemp) {
        isEditable = true;
        this.isTemp = isTemp;
        mDocHeader = new DocSaleHeader(isTemp);
        mDocDetails = new DocSaleDetails();
    }

    /**
     * Row-level operations on TempOrderItems for this order, plus the totals calculation that
     * writes into the outer DocSale fields.
     */
    public class DocSaleDetails {
        /**
         * Same as the three-argument form, but with no source prices no discount is derived from
         * an edited price.
         */
        public void updateRowInDb(DataGrid grid, int id) {
            updateRowInDb(grid, id, null);
        }

        /* изменяет ордер позиции, PriceI и PriceII по TempOrderItems.ID */
        public void updateRowInDb(DataGrid grid, int id, Double[] srcItemPrice) {
            // Pending edits for the row are stored by row id and indexed by each column's editable
            // index, not by column position; a row with no edits writes nothing.
            Object values[] = (Object[]) grid.getEditedValues().get(id);
            if(values==null){
                return;
            }

            int countTotalColumns = grid.getColumns().getLength();
            int countEditableColumns = grid.getColumns().getNumEditableColumns();

            // The statement is built as "field=?" pairs, and args must hold exactly one value per
            // placeholder in the same order; discounts derived from a price are appended as
            // literals so they add no argument.
            StringBuilder sql = new StringBuilder(1024);
            sql.append("UPDATE TempOrderItems SET ");

            List<Object> args = new ArrayList<>(countEditableColumns);
            int indexInArgs = 0;

            // Set when any edited price differs from its source price; it decides which
            // isChangedPrice branch runs after the loop.
            boolean priceChanged = false;

            boolean isEditingOrderPrice = LocalSettings.isEnableEditingOrderPrice();

            // Walks every grid column but skips the ones that are not editable; indexInArgs counts
            // the pairs already appended, so every pair except the first is preceded by a comma.
            for(int i=0; i<countTotalColumns; i++){
                DataGrid.ColumnInfo columnInfo = grid.getColumns().getColumn(i);
                if (!columnInfo.isEditable()) {
                    continue;
                }

                //разделитель
                if(indexInArgs!=0){
                    sql.append(",");
                }

                sql.append(String.format("%s=?", columnInfo.getDbField()));
                int indexInEditableColumns = columnInfo.getEditableIndex();
                // The value comes from the edited-values array at the column's editable index,
                // matching the placeholder just appended.
                args.add(values[indexInEditableColumns]);
                String dbField = columnInfo.getDbField();
                //если редактируем цену заказа, то нужно добавить проставление скидки
                if (isEditingOrderPrice && srcItemPrice != null) {
                    // The discount is the percentage by which the entered price is below the
                    // source price, to two decimals; the comma is swapped for a dot because
                    // String.format uses the default locale's separator. Example: source 200 and
                    // entered 150 give (200-150)/200*100 = "25.00", written to both the discount
                    // and the manual discount column.
                    try {
                        double enteredPrice = Double.parseDouble(values[indexInEditableColumns].toString());
                            if (dbField.equals("PriceI")) {
                                // Index 0 of srcItemPrice holds the source price for PriceI and
                                // index 1 the one for PriceII; the Double is unboxed before the
                                // comparison.
                                if (srcItemPrice[0] != enteredPrice) {
                                    priceChanged = true;
                                    String discount =  String.format("%.2f", (srcItemPrice[0] - enteredPrice) / srcItemPrice[0] * 100).replace(",", ".");
                                    sql.append(",DiscountI=");
                                    sql.append(discount);
                                    sql.append(",DiscountHandI=");
                                    sql.append(discount);
                                }
                            } else if (dbField.equals("PriceII")) {
                                if (srcItemPrice[1] != enteredPrice ){
                                    priceChanged = true;
                                    String discount =  String.format("%.2f", (srcItemPrice[1] - enteredPrice) / srcItemPrice[1] * 100).replace(",", ".");
                                    sql.append(",DiscountII=");
                                    sql.append(discount);
                                    sql.append(",DiscountHandII=");
                                    sql.append(discount);
                                }
                            }
                    } catch (Exception e) {
                        Log.e("TAG", "error read srcPrice value", e);
                    }
                } else if (dbField.equals("DiscountI")) {
                    sql.append(",DiscountHandI=?");
                    args.add(values[indexInEditableColumns]);
                } else if (dbField.equals("DiscountII")) {
                    sql.append(",DiscountHandII=?");
                    args.add(values[indexInEditableColumns]);
                }
                indexInArgs++;
            }

            // With price editing on, every update also writes isChangedPrice: 1 when a price
            // differed from its source, otherwise 0 together with zeroed discounts.
            if(isEditingOrderPrice) {
                //Значения полей Discount ставим в ноль, только если цена не изменена
                if(priceChanged) {
                        sql.append(",").append("isChangedPrice=1");
                } else {
                    sql.append(",").append("isChangedPrice=0,DiscountI=0,DiscountII=0");
                }
            }

            // The WHERE arguments go last so they line up with the final two placeholders; the row
            // id is passed as a string.
            sql.append(" WHERE OrderHeaderID=? AND ID=?");
            args.add(DocSale.this.docId);
            args.add(String.valueOf(id));
            Db.getInstance().execSQL(sql.toString(), args.toArray());
        }

        /**
         * True when at least one row of the given order has this product; the product id is placed
         * inside quotes in the SQL text.
         */
        public boolean checkRowExist(long docId, String productExtID) {
            String sql = "select COUNT(*) from TempOrderItems where ProductExtID = '" + productExtID + "' and OrderHeaderID = " + docId;
            return Db.getInstance().getDataLongValue(sql, 0) != 0;

        }

        /**
         * Recomputes every total from the database and does not read the grid. The query has no
         * OrderHeaderID condition, so it covers every TempOrderItems row with a nonzero quantity
         * in either form.
         */
        public void calculateTotals() { // пересчитывает все итоги в заказе по локальной бд
            // All totals are reset first, so the results never build on an earlier run;
            // totalPromoDiscountSum goes from null to 0.0 here.
            totalAll = totalNoVat1 = totalNoVat2 = total1 = total2 = totalVat1 = totalVat2 = totalItems = 0;
            totalCases = totalPalettes = totalOrders = totalMSU = totalPromoDiscountSum = 0.0;

            // SrcPrice is the product's price in the price list named in its order header; the
            // left joins keep rows that have no header or no price entry.
            String sql = "SELECT t.*, p.*, pi.Price AS SrcPrice \n" +
                    "FROM TempOrderItems t \n" +
                    "JOIN Products p ON t.ProductExtID = p.ProductID   AND (t.OrdersI<>0 OR t.OrdersII<>0)\n" +
                    "LEFT JOIN TempOrderHeaders toh ON toh.ID = t.OrderHeaderId \n" +
                    "LEFT JOIN PriceItems pi ON toh.PriceHeaderExtID = pi.priceHeaderId   AND pi.ProductId = t.ProductExtID;";

            Cursor c = Db.getInstance().selectSQL(sql);
            // With no rows, the totals stay at the zeros set above, and the listener gets total1
            // and total2 (both 0) and zero quantities.
            if(c == null || c.getCount() == 0) {
                if(c != null) c.close();
                loadTotalItems();
                if(calculateTotalsListener != null) calculateTotalsListener.onCalculateFinish(total1, total2, 0, 0);
                return;
            }
            try {
                // Net sums are kept per tax rate so that VAT can be computed and rounded once per
                // rate rather than per row.
                Map<Double, Total> vat2total = new HashMap<>(); // для Tax будем считать totalX в разрезе каждой ставки налога

                boolean isEditingOrderPrice = LocalSettings.isEnableEditingOrderPrice(); // если разрешено редактировать цену в заказе

                // Column indices are resolved once before the loop instead of for every row.
                int columnOrdersI = c.getColumnIndex("OrdersI");
                int columnOrdersII = c.getColumnIndex("OrdersII");
                int columnDiscountI = c.getColumnIndex("DiscountI");
                int columnDiscountII = c.getColumnIndex("DiscountII");
                int columnDiscountHandI = c.getColumnIndex("DiscountHandI");
                int columnDiscountHandII = c.getColumnIndex("DiscountHandII");
                int columnDiscountPromoI = c.getColumnIndex("DiscountPromoI");
                int columnDiscountPromoII = c.getColumnIndex("DiscountPromoII");
                int columnPricePromoI = c.getColumnIndex("PricePromoI");
                int columnPricePromoII = c.getColumnIndex("PricePromoII");
                int columnPriceI = c.getColumnIndex("PriceI");
                int columnPriceII = c.getColumnIndex("PriceII");
                int columnSrcPrice = c.getColumnIndex("SrcPrice");

                int columnItemTax = c.getColumnIndex("ItemTax");
                int columnPerPall = c.getColumnIndex("PerPall");
                int columnPerCase = c.getColumnIndex("PerCase");

                double sumPriceI = 0, sumPriceII = 0;
                double sumNoVatOrdersI = 0, sumNoVatOrdersII = 0;
                double totalNoVatAll = 0;
                for(int i=0; i<c.getCount(); i++) {
                    c.moveToPosition(i);
                    double ordersI = c.getDouble(columnOrdersI);
                    double ordersII = c.getDouble(columnOrdersII);

                    double discountI = c.getDouble(columnDiscountI);
                    double discountII = c.getDouble(columnDiscountII);

                    double discountHandI = c.getDouble(columnDiscountHandI);
                    double discountHandII = c.getDouble(columnDiscountHandII);

                    double discountPromoI = c.getDouble(columnDiscountPromoI);
                    double discountPromoII = c.getDouble(columnDiscountPromoII);
                    double srcPrice = c.getDouble(columnSrcPrice);

                    if (isEditingOrderPrice) { // если заказ с редактированием цены, то не учитываем скидку при расчете
                        discountI = discountII  = 0;
                    }

                    double pricePromoI = c.getDouble(columnPricePromoI);
                    double pricePromoII = c.getDouble(columnPricePromoII);

                    double priceI = c.getDouble(columnPriceI);
                    double priceII = c.getDouble(columnPriceII);

                    if(pricePromoI != 0) priceI = pricePromoI; // если есть цена по промо акции - учитываем ее
                    if(pricePromoII != 0) priceII = pricePromoII; // если есть цена по промо акции - учитываем ее

                    double itemTax = c.getDouble(columnItemTax); // ставка налога (10% или 20%) например

                    int perPall = c.getInt(columnPerPall);
                    int perCase = c.getInt(columnPerCase);

                    // накапливаем промежуточные итоги по цене без скидки
                    if(!LocalSettings.isEnableEditingOrderPrice()) {
                        // The sums reported to the listener are pre-discount: with price editing
                        // off they use the list price SrcPrice for both forms, otherwise the row's
                        // own prices after promo overrides. Example: ordersI 4 at SrcPrice 50 adds
                        // 200 to sumPriceI.
                        sumPriceI += ordersI * srcPrice;
                        sumPriceII += ordersII * srcPrice;
                    } else {
                        sumPriceI += ordersI * priceI;
                        sumPriceII += ordersII * priceII;
                    }

                    double rsNoVatI, rsNoVatII;
                    // Net unit price after a percentage discount. Example: priceI 50 and discountI
                    // 10 give 0.9*50 = 45; with ordersI 4 that is rsNoVatI = 180, while the
                    // undiscounted sum is 200.
                    double parsRsNoVatI = ((100 - discountI)/100) * priceI;
                    double parsRsNoVatII = ((100 - discountII)/100) * priceII;

                    double rsNoVatIwithoutDiscount = ordersI * priceI;
                    double rsNoVatIIwithoutDiscount = ordersII * priceII;

                    rsNoVatI =  ordersI * parsRsNoVatI;
                    rsNoVatII =  ordersII * parsRsNoVatII;

                    totalNoVat1 += rsNoVatI;
                    totalNoVat2 += rsNoVatII;

                    totalNoVatAll += rsNoVatI + rsNoVatII;
                    // A bucket for a tax rate is created the first time that rate appears; the
                    // rate itself is the map key.
                    if(vat2total.get(itemTax) == null) {
                        vat2total.put(itemTax, new Total());
                    }

                    Total total = vat2total.get(itemTax);
                    total.noVat1 += rsNoVatI;
                    total.noVat2 += rsNoVatII;
                    total.noVatAll += rsNoVatI + rsNoVatII;
                    total.noVatWithoutDiscount += rsNoVatIwithoutDiscount + rsNoVatIIwithoutDiscount;

                    // Cases and pallets are fractional: 30 units at perCase 12 add 2.5 cases. A
                    // zero pack size skips the division rather than dividing by zero.
                    if(perCase != 0) {
                        totalCases += (ordersI + ordersII) / ((double) perCase);
                    }

                    if(perPall != 0) {
                        totalPalettes += (ordersI + ordersII) / ((double) perPall);
                    }

                    sumNoVatOrdersI += ordersI;
                    sumNoVatOrdersII += ordersII;

                    // Units are added up in thousands: 1500 units across both forms add 1.5.
                    totalMSU += (ordersI + ordersII)/1000.0;
                }

                // Set to the number of rows read, then replaced by loadTotalItems at the end of
                // the method.
                totalItems = c.getCount();
                totalOrders = sumNoVatOrdersI + sumNoVatOrdersII;

                // itemTax is used directly as a multiplier of each rate's net sum, and each rate's
                // VAT is rounded before it is added. Example: noVat1 1000 with itemTax 0.2 gives
                // 200. With VAT disabled, totalVat1 and totalVat2 stay 0 and the totals equal the
                // net sums.
                for(double itemTax : vat2total.keySet()) {
                    Total total = vat2total.get(itemTax);
                    if(LocalSettings.isEnableVAT()) {
                        totalVat1 += Convert.roundUpMoney(total.noVat1 * itemTax);
                        totalVat2 += Convert.roundUpMoney(total.noVat2 * itemTax);
                    }
                }
                // Per-form totals are rounded with Convert.roundUpMoney, but totalAll is the
                // unrounded net sum plus the VAT.
                total1 = Convert.roundUpMoney(totalNoVat1 + totalVat1);
                total2 = Convert.roundUpMoney(totalNoVat2 + totalVat2);
                totalAll = totalNoVatAll + totalVat1 + totalVat2;

                // Unlike the empty case, the listener gets the pre-discount sums and the
                // quantities of each form.
                if(calculateTotalsListener != null) calculateTotalsListener.onCalculateFinish(sumPriceI, sumPriceII, sumNoVatOrdersI, sumNoVatOrdersII);
            } catch (Exception e) {
                // Errors are reported and not rethrown, so totals can be left partly accumulated;
                // the cursor is closed in finally either way.
                ErrorHandler.catchError("Exception in DocSale.calculateTotals()", e);
            } finally {
                c.close();
            }
            // Runs on both paths and recounts rows with a positive quantity in either form, with
            // no order filter.
            loadTotalItems();
        }

        public Cursor getItemsCursor(SortOrderDialog.Sort sortType,
                                     String orderByPriceColumnName,
                                     String order,
                                     String whereSearchProducts,
                                     ArrayList<String> selectedBrandItems,
                                     ArrayList<String> selectedSubBrandItems,
                                     boolean overRemainsFilter,
                                     boolean zeroRest,
                                     boolean offerFilter,
                                     String priceId,
                                     char formType){
            // An empty search adds no condition. Otherwise the text is upper-cased, its single
            // quotes are doubled, it is wrapped in % and matched against FindName and EAN; "o'k"
            // becomes '%O''K%'. The width 2 in %1$2s is only a minimum width, so it does not
            // shorten the text.
            if (whereSearchProducts.length() > 0) {
                // кавычки в тексте поиска экранируются
                whereSearchProducts = String.format("AND (p.FindName LIKE '%1$2s' or p.EAN like '%1$2s') ",
                        "%" + whereSearchProducts.toUpperCase().replace("'", "''") + "%");
            }
            // When the assortment matrix is on, the extra join keeps only products listed for this
            // point of sale.
            boolean enableAssortMatrixFilter = LocalSettings.isEnableAssortMatrixFilter();
            String table = enableAssortMatrixFilter?
                    " join ProductForTtByChannel pchan ON pchan.ProductID = p.ProductId And pchan.posId = '"+mDocHeader.posId+"'  " : "";

            String sql = "";

            // 1 when the product is in a group flagged checkRemains that applies to this point of
            // sale (assigned to the outlet itself, to everyone, to its sales channel or to its
            // retailer), otherwise 0.
            String CHECK_REMAINS = "coalesce(\n" +
                    "  (\n" +
                    "    SELECT pg.checkRemains\n" +
                    "    FROM ProductGroups pg \n" +
                    "    JOIN ProductsInGroups pig ON pg.id = pig.groupId \n" +
                    "      AND pig.productId = p.ProductId \n" +
                    "      AND pig.groupId IN (SELECT id FROM ProductGroups WHERE checkRemains = 1)\n" +
                    "      AND (\n" +
                    "             pig.ttExtId = pos.ExtID \n" +
                    "             OR (pig.ttExtId IS NULL AND pig.channelId IS NULL AND pig.retailerId IS NULL)\n" +
                    "             OR (pig.ttExtId IS NULL AND pig.channelId = pos.ChannelSaleID)\n" +
                    "             OR (pig.ttExtId IS NULL AND pig.retailerId = pos.RetailerId)\n" +
                    "          )\n" +
                    "  ), 0\n" +
                    ") AS checkRemains\n";

            String ZERO_REST = " AND Amount >0  ";

            // The Amount > 0 condition is kept only when zeroRest is requested.
            if (!zeroRest) ZERO_REST = "";
            // Visible product groups are loaded first because each one adds its own color column
            // to the SELECT; a read error is only printed, which leaves fewer group columns.
            List<ProductGroups> tableGroups = new ArrayList<>();

            RenbevioCursorWrapper cursor = null;
            String productGroupsSQL = "SELECT * FROM ProductGroups WHERE invisibleInOrder = 0";
            try {
                cursor = new RenbevioCursorWrapper(productGroupsSQL);
                if (cursor.moveToFirst()) {
                    do {
                        tableGroups.add(new ProductGroups(cursor));
                    } while (cursor.moveToNext());
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (cursor != null && !cursor.isClosed()) {
                    cursor.close();
                }
            }

            // With price editing off, both price columns come from the chosen price list instead
            // of the row. Because that join is an inner join, products missing from the price list
            // drop out.
            boolean noPromo = !LocalSettings.isEnableEditingOrderPrice();

            sql += "SELECT DISTINCT i.ID as ID, p.FindName, i.Name as Name, i.ProductExtID as ExtID, p.ExtID as ExtBusID, i.ProductExtID as ProductExtID, i.OrdersI as OrdersI, " +
                    (noPromo ? "pi.Price as PriceI, " : "i.PriceI as PriceI, ") +
                    "i.DiscountI as DiscountI, ifnull(i.Amount,0) as Amount, i.RowSumI as RowSumI, i.OrdersII as OrdersII, p.ItemTax as ItemTax, " +
                    (noPromo ? "pi.Price as PriceII, " : "i.PriceII as PriceII, ") +
                    "i.DiscountII as DiscountII, i.DiscountHandI, i.DiscountHandII, p.CategoryName as CategoryName, i.PricePromoI as PricePromoI, i.PricePromoII as PricePromoII, i.Remnants, i.RowSumII as RowSumII, i.EAN as EAN, p.PerCase as PerCase, p.UnitWeight as UnitWeight, tpaI.Name as PromoActionI, tpaII.Name as PromoActionII, p.IsNew as IsNew, p.Quantity as Weight, i.TradePromoReason as TradePromoReason, p.Multiplicity as Multiplicity, tpdn.ShortNames as DiscountPromoNames ";

            // Each sort mode adds one "sort" column that the ORDER BY uses. Product-group mode
            // takes the lowest sortId among the product's applicable groups, and 1000 when it has
            // none.
            if (sortType.byProductGroup) {
                sql += ", \n" +
                        "coalesce((select tpgs.sortId \n" +
                        "         from TempProductGroupSort tpgs \n" +
                        "         join ProductsInGroups pig on tpgs.groupId = pig.groupId \n" +
                        "         AND (\n" +
                        "             pig.ttExtId = pos.ExtID \n" +
                        "             OR (pig.ttExtId IS NULL AND pig.channelId IS NULL AND pig.retailerId IS NULL)\n" +
                        "             OR (pig.ttExtId IS NULL AND pig.channelId = pos.ChannelSaleID)\n" +
                        "             OR (pig.ttExtId IS NULL AND pig.retailerId = pos.RetailerId)\n" +
                        "         )\n" +
                        "         where pig.productId = p.ProductId \n" +
                        "         order by tpgs.sortId limit 1), 1000) as sort \n";
            } else if (sortType.bySortId) {
                sql += ", \n" +
                        "p.SortId as sort \n";
            } else if (sortType.byRecOrder) {
                // Rows are ranked by promo price and the IsNew flag, and ORDER BY sort ASC puts
                // the lower values first.
                sql += ", \n" +
                        "CASE WHEN (coalesce(i.PricePromoI, 0) + coalesce(i.PricePromoII, 0)) = 0 AND p.IsNew = 0 then 20 \n" + //$ неактуальное
                        "     WHEN (coalesce(i.PricePromoI, 0) + coalesce(i.PricePromoII, 0)) > 0 AND p.IsNew = 0 then 31 \n" + //$ промо
                        "     WHEN (coalesce(i.PricePromoI, 0) + coalesce(i.PricePromoII, 0)) > 0 AND p.IsNew = 1 then 32 \n" + //$ промо новые
                        "     WHEN p.IsNew = 1                                                                    then 40 \n" + //$ новые
                        "ELSE                                                                                          50 \n" + //$ остальные
                        "END as sort \n";
            }

            // Adds one column per visible group, named group_<id>, holding that group's color when
            // the group applies to the product at this point of sale and NULL otherwise.
            for (ProductGroups productGroup : tableGroups) {
                sql += ", \n" +
                        "(SELECT pg.color \n" +
                        "    FROM ProductGroups pg \n" +
                        "    JOIN ProductsInGroups pig ON pg.id = pig.groupId \n" +
                        "         AND pig.productId = p.ProductId \n" +
                        "         AND (\n" +
                        "             pig.ttExtId = pos.ExtID \n" +
                        "             OR (pig.ttExtId IS NULL AND pig.channelId IS NULL AND pig.retailerId IS NULL)\n" +
                        "             OR (pig.ttExtId IS NULL AND pig.channelId = pos.ChannelSaleID)\n" +
                        "             OR (pig.ttExtId IS NULL AND pig.retailerId = pos.RetailerId)\n" +
                        "         )\n" +
                        "         AND pg.id = '" + productGroup.getId() + "') AS [group_" + productGroup.getId() + "]\n";
            }

            // Products are tied to rows only through the WHERE condition; the point of sale is
            // joined by its ExtID, so every row carries the same outlet data for the group
            // subqueries.
            sql += ", " + CHECK_REMAINS +
                    "\nFROM TempOrderItems i \n" +
                    "LEFT JOIN TradePromoActions tpaI ON i.PromoActionIdI = tpaI.id \n" +
                    "LEFT JOIN TradePromoActions tpaII ON i.PromoActionIdII = tpaII.id \n" +
                    "LEFT JOIN TempProductDiscountNames tpdn on i.ProductExtId = tpdn.ProductId \n" +
                    "JOIN Products p \n" + table + "join PointsOfSale pos ON pos.ExtID = '" + mDocHeader.posId + "' \n"
                    + (noPromo ? "JOIN PriceItems pi ON pi.ProductID = p.ProductID AND pi.PriceHeaderID = '" + priceId + "' \n" : "")
                    + "WHERE i.ProductExtID = p.ProductID \n";

            // In manufacturer mode the filter moves one level up: the brand list matches
            // ManufacturerId and the sub-brand list matches BrandId.
            boolean filterOrderByManufacturer = LocalSettings.isFilterOrderByManufacturer();
            String brandsTableCollumnName = "p.BrandId";
            String subBrandsTableCollumnName = "p.SubBrandId";
            if (filterOrderByManufacturer) {
                brandsTableCollumnName = "p.ManufacturerId";
                subBrandsTableCollumnName = "p.BrandId";
            }
            //start filter brands
            if (!selectedBrandItems.isEmpty() || !selectedSubBrandItems.isEmpty()) {
                // The brand and sub-brand conditions are joined with OR inside a single AND group,
                // so a product passes if it matches either list.
                sql += "    AND (";
                if (!selectedBrandItems.isEmpty()) {
                    StringBuilder brandItems = new StringBuilder();
                    boolean isEmptyBrand = false;
                    // BRAND_EMPTY_ID stands for products without a brand and becomes an IS NULL
                    // test. Example: ["b1", BRAND_EMPTY_ID] gives (p.BrandId in ('b1') OR
                    // p.BrandId IS NULL).
                    for (String item : selectedBrandItems) {
                        if (!item.equals(ProductsFilterDialog.BRAND_EMPTY_ID)) {
                            brandItems.append("'");
                            brandItems.append(item);
                            brandItems.append("'");
                            brandItems.append(",");
                        } else {
                            isEmptyBrand = true;
                        }
                    }
                    if (!brandItems.toString().isEmpty()) {
                        // Drops the trailing comma left by the loop.
                        brandItems.setLength(brandItems.length() - 1);
                    }

                    boolean addBrackets = false;
                    // Brackets are needed only when both the IN list and the IS NULL test are
                    // present, so their OR stays grouped.
                    if (!brandItems.toString().isEmpty() && isEmptyBrand) {
                        addBrackets = true;
                    }
                    if (addBrackets) {
                        sql += "(";
                    }

                    if (!brandItems.toString().isEmpty()) {
                        sql += String.format(brandsTableCollumnName + " in (%s) \n", brandItems.toString());
                    }
                    if (isEmptyBrand) {
                        if (!brandItems.toString().isEmpty()) {
                            sql += "        OR ";
                        }
                        sql += " " + brandsTableCollumnName + " IS NULL ";

                    }
                    if (addBrackets) {
                        sql += ")\n";
                    }
                }
                if (!selectedBrandItems.isEmpty() && !selectedSubBrandItems.isEmpty()) {
                    sql += "    OR ";
                }
                if (!selectedSubBrandItems.isEmpty()) {
                    StringBuilder subBrandItems = new StringBuilder();
                    StringBuilder emptySubBrandItems = new StringBuilder();
                    for (String item : selectedSubBrandItems) {
                        // An entry containing SUBBRAND_EMPTY_ID carries a parent brand id before
                        // "@" and the marker; after the marker is stripped, it matches products of
                        // that brand with no sub-brand.
                        if (!item.contains(ProductsFilterDialog.SUBBRAND_EMPTY_ID)) {
                            subBrandItems.append("'");
                            subBrandItems.append(item);
                            subBrandItems.append("'");
                            subBrandItems.append(",");
                        } else {
                            // replaceAll treats "@" plus the marker as a regular expression.
                            item = item.replaceAll("@" + ProductsFilterDialog.SUBBRAND_EMPTY_ID, "");

                            emptySubBrandItems.append("'");
                            emptySubBrandItems.append(item);
                            emptySubBrandItems.append("'");
                            emptySubBrandItems.append(",");
                        }
                    }

                    if (!subBrandItems.toString().isEmpty()) {
                        subBrandItems.setLength(subBrandItems.length() - 1);
                    }

                    if (!emptySubBrandItems.toString().isEmpty()) {
                        emptySubBrandItems.setLength(emptySubBrandItems.length() - 1);
                    }

                    boolean addBrackets = false;
                    if (!subBrandItems.toString().isEmpty() && !emptySubBrandItems.toString().isEmpty()) {
                        addBrackets = true;
                    }
                    if (addBrackets) {
                        sql += "(";
                    }
                    if (!subBrandItems.toString().isEmpty()) {
                        sql += String.format(subBrandsTableCollumnName + " in (%s) \n", subBrandItems.toString());
                    }
                    if (!emptySubBrandItems.toString().isEmpty()) {
                        if (!subBrandItems.toString().isEmpty()) {
                            sql += "        OR ";
                        }
                        // Each stripped parent id yields "brand in (...) AND sub-brand IS NULL";
                        // the StringBuilder is converted to text through %s.
                        sql += String.format("(" + brandsTableCollumnName + " in (%s) AND " + subBrandsTableCollumnName + " IS NULL) \n", emptySubBrandItems);
                    }
                    if (addBrackets) {
                        sql += ")\n";
                    }
                }
                sql += " ) ";
            }
            //end filter brands

            String formColumn = (formType == 'W') ? "I" : "II";
            //Фильтр по остаткам
            if(overRemainsFilter){
                // Keeps rows where the product's quantity ordered in both forms across all
                // TempOrderItems exceeds this row's Amount and the selected form's quantity is
                // positive.
                sql += " AND ( ((SELECT SUM(toii.OrdersI) FROM TempOrderItems toii WHERE toii.ProductExtId = p.ProductID ) + (SELECT SUM(toii.OrdersII) FROM TempOrderItems toii WHERE toii.ProductExtId = p.ProductID )) > i.Amount AND i.Orders" + formColumn + " > 0 ) ";
            }

            // The offer filter keeps only rows with a positive quantity in the selected form.
            if (offerFilter) sql += " AND ( i.Orders" + formColumn + " > 0 ) ";

            // A row with no promo action in the selected form always passes; a row with one passes
            // only when that form's quantity is positive. The search and zero-rest conditions
            // follow.
            sql += "   and ((i.PromoActionId" + formColumn + " is null or i.PromoActionId" + formColumn+ " = '') or (ifnull(length(i.PromoActionId" + formColumn + "), 0) > 0 ) and coalesce(i.Orders" + formColumn + ", 0) > 0) " + whereSearchProducts + ZERO_REST + "\n";

            // The ORDER BY is left open on purpose, ending in a comma or "ORDER BY ", so that the
            // final key appended below completes it.
            if (sortType.byProductGroup || sortType.byRecOrder) {
                sql += "ORDER BY sort ASC, " +
                        (sortType.bySortId ? "p.SortId is null, p.SortId, " : "");
            } else if (sortType.bySortId) {
                // For a group_ column in sortId mode, rows are ordered by that group's color
                // first; NULL SortIds go last, then sort ascending.
                if (orderByPriceColumnName.contains("group_")) {
                    sql += "ORDER BY [" + orderByPriceColumnName + "]" +
                            order + ", p.SortId is null, sort ASC,";
                } else {
                    sql += "ORDER BY p.SortId is null, sort ASC,";
                }
            } else {
                sql += "ORDER BY ";
            }
            // The requested column is always the last key; its name is bracketed as an identifier
            // and the direction text is appended as given.
            sql += " [" + orderByPriceColumnName + "] " + order;

            return Db.getInstance().selectSQL(sql);
        }

        /*
     * перемещает одну колонку кейсов-штук в другую. Например, из I колонки переносит в II и обнуляет поле I
     */
    public void moveBetweenForms(boolean fromIToII, DataGrid dataGrid) {
        // Runs inside one transaction: the quantities (and, with price editing off, the discounts)
        // of the source form are copied over the target, then the source is zeroed, and the grid's
        // pending edits are changed the same way. Any failure is reported and rethrown;
        // endTransaction always runs in finally.
        try {
            Db.getInstance().beginTransaction();
            String colOrdersFrom = "OrdersI";
            String colOrdersTo = "OrdersII";
            String colDiscountFrom = "DiscountI";
            String colDiscountTo = "DiscountII";

            // The same statements serve both directions by swapping the column names.
            if(!fromIToII) {
                colOrdersFrom = "OrdersII";
                colOrdersTo = "OrdersI";
                colDiscountFrom = "DiscountII";
                colDiscountTo = "DiscountI";
            }

            boolean isEditingOrderPrice = LocalSettings.isEnableEditingOrderPrice();

            String sql = "";

            if (isEditingOrderPrice) {
                sql = String.format("UPDATE TempOrderItems SET %s=coalesce(%s, 0) WHERE OrderHeaderID='%s' ",  colOrdersTo, colOrdersFrom, docId);
            } else {
                sql = String.format("UPDATE TempOrderItems SET %s=coalesce(%s, 0), %s=%s WHERE OrderHeaderID='%s' ",  colOrdersTo, colOrdersFrom, colDiscountTo, colDiscountFrom, docId);
            }
            Db.getInstance().execSQL(sql);

            // Must run after the copy, because it clears the source values the copy reads.
            sql = String.format("UPDATE TempOrderItems SET %s=0, %s=0 WHERE OrderHeaderID='%s' ",  colOrdersFrom, colDiscountFrom, docId);
            Db.getInstance().execSQL(sql);

            // Edited values are indexed by editable index, so each database field is mapped to its
            // index in the grid first; a grid without one of these columns fails here and the
            // transaction is not committed.
            int indOrdersFrom = dataGrid.getColumns().getColumnByDbField(colOrdersFrom).getEditableIndex();
            int indOrdersTo = dataGrid.getColumns().getColumnByDbField(colOrdersTo).getEditableIndex();
            int indDiscountFrom = dataGrid.getColumns().getColumnByDbField(colDiscountFrom).getEditableIndex();
            int indDiscountTo = dataGrid.getColumns().getColumnByDbField(colDiscountTo).getEditableIndex();

            // Each pending grid edit is updated the same way so that it does not write the old
            // split back later; a null source quantity becomes 0 in the target.
            for (Object[] values : asList((SparseArray<Object[]>) dataGrid.getEditedValues())){
                values[indOrdersTo] = Convert.toDouble(values[indOrdersFrom], 0d);
                // With price editing on, the target discount becomes 0, which matches the
                // database, where it was not copied.
                values[indDiscountTo] = isEditingOrderPrice ? Integer.valueOf(0) : values[indDiscountFrom];
                values[indOrdersFrom] = 0d;
                values[indDiscountFrom] = 0d;

            }
            Db.getInstance().commitTransaction();
        } catch (Exception e) {
            ErrorHandler.catchError("Exception in DocSale.moveBetweenForms", e);
            throw new RuntimeException(e);
        } finally {
            Db.getInstance().endTransaction();
        }
    }

    /**
     * Copies the SparseArray's values into a list in index order; a null array gives null.
     */
    private <C> List<C> asList(SparseArray<C> array){
        if(array == null) return null;
        List<C> list = new ArrayList<C>(array.size());
        for (int i = 0; i < array.size(); i++){
            list.add(array.valueAt(i));
        }
        return list;
    }

    /**
     * Sets the recommended quantity for one product in one order; the float is written into the
     * SQL as quoted text.
     */
    public void setRecommendedOrderValue(String orderHeaderId, String productExtId, float recommendedOrder){
        String sql = " UPDATE TempOrderItems SET RecommendedOrder = '" + recommendedOrder + "' WHERE ProductExtID = '" + productExtId + "' and OrderHeaderID = '" +orderHeaderId + "'";
        Db.getInstance().execSQL(sql);
    }

    }

    /**
     * Order header fields, filled either from a stored OrderHeaders row or with defaults taken
     * from the current context.
     */
    public class DocSaleHeader implements Cloneable {
        /**
         * Fixed when the header is created, from the user logged in at that moment.
         */
        public final String employeeID = RenbevioContext.getInstance().getUserRenbevio().getEmployeeID();

        public String ID;
        public String docType = Document.DOC_CLAIM;
        public Calendar docDate;
        public char payment;
        public char docState;
        public String visitID;
        public String twinID;
        public String posId;
        Calendar createDate;
        public Long docSum;
        public Long taxSum;
        public Long preplSum;
        public Long totalSum;
        public Long totalPromoDiscount;
        public Calendar docUpload;
        public String comments = "";
        public String comments2 = "";
        public String code;
        public Time deliveryTimeFrom;
        public Time deliveryTimeTo;
        public Price price;
        public String stockID;
        public int respite;
        public char docRGB;
        public boolean isLicenseValid = true;
        public int contractAllowedForms = -1;
        public int formContractByDefault = -1;
        public String prevContactID;
        public String contactID = null;

        public String contractId = null;

        public Map<String, String> additionalAttributes = new LinkedHashMap<>();

        public Integer orderPaymentFormId = null;

        /**
         * Reads the stored row, then its document attributes. If the row is missing it returns
         * before the attributes are read, leaving the fields at their defaults and the outer docId
         * empty.
         */
        DocSaleHeader(String docId) {
            String sql = String.format("SELECT * FROM OrderHeaders WHERE ID = \"%s\"", docId);
            try (RenbevioCursorWrapper c = new RenbevioCursorWrapper(sql)) {
                if (c.moveToFirst()) {
                    // docId is set only once the row is found, so the details' updates target this
                    // order only in that case.
                    DocSale.this.docId = docId;
                    visitID = c.getString("VisitID");
                    twinID = c.getString("TwinID");
                    // The point of sale is not stored in the header row; it is looked up through
                    // the order's twin record, and "" is used when there is none.
                    posId = Db.getInstance().getDataStringValue("select TTExtID From Twins where id = '" + twinID + "'", "");
                    docDate = Calendar.getInstance();
                    SimpleDateFormat sdf = new SimpleDateFormat(C.dateTimeFormat, Locale.US);
                    docDate.setTime(sdf.parse(c.getString("DocDate")));
                    createDate = Calendar.getInstance();
                    createDate.setTime(sdf.parse(c.getString("CreateDate")));
                    deliveryTimeFrom = new Time();
                    sdf = new SimpleDateFormat("HH:mm", Locale.US);
                    // Only the hour of each delivery time is kept: "08:30" gives hour 8.
                    deliveryTimeFrom.hour = sdf.parse(c.getString("DeliveryTimeFrom")).getHours();
                    deliveryTimeTo = new Time();
                    deliveryTimeTo.hour = sdf.parse(c.getString("DeliveryTimeTo")).getHours();
                    price = new Price(c.getString("PriceHeaderExtID"));
                    stockID = c.getString("WarehouseExtID");
                    respite = c.getInt("DelayLimit");
                    comments = c.getString("Comments");
                    comments2 = c.getString("Comments");
                    contactID = c.getString("ContactExtID");
                    // A NULL payment form stays null instead of being read as a number.
                    if(c.isNull(c.getColumnIndex("OrderPaymentFormId"))){
                        orderPaymentFormId = null;
                    } else {
                        orderPaymentFormId = c.getInt("OrderPaymentFormId");
                    }

                    // Only the first character of RGB is kept; an empty value throws and lands in
                    // the catch below.
                    docRGB = c.getString("RGB").charAt(0);

                    docType = Document.DOC_CLAIM;
                    contractId = c.getString("contractId");
                    isEdit = true;
                } else {
                    // документ не найден - атрибуты не загружаются
                    return;
                }
            } catch (Exception e) {
                // A parse or read error is printed and the rest of the fields keep whatever had
                // been set; the attributes are still loaded after this.
                e.printStackTrace();
            }
            String sqlAttr = String.format("SELECT documentAttrId, value FROM DocumentAttributeValues WHERE documentId = '%s'", docId);
            try (RenbevioCursorWrapper c = new RenbevioCursorWrapper(sqlAttr)) {
                // The map is cleared before it is refilled, so the loaded attributes replace any
                // existing entries.
                if(additionalAttributes != null) {
                    additionalAttributes.clear();
                }

                if (c.moveToFirst()) {
                    do {
                        additionalAttributes.put(c.getString("documentAttrId"), c.getString("value"));
                    } while (c.moveToNext());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Builds a new header from either the temp visit and address or the current visit and
         * point of sale, using the default twin of that point of sale.
         */
        DocSaleHeader(boolean isTemp) {
            if(isTemp){
                visitID = RenbevioContext.getInstance().getTemp_visit().getId();
                twinID = Twins.getDefaultTWIN(RenbevioContext.getInstance().getTemp_address().getExtID()).getID();
                posId = RenbevioContext.getInstance().getTemp_address().getExtID();
            }else {
                visitID = RenbevioContext.getInstance().getCurrentVisit().getId();
                twinID = Twins.getDefaultTWIN(RenbevioContext.getInstance().getCurrentPointOfSale().getExtID()).getID();
                posId = RenbevioContext.getInstance().getCurrentPointOfSale().getExtID();
            }

            docDate = Calendar.getInstance();
            // The delivery date is today plus the configured delivery delay in days, with a
            // default window from hour 8 to hour 18.
            docDate.add(Calendar.DAY_OF_MONTH, LocalSettings.getDeliveryDelay());
            createDate = Calendar.getInstance();
            deliveryTimeFrom = new Time();
            deliveryTimeFrom.hour = 8;
            deliveryTimeTo = new Time();
            deliveryTimeTo.hour = 18;
            price = new Price();
            docType = Document.DOC_CLAIM;
        }



        public String getContactID() {
            return contactID;
        }

        /**
         * Dates, price and the attribute map are copied, so changing them on the clone leaves the
         * original unchanged; the two Time objects stay shared with the original.
         */
        @Override
        public DocSaleHeader clone() throws CloneNotSupportedException {
            DocSaleHeader clone = (DocSaleHeader)super.clone();
            clone.docDate = (Calendar) docDate.clone();
            clone.createDate = (Calendar) createDate.clone();
            clone.price = price.clone();
            clone.deliveryTimeFrom = deliveryTimeFrom;
            clone.deliveryTimeTo = deliveryTimeTo;
            clone.stockID = stockID;
            clone.contractId = contractId;
            clone.additionalAttributes = new LinkedHashMap<>();
            clone.additionalAttributes.putAll(additionalAttributes);
            return clone;
        }
    }

    /**
     * A price list reference whose id and name cannot change after construction.
     */
    public static class Price implements Cloneable {
        public final String id;
        public final String name;

        public Price() {
            id = "";
            name = "";
        }

        /**
         * The name is looked up from PriceHeaders, and "" is used when no row matches.
         */
        public Price(String priceHeaderExtID) {
            id = priceHeaderExtID;
            name = Db.getInstance().getDataStringValue("SELECT Name FROM PriceHeaders WHERE ID = '" + priceHeaderExtID + "'", "");
        }

        public Price(String id, String name) {
            this.name = name;
            this.id = id;
        }

        @Override
        public Price clone() throws CloneNotSupportedException {
            // A field-by-field copy is enough because both fields are final strings.
            return (Price) super.clone();
        }
    }

    /**
     * Accumulator for one tax rate in calculateTotals; the rate's VAT is computed from its noVat
     * sums.
     */
    private class Total {
        double noVat1;
        double noVat2;
        double noVatAll;
        double noVatPromo;
        double noVatWithoutDiscount;
    }

    /**
     * Both constructors set this to true.
     */
    public final boolean isEditable;

    /**
     * Optional; calculateTotals calls it only when it is set.
     */
    private CalculateTotalsListener calculateTotalsListener = null;
    public void setCalculateTotalsListener(CalculateTotalsListener listener) {
        calculateTotalsListener = listener;
    }

    /**
     * Stays "" for new orders; the header constructor sets it from the stored row, and the
     * details' updates match OrderHeaderID against it.
     */
    public String docId = "";
    public String docId2 = "";

    /**
     * Written by calculateTotals and read by callers afterwards; total1 and total2 are rounded,
     * totalAll is not.
     */
    public double totalAll = 0;
    public double total1 = 0;
    public double total2 = 0;
    public double totalVat1 = 0;
    public double totalVat2 = 0;
    public double totalNoVat1 = 0;
    public double totalNoVat2 = 0;
    public long totalItems = 0; //общее количество артикулов в заказе
    public double totalCases = 0;
    /**
     * Null until calculateTotals sets it to 0.0.
     */
    public Double totalPromoDiscountSum;

    /**
     * Counts rows with a positive quantity in either form, across all orders in TempOrderItems.
     */
    private void loadTotalItems() {
        String sql = "SELECT COUNT(*) FROM TempOrderItems WHERE OrdersI>0 or OrdersII>0 ";
        totalItems = Db.getInstance().getDataLongValue(sql, 0);
    }
    public double totalPalettes = 0;
    public double totalOrders = 0;
    public double totalMSU = 0;

    public interface CalculateTotalsListener {
        void onCalculateFinish(double total1, double total2, double totalOrdersI, double totalOrdersII);
    }
}
