/*
 * Holds the state behind the promo discount screen for one order document. loadArguments fills the
 * order fields from the launching Intent, loadData uses them to fetch the discount rows into the
 * promoDiscounts list, and the screen toggles rows through selectDiscount. save maps the current
 * rows to save entities and reports the result through savingAction. refreshItemLimits fetches the
 * remaining balance for one row over the network and signals the change through
 * refreshItemLimitsAction. The loading and loadingFill observables drive the loader shown while
 * loadData or save is running.
 */
package renbevio.app.com.renbevio.main.clean.presentation.activity.order_discount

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
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import renbevio.app.com.renbevio.R
import renbevio.app.com.renbevio.main.activities.ResCopyActivity
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse
import renbevio.app.com.renbevio.main.clean.domain.entity.TradePromoDiscountSaveEntity
import renbevio.app.com.renbevio.main.clean.domain.usecase.promoDiscount.PromoDiscountUseCase
import renbevio.app.com.renbevio.main.clean.extensions.collections.context
import renbevio.app.com.renbevio.main.clean.presentation.activity.order_discount.entity.TradePromoDiscountView
import renbevio.app.com.renbevio.main.clean.presentation.activity.order_discount.mappers.map
import renbevio.app.com.renbevio.main.clean.utils.isNetworkAvailable
import renbevio.app.com.renbevio.main.dialogs.LoadingDialog
import renbevio.app.com.renbevio.main.services.RenbevioContext
import renbevio.app.com.renbevio.main.utils.C
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PromoDiscountVM (
        app: Application,
        val useCase: PromoDiscountUseCase
) : AndroidViewModel(app) {

    /**
     * These fields keep their zero or empty defaults until loadArguments runs, and loadData passes
     * most of them to loadPromoDiscounts, so loadArguments has to be called first.
     */
    var mTotalSum = 0.0
    var mRespite = 0

    private val sdf = SimpleDateFormat(C.dateFormat, Locale.US)
    var mDocId = ""
    var mTwinId = ""
    var mPriceId = ""
    var mForm = ""
    var mDeliveryDate = ""

    /**
     * The same ArrayList instance is kept for the life of the view model: loadData refills it in
     * place, while save and selectDiscount read from it.
     */
    private val _promoDiscounts = MutableLiveData<ArrayList<TradePromoDiscountView>>(arrayListOf())
    val promoDiscounts: LiveData<ArrayList<TradePromoDiscountView>> = _promoDiscounts

    /**
     * Starts as true so a new observer gets a value at once; refreshItemLimits posts true again
     * after it changes a row's balance.
     */
    private val _refreshItemLimitsAction = MutableLiveData<Boolean>().apply { value = true }
    val refreshItemLimitsAction: LiveData<Boolean> = _refreshItemLimitsAction

    /**
     * save shows the loader with colorTransparent and loadData shows it with colorFill, so the two
     * operations set different fills.
     */
    val colorTransparent = ContextCompat.getColor(context, R.color.calculation_loader_fill)
    val colorFill = ContextCompat.getColor(context, R.color.loader_fill)
    var loading = ObservableField<Boolean>(true)
    var loadingFill = ObservableField<Int>(colorFill)

    /**
     * Set on the main thread after each save to the Boolean that useCase.saveProducts returned.
     */
    val savingAction = MutableLiveData<Boolean>()

    fun loadArguments(intent: Intent) {
        val extras = intent.extras
        if (extras != null) {
            extras.getString("curDocId")?.run {
                mDocId = this
            }

            extras.getString("curTwinId")?.run {
                mTwinId = this
            }

            extras.getString("cur_price_id")?.run {
                mPriceId = this
            }

            // A 'W' form maps to "I", and any other char maps to "II", including the default 0
            // that getChar returns when the key is missing.
            mForm = if (extras.getChar("cur_form") == 'W') "I" else "II"

            extras.getString("delivery_date")?.run {
                // The fixed time part is appended only when the key is present; otherwise
                // mDeliveryDate stays empty.
                mDeliveryDate = "$this 00:00:10"
            }

            // Missing keys give 0.0 and 0 here.
            mTotalSum = extras.getDouble("total_sum")
            mRespite = extras.getInt("respite")
        }
    }

    fun save() {
        viewModelScope.launch(Dispatchers.Main) {
            loadingFill.set(colorTransparent)
            loading.set(true)

            // Assigned inside the IO block and read only after withContext resumes, so it already
            // holds the use case result.
            var savingStatus = false
            withContext(Dispatchers.IO) {
                val tempList = arrayListOf<TradePromoDiscountSaveEntity>()
                // Every row, whether selected or not, is mapped through map() and sent in one
                // call.
                _promoDiscounts.value?.forEach { new ->
                    tempList.add(new.map())
                }

                savingStatus = useCase.saveProducts(mDocId, mForm, tempList)
            }

            loading.set(false)
            savingAction.value = savingStatus
        }
    }

    fun selectDiscount(discountId: String, isSelected: Boolean) {
        // Changes the row object in place and does not emit a new LiveData value.
        _promoDiscounts.value?.filter { it.id == discountId }?.first()?.isSelected = isSelected
    }

    fun loadData() {
        viewModelScope.launch(Dispatchers.Main) {
            loadingFill.set(colorFill)
            loading.set(true)

            // Assigned inside withContext and read only after it returns on the main thread.
            lateinit var discounts: List<TradePromoDiscountView>
            withContext(Dispatchers.IO) {
                discounts = loadPromoDiscounts(useCase, sdf, mTwinId, mDeliveryDate, mDocId, mForm, mTotalSum, mRespite)
            }

            _promoDiscounts.value?.clear()
            _promoDiscounts.value?.addAll(discounts)
            // Assigning the same instance again makes observers see the in-place clear and addAll,
            // which by themselves emit nothing.
            _promoDiscounts.value = _promoDiscounts.value
            loading.set(false)
        }
    }

    fun refreshItemLimits(context: Context, fragmentManager: FragmentManager, tradePromoDiscountView: TradePromoDiscountView) {
        val title = context.getString(R.string.dlg_last_remnants_title)
        val loadingDialog = LoadingDialog(title)

        try {
            // When offline, the toast appears and the method returns before the dialog is shown.
            if(!context.isNetworkAvailable()) {
                Toast.makeText(context, context.resources.getString(R.string.sync_not_online), Toast.LENGTH_LONG).show()
                return
            }

            loadingDialog.show(fragmentManager)

            // The authorization token for the quotes service is stored encrypted
            val secKey = "vo4F6ROgtNcGByVYjVmpBIUpnmaMo1IY4FYJQXEDb50jm3EW3RVTvSDtfy7nLFKnSTTbVKd+k2jIiiFI3l0MLvyEOXRmpLd2h/XaYDXfDhY="
            // The string is read as UTF-16LE bytes, Base64-decoded and passed to
            // ResCopyActivity.decrypt; the result is used as the key argument of
            // getItemRemainsAll.
            val secKeyDecodeBytes = Base64.decode(secKey.toByteArray(charset = Charsets.UTF_16LE), Base64.DEFAULT)
            val strKey = ResCopyActivity.decrypt(secKeyDecodeBytes)

            val authKey =  RenbevioContext.getInstance().userRenbevio.employeeID.toLong()
            // A null extId becomes "", which toLong rejects; that failure, like any other
            // non-numeric id here, goes to the catch, which dismisses the dialog and shows the
            // error toast.
            val curId =  (tradePromoDiscountView.extId ?: "").toLong()
            val posId =  RenbevioContext.getInstance().currentPointOfSale.extID.toLong()


            // The request runs on IO after the method has already returned; the dialog stays open
            // until the request completes.
            viewModelScope.launch(Dispatchers.IO)  {
                val getItemRemainsResponse =  useCase.getItemRemainsAll("https://bpm-exch-test.example/v3/GetQuotes", strKey, authKey, curId, posId)
                if (getItemRemainsResponse is NetworkResponse.Success) {
                    val codeList = getItemRemainsResponse.body
                    if (codeList.isNotEmpty()) {

                        // Only the first returned entry is used, and the balance becomes null when
                        // that entry or its rest is null.
                        tradePromoDiscountView.balance = codeList[0]?.rest?.toString()
                        _refreshItemLimitsAction.postValue(true)
                    }
                } else {
                    withContext(Dispatchers.Main) {
                        Toast.makeText(context, context.resources.getString(R.string.error), Toast.LENGTH_LONG).show()
                    }
                }

                // Runs after both the success branch and the error branch.
                loadingDialog.dismiss()
            }

        } catch (e: Exception) {
            e.printStackTrace()
            loadingDialog.dismiss()
            Toast.makeText(context, context.resources.getString(R.string.error), Toast.LENGTH_LONG).show()

            return
        }
    }

    /**
     * Wraps the observer so that it is removed after its first onChanged call, which means it gets
     * exactly one value.
     */
    fun <T> LiveData<T>.observeOnce(observer: Observer<T>) {
        observeForever(object : Observer<T> {
            override fun onChanged(value: T) {
                observer.onChanged(value)
                removeObserver(this)
            }
        })
    }
}
