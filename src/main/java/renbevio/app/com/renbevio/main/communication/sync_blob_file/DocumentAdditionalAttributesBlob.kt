/*
 * Collects the document attribute values that the local DAO reports as not yet sent for one visit,
 * to be packed into a sync blob. The DAO is resolved from Koin once, when the object is first
 * used.
 */
package renbevio.app.com.renbevio.main.communication.sync_blob_file

import renbevio.app.com.renbevio.main.clean.data.local.dao.DocumentAttributeValuesDao
import renbevio.app.com.renbevio.main.clean.data.local.entity.DocumentAttributeValues

import org.koin.java.KoinJavaComponent

object DocumentAdditionalAttributesBlob {

    private val attributeValuesDao: DocumentAttributeValuesDao = KoinJavaComponent.get(DocumentAttributeValuesDao::class.java)

    fun getNewDocumentAttributeValuesForBlob(visitID: String): DocumentAdditionalAttributeList {
        // Order attributes come first, then payment attributes, and duplicates are not removed.
        return DocumentAdditionalAttributeList().apply {
            addAll(attributeValuesDao.loadNotSendOrderAttributes(visitID))
            addAll(attributeValuesDao.loadNotSendPaymentAttributes(visitID))
        }
    }

    class DocumentAdditionalAttributeList: ArrayList<DocumentAttributeValues>()
}
