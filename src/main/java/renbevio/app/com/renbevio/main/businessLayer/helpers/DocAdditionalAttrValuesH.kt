/*
 * Thin wrapper over the attribute-value DAO for reading every stored value or deleting one
 * document's values.
 */
package renbevio.app.com.renbevio.main.businessLayer.helpers

import renbevio.app.com.renbevio.main.clean.data.local.dao.DocumentAttributeValuesDao
import renbevio.app.com.renbevio.main.clean.data.local.entity.DocumentAttributeValues
import org.koin.java.KoinJavaComponent

class DocAdditionalAttrValuesH {

    /**
     * Resolved from Koin at construction, so Koin must already be started.
     */
    private val dao : DocumentAttributeValuesDao = KoinJavaComponent.get(DocumentAttributeValuesDao::class.java)

    fun getAllDocAdditionalAttrValues() : List<DocumentAttributeValues> {
        return dao.loadAll()
    }

    fun deleteAttributeValuesByDocId(docId: String) {
        dao.deleteByDocID(docId)
    }

}
