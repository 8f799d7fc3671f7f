/*
 * Loads the temporary order rows of one document, computes totals and applied promotions for two
 * order forms, and on save writes the recalculated rows and per-promotion discount rows back.
 * parseParameters must run first, because it sets the lateinit identifiers that load() and save()
 * read. load() must then finish before save(), since save() works from allProducts,
 * productsListFormI/II and onlyTrueDiscounts, which load() fills. In load(), rows go from the DAO
 * through OrderCalculation, once per form, into ProductCalculateEntity lists, and summary
 * PromoView rows are built around the entries of onlyTrueDiscounts. Results reach the view through
 * LiveData and ObservableField values, set on the main thread after the IO work returns.
 */
package renbevio.app.com.renbevio.main.clean.presentation.activity.order_basket

import android.app.Application
import android.os.Bundle
import android.text.TextUtils
import androidx.databinding.ObservableField
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import renbevio.app.com.renbevio.R
import renbevio.app.com.renbevio.main.clean.data.local.dao.TempOrderItemsDao
import renbevio.app.com.renbevio.main.clean.data.local.entity.TempOrderItem
import renbevio.app.com.renbevio.main.clean.domain.entity.TradePromoActionEntity
import renbevio.app.com.renbevio.main.clean.domain.entity.TradePromoDiscountProductEntity
import renbevio.app.com.renbevio.main.clean.domain.entity.TradePromoDiscountSaveEntity
import renbevio.app.com.renbevio.main.clean.domain.usecase.promoActions.PromoActionUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.promoDiscount.PromoDiscountUseCase
import renbevio.app.com.renbevio.main.clean.extensions.collections.context
import renbevio.app.com.renbevio.main.clean.presentation.activity.order.enum_.FormTypeEnum
import renbevio.app.com.renbevio.main.clean.presentation.activity.order_basket.entity.ProductCalculateEntity
import renbevio.app.com.renbevio.main.clean.presentation.activity.order_basket.enum_.DisType
import renbevio.app.com.renbevio.main.clean.presentation.activity.order_basket.fragments.order.entity.PromoView
import renbevio.app.com.renbevio.main.clean.presentation.activity.order_basket.fragments.order.form.adapter.BasketElement
import renbevio.app.com.renbevio.main.clean.presentation.activity.order_basket.fragments.order.form.entity.ProductView
import renbevio.app.com.renbevio.main.clean.presentation.activity.order_basket.fragments.order.form.entity.PromoActionView
import renbevio.app.com.renbevio.main.enums.OrderReasonTypes
import renbevio.app.com.renbevio.main.services.LocalSettings
import java.math.BigDecimal
import java.math.RoundingMode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The DAO reads and writes TempOrderItem rows for a document. Both use cases are passed into
 * OrderCalculation, and discountUseCase also stores the per-form discount rows in save().
 */
class OrderBasketVM(
    val app: Application,
    val tempOrderItemsDAO: TempOrderItemsDao,
    val discountUseCase: PromoDiscountUseCase,
    val promoUseCase: PromoActionUseCase
) : AndroidViewModel(app) {

    companion object{
        const val ORDER_HAS_ONLY_REMNANTS = "HAS_ONLY_REMNANTS"
    }

    //Параметры из открывшей активити
    private lateinit var docId: String
    /**
     * Like docId, these lateinit values are set by parseParameters only when the matching extra is
     * present. load() passes them to OrderCalculation, and reading one that was never set throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var twinId: String
    private lateinit var priceId: String
    private lateinit var deliveryDate: String
    /**
     * Bundle.getInt and getDouble return 0 and 0.0 for a missing key, so these numeric fields end
     * up zero when the extras lack them.
     */
    private var onlyForm:Int = 0
    private var orderRespite:Int = 0
    private var orderSumI:Double = 0.0
    private var orderSumII:Double = 0.0

    //Все товары со скидками
    private val allProducts : ArrayList<TempOrderItem> = ArrayList()

    //Данные по первой форме
    private val productsListFormI : ArrayList<ProductCalculateEntity> = ArrayList()

    //Данные по второй форме
    private val productsListFormII : ArrayList<ProductCalculateEntity> = ArrayList()

    //Все скидки и акции применимые к заказу
    private val discounts : ArrayList<PromoView> = ArrayList()

    //Только те скидки и акции, которые применяются к текущему заказу
    private val onlyTrueDiscounts : HashMap<String, PromoView> = HashMap()

    /*
    ДАННЫЕ ДЛЯ БИНДИНГА
     */
    var loading: ObservableField<Boolean> = ObservableField(true)
    //Товары по первой форме
    val productsFormI = MutableLiveData<List<BasketElement>>(listOf())
    //Товары по второй форме
    val productsFormII = MutableLiveData<List<BasketElement>>(listOf())
    //Скидки
    val discountViews = MutableLiveData<List<PromoView>>(listOf())


    /*Начало блока переменных и методов для сохранения*/
    fun getDocId():String{
        // Throws UninitializedPropertyAccessException if parseParameters never received a "DocID"
        // extra.
        return docId
    }
    /**
     * Set once per save() outcome. The first value is success. The second is either a resource
     * error message, or "1" when the order holds only remnants and "0" otherwise.
     */
    val saveStatus = MutableLiveData<Pair<Boolean,String>>()
    /**
     * Starts true. save() sets it true again and clears it on each of its three exits: the
     * empty-list check, the no-orders check and the end of the IO work.
     */
    val saving: ObservableField<Boolean> = ObservableField(true)
    /*Конец блока переменных и методов для сохранения*/

    //Парсит переданные параметры из активити
    fun parseParameters(extras: Bundle?) {
        // A null bundle leaves every field untouched, including the lateinit ones.
        extras?.let {
            if (it.getString("twin_id") != null) {
                twinId = it.getString("twin_id")!!
            }

            if (it.getString("DocID") != null) {
                docId = it.getString("DocID")!!
            }

            if (it.getString("PriceID") != null) {
                priceId = it.getString("PriceID")!!
            }

            if (it.getString("DateDelivery") != null) {
                // The delivery date gets a fixed time-of-day suffix before it is handed to
                // OrderCalculation.
                deliveryDate = "${it.getString("DateDelivery")!!} 00:00:10"
            }

            orderRespite = it.getInt("order_respite")
            orderSumI = it.getDouble("orderSumI")
            orderSumII = it.getDouble("orderSumII")
            onlyForm = it.getInt("only_form")
        }
    }

    /**
     * 1) Загрузка считанных ранее продуктов
     * 2) Разделение продуктов на по группам продвижения и расчете скидок и акций относительно алгоритма
     * 3) Преобразование даных для отображения
     */
    fun load(){
        //Добавляем полях отображения вкладок
        viewModelScope.launch(Dispatchers.Main) {
            // The coroutine runs on the main thread and switches to IO only for the calculation.
            // The LiveData values are assigned after withContext returns, because
            // MutableLiveData.value may only be set on the main thread.
            loading.set(true)
            // These locals carry the grouped lists out of the IO block to the main-thread
            // assignments below.
            var productsBasketListFormI = listOf<BasketElement>()
            var productsBasketListFormII = listOf<BasketElement>()

            withContext(Dispatchers.IO){
                //Записываем все продукты со скидками
                allProducts.clear()
                // Replaces the in-memory rows with this document's rows in the order the DAO
                // returns them. docId must already be set.
                allProducts.addAll(tempOrderItemsDAO.getAllSorted(docId))

                //Скидки вносим как значение, а не в процентах (пример: 17 на 0.17)
                allProducts.forEach {
                    // Hand discounts are stored as percentages and kept in memory as fractions, so
                    // 17 becomes 0.17. saveTempOrderItems multiplies them by 100 before writing
                    // and divides them again afterwards.
                    it.discountHandI /= 100
                    it.discountHandII /= 100
                }

                // The pre-discount total is taken from the raw rows before OrderCalculation runs.
                // The same PromoView is reused at the end as the base of the percentage row.
                val docSumBeforeApplyDiscounts = calculateDocSumBeforeApplyDiscounts(allProducts)
                discounts.add(docSumBeforeApplyDiscounts)

                //Инициализируем основной алгоритм расчета
                val orderCalculations = OrderCalculation(
                    discountUseCase,
                    promoUseCase,
                    twinId,
                    priceId,
                    deliveryDate,
                    docId,
                    orderRespite,
                    onlyTrueDiscounts
                )

                //Производим расчет по функциям и заносим данные в поля
                productsListFormI.addAll(orderCalculations.calculation(allProducts, FormTypeEnum.FORM_I))
                // One OrderCalculation instance computes both forms. onlyTrueDiscounts, passed to
                // its constructor, is read only after both calls return.
                productsListFormII.addAll(orderCalculations.calculation(allProducts, FormTypeEnum.FORM_II))

                //Преобразуем данные скидок по промо акцииям
                onlyTrueDiscounts.forEach {
                    // Each applied promo is rounded to 6 places per form, and its sum is the two
                    // forms added. For example, 1.2345678 and 2.5 become 1.234568 + 2.500000 =
                    // 3.734568.
                    val item = it.value
                    item.sumDiscountFormI = item.sumDiscountFormI.setScale(6, BigDecimal.ROUND_HALF_UP)
                    item.sumDiscountFormII = item.sumDiscountFormII.setScale(6, BigDecimal.ROUND_HALF_UP)
                    item.sum = item.sumDiscountFormI.add(item.sumDiscountFormII)
                    item.sum = item.sum.setScale(6, BigDecimal.ROUND_HALF_UP)
                    discounts.add(item)
                }
                //Берем каждую скидку и суммируем её для формы 1 и формы 2.
                val discountViewSumAllDiscounts = calculateSumAllDiscounts()
                // The total of all discounts is built from the 6-place promo values, before the
                // 2-place rounding further down.
                discounts.add(discountViewSumAllDiscounts)

                // Adds the calculated sum of every row in both lists, including rows with zero
                // count that are later hidden from display.
                val docSumAfterApplyDiscounts = calculateDocSumAfterApplyDiscounts(productsListFormI, productsListFormII)
                discounts.add(docSumAfterApplyDiscounts)

                // The percentage row divides total discounts by the pre-discount total. Both
                // inputs still carry 6 decimals here.
                val discountViewDocAllSum =
                    calculateSumAllDiscounts(discountViewSumAllDiscounts, docSumBeforeApplyDiscounts)
                discounts.add(discountViewDocAllSum)

                // Fixed priorities put the pre-discount total (-1) first and the three totals
                // last, in the order MAX_VALUE-2, MAX_VALUE-1, MAX_VALUE. Promos sit between them
                // by their own priority. sortBy is stable, so equal priorities keep insertion
                // order.
                discounts.sortBy {
                    it.priority
                }

                //Возвращаем приведенные в божеский вид скидки.
                //Ниже, идет преобразование данных для View
                discounts.forEach {
                    // Rounding to 2 places happens only now, after every total has been derived. A
                    // shown total can therefore differ from the sum of the shown rows: two promos
                    // of 0.004 each show 0.00, but their total of 0.008 shows 0.01.
                    it.sumDiscountFormI = it.sumDiscountFormI .setScale(2, BigDecimal.ROUND_HALF_UP)
                    it.sumDiscountFormII = it.sumDiscountFormII .setScale(2, BigDecimal.ROUND_HALF_UP)
                    it.sum = it.sum.setScale(2, BigDecimal.ROUND_HALF_UP)
                }

                //Который по факту для бинда
                productsBasketListFormI = productListToBasketList(productsListFormI.filter{ it.count > 0.0 })
                // Rows with a count of zero or below are hidden from the basket but stay in
                // productsListFormI/II, so saving still sees them.
                productsBasketListFormII = productListToBasketList(productsListFormII.filter{ it.count > 0.0 })
            }
            productsFormI.value = productsBasketListFormI
            productsFormII.value = productsBasketListFormII
            // The same ArrayList instance is published, not a copy.
            discountViews.value = discounts
            loading.set(false)
        }
    }

    //Групировка продуктов для отображения на корзине
    private fun productListToBasketList(products: List<ProductCalculateEntity>):List<BasketElement>{
        // mutableMapOf keeps insertion order. The no-promo group comes first when the list is
        // non-empty, then each action group in the order products first reach it.
        val groupedProducts : MutableMap<String, MutableList<BasketElement>> = mutableMapOf<String, MutableList<BasketElement>>()
        val newProductBasketList : MutableList<BasketElement> = mutableListOf<BasketElement>()

        val withoutPromoString = app.getString(R.string.products_without_promo)
        if (products.isNotEmpty()) {
            // Every group starts with a PromoActionView header row; the no-promo header has an
            // empty id. An empty input produces an empty result, with no header.
            groupedProducts[withoutPromoString] = mutableListOf<BasketElement>(PromoActionView(withoutPromoString, ""))
        }
        //Записываем все скидки по ручной скидке или прайс листу
        val orderDiscountAll = LinkedHashMap<String, Double>()
        products.forEach {
            if (it.tradePromoReason == OrderReasonTypes.ORDER) {
                orderDiscountAll[it.productId] = it.discountHand
            }
        }

        products.forEach {
            //Группировка продуктов по акции
            var currentTitle = withoutPromoString
            // Only BENEFIT rows can leave the no-promo group. The cast expects each ACTION entry's
            // link to be a TradePromoActionEntity and throws ClassCastException otherwise. If a
            // product has several ACTION entries, a header is made for each, but the product lands
            // under the last one iterated.
            if(it.tradePromoReason == OrderReasonTypes.BENEFIT) {
                it.promoEntities.filter { it.value.type == DisType.ACTION}
                    .forEach { action ->
                        val tradeTitle = (action.value.link as TradePromoActionEntity)

                        // Groups are keyed by action name, not id. Two actions with the same name
                        // therefore share one group, and the header keeps the id of the first.
                        if (!groupedProducts.containsKey(tradeTitle.name)) {
                            groupedProducts[tradeTitle.name] = mutableListOf<BasketElement>(PromoActionView(tradeTitle.name, tradeTitle.id))
                        }
                        currentTitle = tradeTitle.name
                    }
            }

            // Price and sum are rounded to 6 places and then to 2, which can differ from rounding
            // once. For example, 0.0049996 becomes 0.005000 and then 0.01, whereas rounding
            // directly would give 0.00.
            val product = ProductView(
                ean = it.ean,
                name = it.name,
                count = it.count,
                discount = it.discount.setScale(2, BigDecimal.ROUND_HALF_UP).toDouble(),
                price = it.discountPrice.setScale(6, BigDecimal.ROUND_HALF_UP).setScale(2, BigDecimal.ROUND_HALF_UP).toDouble(),
                sum = it.sum.setScale(6, BigDecimal.ROUND_HALF_UP).setScale(2, BigDecimal.ROUND_HALF_UP).toDouble(),
                sort = it.productId
            )

            // The !! holds because currentTitle is either the no-promo key, which exists whenever
            // products is non-empty, or an action name added just above.
            groupedProducts[currentTitle]!!.add(product)
        }


        // Flattening gives each header followed by its products, group by group.
        groupedProducts.forEach {
            newProductBasketList.addAll(it.value)
        }

        return newProductBasketList
    }

    //Процесс сохранения
    fun save(){
        saving.set(true)
        //Проверяем что-то ли в списке продуктов
        if(allProducts.isEmpty()) {
            // An empty allProducts means load() produced no rows, or has not filled them yet. The
            // failure is reported synchronously on the calling thread.
            saveStatus.value = Pair(false, context.getString(R.string.empty_order))
            saving.set(false)
            return
        }
        //Выявляем заказы и остатки
        var hasOrders = false
        // A row counts as an order when its two form quantities add up to more than zero. It
        // counts as a remnant when remnants is non-null, whatever its value.
        var hasRemnants =false
        allProducts.forEach{
            if((it.ordersI + it.ordersII) > 0.0){
                hasOrders = true
            }

            if(it.remnants != null){
                hasRemnants = true
            }

            if(hasOrders && hasRemnants){
                // return@forEach only moves on to the next row. The loop still visits every row,
                // and the flags stay true once set.
                return@forEach
            }
        }

        // Rows that are neither ordered nor remnant-bearing are reported like an empty list.
        if(!hasOrders && !hasRemnants){
            val message = context.getString(R.string.empty_order)
            saveStatus.value = Pair(false,message)
            saving.set(false)
            return
        }else{
            // Saving runs on IO. hasOrders and hasRemnants are captured here and decide the status
            // reported at the end.
            viewModelScope.launch(Dispatchers.IO) {
                //Сохраняем данные формы 1,2
                saveTempOrderItems()
                //Списки скидок для сохранения
                val discountsForSaveFormI =  ArrayList<TradePromoDiscountSaveEntity>()
                val discountsForSaveFormII =  ArrayList<TradePromoDiscountSaveEntity>()
                //Подготавливаем скидки для сохранения
                saveDiscounts(discountsForSaveFormI,discountsForSaveFormII)
                //Сохраняем скидки в базу
                discountUseCase.saveProducts(
                    docId = docId,
                    form = FormTypeEnum.FORM_I.label,
                    discounts = discountsForSaveFormI
                )
                // Both forms are always passed to saveProducts with their own label, even when a
                // list is empty.
                discountUseCase.saveProducts(
                    docId = docId,
                    form = FormTypeEnum.FORM_II.label,
                    discounts = discountsForSaveFormII
                )

                // Back on the main thread for LiveData. The status is "1" only when no row has
                // orders but at least one has remnants.
                withContext(Dispatchers.Main) {
                    saving.set(false)
                    //"1" - в заказе только остатки
                    saveStatus.value = Pair(
                        true,
                        if (!hasOrders && hasRemnants) "1" else "0"
                    )
                }
            }
        }
    }

    /*
    Методы расчета сумм до и после применения скидок. Возвращает лист с этими данными
     */

    // DocSum - сумма до применения скидов
    private fun calculateDocSumBeforeApplyDiscounts(allProducts: MutableList<TempOrderItem>): PromoView {
        //Расчитываем сумму каждой формы, а так же их сумму
        var docSumFormI = BigDecimal.valueOf(0.0).setScale(6, BigDecimal.ROUND_HALF_UP)
        var docSumFormII = BigDecimal.valueOf(0.0).setScale(6, BigDecimal.ROUND_HALF_UP)
        var docSumAllForm = BigDecimal.valueOf(0.0).setScale(6, BigDecimal.ROUND_HALF_UP)

        // Each form is decided separately. A BENEFIT row with a promo action id for that form
        // counts at its promo price, and every other row at its list price. For example, a promo
        // price of 8 for 3 units adds 24, while a list price of 10 for 3 units adds 30.
        allProducts.forEach {
            if (it.tradePromoReason == OrderReasonTypes.BENEFIT.id && !TextUtils.isEmpty(it.promoActionIdI)) {
                docSumFormI = docSumFormI.add(
                    BigDecimal.valueOf(it.pricePromoI.toDouble())
                        .multiply(BigDecimal.valueOf(it.ordersI))
                )
            }else{
                docSumFormI = docSumFormI.add(
                    BigDecimal.valueOf(it.priceI)
                        .multiply(BigDecimal.valueOf(it.ordersI))
                )
            }

            if (it.tradePromoReason == OrderReasonTypes.BENEFIT.id && !TextUtils.isEmpty(it.promoActionIdII)) {
                docSumFormII = docSumFormII.add(
                    BigDecimal.valueOf(it.pricePromoII.toDouble())
                        .multiply(BigDecimal.valueOf(it.ordersII))
                )
            }else
            {
                docSumFormII = docSumFormII.add(
                    BigDecimal.valueOf(it.priceII)
                        .multiply(BigDecimal.valueOf(it.ordersII))
                )
            }
        }
        docSumAllForm = docSumAllForm.add(docSumFormI)
        docSumAllForm = docSumAllForm.add(docSumFormII)

        // Priority -1 sorts this row first. It is the only summary row built with type 1.
        return PromoView(
            id = "",
            priority =  -1,
            type = 1,
            isPercent = false,
            name = context.getString(R.string.order_basket_promo_total_name_sum_without_discount),
            sumDiscountFormI = docSumFormI,
            sumDiscountFormII = docSumFormII,
            sum = docSumAllForm
        )
    }

    // Общая сумма всех скидок
    private fun calculateSumAllDiscounts(): PromoView {
        //Расчитываем суму скидок
        var discountViewSumAllDiscountsFormI = BigDecimal.valueOf(0.0).setScale(6, BigDecimal.ROUND_HALF_UP)
        var discountViewSumAllDiscountsFormII = BigDecimal.valueOf(0.0).setScale(6, BigDecimal.ROUND_HALF_UP)
        var discountViewSumAllDiscountsAllForm = BigDecimal.valueOf(0.0).setScale(6, BigDecimal.ROUND_HALF_UP)

        // Adds up the 6-place per-form amounts of every applied promo. It relies on load() having
        // rescaled them just before and on the 2-place rounding not yet having happened.
        onlyTrueDiscounts.forEach {
            val (_, discountView) = it
            discountViewSumAllDiscountsFormI = discountViewSumAllDiscountsFormI.add(discountView.sumDiscountFormI)
            discountViewSumAllDiscountsFormII = discountViewSumAllDiscountsFormII.add(discountView.sumDiscountFormII)
        }

        discountViewSumAllDiscountsAllForm = discountViewSumAllDiscountsAllForm.add(discountViewSumAllDiscountsFormI)
        discountViewSumAllDiscountsAllForm = discountViewSumAllDiscountsAllForm.add(discountViewSumAllDiscountsFormII)

        // Priority MAX_VALUE-2 places this row before the after-discount sum and the percentage
        // row.
        return PromoView(
            id = "",
            priority = Int.MAX_VALUE-2,
            type = 2,
            isPercent = false,
            name = context.getString(R.string.order_basket_promo_total_name_sum_all_discount),
            sumDiscountFormI = discountViewSumAllDiscountsFormI,
            sumDiscountFormII = discountViewSumAllDiscountsFormII,
            sum = discountViewSumAllDiscountsAllForm
        )
    }

    //Сумма заказа с учетом скидок
    private fun calculateDocSumAfterApplyDiscounts(
        allCalculatedProductsFormI: ArrayList<ProductCalculateEntity>,
        allCalculatedProductsFormII: ArrayList<ProductCalculateEntity>
    ): PromoView {
        //Расчитываем суммы всех продуктов по каждой форме
        var docSumAfterApplyDiscountsFormI = BigDecimal.valueOf(0.0).setScale(6, BigDecimal.ROUND_HALF_UP)
        var docSumAfterApplyDiscountsFormII = BigDecimal.valueOf(0.0).setScale(6, BigDecimal.ROUND_HALF_UP)
        var docSumAfterApplyDiscountsAllForm = BigDecimal.valueOf(0.0).setScale(6, BigDecimal.ROUND_HALF_UP)

        // Rows with zero count are added too, with whatever sum OrderCalculation gave them.
        allCalculatedProductsFormI.forEach {
            docSumAfterApplyDiscountsFormI = docSumAfterApplyDiscountsFormI.add(it.sum)
        }

        allCalculatedProductsFormII.forEach {
            docSumAfterApplyDiscountsFormII = docSumAfterApplyDiscountsFormII.add(it.sum)
        }

        docSumAfterApplyDiscountsAllForm = docSumAfterApplyDiscountsAllForm.add(docSumAfterApplyDiscountsFormI)
        docSumAfterApplyDiscountsAllForm = docSumAfterApplyDiscountsAllForm.add(docSumAfterApplyDiscountsFormII)

        // Priority MAX_VALUE-1 sorts this row just before the percentage row.
        return PromoView(
            id = "",
            priority = Int.MAX_VALUE-1,
            type = 2,
            isPercent = false,
            name = context.getString(R.string.order_basket_promo_total_name_order_sum),
            sumDiscountFormI = docSumAfterApplyDiscountsFormI,
            sumDiscountFormII = docSumAfterApplyDiscountsFormII,
            sum = docSumAfterApplyDiscountsAllForm
        )
    }

    //Общая сумма (Скидок)
    private fun calculateSumAllDiscounts(
        discountViewSumAllDiscounts: PromoView,
        discountViewDocSum: PromoView
    ): PromoView {
        //Расчитываем сумму скидок в процентах относительно суммы заказа до применения скидок
        var table1SumAllDiscountsFormI = BigDecimal.valueOf(0.0).setScale(6, BigDecimal.ROUND_HALF_UP)
        var table1SumAllDiscountsFormII = BigDecimal.valueOf(0.0).setScale(6, BigDecimal.ROUND_HALF_UP)
        var table1SumAllDiscountsAllForm = BigDecimal.valueOf(0.0).setScale(6, BigDecimal.ROUND_HALF_UP)

        // Each percentage is computed only when its base total is positive and stays 0 otherwise,
        // so an empty form never divides by zero. divide with a RoundingMode keeps the dividend's
        // scale of 6, so the ratio is rounded to 6 places before the multiplication by 100.
        if (discountViewDocSum.sumDiscountFormI > BigDecimal.valueOf(0.0)) {
            table1SumAllDiscountsFormI = discountViewSumAllDiscounts.sumDiscountFormI
                .divide(discountViewDocSum.sumDiscountFormI, RoundingMode.HALF_EVEN)
                .multiply(BigDecimal.valueOf(100.0))
        }

        if (discountViewDocSum.sumDiscountFormII > BigDecimal.valueOf(0.0)) {
            table1SumAllDiscountsFormII = discountViewSumAllDiscounts.sumDiscountFormII
                .divide(discountViewDocSum.sumDiscountFormII, RoundingMode.HALF_EVEN)
                .multiply(BigDecimal.valueOf(100.0))
        }

        // sum is all discounts over the whole sum before discounts, e.g. 10 of 100 and 30 of 200
        // give 40 of 300, 13.33.
        if (discountViewDocSum.sum > BigDecimal.valueOf(0.0)) {
            // With 6 places, 40/300 becomes 0.133333 and then 13.3333000, which the display
            // rounding later turns into 13.33.
            table1SumAllDiscountsAllForm = discountViewSumAllDiscounts.sum
                .divide(discountViewDocSum.sum, RoundingMode.HALF_EVEN)
                .multiply(BigDecimal.valueOf(100.0))
        }

        // isPercent true marks the only summary row holding a percentage rather than an amount.
        // Priority MAX_VALUE sorts it last.
        return PromoView(
            id = "",
            priority = Int.MAX_VALUE,
            type = 2,
            isPercent = true,
            name = context.getString(R.string.order_basket_promo_total_name_order_discount),
            sumDiscountFormI = table1SumAllDiscountsFormI,
            sumDiscountFormII = table1SumAllDiscountsFormII,
            sum = table1SumAllDiscountsAllForm
        )
    }

    /*
    Преобразование данных для сохранения
    */
    // Записывает в Tmp_OrderItem данные после расчета скидки с подочинением алгоритму расчета
    private fun saveTempOrderItems() {
        // When price editing is disabled, the calculated discount overwrites the stored
        // discountI/II. Otherwise the stored values are kept.
        val isPriceLocked = !LocalSettings.isEnableEditingOrderPrice()

        for (item in allProducts) {
            // Turns the in-memory fractions back into percentages with 2 places, so 0.17 is
            // written as 17.0. The 6-place step drops any tiny binary error that
            // BigDecimal(Double) carries from the multiplication.
            item.discountHandI = BigDecimal(item.discountHandI * 100).setScale(6, RoundingMode.HALF_UP).setScale(2, RoundingMode.HALF_UP).toDouble()
            item.discountHandII = BigDecimal(item.discountHandII * 100).setScale(6, RoundingMode.HALF_UP).setScale(2, RoundingMode.HALF_UP).toDouble()
            // Rows are matched by rowId against the temp row id, taking the first match. A row
            // without a calculated entry keeps its stored values for that form.
            val dataForSaveFormI = productsListFormI.firstOrNull { it.rowId == item.id }
            if (dataForSaveFormI != null) {
                // The calculated count replaces the stored quantity for form I.
                item.ordersI = dataForSaveFormI.count

                if (isPriceLocked) {
                    item.discountI = dataForSaveFormI.discount.setScale(6, BigDecimal.ROUND_HALF_UP).toDouble()
                }
                item.rowSumI = dataForSaveFormI.sum.setScale(6, BigDecimal.ROUND_HALF_UP).toDouble()

                // A non-zero promo value is stored as (1 − value) × 100 at 2 places. For example,
                // 0.85 gives 0.15 and then 15.00.
                if (dataForSaveFormI.discountPromo != BigDecimal.valueOf(0.0)) {
                    item.discountPromoI = BigDecimal.valueOf(1)
                        .subtract(dataForSaveFormI.discountPromo.setScale(6, BigDecimal.ROUND_HALF_UP))
                        .multiply(BigDecimal.valueOf(100))
                        .setScale(2, BigDecimal.ROUND_HALF_UP).toDouble()
                }

                // A non-zero calculated hand discount replaces the value converted at the top of
                // the loop and is scaled by 100 in the same way.
                if (dataForSaveFormI.discountHand != 0.0) {
                    item.discountHandI = BigDecimal(dataForSaveFormI.discountHand * 100).setScale(6, RoundingMode.HALF_UP)
                        .setScale(2, RoundingMode.HALF_UP).toDouble()
                }
            }

            val dataForSaveFormII = productsListFormII.firstOrNull { it.rowId == item.id }

            if (dataForSaveFormII != null) {
                item.ordersII = dataForSaveFormII.count

                if (isPriceLocked) {
                    item.discountII = dataForSaveFormII.discount.setScale(6, BigDecimal.ROUND_HALF_UP).toDouble()
                }
                item.rowSumII = dataForSaveFormII.sum.setScale(6, BigDecimal.ROUND_HALF_UP).toDouble()

                if (dataForSaveFormII.discountPromo != BigDecimal.valueOf(0.0)) {
                    item.discountPromoII = BigDecimal.valueOf(1)
                        .subtract(dataForSaveFormII.discountPromo.setScale(6, BigDecimal.ROUND_HALF_UP))
                        .multiply(BigDecimal.valueOf(100))
                        .setScale(2, BigDecimal.ROUND_HALF_UP).toDouble()
                }

                if (dataForSaveFormII.discountHand != 0.0) {
                    item.discountHandII = BigDecimal(dataForSaveFormII.discountHand * 100).setScale(6, RoundingMode.HALF_UP)
                        .setScale(2, RoundingMode.HALF_UP).toDouble()
                }
            }
        }

        // Every row is written, including rows without calculated data.
        tempOrderItemsDAO.saveAll(allProducts)
        // Dividing again puts allProducts back into fractions, so a later save() multiplies
        // fractions rather than percentages.
        allProducts.forEach { it.discountHandI /= 100; it.discountHandII /= 100 }
    }

    // Подготавливает скидки к сохранению
    private fun saveDiscounts(
        discountsForSaveFormI: MutableList<TradePromoDiscountSaveEntity>,
        discountsForSaveFormII: MutableList<TradePromoDiscountSaveEntity>){
        //Проходим по каждой скидке и записываем в поле для сохранения
        onlyTrueDiscounts.forEach {
            // For each applied promo, each form collects the products with a positive count that
            // carry an entry under that promo's id in discountForPromoEntity.
            val discountView = it.value
            //Фром 1
            val dataForSaveFormI = arrayListOf<TradePromoDiscountProductEntity>()
            productsListFormI.forEach data@{
                if (it.count > 0) {
                    // return@data skips only this product; the loop continues with the next one.
                    val discountForPromoEntity = it.discountForPromoEntity[discountView.id] ?: return@data

                    dataForSaveFormI.add(
                        TradePromoDiscountProductEntity(
                            id = it.productId,
                            discount = discountForPromoEntity.discount.setScale(6, BigDecimal.ROUND_HALF_UP).toDouble(),
                            amount = discountForPromoEntity.amount.setScale(6, BigDecimal.ROUND_HALF_UP).toDouble(),
                            quantity = discountForPromoEntity.quantity
                        )
                    )
                }
            }

            // A promo with no matching product in a form is left out of that form's list, so it
            // may be saved for one form only.
            if (dataForSaveFormI.size>0) {
                discountsForSaveFormI.add(
                    TradePromoDiscountSaveEntity(
                        id = discountView.id,
                        isSelectedInOrder = true,
                        discountProducts = dataForSaveFormI
                    )
                )
            }

            //Фром 2
            val dataForSaveFormII = arrayListOf<TradePromoDiscountProductEntity>()
            productsListFormII.forEach data@{
                if (it.count > 0) {
                    // Form II follows the same rule: a product without an entry for this promo id
                    // is skipped.
                    val discountForPromoEntity = it.discountForPromoEntity[discountView.id] ?: return@data

                    dataForSaveFormII.add(
                        TradePromoDiscountProductEntity(
                            id = it.productId,
                            discount = discountForPromoEntity.discount.setScale(6, BigDecimal.ROUND_HALF_UP).toDouble(),
                            amount = discountForPromoEntity.amount.setScale(6, BigDecimal.ROUND_HALF_UP).toDouble(),
                            quantity = discountForPromoEntity.quantity
                        )
                    )
                }
            }

            // As for form I, the promo is added for form II only when at least one product
            // matched.
            if (dataForSaveFormII.size > 0) {
                discountsForSaveFormII.add(
                    TradePromoDiscountSaveEntity(
                        id = discountView.id,
                        isSelectedInOrder = true,
                        discountProducts = dataForSaveFormII
                    )
                )
            }
        }
    }
}
