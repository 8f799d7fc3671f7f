/*
 * Builds CreatePaymentVM for ViewModelProvider by resolving both attribute DAOs from Koin and
 * wrapping them in a new DocAdditionalAttrsLogic on every create call.
 */
package renbevio.app.com.renbevio.main.dialogs.createpayment

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import renbevio.app.com.renbevio.main.businessLayer.DocAdditionalAttrsLogic
import renbevio.app.com.renbevio.main.clean.data.local.dao.DocumentAttributeValuesDao
import renbevio.app.com.renbevio.main.clean.data.local.dao.DocumentAttributesDao

import org.koin.java.KoinJavaComponent

class CreatePaymentVMFactory : ViewModelProvider.Factory {


    /**
     * The Koin lookups are lazy, so both DAOs are resolved on the first create call rather than
     * when the factory is built, and later calls reuse those instances.
     */
    private val documentAttributesDao: Lazy<DocumentAttributesDao> =
        KoinJavaComponent.inject(DocumentAttributesDao::class.java)
    private val documentAttributeValuesDao: Lazy<DocumentAttributeValuesDao> = KoinJavaComponent.inject(
        DocumentAttributeValuesDao::class.java
    )

    /**
     * modelClass is ignored and a CreatePaymentVM is always returned, so the cast to T is
     * unchecked.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return CreatePaymentVM(
            DocAdditionalAttrsLogic(
                documentAttributesDao.value,
                documentAttributeValuesDao.value
            )
        ) as T
    }
}
