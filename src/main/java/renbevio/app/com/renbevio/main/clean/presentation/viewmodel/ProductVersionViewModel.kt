/*
 * Exposes three Boolean role flags from GetProductVersionUseCase as LiveData, forwarding each
 * value its flow emits unchanged.
 */
package renbevio.app.com.renbevio.main.clean.presentation.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import renbevio.app.com.renbevio.main.clean.domain.usecase.settings.GetProductVersionUseCase
import kotlinx.coroutines.flow.collect

class ProductVersionViewModel(
    private val productVersionUseCase: GetProductVersionUseCase
) : ViewModel() {

    /**
     * The liveData builder starts collecting only once an observer becomes active, and it cancels
     * the collection after a short timeout once no observers remain. When a new observer arrives
     * later, the flow is collected again from the start.
     */
    val isMerchandiser: LiveData<Boolean> = liveData {
        productVersionUseCase.isMerchandiser().collect {
                emit(it)
        }
    }

    val isSalesRepresentative: LiveData<Boolean> = liveData {
        productVersionUseCase.isSalesRepresentative().collect {
            emit(it)
        }
    }

    val isSalesroomEmployee: LiveData<Boolean> = liveData {
        productVersionUseCase.isSalesroomEmployee().collect {
            emit(it)
        }
    }
}
