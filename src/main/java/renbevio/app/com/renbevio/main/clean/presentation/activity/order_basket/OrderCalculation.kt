package renbevio.app.com.renbevio.main.clean.presentation.activity.order_basket

import android.text.TextUtils

import renbevio.app.com.renbevio.main.clean.data.local.entity.TempOrderItem
import renbevio.app.com.renbevio.main.clean.domain.entity.TradePromoActionEntity
import renbevio.app.com.renbevio.main.clean.domain.entity.TradePromoBenefitEntity
import renbevio.app.com.renbevio.main.clean.domain.entity.TradePromoDiscountEntity
import renbevio.app.com.renbevio.main.clean.domain.entity.TradePromoDiscountProductEntity
import renbevio.app.com.renbevio.main.clean.domain.usecase.promoActions.PromoActionUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.promoDiscount.PromoDiscountUseCase
import renbevio.app.com.renbevio.main.clean.presentation.activity.order.enum_.FormTypeEnum
import renbevio.app.com.renbevio.main.clean.presentation.activity.order_basket.entity.DiscountCalculateEntity
import renbevio.app.com.renbevio.main.clean.presentation.activity.order_basket.entity.DiscountValue
import renbevio.app.com.renbevio.main.clean.presentation.activity.order_basket.entity.ProductCalculateEntity
import renbevio.app.com.renbevio.main.clean.presentation.activity.order_basket.enum_.DisType
import renbevio.app.com.renbevio.main.clean.presentation.activity.order_basket.fragments.order.entity.PromoView
import renbevio.app.com.renbevio.main.clean.presentation.activity.order_discount.enum_.DiscountProgramType
import renbevio.app.com.renbevio.main.enums.ActionTypes
import renbevio.app.com.renbevio.main.enums.OrderReasonTypes
import renbevio.app.com.renbevio.main.services.LocalSettings

import java.math.BigDecimal
import java.math.RoundingMode

/**
 * onlyTrueDiscounts is shared with the caller and mutated here: entries are added for selected
 * discounts and their saved sums grow on each calculation run. orderRespite picks the
 * payment-delay discount tier.
 */
class OrderCalculation(
    private val discountUseCase: PromoDiscountUseCase,
    val promoUseCase: PromoActionUseCase,
    val twinId: String,
    val priceId: String,
    val deliveryDate: String,
    val docId: String,
    val orderRespite: Int = 0,

    val onlyTrueDiscounts: HashMap<String, PromoView>
) {

    /**
     * Returns products for the given form only. An item counts for FORM_I when ordersI or
     * discountI is above zero; for example ordersI = 0 and discountI = 5 still includes it.
     * Actions come unfiltered, while discounts are limited to those selected in the order.
     */
    suspend fun calculation(allProducts: List<TempOrderItem>, form: FormTypeEnum): ArrayList<ProductCalculateEntity> {
        val resultProducts = ArrayList<ProductCalculateEntity>()
        val now = System.currentTimeMillis()
        //брать товары в зависимости от типа формы I или II
        val products = ArrayList<TempOrderItem>()
        for (product in allProducts) {
            when (form) {
                FormTypeEnum.FORM_I -> if (product.ordersI > 0.0 || product.discountI > 0.0) products.add(product)
                FormTypeEnum.FORM_II -> if (product.ordersII > 0.0 || product.discountII > 0.0) products.add(product)
            }
        }
        //брать промоакции и скидки на определенную дату и для опр. прайса
        val promos = promoUseCase.getActual(twinId, deliveryDate, docId, priceId, form.label).filterNotNull()
        val discounts = discountUseCase.getActual(twinId, deliveryDate, docId, form.label).filterNotNull()

        //достаем то, что выбрали в заказе
        val discountsIsSelected = discounts.filter { it.isSelectedInOrder }

        //заполняем onlyTrueDiscounts выбранными скидками
        discountsIsSelected.forEach {
            // Existing entries are kept, so sums accumulated earlier for the same discount id are
            // not reset.
            if(onlyTrueDiscounts[it.id] == null){
                onlyTrueDiscounts[it.id] = PromoView(
                    it.id ,
                    it.priority, 1,
                    false,
                    it.name,
                    BigDecimal.valueOf(0.0),
                    BigDecimal.valueOf(0.0),
                    BigDecimal.valueOf(0.0)
                )
            }
        }

        // Must run before the priority list is built and applied, because it writes tier values
        // into the discount products whose discount is read during the priority steps.
        setDelayDiscountInProducts(discountsIsSelected)

        val promoDisList = promos.map { DiscountCalculateEntity(it.priority, DisType.ACTION, it) }.toCollection(ArrayList())
        val discountsDisList = discountsIsSelected.map { DiscountCalculateEntity(it.priority, DisType.DISCOUNT, it) }.toCollection(ArrayList())
        // Priority indexes are reassigned here, so the maps filled next are keyed by these new
        // indexes, not by the stored priorities.
        val allPriority = createOnePriorityList(promoDisList, discountsDisList)

        val productInfo = createProductsWithTheirDiscount(products, allPriority, form)
        resultProducts.addAll(productInfo)

        // Mutates the entities already in resultProducts; nothing is recalculated after this call.
        calculateDiscountForProducts(resultProducts, allPriority, form)
        val after = System.currentTimeMillis()
        return resultProducts
    }

    /**
     * Merges both lists into one sequence numbered 0, 1, 2… in ascending original priority, with
     * actions placed before discounts on equal priority. Example: actions with priorities 5 and 2
     * and a discount with 2 give action(2)→0, discount(2)→1, action(5)→2. Entries sharing a
     * priority are all kept and each gets its own index. Copies are renumbered so the input
     * entities keep their original priority.
     */
    fun createOnePriorityList(promoDisList: ArrayList<DiscountCalculateEntity>, discountsDisList: ArrayList<DiscountCalculateEntity>): ArrayList<DiscountCalculateEntity> {
        val result = ArrayList<DiscountCalculateEntity>(discountsDisList.size + promoDisList.size)

        val allPriorityList = ArrayList<Int>()
        promoDisList.forEach { allPriorityList.add(it.priority) }
        discountsDisList.forEach { allPriorityList.add(it.priority) }

        var index = 0
        allPriorityList.toSortedSet().forEach { priority ->
            promoDisList.forEach {
                if (it.priority == priority) {
                    val newEntity = it.copy()
                    newEntity.priority = index
                    result.add(newEntity)
                    index++
                }
            }
            discountsDisList.forEach {
                if (it.priority == priority) {
                    val newEntity = it.copy()
                    newEntity.priority = index
                    result.add(newEntity)
                    index++
                }
            }
        }
        return result
    }

    /**
     * Builds one calculation entity per order item and records, for each promo in the priority
     * list that covers the product, the promo and the product's row in it under the promo's new
     * index.
     */
    private fun createProductsWithTheirDiscount(
        products: ArrayList<TempOrderItem>,
        discounts: ArrayList<DiscountCalculateEntity>,
        formType: FormTypeEnum,
    ): ArrayList<ProductCalculateEntity> {
        val result = ArrayList<ProductCalculateEntity>(products.size)
        // Read once; the same setting is read again in the other steps, so it must not change
        // during a calculation.
        val isEnableEditing = LocalSettings.isEnableEditingOrderPrice()

        products.forEach { orderItem ->
            val product = createProductForCalculationFromOrderItem(orderItem, formType)
            // With price editing on, the discount is replaced by the item's stored form discount
            // value as it stands, not a multiplier.
            if (isEnableEditing) {
                when (formType) {
                    FormTypeEnum.FORM_I -> product.discount = BigDecimal.valueOf(orderItem.discountI)
                    FormTypeEnum.FORM_II -> product.discount = BigDecimal.valueOf(orderItem.discountII)
                }
            }
            // link promos and discounts to the product
            discounts.forEach { dis ->
                when (dis.type) {
                    DisType.ACTION -> {
                        val promo: TradePromoActionEntity = dis.link as TradePromoActionEntity
                        val promoActionId = when (formType) {
                            FormTypeEnum.FORM_I -> orderItem.promoActionIdI
                            FormTypeEnum.FORM_II -> orderItem.promoActionIdII
                        }

                        // An action applies only when it has a benefit row for this product and
                        // the item's action id for this form equals the action id. return@forEach
                        // skips only this promo and moves to the next one.
                        val promoEntity = promo.tradePromoBenefits.find { it.productId == product.productId && promoActionId == promo.id }
                            ?: return@forEach
                        product.promoEntities[dis.priority] = dis
                        product.linkForProductInPromo[dis.priority] = promoEntity
                    }
                    DisType.DISCOUNT -> {
                        val promo: TradePromoDiscountEntity = dis.link as TradePromoDiscountEntity
                        val promoEntity = promo.discountProducts.find { it.id == product.productId }
                            ?: return@forEach
                        product.promoEntities[dis.priority] = dis
                        product.linkForProductInPromo[dis.priority] = promoEntity
                    }
                }
            }
            result.add(product)
        }
        return result
    }

    /**
     * Applies manual discounts first, then every promo in index order, so each promo works on the
     * sum already reduced by earlier ones. Ends by converting the multiplier back to a percent
     * unless price editing is on.
     */
    private fun calculateDiscountForProducts(
        productsList: ArrayList<ProductCalculateEntity>,
        allPromoWithPriority: ArrayList<DiscountCalculateEntity>,
        formType: FormTypeEnum,
    ) {
        val discountNeedSetMap = LinkedHashMap<String, BigDecimal>()
        // Manual (hand) discounts are applied only when price editing is off.
        if (!LocalSettings.isEnableEditingOrderPrice()) {

            //Находим id and discount all products with reason ORDER
            for (product in productsList) {
                if (product.tradePromoReason === OrderReasonTypes.ORDER) {
                    if (product.discountHand != 0.0) {
                        // discountHand is a fraction of the price; 0.1 gives the factor 0.9.
                        val discount = BigDecimal(1.0 - product.discountHand)
                        discountNeedSetMap[product.productId] = discount
                    }
                }
            }

            //Обработка нужного набора товаров
            for (product in productsList) {
                // A NEED_SET item reuses the hand-discount factor of the ORDER item with the same
                // product id when there is one; otherwise it uses its own hand discount.
                if (product.tradePromoReason === OrderReasonTypes.NEED_SET) {
                    if (discountNeedSetMap.containsKey(product.productId)) {
                        product.discountPrice = product.discountPrice.multiply(discountNeedSetMap[product.productId]!!)
                        product.discount = product.discount.multiply(discountNeedSetMap[product.productId]!!)
                        // Stores the borrowed discount back as a fraction, e.g. factor 0.9 becomes
                        // 0.1.
                        product.discountHand = 1 - discountNeedSetMap[product.productId]!!.toDouble()

                    } else if (product.discountHand != 0.0) {
                        val discount = BigDecimal(1.0 - product.discountHand)
                        product.discountPrice = product.discountPrice.multiply(discount)
                        product.discount = product.discount.multiply(discount)
                    }
                }
                // Runs for every product, not only NEED_SET ones: sum 200 with an ORDER discount
                // of 10% (multiplier 0.9) becomes 180. Items with no starting discount keep
                // multiplier 1.0 and an unchanged sum.
                product.sum = product.sum.multiply(product.discount)
            }
        }

        val hundred = BigDecimal.valueOf(100L)
        val zero = BigDecimal.valueOf(0.0)
        val one = BigDecimal.valueOf(1L)

        allPromoWithPriority.forEach { dic ->
            if (dic.type == DisType.DISCOUNT && (dic.link as TradePromoDiscountEntity).discountProgramType == DiscountProgramType.ORDER_AMOUNT_DISCOUNT) {
                setAmountDiscountInProducts(dic.link as TradePromoDiscountEntity, getProductsSum(productsList).toDouble())
            }

            productsList.forEach product@{ product ->

                val promo = product.promoEntities[dic.priority] ?: return@product
                val sumRecord = product.sum
                var discountPromo = 0.0
                var promoId = ""

                when (promo.type) {
                    DisType.ACTION -> {
                        val promoAction: TradePromoActionEntity = promo.link as TradePromoActionEntity
                        promoId = promoAction.id
                        val promoProduct: TradePromoBenefitEntity = product.linkForProductInPromo[dic.priority] as TradePromoBenefitEntity
                        discountPromo = promoProduct.discount

                        // Only BY_ALL_UNIQUE_GET_DISCOUNT actions change price, sum and discount;
                        // other linked actions still record their percent below, with a saved
                        // amount of zero.
                        if (promoAction.type == ActionTypes.BY_ALL_UNIQUE_GET_DISCOUNT) {
                            // The factor is (100 − d) / 100 at scale 6: d = 15 gives 85.000000 /
                            // 100 = 0.850000, so a sum of 180 becomes 153.
                            product.discountPrice = product.discountPrice.multiply(hundred.subtract(BigDecimal.valueOf(promoProduct.discount)).setScale(6, RoundingMode.HALF_UP).divide(hundred, RoundingMode.HALF_EVEN))
                            product.sum = product.sum.multiply(hundred.subtract(BigDecimal.valueOf(promoProduct.discount)).setScale(6, RoundingMode.HALF_UP).divide(hundred, RoundingMode.HALF_EVEN))

                            product.sum = product.sum.setScale(6, RoundingMode.HALF_UP)

                            // A discount of zero or less starts the multiplier fresh; otherwise
                            // the factors compound, e.g. 0.9 × 0.85 = 0.765.
                            if (product.discount.compareTo(zero) <= 0) {
                                product.discount = one.subtract(BigDecimal.valueOf(promoProduct.discount).setScale(6, RoundingMode.HALF_UP).divide(hundred, RoundingMode.HALF_EVEN))
                            } else {
                                product.discount = product.discount.multiply(one.subtract(BigDecimal.valueOf(promoProduct.discount).setScale(6, RoundingMode.HALF_UP).divide(hundred, RoundingMode.HALF_EVEN))
                                )
                            }

                            if (product.discountPromo == zero) {
                                product.discountPromo = one.subtract(BigDecimal.valueOf(promoProduct.discount).setScale(6, RoundingMode.HALF_UP).divide(hundred, RoundingMode.HALF_EVEN))
                            } else {
                                product.discountPromo = product.discountPromo.multiply(one.subtract(BigDecimal.valueOf(promoProduct.discount).setScale(6, RoundingMode.HALF_UP).divide(hundred, RoundingMode.HALF_EVEN)))
                            }
                        }
                    }
                    DisType.DISCOUNT -> {
                        val promoDiscount: TradePromoDiscountEntity = promo.link as TradePromoDiscountEntity
                        promoId = promoDiscount.id
                        val promoProduct: TradePromoDiscountProductEntity = product.linkForProductInPromo[dic.priority] as TradePromoDiscountProductEntity
                        discountPromo = promoProduct.discount

                        product.discountPrice = product.discountPrice.multiply(hundred.subtract(BigDecimal.valueOf(promoProduct.discount)).setScale(6, RoundingMode.HALF_UP).divide(hundred, RoundingMode.HALF_EVEN))
                        product.sum = product.sum.multiply(hundred.subtract(BigDecimal.valueOf(promoProduct.discount)).setScale(6, RoundingMode.HALF_UP).divide(hundred, RoundingMode.HALF_EVEN))

                        product.sum = product.sum.setScale(6, RoundingMode.HALF_UP)

                        // The amount saved at this step (sum before minus sum after) is added to
                        // the form-specific total of the discount, but only when it has an entry
                        // in onlyTrueDiscounts.
                        when (formType) {
                            FormTypeEnum.FORM_I -> {
                                val find = onlyTrueDiscounts[promoDiscount.id]
                                if (find != null) {
                                    val difSum = sumRecord.subtract(product.sum)
                                    find.sumDiscountFormI = find.sumDiscountFormI.add(difSum)
                                }
                            }
                            FormTypeEnum.FORM_II -> {
                                val find = onlyTrueDiscounts[promoDiscount.id]
                                if (find != null) {
                                    val difSum = sumRecord.subtract(product.sum)
                                    find.sumDiscountFormII = find.sumDiscountFormII.add(difSum)
                                }
                            }
                        }

                        val discount = BigDecimal.valueOf(promoProduct.discount).setScale(6, RoundingMode.HALF_UP)

                        if (product.discount.compareTo(zero) <= 0) {
                            product.discount = one.subtract(discount.divide(hundred, RoundingMode.HALF_EVEN))
                        } else {
                            product.discount = product.discount.multiply(one.subtract(discount.divide(hundred, RoundingMode.HALF_EVEN)))
                        }
                    }
                }
                // One record per promo id for each product: the percent, the amount saved at this
                // step and the count. A later promo with the same id replaces it.
                product.discountForPromoEntity[promoId] = DiscountValue(
                    BigDecimal.valueOf(discountPromo).setScale(6, RoundingMode.HALF_UP),
                    sumRecord.subtract(product.sum).setScale(6, RoundingMode.HALF_UP),
                    product.count
                )
            }
        }

        // With price editing on, the discount and sum are returned without the percent conversion
        // below.
        if (LocalSettings.isEnableEditingOrderPrice()) {
            return
        }

        // переводим скидку обратно в проценты
        for (product in productsList) {
            // The multiplier becomes a percent: 0.765 gives (1 − 0.765) × 100 = 23.5; an untouched
            // multiplier of 1.0 gives 0.
            product.discount = (BigDecimal.valueOf(1.0).subtract(product.discount)).multiply(BigDecimal.valueOf(100.0))
            product.discount = product.discount.setScale(6, RoundingMode.HALF_UP)

            product.sum = product.sum.setScale(6, RoundingMode.HALF_UP)
        }
    }

    /**
     * Takes the count, price, starting discount multiplier and hand discount from the item's
     * fields for the chosen form. Any other form gives a zero count, price and hand discount with
     * multiplier 1.0.
     */
    private fun createProductForCalculationFromOrderItem(orderItem: TempOrderItem, formType: FormTypeEnum): ProductCalculateEntity {
        val count: Double
        val price: Double
        var discount = 1.0
        val handDiscount: Double
        when (formType) {
            FormTypeEnum.FORM_I -> {
                count = orderItem.ordersI
                // The promo price is used only for BENEFIT items that carry an action id for this
                // form.
                price = if (orderItem.tradePromoReason == OrderReasonTypes.BENEFIT.id && !TextUtils.isEmpty(orderItem.promoActionIdI)) {
                    orderItem.pricePromoI.toDouble()
                } else {
                    orderItem.priceI
                }
                if (!LocalSettings.isEnableEditingOrderPrice() && orderItem.tradePromoReason == OrderReasonTypes.ORDER.id) {
                    // A stored percent becomes a multiplier: 10 gives 0.9. It applies only to
                    // ORDER items with price editing off; all others start at 1.0.
                    discount = 1 - orderItem.discountI / 100
                }
                handDiscount = orderItem.discountHandI
            }
            FormTypeEnum.FORM_II -> {
                count = orderItem.ordersII
                price = if (orderItem.tradePromoReason == OrderReasonTypes.BENEFIT.id && !TextUtils.isEmpty(orderItem.promoActionIdII)) {
                    orderItem.pricePromoII.toDouble()
                } else {
                    orderItem.priceII
                }
                if (!LocalSettings.isEnableEditingOrderPrice() && orderItem.tradePromoReason == OrderReasonTypes.ORDER.id) {
                    discount = 1 - orderItem.discountII / 100
                }
                handDiscount = orderItem.discountHandII
            }
            else -> {
                count = 0.0
                price = 0.0
                handDiscount = 0.0
            }
        }

        // The starting discounted price is price × multiplier, while the sum is price × count with
        // no discount yet; the discount is applied to the sum later in
        // calculateDiscountForProducts.
        return ProductCalculateEntity(
            orderItem.id,
            orderItem.productExtID,
            orderItem.ean ?: "",
            orderItem.name,
            count,
            price,
            BigDecimal.valueOf(discount),
            handDiscount,
            BigDecimal.valueOf(0.0),
            BigDecimal.valueOf(price * discount),
            BigDecimal.valueOf(price).multiply(BigDecimal.valueOf(count)),
            OrderReasonTypes.getById(orderItem.tradePromoReason),
            HashMap(),
            HashMap(),
            HashMap(),
        )
    }

    /**
     * For each payment-delay discount, the first tier whose inclusive [min, max] range contains
     * orderRespite sets the discount of every product in that discount; with no matching tier the
     * product values are left as they are. The entities are changed in place, so the new values
     * are the ones read during the priority steps.
     */
    private fun setDelayDiscountInProducts(discounts: List<TradePromoDiscountEntity>) {
        discounts.forEach { discount ->
            if (discount.discountProgramType == DiscountProgramType.PAYMENT_DELAY_DISCOUNT) {
                val target = discount.discountTargets.firstOrNull { it.min <= orderRespite && orderRespite <= it.max } ?: return@forEach

                discount.discountProducts.forEach { product ->
                    product.discount = target.discount
                }
            }
        }
    }

    /**
     * Same tier rule as for payment delay, using the document sum: with tiers 0–1000 and
     * 1000–5000, a sum of exactly 1000 takes the first one.
     */
    private fun setAmountDiscountInProducts(discount: TradePromoDiscountEntity, docSum: Double) {
        val target = discount.discountTargets.firstOrNull { it.min <= docSum && docSum <= it.max } ?: return

        discount.discountProducts.forEach { product ->
            product.discount = target.discount
        }
    }

    /**
     * Adds up the current sums of all products, including ones not linked to any promo.
     */
    private fun getProductsSum(products: ArrayList<ProductCalculateEntity>): BigDecimal {
        var result = BigDecimal.valueOf(0L)
        products.forEach { result = result.add(it.sum) }
        return result
    }
}
