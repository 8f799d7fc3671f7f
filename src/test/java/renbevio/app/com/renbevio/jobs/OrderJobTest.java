package renbevio.app.com.renbevio.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.koin.java.KoinJavaComponent;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.main.activities.StartActivity;
import renbevio.app.com.renbevio.main.activities.order.OrderDocActivity;
import renbevio.app.com.renbevio.main.adapters.StagesHelper;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.PointsOfSale;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.Visits;
import renbevio.app.com.renbevio.main.clean.domain.entity.ProductAvailableInGridEntity;
import renbevio.app.com.renbevio.main.clean.presentation.activity.order_basket.OrderBasketVM;
import renbevio.app.com.renbevio.main.clean.presentation.activity.order_basket.fragments.order.entity.PromoView;
import renbevio.app.com.renbevio.main.clean.presentation.activity.order_promo.entity.TradePromoActionViewEntity;
import renbevio.app.com.renbevio.main.clean.presentation.activity.order_promo.entity.TradePromoBenefitViewEntity;
import renbevio.app.com.renbevio.main.clean.presentation.activity.order_promo_rewards.OrderRewardsByPromoActivity;
import renbevio.app.com.renbevio.main.clean.presentation.activity.order_promo_rewards.OrderRewardsByPromoVM;
import renbevio.app.com.renbevio.main.communication.NetworkURLs;
import renbevio.app.com.renbevio.main.controlls.DataGrid;
import renbevio.app.com.renbevio.main.dataLayer.Db;
import renbevio.app.com.renbevio.main.enums.ActionTypes;
import renbevio.app.com.renbevio.main.dialogs.orderHeader.CommentPatternsDialog;
import renbevio.app.com.renbevio.main.services.RenbevioContext;
import renbevio.app.com.renbevio.main.utils.SharedStorage;

/**
 * Orders: the header, quantities typed on the keypad with the order's totals, discounts, the basket's save; the order
 * rows are stored, and an order of a visit step marks the step done.
 */
public class OrderJobTest extends JobTestBase {

    @Test
    public void anOrderTakenThroughTheBasketIsStored() throws Exception {
        setting("assortment_lists_top", "1"); // the server puts assortment lists on top: the grid sorts by TempProductGroupSort
        for (String sql : new String[]{"INSERT INTO PointsOfSale (ExtID, StreetAddress) VALUES ('POS-1', 'Main St 1')",
                "INSERT INTO Clients (ExtID, Name) VALUES ('CL-1', 'Client One'), ('CL-001', 'Corner Shop Ltd')",
                "INSERT INTO Twins (ID, ClientExtID, TTExtID) VALUES ('TW-1', 'CL-1', 'POS-1'), ('TW-001', 'CL-001', 'TT-001')",
                "INSERT INTO Warehouses (ExtID, Name) VALUES ('WH-1', 'Main')",
                "INSERT INTO PriceHeaders (Id, Name) VALUES ('PR-1', 'Base')",
                "INSERT INTO PriceForTwins (PriceHeaderID, TwinID, DefaultPrice) VALUES ('PR-1', 'TW-1', 1), ('PR-1', 'TW-001', 1)",
                "INSERT INTO Products (ProductId, Name, FindName, EAN) VALUES ('P-1', 'Cola', 'COLA', '4820000000017'), ('P-2', 'Water', 'WATER', '4820000000024')",
                "INSERT INTO PriceItems (Id, PriceHeaderID, ProductID, Price) VALUES (1, 'PR-1', 'P-1', 2.5), (2, 'PR-1', 'P-2', 1)",
                "INSERT INTO Remains (Id, ProductID, WarehouseExtID, Amount) VALUES (1, 'P-1', 'WH-1', 10), (2, 'P-2', 'WH-1', 10)"})
            Db.getInstance().execSQL(sql);
        // the point's past order of Cola and the accounting system's recommendation of Water
        Db.getInstance().execSQL("INSERT INTO OrderHeaders (ID, TwinID, EmployeeExtID, CreateDate, DocDate, DelayLimit, DocSum, DocTaxSum, TotalSum,"
                + " PrepSum, WarehouseExtID, DeliveryTimeFrom, DeliveryTimeTo, RGB) VALUES ('OH-1', 'TW-001', 'EMP-0001', '2026-05-04 10:00:00',"
                + " '2026-05-05 10:00:00', 0, 10, 0, 10, 0, 'WH-1', '9:00', '18:00', 'W')");
        Db.getInstance().execSQL("INSERT INTO OrderItems (ID, OrderHeaderID, ProductExtID, Quantity, Price, Discount) VALUES ('OI-1', 'OH-1', 'P-1', 4, 2.5, 0)");
        Db.getInstance().execSQL("INSERT INTO RecommendedOrders (TwinId, ProductId, Quantity) VALUES ('TW-001', 'P-2', 24)");
        online(); // the shell signs in for the token that the remains request carries

        // the visit's order step: two products typed show the order's sum and quantity; the saved order marks the step done and the visit ends
        StartActivity start = visitFromRoute(StagesHelper.STEP_ORDER, "", 0);
        tapStep(start, false);
        OrderDocActivity visitOrder = next(start);
        DataGrid visitGrid = headerOk(visitOrder);
        visitGrid.setSelectedRow(0);
        visitOrder.findViewById(R.id.buttonFive).performClick();
        visitGrid.setSelectedRow(1);
        visitOrder.findViewById(R.id.buttonTwo).performClick();
        assertEquals("14.50", ((TextView) visitOrder.findViewById(R.id.tvTotalSum)).getText().toString()); // 5 x 2.5 + 2 x 1
        assertEquals("7.0", ((TextView) visitOrder.findViewById(R.id.tvProductsQuantity)).getText().toString());
        // the grid shows the active form's columns: form I's, then form II's after the switch, then form I's again
        assertEquals("ExtID ExtBusID Name Amount DiscountI PriceI DiscountPromoNames OrdersI EAN RowSumI Remnants", visibleColumns(visitGrid));
        visitOrder.findViewById(R.id.buttonActiveInputField).performClick();
        assertEquals("ExtID ExtBusID Name Amount DiscountII PriceII DiscountPromoNames OrdersII EAN RowSumII Remnants", visibleColumns(visitGrid));
        visitOrder.findViewById(R.id.buttonActiveInputField).performClick();
        // the last sales panel above the keypad: the selected product's past order at this point
        visitGrid.setSelectedRow(0);
        RecyclerView sold = visitOrder.findViewById(R.id.infoPanelPlacement).findViewById(R.id.rvContent);
        assertEquals(1, sold.getAdapter().getItemCount());
        // the recommendation, all accepted, and the past order, copied, fill the active column
        int ordersI = visitGrid.getColumns().getColumnIndexByDbField("OrdersI");
        visitOrder.findViewById(R.id.ivRecommendedOrder).performClick();
        shown(visitOrder, "RecomendedOrdersChoiceDialog").findViewById(R.id.lloRecOrderFromBusiness).performClick();
        acceptAll(shown(visitOrder, "RecomendedOrderDialog"));
        assertEquals("24.0", visitGrid.getCellValue(1, ordersI));
        shadowOf(visitOrder).clickMenuItem(R.id.action_orders_history);
        RecyclerView pastOrders = shown(visitOrder, "OrdersHistoryDialog").findViewById(R.id.rvDocuments);
        waitFor(() -> pastOrders.getChildCount() == 1);
        pastOrders.getChildAt(0).performClick();
        acceptAll(shown(visitOrder, "OrderHistoryDocumentDialog"));
        assertEquals("4.0", visitGrid.getCellValue(0, ordersI));
        // a past order without a form (RGB) is listed as well
        Db.getInstance().execSQL("INSERT INTO OrderHeaders (ID, TwinID, EmployeeExtID, CreateDate, DocDate, DelayLimit, DocSum, DocTaxSum, TotalSum,"
                + " PrepSum, WarehouseExtID, DeliveryTimeFrom, DeliveryTimeTo) VALUES ('OH-2', 'TW-001', 'EMP-0001', '2026-05-03 10:00:00',"
                + " '2026-05-03 10:00:00', 0, 5, 0, 5, 0, 'WH-1', '9:00', '18:00')");
        shadowOf(visitOrder).clickMenuItem(R.id.action_orders_history);
        View allOrders = shown(visitOrder, "OrdersHistoryDialog");
        waitFor(() -> ((RecyclerView) allOrders.findViewById(R.id.rvDocuments)).getChildCount() == 2);
        allOrders.findViewById(R.id.tvButtonCancel).performClick();
        Db.getInstance().execSQL("DELETE FROM OrderHeaders WHERE ID = 'OH-2'");
        // 24 Water of 10 in stock: the basket waits behind the list of products over stock
        visitOrder.findViewById(R.id.recycler_bin).performClick();
        RecyclerView over = ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.rvOverProductsByForm1);
        waitFor(() -> over.getChildCount() == 1);
        assertEquals("- Water", ((TextView) over.getChildAt(0).findViewById(R.id.txtProductName)).getText().toString());
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // Water's group checks the stock: without Water's stock count the order stops
        Db.getInstance().execSQL("INSERT INTO ProductGroups (id, name, checkRemains) VALUES ('G-1', 'Checked', 1)");
        Db.getInstance().execSQL("INSERT INTO ProductsInGroups (groupId, productId) VALUES ('G-1', 'P-2')");
        visitOrder.findViewById(R.id.recycler_bin).performClick();
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().endsWith("Water"));
        assertNull(nextIntent(visitOrder));
        // Water's stock count, typed in its tapped cell, lets the basket open (the save below)
        int stock = visitGrid.getColumns().getColumnIndexByDbField("Remnants");
        DataGrid.BaseCellListener cells = ReflectionHelpers.getField(visitGrid, "mCellListener");
        cells.onCellEdit(1, stock, visitGrid.getColumns().getColumn(stock).getDataType());
        shadowOf(Looper.getMainLooper()).idle(); // the calculator shown
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.Button7).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals("7.0", visitGrid.getCellValue(1, stock));
        // the warehouse's remains from the server show in the grid
        waitFor(() -> !SharedStorage.getString(start, "identity_token", "").isEmpty());
        shadowOf(visitOrder).clickMenuItem(R.id.action_load_remains);
        waitFor(() -> "30".equals(visitGrid.getCellValue(0, visitGrid.getColumns().getColumnIndexByDbField("Amount"))));
        saveThroughBasket(visitOrder);
        assertEquals("1", Db.getInstance().getDataStringValue("SELECT Done FROM Steps WHERE StageID = 8", null));
        Db.getInstance().execSQL("DELETE FROM ProductsInGroups"); // the check is lifted again
        Db.getInstance().execSQL("DELETE FROM ProductGroups");

        // the step again, with groups, a brand and a product out of stock: the screen's sort, filter, switches, keypad and header
        for (String sql : new String[]{"INSERT INTO Products (ProductId, Name, FindName) VALUES ('P-3', 'Apple', 'APPLE')",
                "INSERT INTO PriceItems (Id, PriceHeaderID, ProductID, Price) VALUES (3, 'PR-1', 'P-3', 3)",
                "INSERT INTO Remains (Id, ProductID, WarehouseExtID, Amount) VALUES (3, 'P-3', 'WH-1', 0)",
                "INSERT INTO Brands (id, Name) VALUES ('B-1', 'FizzCo')", "UPDATE Products SET BrandId = 'B-1', UnitFactor = 1 WHERE ProductId = 'P-1'",
                "INSERT INTO ProductGroups (id, name, color, sortId) VALUES ('G-1', 'Top sellers', '#D32F2F', 1), ('G-2', 'New', '#1976D2', 2)",
                "INSERT INTO ProductsInGroups (groupId, productId) VALUES ('G-1', 'P-1'), ('G-2', 'P-2')",
                "INSERT INTO DiscountProgram (Id, name, discountProgramTypeId, beginDate, endDate, linkItemTypeId, isAutoUse) VALUES ('DP-1', 'Cola off', 1, '2020-01-01 00:00:00', '2099-12-31 00:00:00', 1, 1)",
                "INSERT INTO DiscountProgramLinks (id, discountProgramId, discount) VALUES ('P-1', 'DP-1', 10)"})
            Db.getInstance().execSQL(sql);
        tapStep(start, false);
        OrderDocActivity parts = next(start);
        DataGrid partsGrid = headerOk(parts);
        shadowOf(parts).clickMenuItem(R.id.action_sort_groups);
        waitFor(() -> parts.getSupportFragmentManager().findFragmentByTag("SortOrderDialog") != null);
        parts.getSupportFragmentManager().findFragmentByTag("SortOrderDialog").requireView().findViewById(R.id.tvButtonApply).performClick();
        assertEquals("Cola Water Apple", partsGrid.getCellValue(0, 2) + " " + partsGrid.getCellValue(1, 2) + " " + partsGrid.getCellValue(2, 2)); // groups first
        TextView filterText = parts.findViewById(R.id.filter_text);
        filterByBrand(parts, "FizzCo");
        assertEquals("FizzCo ", filterText.getText() + " " + partsGrid.getCellValue(1, 2));
        parts.findViewById(R.id.clear_filter_button).performClick();
        assertEquals("", filterText.getText().toString());
        int toasts = ShadowToast.shownToastCount();
        shadowOf(parts).clickMenuItem(R.id.action_load_remains); // the server's remains list no Apple: its stock reads 0
        waitFor(() -> ShadowToast.shownToastCount() > toasts);
        assertEquals("0", partsGrid.getCellValue(2, partsGrid.getColumns().getColumnIndexByDbField("Amount")));
        parts.findViewById(R.id.SwitchCompatRest).performClick();
        assertEquals("", partsGrid.getCellValue(2, 2)); // Apple has no stock
        partsGrid.setSelectedRow(0);
        for (int key : new int[]{R.id.buttonTwo, R.id.buttonDot, R.id.buttonFive}) parts.findViewById(key).performClick();
        assertEquals("2.5", ((TextView) parts.findViewById(R.id.tvProductsQuantity)).getText().toString());
        // form II's field, another product (sold by the piece too): a point, then a digit gives 0.5
        Db.getInstance().execSQL("UPDATE Products SET UnitFactor = 1 WHERE ProductId = 'P-2'");
        parts.findViewById(R.id.buttonActiveInputField).performClick();
        partsGrid.setSelectedRow(1);
        for (int key : new int[]{R.id.buttonDot, R.id.buttonFive}) parts.findViewById(key).performClick();
        assertEquals("0.5", partsGrid.getCellValue(1, partsGrid.getColumns().getColumnIndexByDbField("OrdersII")));
        parts.findViewById(R.id.buttonActiveInputField).performClick();
        String partsDoc = OrderDocActivity.mDocSale.docId;
        parts.findViewById(R.id.edit_header).performClick();
        headerOk(parts);
        assertEquals(partsDoc + " 2.5", OrderDocActivity.mDocSale.docId + " " + partsGrid.getCellValue(0, partsGrid.getColumns().getColumnIndexByDbField("OrdersI")));
        parts.findViewById(R.id.recalculatePrices).performClick();
        waitFor(() -> parts.getOrderViewModel().getProductDiscount().getValue() != null); // the discounts calculated for the rows
        DataGrid.BaseCellListener partsCells = ReflectionHelpers.getField(partsGrid, "mCellListener");
        assertEquals("10.0 5.625", Double.valueOf(partsCells.onDiscountCalculate(0, partsGrid.getColumns().getColumnIndexByDbField("DiscountI"), null).toString())
                + " " + partsCells.onCellCalculate(0, partsGrid.getColumns().getColumnIndexByDbField("RowSumI"), null)); // Cola's discount in its column, its row sum less it
        tapStep(start, true);
        waitFor(() -> "0".equals(Db.getInstance().getDataStringValue("SELECT Active FROM Visits WHERE TTExtID = 'TT-001'", null)));

        // as the point menu's "make order" starts it, on a temporary visit
        PointsOfSale pos = new PointsOfSale("POS-1");
        RenbevioContext.getInstance().setTemp_visit(new Visits(pos, new ArrayList<>(0), true));
        RenbevioContext.getInstance().setTemp_address(pos);
        OrderDocActivity order = launch(OrderDocActivity.class, new Intent().putExtra("TempOrder", true));
        DataGrid grid = headerOk(order);
        assertEquals("Cola", grid.getCellValue(0, 2));
        grid.setSelectedRow(0);
        order.findViewById(R.id.buttonFive).performClick();
        // the promo menu's discounts get the order's total: 5 x 2.5
        order.findViewById(R.id.ibPromoAction).performClick();
        order.getPopupWindow().getContentView().findViewById(R.id.tv_discount).performClick();
        Activity discounts = next(order);
        assertEquals(12.5, discounts.getIntent().getDoubleExtra("total_sum", 0), 0.001);
        assertFalse(discounts.isFinishing());
        // the calculator key takes Water's quantity on the selected row, as typed
        grid.setSelectedRow(1);
        order.findViewById(R.id.buttonEdit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.Button3).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        int qtyI = grid.getColumns().getColumnIndexByDbField("OrdersI");
        int priceI = grid.getColumns().getColumnIndexByDbField("PriceI");
        int rowSumI = grid.getColumns().getColumnIndexByDbField("RowSumI");
        DataGrid.BaseCellListener orderCells = ReflectionHelpers.getField(grid, "mCellListener");
        assertEquals("5.0 2.5 12.5, 3.0 1.0 3.0, 15.50", grid.getCellValue(0, qtyI) + " " + orderCells.onCellCalculate(0, priceI, null) + " " + orderCells.onCellCalculate(0, rowSumI, null)
                + ", " + grid.getCellValue(1, qtyI) + " " + orderCells.onCellCalculate(1, priceI, null) + " " + orderCells.onCellCalculate(1, rowSumI, null)
                + ", " + ((TextView) order.findViewById(R.id.tvTotalSum)).getText());
        saveThroughBasket(order);

        String visitId = RenbevioContext.getInstance().getTemp_visit().getId();
        assertEquals("P-1 5.0 2.5, P-2 3.0 1", Db.getInstance().selectValue("SELECT group_concat(item, ', ') FROM (SELECT i.ProductExtID || ' ' || i.Quantity || ' ' || i.Price AS item"
                + " FROM OrderHeaders h JOIN OrderItems i ON i.OrderHeaderID = h.ID WHERE h.VisitID = '" + visitId + "' ORDER BY i.ProductExtID)"));

        // the order screen turned while the recommendation, the header and its comment patterns show: it comes back without
        // them, with the header that a new order starts with
        ActivityController<OrderDocActivity> turned = Robolectric.buildActivity(OrderDocActivity.class, new Intent(context(), OrderDocActivity.class).putExtra("TempOrder", true)).setup();
        headerOk(turned.get());
        turned.get().findViewById(R.id.ivRecommendedOrder).performClick();
        shown(turned.get(), "RecomendedOrdersChoiceDialog").findViewById(R.id.lloRecOrderFromBusiness).performClick();
        shown(turned.get(), "RecomendedOrderDialog");
        turned.get().findViewById(R.id.edit_header).performClick();
        shown(turned.get(), "OrderHeaderDialog");
        new CommentPatternsDialog(comment -> { }).show(turned.get().getSupportFragmentManager(), "CommentPatternsDialog"); // as the header's comment button shows it
        shown(turned.get(), "CommentPatternsDialog");
        ShadowLog.clear();
        turned.recreate();
        assertNull(turned.get().getSupportFragmentManager().findFragmentByTag("RecomendedOrderDialog"));
        assertNull(turned.get().getSupportFragmentManager().findFragmentByTag("CommentPatternsDialog"));
        headerOk(turned.get());
        assertEquals(List.of(), ShadowLog.getLogsForTag("catchError")); // RenbevioActivity logs what a device's recreation dies of
    }

    /** The grid's shown columns, by field. */
    private static String visibleColumns(DataGrid grid) {
        StringBuilder fields = new StringBuilder();
        for (int i = 0; i < grid.getColumns().getLength(); i++)
            if (grid.getColumns().getColumn(i).isVisible()) fields.append(grid.getColumns().getColumn(i).getDbField()).append(' ');
        return fields.toString().trim();
    }

    /** A dialog fragment of the order screen, shown: its view. */
    private static View shown(OrderDocActivity order, String tag) throws Exception {
        waitFor(() -> order.getSupportFragmentManager().findFragmentByTag(tag) != null);
        return order.getSupportFragmentManager().findFragmentByTag(tag).requireView();
    }

    /** Ticks every product of a list dialog and confirms it. */
    private static void acceptAll(View dialog) throws Exception {
        waitFor(() -> dialog.findViewById(R.id.cbSelected) != null);
        assertEquals("", ((CheckBox) dialog.findViewById(R.id.cbSelected)).getText().toString()); // the tick box carries no word
        dialog.findViewById(R.id.cbSelectAll).performClick();
        dialog.findViewById(R.id.tvButtonOk).performClick();
    }

    /** The new order's header dialog confirmed: the grid of its products. */
    private static DataGrid headerOk(OrderDocActivity order) throws Exception {
        waitFor(() -> order.getSupportFragmentManager().findFragmentByTag("OrderHeaderDialog") != null);
        Fragment header = order.getSupportFragmentManager().findFragmentByTag("OrderHeaderDialog");
        header.requireView().findViewById(R.id.tvButtonOk).performClick();
        return order.findViewById(R.id.dataGridItems);
    }

    /** The product filter dialog opened from the order screen: the brand of the given name ticked and applied. */
    private static void filterByBrand(OrderDocActivity order, String brand) throws Exception {
        order.findViewById(R.id.filter_text).performClick();
        waitFor(() -> order.getSupportFragmentManager().findFragmentByTag("ProductsFilterDialog") != null);
        ViewGroup dialog = (ViewGroup) order.getSupportFragmentManager().findFragmentByTag("ProductsFilterDialog").requireView();
        RecyclerView brands = dialog.findViewById(R.id.rvContent);
        waitFor(() -> brands.getChildCount() > 1);
        assertEquals(View.GONE, dialog.findViewById(R.id.tvEmptyList).getVisibility()); // "Nothing to filter by" stays off the filled list
        for (int i = 0; i < brands.getChildCount(); i++) {
            CheckBox box = (CheckBox) ((ViewGroup) ((ViewGroup) brands.getChildAt(i)).getChildAt(0)).getChildAt(0);
            if (brand.contentEquals(box.getText())) box.performClick();
        }
        dialog.findViewById(R.id.button_apply_tree).performClick();
    }

    /** The basket opened from the order screen saves the order; the order screen takes its result and closes. */
    private static void saveThroughBasket(OrderDocActivity order) throws Exception {
        order.findViewById(R.id.recycler_bin).performClick();
        Intent toBasket = shadowOf(order).peekNextStartedActivity();
        Activity basket = next(order);
        RecyclerView programs = basket.findViewById(R.id.rvPrograms);
        waitFor(() -> programs.getAdapter() != null && programs.getAdapter().getItemCount() > 0);
        shadowOf(basket).clickMenuItem(R.id.action_apply_doc);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(basket::isFinishing);
        shadowOf(order).receiveResult(toBasket, shadowOf(basket).getResultCode(), shadowOf(basket).getResultIntent());
        assertTrue(order.isFinishing());
    }

    @Test
    public void promoRewardsAreCappedAsTheScreenOpens() throws Exception {
        // sets of 3 and 7 products bought: 2 rewards; a tap on "up" right as the screen opens takes one
        TradePromoBenefitViewEntity gift = new TradePromoBenefitViewEntity("PA-1", "P-2", "Water", 0, 0, 1, 0);
        TradePromoActionViewEntity promo = new TradePromoActionViewEntity("PA-1", "Buy 3", "", "", "", null, ActionTypes.BY_ANY_N_OF_M_RECEIVE_BONUS,
                0, 3, false, 0, Integer.MAX_VALUE, null, new ArrayList<>(), List.of(gift),
                List.of(new ProductAvailableInGridEntity("P-1", "Cola", 2.5, 1, 7, 7, 1, null)), null, null);
        OrderRewardsByPromoVM rewards = new OrderRewardsByPromoVM((Application) context());
        rewards.calculateRewards(promo);
        rewards.onRewardUpClick(gift);
        assertEquals("1 of 2", rewards.getPickedRewardsCount() + " of " + rewards.getMaxRewardsCount());
        // the rewards screen lists the promo's reward
        OrderRewardsByPromoActivity screen = launch(OrderRewardsByPromoActivity.class, new Intent().putExtra(OrderRewardsByPromoActivity.PROMO_ACTION, promo));
        RecyclerView list = screen.findViewById(R.id.rvRewardsList);
        waitFor(() -> list.getChildCount() == 1);
    }

    @Test
    public void basketsOverallDiscountRateIsTotalOverTotal() {
        // form I: 10 off 100, form II: 30 off 200; the order's rate is 40 of 300
        NetworkURLs.initServerAddress(context());
        OrderBasketVM basket = KoinJavaComponent.get(OrderBasketVM.class);
        PromoView discounts = new PromoView("", 0, 2, false, "", new BigDecimal("10.000000"), new BigDecimal("30.000000"), new BigDecimal("40.000000"));
        PromoView sums = new PromoView("", 0, 1, false, "", new BigDecimal("100.000000"), new BigDecimal("200.000000"), new BigDecimal("300.000000"));
        PromoView rate = ReflectionHelpers.callInstanceMethod(basket, "calculateSumAllDiscounts",
                ReflectionHelpers.ClassParameter.from(PromoView.class, discounts), ReflectionHelpers.ClassParameter.from(PromoView.class, sums));
        assertEquals("10 15 13.33", rate.getSumDiscountFormI().intValue() + " " + rate.getSumDiscountFormII().intValue() + " " + rate.getSum().setScale(2, BigDecimal.ROUND_HALF_UP));
    }
}
