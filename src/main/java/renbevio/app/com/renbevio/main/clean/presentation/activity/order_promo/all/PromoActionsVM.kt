/*
 * Backs the promo actions screen, keeping each trade promo action for the current document in two
 * forms: full entities used for multiplier maths and display rows pushed to observers through
 * LiveData. loadArguments must run first, because loadData passes the document, twin, price, form
 * and delivery-date fields to the use case. Each multiplier change edits the entity in memory,
 * saves it through its helper on the IO dispatcher and then reloads everything, so the display
 * list is always rebuilt from freshly loaded data. refreshItemLimits fetches remaining stock for a
 * single row on its own path and reports back through refreshItemLimitsAction.
 */
package renbevio.app.com.renbevio.main.clean.presentation.activity.order_promo.all

import android.app.Application
import android.content.Context
import android.content.Intent
import android.util.Base64
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.databinding.ObservableField
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import renbevio.app.com.renbevio.R
import renbevio.app.com.renbevio.main.activities.ResCopyActivity
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse
import renbevio.app.com.renbevio.main.clean.domain.entity.TradePromoActionEntity
import renbevio.app.com.renbevio.main.clean.domain.usecase.promoActions.PromoActionUseCase
import renbevio.app.com.renbevio.main.clean.extensions.collections.context
import renbevio.app.com.renbevio.main.clean.presentation.activity.order_promo.all.entity_view.TradePromoActionView
import renbevio.app.com.renbevio.main.clean.presentation.activity.order_promo.entity.TradePromoActionViewEntity
import renbevio.app.com.renbevio.main.clean.presentation.activity.order_promo.helpers.TradePromoActionHelperProvider
import renbevio.app.com.renbevio.main.clean.presentation.activity.order_promo.one.mappers.map
import renbevio.app.com.renbevio.main.clean.utils.isNetworkAvailable
import renbevio.app.com.renbevio.main.dialogs.LoadingDialog
import renbevio.app.com.renbevio.main.enums.ActionTypes
import renbevio.app.com.renbevio.main.services.RenbevioContext
import renbevio.app.com.renbevio.main.utils.C
import renbevio.app.com.renbevio.main.utils.Convert
import java.nio.charset.Charset
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.math.roundToInt

class PromoActionsVM(
    app: Application,
    val useCase: PromoActionUseCase
) : AndroidViewModel(app) {

    /**
     * Set by setCurrentPromo and read by setCurrentPromoMultiply; while it is null,
     * setCurrentPromoMultiply does nothing.
     */
    var curPromoActionView: TradePromoActionViewEntity? = null
    /**
     * Turns start and end dates into the text shown in each row's date range.
     */
    private val sdf = SimpleDateFormat(C.dateFormat, Locale.US)
    private val tradePromoHelperProvider by lazy { TradePromoActionHelperProvider() }

    /**
     * These hold the arguments from loadArguments and stay empty strings if an extra is absent;
     * every load and database update uses them.
     */
    var mDocId = ""
    var mTwinId = ""
    var mPriceId = ""
    var mForm = ""
    var mDeliveryDate = ""

    /**
     * Full entities from the last load, cleared and refilled by loadData; id lookups and helper
     * calls run against this list, not against the display rows.
     */
    private val promoActionsEntity = arrayListOf<TradePromoActionViewEntity>()

    /**
     * One list instance that loadData empties and refills in place, then sets back as the value to
     * notify observers.
     */
    private val _promoActions = MutableLiveData<ArrayList<TradePromoActionView>>(arrayListOf())
    val promoActions: LiveData<ArrayList<TradePromoActionView>> = _promoActions

    private val _refreshItemLimitsAction = MutableLiveData<Boolean>(true)
    val refreshItemLimitsAction: LiveData<Boolean> = _refreshItemLimitsAction

    /**
     * The transparent fill is used as the loader background on reloads, so the current list stays
     * visible; colorFill covers the screen on the first load.
     */
    val colorTransparent = ContextCompat.getColor(
        context, R.color.calculation_loader_fill)
    val colorFill = ContextCompat.getColor(
        context, R.color.loader_fill)
    var loading = ObservableField(true)
    var loadingFill = ObservableField(colorFill)

    fun setCurrentPromo(id: String) {
        // first throws NoSuchElementException when no loaded entity has this id, so it must be
        // called after loadData has filled promoActionsEntity.
        curPromoActionView = promoActionsEntity.first { it.id == id }
    }

    fun setCurrentPromoMultiply(multiply: Int) {
        // The multiplier is set in memory at once, while the save and the reload that redraws the
        // row run afterwards in a coroutine.
        curPromoActionView?.let { promo ->
            tradePromoHelperProvider.getHelper(promo).setMultiply(promo, multiply)

            viewModelScope.launch(Dispatchers.IO) {
                tradePromoHelperProvider.getHelper(promo).updateInDb(promo, mForm, mDocId)
                loadData()
            }
        }
    }

    fun loadArguments(intent: Intent) {
        val extra = intent.extras
        extra?.let {
            it.getString("curDocId")?.let { tmpDocId -> mDocId = tmpDocId }
            it.getString("curTwinId")?.let { tmpTwinId -> mTwinId = tmpTwinId }
            it.getString("cur_price_id")?.let { tmpPriceId -> mPriceId = tmpPriceId }
            // Bundle.getChar returns the zero char when the key is missing, so any value other
            // than 'W', or none, selects form "II".
            mForm = if (it.getChar("cur_form") == 'W') "I" else "II"
            // A fixed time of day is appended, so a delivery date such as 2020-05-01 is sent to
            // getActual with " 00:00:10" after it.
            it.getString("delivery_date")?.let { deliveryDate -> mDeliveryDate = deliveryDate + " 00:00:10" }
        }
    }

    /**
     * plus
     */
    fun setMultiplyUp(id: String, difference: Int) {
        promoActionsEntity.first { it.id == id }.apply {
            val helper = tradePromoHelperProvider.getHelper(this)
            // Adds difference to the current multiplier, for example 2 + 1 gives 3; the helper
            // decides how the value is stored on the entity.
            helper.setMultiply(this, multiplyUse + difference)

            viewModelScope.launch(Dispatchers.IO) {
                // this@apply refers to the entity found above, not to the coroutine scope, so the
                // same object that was just changed is saved.
                helper.updateInDb(this@apply, mForm, mDocId)
                loadData()
            }
        }
    }

    /**
     * minus
     */
    fun setMultiplyDown(id: String, difference: Int) {
        promoActionsEntity.first { it.id == id }.apply {
            val helper = tradePromoHelperProvider.getHelper(this)
            // Works like setMultiplyUp but subtracts, so 2 - 1 gives 1; there is no lower bound
            // here, and the resulting value is whatever the helper stores.
            helper.setMultiply(this, multiplyUse - difference)

            viewModelScope.launch(Dispatchers.IO) {
                helper.updateInDb(this@apply, mForm, mDocId)
                loadData()
            }
        }
    }

    /**
     * Builds one display row from a full entity; progress, colours and the multiplier flag all
     * depend on multiplyUse and the action type.
     */
    private fun mapEntityIntoView(promoFullEntity: TradePromoActionViewEntity) : TradePromoActionView {
        val backgroundColor = ContextCompat.getColor(getApplication(),
            if (promoFullEntity.multiplyUse > 0) R.color.promo_full_filled else R.color.primary)

        // уже куплено при использованной акции, иначе - доступно в гриде
        val countAvailable: Double
        val statusText: String

        // With the action in use (multiplyUse > 0), progress counts what has already been bought;
        // otherwise it counts what the grid makes available.
        if (promoFullEntity.multiplyUse > 0) {
            countAvailable = tradePromoHelperProvider.getHelper(promoFullEntity)
                .getCountAlreadyBought(promoFullEntity)
        } else {
            countAvailable = tradePromoHelperProvider.getHelper(promoFullEntity)
                .getCountAvailableInGrid(promoFullEntity)
        }

        val countNeedToBy = tradePromoHelperProvider.getHelper(promoFullEntity)
            .getCountNeedToBy(promoFullEntity)

        var current = 0
        var total = 0

        when(promoFullEntity.type) {
            // These three types count whole items, so both counts are rounded: 2.6 of 4.0 becomes
            // "3/4" with progress 3 of 4.
            ActionTypes.BY_ALL_UNIQUE_GET_DISCOUNT,
            ActionTypes.BY_ANY_N_OF_M_RECEIVE_BONUS,
            ActionTypes.BY_ANY_N_OF_M_UNIQUE_RECEIVE_BONUS -> {
                statusText = "%d/%d".format(
                    countAvailable.roundToInt(),
                    countNeedToBy.roundToInt()
                )
                current = countAvailable.roundToInt()
                total = countNeedToBy.roundToInt()
            }
            // Unit-based actions keep fractions by scaling to hundredths for the progress bar: 2.5
            // of 4.0 gives progress 250 of max 400.
            ActionTypes.BY_ANY_N_OF_M_UNITS_RECEIVE_BONUS -> {
                statusText = "%s/%s".format(
                    Convert.doubleUnitToStringWithS(countAvailable),
                    Convert.doubleUnitToStringWithS(countNeedToBy))
                current = (countAvailable * 100).toInt()
                total = (countNeedToBy * 100).toInt()
            }
            else -> { statusText = "" }
        }

        val multiplyText = "x%d".format(promoFullEntity.multiplyUse)
        val multiplyTextColor = ContextCompat.getColor(getApplication(),
            if (promoFullEntity.multiplyUse > 0) R.color.promo_full_filled else R.color.text_color_primary_dark)

        // As a when expression with no else branch, this compiles only if these four cases cover
        // every ActionTypes value.
        val needAddProductIntoOrder = when(promoFullEntity.type) {
            ActionTypes.BY_ALL_UNIQUE_GET_DISCOUNT -> {
                // Shows the multiplier control only when the required count equals the number of
                // grid products, for example 3 needed and 3 products in the grid.
                countNeedToBy.roundToInt() == promoFullEntity.productsAvailableInGrid.size
            }
            ActionTypes.BY_ANY_N_OF_M_RECEIVE_BONUS,
            ActionTypes.BY_ANY_N_OF_M_UNITS_RECEIVE_BONUS -> {
                false
            }
            ActionTypes.BY_ANY_N_OF_M_UNIQUE_RECEIVE_BONUS -> {
                // For the unique N-of-M bonus type, the same count match is also required, and the
                // control stays hidden when the action allows a choice of gift.
                countNeedToBy.roundToInt() == promoFullEntity.productsAvailableInGrid.size &&
                        !promoFullEntity.giftChoiseAbility
            }
        }

        // Both dates are parsed with Convert and then formatted with sdf, giving text such as
        // "start - end".
        val startToEndDate = "%s - %s".format(
            sdf.format(Convert.getDateFromString(promoFullEntity.startDate).time),
            sdf.format(Convert.getDateFromString(promoFullEntity.endDate).time)
        )

        return TradePromoActionView(
            promoFullEntity.id,
            promoFullEntity.extId,
            promoFullEntity.name,

            promoFullEntity.description,

            progressText = statusText,
            progressColor = backgroundColor,

            progressValue = current,
            progressMax = total,

            multiplyUse = multiplyText,
            multiplyColor = multiplyTextColor,

            multiplyShow = needAddProductIntoOrder,

            date = startToEndDate,
            totalLimit = promoFullEntity.totalLimit,
            usedLimit = promoFullEntity.usedLimit
        )
    }

    /**
     * firstLoad only chooses the loader background; every call reloads all actions and rebuilds
     * every row.
     */
    fun loadData(firstLoad: Boolean = false) {
        // Runs on Main so that the loading flags and the LiveData list are touched on the UI
        // thread; only the use-case query moves to IO.
        viewModelScope.launch(Dispatchers.Main) {
            loading.set(true)

            if (firstLoad) loadingFill.set(colorFill)
            else loadingFill.set(colorTransparent)

            val tmpPromoActionsEntity = arrayListOf<TradePromoActionEntity>()

            // 1. Получаем список актуальных Акций
            withContext(Dispatchers.IO) {
                tmpPromoActionsEntity.addAll(
                    useCase.getActual(
                        mTwinId,
                        mDeliveryDate,
                        mDocId,
                        mPriceId,
                        mForm
                    ).filterNotNull()
                )
            }

            // 2. Маппим список Акций в расширенный
            promoActionsEntity.clear()
            // The map() extension turns each domain entity into the fuller view entity that the
            // helpers work on.
            promoActionsEntity.addAll(tmpPromoActionsEntity.map { it.map() })

            // 3. Расчитываем Множитель для каждой Акции
            _promoActions.value?.clear()
            promoActionsEntity.forEach {
                // The multiplier has to be calculated before mapping, because mapEntityIntoView
                // reads multiplyUse for colours, counts and text.
                tradePromoHelperProvider.getHelper(it).calculateMultiply(it)

                // 4. Маппим в отображаемые сущности
                _promoActions.value?.add(mapEntityIntoView(it))
            }

            // Setting the same list back is what tells observers the list has changed, since add
            // and clear on it do not notify them.
            _promoActions.value = _promoActions.value

            loading.set(false)  // и вернем флаг
        }
    }

    fun refreshItemLimits(
        context: Context, fragmentManager: FragmentManager,
        tradePromoActionView: TradePromoActionView
    ) {
        // The dialog is created in both branches, but it is shown only when a network connection
        // is available.
        val dialog = LoadingDialog(context.getString(R.string.dlg_last_remnants_title))
        val isOffline = !context.isNetworkAvailable()

        if (!isOffline)
            try {
                dialog.show(fragmentManager)

                val who = "vo4F6ROgtNcGByVYjVmpBIUpnmaMo1IY4FYJQXEDb50jm3EW3RVTvSDtfy7nLFKnSTTbVKd+k2jIiiFI3l0MLvyEOXRmpLd2h/XaYDXfDhY=".toByteArray(Charset.forName("UTF-16LE"))

                // The authorization token is decrypted at call time from a Base64 constant that
                // was first encoded as UTF-16LE bytes.
                val codaAuthorizationToken = ResCopyActivity.decrypt(Base64.decode(who, 0))

                // The employee and point-of-sale ids come from the shared RenbevioContext
                // singleton and must parse as Long values.
                val saler = RenbevioContext.getInstance().userRenbevio.employeeID.toLong()
                val promoaction = tradePromoActionView.extId?.toLong() ?: "".toLong()
                val department = RenbevioContext.getInstance().currentPointOfSale.extID.toLong()
                val codaRequestUrl = "https://quotes-test.example/v3/GetQuotes"

                viewModelScope.launch(Dispatchers.IO) {
                    // Runs off the main thread; only the first element's rest value is used, and
                    // it is written straight onto the display row passed in.
                    val response = useCase.getItemRemainsAll(codaRequestUrl, codaAuthorizationToken, saler, promoaction, department)
                    if (response is NetworkResponse.Success) {
                        response.body.let {
                            if (it.isNotEmpty()) {
                                tradePromoActionView.balance = it[0]?.rest?.toString()
                                // postValue is used because this runs on IO; observers of
                                // refreshItemLimitsAction redraw the row with its new balance.
                                _refreshItemLimitsAction.postValue(true)
                            }
                        }
                    } else {
                        // A Toast has to be shown on the main thread, so the error path switches
                        // to Main here.
                        withContext(Dispatchers.Main) {
                            Toast.makeText(
                                context,
                                context.resources.getString(R.string.error),
                                Toast.LENGTH_LONG
                            ).show()
                        }
                    }
                    dialog.dismiss()
                }
            } catch (ex: Exception) {
                // Catches failures thrown before the coroutine starts, such as id parsing, token
                // decryption or showing the dialog.
                ex.printStackTrace()
                dialog.dismiss()
                Toast.makeText(
                    context,
                    context.resources.getString(R.string.error),
                    Toast.LENGTH_LONG
                ).show()
            }
        else
            try {
                Toast.makeText(
                    context,
                    context.resources.getString(R.string.sync_not_online),
                    Toast.LENGTH_LONG
                ).show()
            } catch (ex: Exception) {
                ex.printStackTrace()
                dialog.dismiss()
                Toast.makeText(
                    context,
                    context.resources.getString(R.string.error),
                    Toast.LENGTH_LONG
                ).show()
            }
    }
}
