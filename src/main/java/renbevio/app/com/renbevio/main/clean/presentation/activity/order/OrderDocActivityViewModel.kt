package renbevio.app.com.renbevio.main.clean.presentation.activity.order

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.sqlite.db.SimpleSQLiteQuery
import renbevio.app.com.renbevio.main.activities.order.OrderDocActivity
import renbevio.app.com.renbevio.main.businessLayer.DocSale
import renbevio.app.com.renbevio.main.businessLayer.Q
import renbevio.app.com.renbevio.main.businessLayer.json_objects.Products
import renbevio.app.com.renbevio.main.clean.data.local.dao.DocumentAttributeValuesDao
import renbevio.app.com.renbevio.main.clean.data.local.dao.TempOrderItemsDao
import renbevio.app.com.renbevio.main.clean.data.local.entity.DocumentAttributeValues
import renbevio.app.com.renbevio.main.clean.data.local.entity.TempOrderItem
import renbevio.app.com.renbevio.main.clean.domain.usecase.promoActions.PromoActionUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.promoDiscount.PromoDiscountUseCase
import renbevio.app.com.renbevio.main.clean.presentation.activity.order.enum_.FormTypeEnum
import renbevio.app.com.renbevio.main.clean.presentation.activity.order_basket.OrderCalculation
import renbevio.app.com.renbevio.main.clean.presentation.activity.order_basket.entity.ProductCalculateEntity
import renbevio.app.com.renbevio.main.clean.presentation.activity.order_basket.fragments.order.entity.PromoView
import renbevio.app.com.renbevio.main.clean.presentation.activity.order_discount.loadPromoDiscounts
import renbevio.app.com.renbevio.main.clean.presentation.activity.order_discount.mappers.map
import renbevio.app.com.renbevio.main.enums.OrderReasonTypes
import renbevio.app.com.renbevio.main.services.LocalSettings
import renbevio.app.com.renbevio.main.utils.C
import java.text.SimpleDateFormat
import java.util.HashMap
import java.util.Locale
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@Suppress("UNCHECKED_CAST")
class OrderDocActivityViewModel(
    val tempOrderItemsDAO: TempOrderItemsDao,
    val documentAttributeValuesDao: DocumentAttributeValuesDao,
    val discountUseCase: PromoDiscountUseCase,
    val promoUseCase: PromoActionUseCase
) : ViewModel() {
    /**
     * Holds only the most recently launched calculation, so cancelCalculation can stop just that
     * one.
     */
    private var calculationJob : Job? = null

    /**
     * The public value is the assortment-list position in force for the session; the private one
     * below holds changes from onChangedFilterByAssortmentList until saveState copies them over.
     */
    val assortmentListSwitchPosition = MutableLiveData<Boolean>()
    private val _assortmentListSwitchPosition = MutableLiveData<Boolean>()
    init {
        viewModelScope.launch {
            // postValue delivers on the main thread later, so until then value is null and
            // isAssortmentListOnTopInOrderSession reads the setting directly instead.
            assortmentListSwitchPosition.postValue(isAssortmentListOnTopSync())
        }
    }

    private fun isAssortmentListOnTopSync() = LocalSettings.isAssortmentListTop()
    val isAssortmentListOnTopInOrderSession get() = assortmentListSwitchPosition.value ?: isAssortmentListOnTopSync()

    fun onChangedFilterByAssortmentList(isNeedFilteredByAssortment: Boolean){
        _assortmentListSwitchPosition.postValue(isNeedFilteredByAssortment)
    }

    fun saveState(){
        // Nothing is copied when no change is held; because postValue is delivered later, a value
        // posted just before this call may not be visible here yet.
        _assortmentListSwitchPosition.value?.let {
            assortmentListSwitchPosition.postValue(it)
        }
    }

    /**
     * Set on the main thread after each calculation, keyed by row id, with every ORDER and matched
     * NEED_SET row, including rows whose count is zero.
     */
    val productDiscount =  MutableLiveData<Map<Int, ProductCalculateEntity>>()
    /**
     * Per-form maps keyed by row id, keeping only rows with count above zero;
     * calculateProductDiscount edits their entries in place.
     */
    var productDiscountI = mutableMapOf<Int, ProductCalculateEntity>()
        private set
    var productDiscountII = mutableMapOf<Int, ProductCalculateEntity>()
        private set
    /**
     * Per-form maps keyed by product id, holding the NEED_SET entries that carry the hand
     * discount; each calculation replaces the whole map for its form.
     */
    var orderProductHandDiscountsI = mutableMapOf<String, ProductCalculateEntity>()
        private set
    var orderProductHandDiscountsII = mutableMapOf<String, ProductCalculateEntity>()
        private set

    val inputFieldSwitcher = InputFieldSwitcher()

    fun loadTempOrderItems(orderHeaderID: String): List<TempOrderItem> =
        tempOrderItemsDAO.getAll(orderHeaderID)

    fun clearDocAttributesByDoc(docSale: DocSale) {
        // Removes attribute rows for both document ids of the sale, the same pair
        // saveDocAttributes writes to.
        documentAttributeValuesDao.deleteByDocID(docSale.docId)
        documentAttributeValuesDao.deleteByDocID(docSale.docId2)
    }

    fun loadOverRemainsTempOrderItems(orderHeaderID: String): List<TempOrderItem>  {
        // Returns every row of the header whose product is ordered beyond stock. For example, one
        // product on two rows with OrdersI 3, OrdersII 2 and OrdersI 1, and Amount 5, sums to 6 >
        // 5, so both rows come back.
        val query = " SELECT * \n                      FROM TempOrderItems\n" +
                "                      WHERE ProductExtId in ( \n                        SELECT ProductExtId \n" +
                "                        FROM TempOrderItems \n                        WHERE OrderHeaderID = ? \n" +
                "                        GROUP BY ProductExtId \n                        HAVING SUM(OrdersI + OrdersII) > MAX(Amount) \n                      )" +
                "                      AND OrderHeaderID = ? "

        // The same header id fills both placeholders: the inner grouping and the outer filter.
        return tempOrderItemsDAO.getOverRemains(SimpleSQLiteQuery(query, arrayOf<Any?>(orderHeaderID, orderHeaderID)))
    }

    fun updateTempOrderItemsRemains(stockId:String, orderHeaderID: String){

        // Stock is taken from the selected warehouse. When no Remains row matches, Amount becomes 0
        // (the column takes no NULL).
        val query = " UPDATE TempOrderItems \n                  SET Amount = ifnull((\n" +
                "                        SELECT r.Amount\n                        FROM Remains r \n" +
                "                        WHERE r.ProductID = ProductExtID AND r.WarehouseExtID = ?\n" +
                "                  ), 0) \n                  WHERE OrderHeaderID = ? "

        // Arguments bind in placeholder order: warehouse first, header second; the unqualified
        // ProductExtID resolves to the TempOrderItems row being updated.
        tempOrderItemsDAO.updateRemains(SimpleSQLiteQuery(query, arrayOf<Any?>(stockId, orderHeaderID)))
    }

    fun saveDocAttributes(docSale: DocSale, docId: String = "", docId2: String = ""){
        // When editing, a 'W' document takes its attributes under docId and any other under
        // docId2, so callers must pass the matching id.
        if (docSale.isEdit) {
            if (docSale.mDocHeader.docRGB == 'W') {
                documentAttributeValuesDao.insert(mapAttributes(docSale,docId))
            } else {
                documentAttributeValuesDao.insert(mapAttributes(docSale,docId2))
            }
        } else {
            // For a new sale, both counts are asked for docSale.docId with the flag true and then
            // false; attributes go to docId or docId2 only when that count is positive.
            if (Products.getTempOrderItemCountByDocId(docSale.docId, true) > 0) {
                documentAttributeValuesDao.insert(mapAttributes(docSale,docSale.docId))
            }
            if (Products.getTempOrderItemCountByDocId(docSale.docId, false) > 0) {
                documentAttributeValuesDao.insert(mapAttributes(docSale,docSale.docId2))
            }
        }
    }

    private fun mapAttributes(docSale: DocSale, docId: String): List<DocumentAttributeValues>{
       // One row per additional attribute, each with a fresh random UUID as its key.
       return  docSale.mDocHeader.additionalAttributes.map { DocumentAttributeValues(
                getNewUUID(), docId, it.key, it.value)}
    }

    fun getProductNamesWithNotFilledRemains(orderHeaderId: String): List<String> {
        // Lists product names in the header's warehouse stock and price list whose group has
        // CheckRemains = 1 and applies to the point of sale, either generally or by its own id,
        // channel or retailer. It leaves out products that already have a TempOrderItems row with
        // Remnants filled for this header.
        val query = " select distinct p.Name\n" +
                "                    from TempOrderHeaders toh \n" +
                "                        join Twins tw on toh.TwinId = tw.ID\n" +
                "                        join Remains r On toh.WarehouseExtId = r.WarehouseExtID\n" +
                "                        join PriceItems pi on toh.PriceHeaderExtId = pi.PriceHeaderId\n" +
                "                        join Products p on r.ProductId = p.ProductId and pi.ProductId = p.ProductID\n" +
                "                        join PointsOfSale pos on tw.TTExtId = pos.ExtId\n" +
                "                        join ProductsInGroups pig on (p.ProductId = pig.ProductId\n" +
                "                                                        and ((pig.ttExtId is null and pig.ChannelId is null and pig.RetailerId is null)\n" +
                "                                                            or (pig.ttExtId = pos.ExtId)\n" +
                "                                                            or (pig.ttExtId is null and pig.ChannelId= pos.ChannelSaleID)\n" +
                "                                                            or (pig.ttExtId is null and pig.RetailerId = pos.RetailerId)))\n" +
                "                        join ProductGroups pg on pig.GroupId = pg.Id and pg.CheckRemains = 1\n" +
                "                    where toh.Id = ?\n" +
                "                        and p.ProductId not in (select ti.ProductExtId from TempOrderItems ti where ti.OrderHeaderId = toh.Id and ti.Remnants is not null) "
        return tempOrderItemsDAO.getProductNamesWithNotFilledRemains(SimpleSQLiteQuery(query, arrayOf<Any?>(orderHeaderId)))
    }

    private fun getNewUUID(): String = UUID.randomUUID().toString()

    /**
     * Идет расчет скидок с разделением на I и ІІ форму
     * Расчет происходит в корутине
     */
    fun calculationDiscounts(twinId: String, priceId: String, deliveryDate: String, docId: String,
           orderRespite: Int = 0, formS: String){
         calculationJob = viewModelScope.launch(Dispatchers.IO) {
             // Hand discounts are divided by 100 before calculation, for example 250 becomes 2.5,
             // and each result's discountHand is multiplied back by 100 below.
             val discounts = tempOrderItemsDAO.getAllSorted(docId)
                 .onEach { tempOrderItem ->
                     tempOrderItem.discountHandI /= 100
                     tempOrderItem.discountHandII /= 100
                 }
             // Starts with an empty promo map, so no promo views are carried into this
             // calculation.
             val calculation = OrderCalculation(discountUseCase, promoUseCase, twinId, priceId, deliveryDate,
                 docId, orderRespite, HashMap<String, PromoView>())
             // Only the exact string "I" selects form I; any other value, including an empty one,
             // is treated as form II.
             val formType = when (formS) {
                 "I" -> {
                     FormTypeEnum.FORM_I
                 }
                 else -> {
                     FormTypeEnum.FORM_II
                 }
             }
             val discountCalculate = calculation.calculation(discounts, formType)
             /**собираю в мапу с ключом который является rowId [discountCalculate] */
             val resultDiscount : MutableMap<Int, ProductCalculateEntity> = mutableMapOf()
             /** в дальнейшем заменяю значение в этом обьекте */
             val orderProductHandDiscounts: MutableMap<String, ProductCalculateEntity> = mutableMapOf()
             /** Итерация по всему результату что возвращает идет расчет*/
             discountCalculate.forEach {
                 // Promo detail lists are emptied so the stored results keep only the discount
                 // figures.
                 it.discountForPromoEntity.clear()
                 it.linkForProductInPromo.clear()
                 it.promoEntities.clear()
                 it.discountHand *= 100
                 /** собираю продукты с причиной [OrderReasonTypes.NEED_SET] по их productId */
                 if (it.tradePromoReason == OrderReasonTypes.NEED_SET) {
                     // Keyed by product id, so when several NEED_SET rows share a product, the
                     // last one wins.
                     orderProductHandDiscounts[it.productId] = it
                 }
             }
             /**
              * Позиции заказа: считаю сумму скидки и переношу ручную скидку
              * в продукт из [orderProductHandDiscounts]
              */
             discountCalculate.forEach {
                 // ORDER rows get their discount sum, and a nonzero hand discount is copied to the
                 // NEED_SET entry of the same product.
                 if (it.tradePromoReason == OrderReasonTypes.ORDER) {
                     it.discountSum = calculateDiscountSum(it)
                     if (it.discountHand != 0.0) {
                         orderProductHandDiscounts[it.productId]?.discountHand = it.discountHand
                     }
                     resultDiscount[it.rowId] = it
                 }
             }
             /**
              * Продукты с причиной [OrderReasonTypes.NEED_SET], которые есть в [orderProductHandDiscounts]:
              * в результат по rowId кладется обьект из [orderProductHandDiscounts]
              */
             discountCalculate.forEach {
                 // A NEED_SET row adds its own discount sum and is stored under its row id,
                 // pointing at the entry collected for its product.
                 if (it.tradePromoReason == OrderReasonTypes.NEED_SET && orderProductHandDiscounts.containsKey(it.productId)) {
                     //значения скидки руки будет такое как в ордере так как это в один ордер но расчет у продукта отличается
                     orderProductHandDiscounts[it.productId]?.discountHand = it.discountHand
                     it.discountSum += calculateDiscountSum(it)
                     resultDiscount[it.rowId] = orderProductHandDiscounts.getValue(it.productId)
                 }
             }
             // The form maps and LiveData are set on the main thread, where the UI reads them.
             withContext(Dispatchers.Main) {
             if (formS == "I") {
                 productDiscountI.clear()
                 // Rows with zero count are kept out of the form map, but productDiscount below
                 // still receives them.
                 val filtered = resultDiscount.filter {
                     it.value.count > 0.0
                 }
                 productDiscountI.putAll(filtered)
                 // The map is replaced, not merged, so hand discounts from an earlier run of this
                 // form are dropped.
                 this@OrderDocActivityViewModel.orderProductHandDiscountsI = orderProductHandDiscounts
             } else {
                 productDiscountII.clear()
                 val filtered = resultDiscount.filter {
                     it.value.count > 0.0
                 }
                 productDiscountII.putAll(filtered)
                 this@OrderDocActivityViewModel.orderProductHandDiscountsII = orderProductHandDiscounts
             }

             // Totals are recalculated only after the form maps are filled; the maps and
             // LiveData.value are set on the main thread.
                 OrderDocActivity.mDocSale.mDocDetails.calculateTotals()
                 productDiscount.value = resultDiscount
             }

         }
    }

    fun cancelCalculation(){
        calculationJob?.cancel()
    }
    /**
     * Пересчитывает сумму скидки позиции выбранной формы при смене количества.
     */
    fun calculateProductDiscount(productRowId: Int, count: Double) {
        // 'W' selects form I, and any other field selects form II, the same pairing used in
        // saveDocAttributes.
        val choiceField = when (inputFieldSwitcher.currentFieldId) {
            'W' -> productDiscountI
            else -> productDiscountII
        }.get(productRowId)
        // If the row is not in the chosen map, for example because its count was zero at
        // calculation time, nothing changes.
        if (choiceField != null) {
            choiceField.count = count
            choiceField.discountSum = calculateDiscountSum(choiceField)
            OrderDocActivity.mDocSale.mDocDetails.calculateTotals()
        }
    }

    fun getOrderProductHandDiscounts() = when (inputFieldSwitcher.currentFieldId) {
        'W' -> orderProductHandDiscountsI
        else -> orderProductHandDiscountsII
    }

    /**
     * Price 120, discount price 100 and count 3 give (120 - 100) * 3 = 60.
     */
    private fun calculateDiscountSum(productCalculate: ProductCalculateEntity) =
        (productCalculate.price - productCalculate.discountPrice.toDouble()) * productCalculate.count

    /**
     * Применяет автоматические скидки для форм I и II.
     */
    fun applyAutoUsePromo(){
        // Both forms are saved under the same docId, with the form string telling them apart.
        saveAutoApplyDiscounts("I", OrderDocActivity.mDocSale.docId)
        saveAutoApplyDiscounts("II", OrderDocActivity.mDocSale.docId)
    }

    private fun saveAutoApplyDiscounts(form: String, docId: String){
        val formatter =  SimpleDateFormat(C.dateFormat, Locale.US)
        val date = Q.getSqlDay(OrderDocActivity.mDocSale.mDocHeader.docDate.time)
        val twinID: String = OrderDocActivity.mDocSale.mDocHeader.twinID
        // A fixed time of 00:00:10 is appended to the document's day to form the timestamp passed
        // to loadPromoDiscounts.
        loadPromoDiscounts(discountUseCase,formatter, twinID, "$date 00:00:10",
                            docId, form, OrderDocActivity.mDocSale.totalAll, OrderDocActivity.mDocSale.mDocHeader.respite, true)
            .map {
                // Every loaded discount is marked selected before mapping, so all of them are
                // saved as applied.
                it.isSelected = true
                it.map()
            }.apply {
                discountUseCase.saveProducts(docId, form, this)
            }
    }
}
