/*
 * Streams order headers into observable state: getItems launches a coroutine that copies each list
 * the use case emits into tasks.
 */
package renbevio.app.com.renbevio.main.clean.presentation.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import renbevio.app.com.renbevio.main.clean.domain.entity.OrderHeaderDomain
import renbevio.app.com.renbevio.main.clean.domain.usecase.orderheader.GetAllOrderHeadersUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class CreateOrderViewModel(
    private val getAllItemsUseCase: GetAllOrderHeadersUseCase
) : ViewModel() {

    /**
     * Starts as an empty list, so observers see nothing until the first emission.
     */
    val tasks: MutableStateFlow<List<OrderHeaderDomain>> = MutableStateFlow(listOf())


    fun getItems() {
        viewModelScope.launch {
            // A MutableStateFlow is itself a FlowCollector, so each emitted list becomes
            // tasks.value, and every getItems call adds another collector.
            getAllItemsUseCase.execute().collect(tasks)
        }
    }
}
