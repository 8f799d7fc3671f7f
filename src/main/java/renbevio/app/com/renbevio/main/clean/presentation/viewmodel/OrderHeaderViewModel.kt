/*
 * Loads payment forms: getPaymentForms collects the use case's flow on viewModelScope and posts
 * each emitted list to paymentForm.
 */
package renbevio.app.com.renbevio.main.clean.presentation.viewmodel

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import renbevio.app.com.renbevio.main.clean.domain.entity.OrderPaymentFormDomain
import renbevio.app.com.renbevio.main.clean.domain.usecase.orderpayment.OrderPaymentUseCase
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class OrderHeaderViewModel(private val orderPaymentUseCase: OrderPaymentUseCase) :
    ViewModel() {

    /**
     * Holds null until the first list is posted.
     */
    val paymentForm: MutableLiveData<List<OrderPaymentFormDomain>> =
        MutableLiveData()

    fun getPaymentForms() {
        viewModelScope.launch {
            // On an upstream failure the error is logged and the flow completes; this catch block
            // emits nothing, so paymentForm keeps its previous value.
            orderPaymentUseCase.getAll()
                .catch { e ->
                    Log.e(
                        "ERROR",
                        "OrderHeaderViewModel error getPaymentForm() return emptyList error = $e"
                    )
                    emptyList<OrderPaymentFormDomain>()
                }.collect {
                    // postValue hands the list to the main thread; if several lists arrive before
                    // it runs, observers receive only the last.
                    paymentForm.postValue(it)
                }
        }
    }
}
