/*
 * Backs a screen that edits one promo action inside an order document. loadArguments must run
 * first so loadData can fetch the promo through the use case on the IO dispatcher and publish it
 * in promoAction. The quantity handlers then move needOrder-sized steps between a product's promo
 * and order counts, recalculate benefits through a type-specific helper and refresh the progress
 * fields. save validates the promo, writes order counts to TempOrderItems, then has the helper
 * delete and rewrite the promo rows, reporting a status code through saving.
 */
package renbevio.app.com.renbevio.main.clean.presentation.activity.order_promo.one

import android.app.Application
import android.content.Context
import android.content.Intent

import androidx.core.content.ContextCompat
import androidx.databinding.ObservableField
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import renbevio.app.com.renbevio.R
import renbevio.app.com.renbevio.main.clean.domain.entity.ProductAvailableInGridEntity
import renbevio.app.com.renbevio.main.clean.domain.usecase.promoActions.PromoActionUseCase
import renbevio.app.com.renbevio.main.clean.extensions.collections.context
import renbevio.app.com.renbevio.main.clean.presentation.activity.order_promo.entity.TradePromoActionViewEntity
import renbevio.app.com.renbevio.main.clean.presentation.activity.order_promo.entity.TradePromoBenefitViewEntity
import renbevio.app.com.renbevio.main.clean.presentation.activity.order_promo.helpers.PromoValidationResult
import renbevio.app.com.renbevio.main.clean.presentation.activity.order_promo.helpers.TradePromoActionHelperProvider
import renbevio.app.com.renbevio.main.clean.presentation.activity.order_promo.helpers.logic.ActionBaseHelper
import renbevio.app.com.renbevio.main.clean.presentation.activity.order_promo.one.mappers.map
import renbevio.app.com.renbevio.main.dataLayer.Db
import renbevio.app.com.renbevio.main.enums.ActionTypes
import renbevio.app.com.renbevio.main.services.RenbevioContext
import renbevio.app.com.renbevio.main.utils.Convert

import kotlin.math.roundToInt

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filterNotNull

class PromoActionOneActivityVM(
    application: Application,
    val useCase: PromoActionUseCase,
) : AndroidViewModel(application) {
    var curProduct: ProductAvailableInGridEntity? = null

    /**
     * Created on first use only, and kept for the life of the view model.
     */
    private val tradePromoHelperProvider: TradePromoActionHelperProvider by lazy {
        TradePromoActionHelperProvider()
    }
    /**
     * Reads _promoAction.value with !!, so the first access must come after loadData has published
     * a promo. Every caller here first checks that value for null. The helper is chosen once and
     * is not swapped if a promo of another type is published later.
     */
    private val promoHelper: ActionBaseHelper by lazy {
        tradePromoHelperProvider.getHelper(_promoAction.value!!)
    }

    /**
     * Filled by loadArguments; any extra missing from the intent leaves its field empty.
     */
    private var mDocId = ""
    private var mPromoId = ""
    private var mPriceId = ""
    private var mForm = ""

    /**
     * Benefits the user has picked; save rejects a gift-choice promo while this list is empty.
     */
    private val selectedBenefits = mutableListOf<TradePromoBenefitViewEntity>()

    /**
     * Loader fill used while deleting or saving; colorFill is used during the initial load.
     */
    val colorTransparent =
        ContextCompat.getColor(context, R.color.calculation_loader_fill)
    val colorFill =
        ContextCompat.getColor(context, R.color.loader_fill)

    var alreadyDone: ObservableField<String> = ObservableField()
    var alreadyDoneUnits: ObservableField<String> = ObservableField()
    var alreadyDoneColor: ObservableField<Int> = ObservableField()
    var alreadyDoneUnitsVisible: ObservableField<Boolean> = ObservableField()
    var giftChooseAbilityVisible: ObservableField<Boolean> = ObservableField()

    var loading: ObservableField<Boolean> = ObservableField(true)
    var loadingFill = ObservableField(colorFill)

    private val _promoAction = MutableLiveData<TradePromoActionViewEntity>()
    val promoAction: LiveData<TradePromoActionViewEntity> = _promoAction

    val saving = MutableLiveData<Pair<Int, String>>()
    val deleting = MutableLiveData<Boolean>()

    /**
     * Must run before loadData, because these four ids are the lookup key passed to the use case.
     */
    fun loadArguments(intent: Intent) {
        intent.getStringExtra("cur_action_id")?.let { mPromoId = it }
        intent.getStringExtra("cur_doc_id")?.let { mDocId = it }
        intent.getStringExtra("cur_price_id")?.let { mPriceId = it }
        intent.getStringExtra("cur_form_id")?.let { mForm = it }
    }

    fun loadData() {
        loadingFill.set(colorFill)
        loading.set(true)
        viewModelScope.launch(Dispatchers.Main) {
            var promo: TradePromoActionViewEntity? = null
            // collect suspends until the flow completes, so the code below runs only afterwards.
            // promo keeps the last non-null emission, mapped and given its unit type.
            withContext(Dispatchers.IO) {
                useCase
                    .getById(mPromoId, mDocId, mPriceId, mForm)
                    .filterNotNull()
                    .collect {
                        promo = it.map()
                        promo?.unitType = useCase.getPromoUnitType(it.id)
                    }
            }

            promo?.let {
                // For gift-choice promos, benefits that already carry a count are treated as
                // already selected. For example, benefits counted 2 and 0 preselect only the
                // first.
                if (it.giftChoiseAbility) {
                    giftChooseAbilityVisible.set(true)
                    it.tradePromoBenefits.forEach { benefit ->
                        if (benefit.countInPromo > 0)
                            selectedBenefits.add(benefit)
                    }
                } else {
                    giftChooseAbilityVisible.set(false)
                }

                _promoAction.value = it

                // Runs after the value is set, so the lazy promoHelper can resolve.
                updateCountSelected(it)
            }

            loading.set(false)
        }
    }

    fun ivMultiplyUp(needSetFromGrid: ProductAvailableInGridEntity): Boolean {
        // Adds one step of needOrder. Example: countInPromo 4 with needOrder 2 becomes 6. No upper
        // bound is checked, so this handler always returns true.
        needSetFromGrid.countInPromo = (needSetFromGrid.countInPromo + needSetFromGrid.needOrder)
        calculateBenefits()
        _promoAction.value?.let { updateCountSelected(it) }
        return true
    }

    fun ivMultiplyDown(needSetFromGrid: ProductAvailableInGridEntity): Boolean {
        // Accepts the step only if it keeps the promo count non-negative. Example: 3 minus 2
        // leaves 1 and returns true, while 1 minus 2 changes nothing and returns false.
        if (needSetFromGrid.countInPromo - needSetFromGrid.needOrder >= 0) {
            // Lowering the promo quantity zeroes every benefit count, both in the selection and in
            // the promo's own list, before the helper recalculates them.
            selectedBenefits.forEach { benefit ->
                benefit.countInPromo = 0
            }
            promoAction.value?.tradePromoBenefits?.forEach { benefit ->
                benefit.countInPromo = 0
            }

            needSetFromGrid.countInPromo =
                (needSetFromGrid.countInPromo - needSetFromGrid.needOrder)
            calculateBenefits()
            _promoAction.value?.let { updateCountSelected(it) }

            return true
        }
        return false
    }

    fun ivInOrderLeft(needSetFromGrid: ProductAvailableInGridEntity): Boolean {
        // Moves one step from the promo into the plain order. Example: promo 6, order 0 and
        // needOrder 2 become promo 4 and order 2.
        if (needSetFromGrid.countInPromo - needSetFromGrid.needOrder >= 0) {
            needSetFromGrid.countInPromo =
                (needSetFromGrid.countInPromo - needSetFromGrid.needOrder)
            needSetFromGrid.countInOrder =
                (needSetFromGrid.countInOrder + needSetFromGrid.needOrder)
            calculateBenefits()
            _promoAction.value?.let { updateCountSelected(it) }

            return true
        }
        return false
    }

    fun ivFromOrderRight(needSetFromGrid: ProductAvailableInGridEntity): Boolean {
        // The reverse move, guarded on the order count instead: order 2, promo 4 and needOrder 2
        // become order 0 and promo 6.
        if (needSetFromGrid.countInOrder - needSetFromGrid.needOrder >= 0) {
            needSetFromGrid.countInOrder =
                (needSetFromGrid.countInOrder - needSetFromGrid.needOrder)
            needSetFromGrid.countInPromo =
                (needSetFromGrid.countInPromo + needSetFromGrid.needOrder)
            calculateBenefits()
            _promoAction.value?.let { updateCountSelected(it) }

            return true
        }
        return false
    }

    fun setFromCalculatorDialog(
        needSetFromGrid: ProductAvailableInGridEntity,
        count: Double
    ): Boolean {
        // Replaces the count with the dialog value as given, with no rounding to needOrder steps.
        needSetFromGrid.countInPromo = count
        calculateBenefits()
        _promoAction.value?.let { updateCountSelected(it) }
        return true
    }

    fun setSelectedBenefits(selectedBenefits: List<TradePromoBenefitViewEntity>) {
        this.selectedBenefits.clear()
        this.selectedBenefits.addAll(selectedBenefits)

        // The parameter shadows the field here, so the promo receives the caller's list itself,
        // while the field keeps its own copy of the elements.
        _promoAction.value?.tradePromoBenefits = selectedBenefits
    }

    private fun calculateBenefits() {
        _promoAction.value?.let {
            promoHelper.calculateBenefits(it)
        }
    }

    private fun updateCountSelected(promoAction: TradePromoActionViewEntity) {
        // Both figures come from the type-specific helper and drive the text and the colour below.
        val countAlreadyBought = promoHelper.getCountAlreadyBought(promoAction)
        val countNeedToBy = promoHelper.getCountNeedToBy(promoAction)

        when (promoAction.type) {
            // Counts are rounded for display. Example: bought 3.6 and need 5 render as 4 and 5.
            ActionTypes.BY_ALL_UNIQUE_GET_DISCOUNT -> {
                alreadyDoneUnitsVisible.set(false)
                alreadyDone.set(
                    ctx().getString(
                        R.string.promo_one_count_selected_squ,
                        countAlreadyBought.roundToInt().toString(),
                        countNeedToBy.roundToInt().toString()
                    )
                )
            }

            // Shows a bought-items line plus a unit-based line. If the promo has no unitType,
            // alreadyDoneUnits keeps its previous text.
            ActionTypes.BY_ANY_N_OF_M_UNITS_RECEIVE_BONUS -> {
                alreadyDoneUnitsVisible.set(true)
                alreadyDone.set(
                    ctx().getString(
                        R.string.promo_one_count_selected_units,
                        ctx().getString(R.string.items),
                        "" + promoHelper.getCountAlreadyBoughtItems(promoAction)
                    )
                )
                promoAction.unitType?.let {
                    alreadyDoneUnits.set(
                        ctx().getString(
                            R.string.promo_one_count_selected_units_need_selected,
                            it.shortLabel,
                            Convert.doubleUnitToStringWithS(countAlreadyBought),
                            Convert.doubleUnitToStringWithS(countNeedToBy)
                        )
                    )
                }
            }

            else -> {
                alreadyDoneUnitsVisible.set(false)
                alreadyDone.set(
                    ctx().getString(
                        R.string.promo_one_count_selected,
                        countAlreadyBought.roundToInt().toString(),
                        countNeedToBy.roundToInt().toString()
                    )
                )
            }
        }

        // Reaching or passing the target selects the filled colour. Example: 5 of 5 is filled, 4.9
        // of 5 is not.
        alreadyDoneColor.set(
            ContextCompat.getColor(
                ctx(), if (countAlreadyBought >= countNeedToBy)
                    R.color.promo_full_filled else R.color.promo_not_filled
            )
        )
    }

    fun isNotBoughtItems(): Boolean {
        promoAction.value?.let {
            // toInt truncates, so 0.5 bought still counts as nothing bought. Returns false when no
            // promo is loaded.
            return promoHelper.getCountAlreadyBought(it).toInt() == 0
        }
        return false
    }

    fun getNeedToBuy(): Int {
        promoAction.value?.let {
            // Truncated to a whole number; returns 0 before a promo is loaded.
            return promoHelper.getCountNeedToBy(it).toInt()
        }
        return 0
    }

    /**
     * Resources here come from the RenbevioContext singleton rather than the Application passed to
     * the constructor.
     */
    private fun ctx(): Context {
        return RenbevioContext.getInstance().context
    }

    fun delete() {
        viewModelScope.launch(Dispatchers.Main) {
            loadingFill.set(colorTransparent)
            loading.set(true)
            withContext(Dispatchers.IO) {
                _promoAction.value?.let { promoHelper.delete(it, mForm, mDocId) }
            }
            loading.set(false)
            // Signalled after the IO block ends, even when no promo was loaded and nothing was
            // deleted.
            deleting.value = true
        }
    }

    fun getValidationResult(): PromoValidationResult? {
        // Null when no promo is loaded; otherwise delegates to the helper with the singleton
        // context.
        return _promoAction.value?.let {
            val ctx = ctx()
            promoHelper.validate(it, ctx)
        }
    }

    fun save() {
        viewModelScope.launch(Dispatchers.Main) {
            loadingFill.set(colorTransparent)
            loading.set(true)
            _promoAction.value?.let {
                val validationResult = promoHelper.validate(it, ctx())
                // The missing-benefit check wins over the helper's validation, although validation
                // has already been run at this point.
                if (it.giftChoiseAbility && selectedBenefits.isEmpty()) {
                    saving.value = Pair(Companion.SAVING_STATUS_ERROR_SELECT_BENEFIT, "")
                } else if (!validationResult.result) {
                    saving.value =
                        Pair(
                            SAVING_STATUS_ERROR_EXTRA_ITEMS,
                            validationResult.errorMessage,
                        )
                } else {
                    withContext(Dispatchers.IO) {
                        // Benefits are recalculated and order counts written before the helper
                        // deletes and rewrites the promo rows. Any exception in these steps is
                        // printed and reported as SAVING_STATUS_ERROR_OTHER.
                        try {
                            calculateBenefits()
                            updateProductsCountInOrder()
                            promoHelper.delete(it, mForm, mDocId)
                            promoHelper.updateInDb(it, mForm, mDocId)

                            withContext(Dispatchers.Main) {
                                saving.value = Pair(Companion.SAVING_STATUS_SUCCES, "")
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            withContext(Dispatchers.Main) {
                                saving.value = Pair(Companion.SAVING_STATUS_ERROR_OTHER, "")
                            }
                        }
                    }
                }
            }
            // Reached on every path; when no promo is loaded, saving never receives a value.
            loading.set(false)
        }
    }

    private fun updateProductsCountInOrder() {
        // Issues one UPDATE per product in the grid, writing the truncated countInOrder. For
        // example, a form of 2 targets column Orders2. Only this document's rows whose
        // PromoActionId column for the form is null are changed.
        _promoAction.value?.productsAvailableInGrid?.forEach { products ->
            // quotes are doubled so values stay inside their SQL string literals
            // and column names stay inside their quoted identifiers
            val query = String.format(
                "UPDATE TempOrderItems SET %s = %d " +
                        "WHERE ProductExtID = '%s' " +
                        "AND OrderHeaderID = '%s' " +
                        "AND %s is null;",
                quoteIdentifier("Orders$mForm"), products.countInOrder.toInt(),
                products.productId.toString().replace("'", "''"),
                mDocId.replace("'", "''"), quoteIdentifier("PromoActionId$mForm")
            )
            Db.getInstance().execSQL(query)
        }
    }

    /**
     * Wraps the name in double quotes and doubles any quote inside it, so a"b becomes "a""b".
     */
    private fun quoteIdentifier(name: String): String {
        return "\"" + name.replace("\"", "\"\"") + "\""
    }

    /**
     * Status codes sent as the first element of the saving pair; only the extra-items error
     * carries a message.
     */
    companion object {
        const val SAVING_STATUS_SUCCES = 0
        const val SAVING_STATUS_ERROR_EXTRA_ITEMS = 1
        const val SAVING_STATUS_ERROR_SELECT_BENEFIT = 2
        const val SAVING_STATUS_ERROR_OTHER = 3
    }
}
