/*
 * Supplies the create-payment dialog with extra document attributes of the PAYMENT type by handing
 * the edited document id and this view model's coroutine scope to DocAdditionalAttrsLogic.
 */
package renbevio.app.com.renbevio.main.dialogs.createpayment

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import renbevio.app.com.renbevio.main.businessLayer.DocAdditionalAttrsLogic
import renbevio.app.com.renbevio.main.businessLayer.DocAdditionalAttrsTypes
import renbevio.app.com.renbevio.main.clean.data.local.entity.DocumentAttributes

class CreatePaymentVM(val docAdditionalAttrsLogic: DocAdditionalAttrsLogic) : ViewModel() {

    /**
     * Work launched in viewModelScope is cancelled when this view model is cleared, and a null
     * editedDocId is passed on unchanged.
     */
    fun loadAdditionalAttributes(editedDocId: String?): LiveData<List<DocumentAttributes>> =
        docAdditionalAttrsLogic.loadAdditionalDocAttributes(
            editedDocId,
            viewModelScope,
            DocAdditionalAttrsTypes.PAYMENT
        )

}
