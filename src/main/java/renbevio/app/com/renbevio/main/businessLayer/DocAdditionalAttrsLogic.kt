/*
 * Keeps a document's additional attribute values in memory while it is edited, keyed by attribute
 * id. Loading fetches attribute definitions for the given document types on the IO dispatcher,
 * fills boolean attributes with "0", overlays the values saved for the edited document, and then
 * publishes the definitions through LiveData. Edits pass through
 * changeSelectedAdditionalAttribute. Saving replaces every stored value of the document with the
 * current map, so loading should finish before saving.
 */
package renbevio.app.com.renbevio.main.businessLayer

import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import renbevio.app.com.renbevio.main.clean.data.local.dao.DocumentAttributeValuesDao
import renbevio.app.com.renbevio.main.clean.data.local.dao.DocumentAttributesDao
import renbevio.app.com.renbevio.main.clean.data.local.entity.DocumentAttributeValues
import renbevio.app.com.renbevio.main.clean.data.local.entity.DocumentAttributes
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.UUID

class DocAdditionalAttrsLogic(private val documentAttributesDao: DocumentAttributesDao,
                              private val documentAttributeValuesDao: DocumentAttributeValuesDao)  {

    //<DocumentAttributeId, Value>
    val selectedAdditionalAttribute = mutableMapOf<String, String>()

    fun loadAdditionalDocAttributes(editedDocId: String?, coroutineScope: CoroutineScope, vararg docAdditionalAttrsTypes: DocAdditionalAttrsTypes)
            : LiveData<List<DocumentAttributes>> {
        val data = MutableLiveData<List<DocumentAttributes>>()
        coroutineScope.launch(Dispatchers.IO) {
            val loadedAttr = documentAttributesDao.loadAllByDocTypes(docAdditionalAttrsTypes.map { it.id })
            loadedAttr.forEach {
                // Only fills booleans that have no value yet, so a choice made before a reload is
                // kept.
                if (it.answerFormatId == DocAdditionalAttrsInitializer.AdditionalAnswerFormat.BOOLEAN.formatId
                        && selectedAdditionalAttribute[it.id] == null) {
                    selectedAdditionalAttribute[it.id] = "0" //default value for boolean attr: false
                }
            }
            // Saved values are applied after the defaults, so a stored "1" overrides the "0"
            // default; a null stored value becomes "".
            if (!editedDocId.isNullOrEmpty()) {
                val savedDocAttrValues = documentAttributeValuesDao.loadByDocId(editedDocId)
                savedDocAttrValues.forEach {
                    selectedAdditionalAttribute[it.documentAttrId] = it.value ?: ""
                }
            }
            // LiveData.value may only be set on the main thread, hence the switch back from IO.
            withContext(Dispatchers.Main) {
                data.value = loadedAttr
            }
        }
        return data
    }

    fun changeSelectedAdditionalAttribute(attributeId: String, newValue: String) {
        // An empty value removes the entry, so that attribute gets no row at the next save.
        if (TextUtils.isEmpty(newValue)) {
            selectedAdditionalAttribute.remove(attributeId)
        } else {
            selectedAdditionalAttribute[attributeId] = newValue
        }
    }

    /**
     * Deletes first and reinserts with fresh UUIDs, so attributes missing from the map lose their
     * rows; runs on the caller's thread.
     */
    fun saveAdditionalAttributes(docId: String) {
        documentAttributeValuesDao.deleteByDocID(docId)
        val list: List<DocumentAttributeValues> = selectedAdditionalAttribute.entries.map {
            DocumentAttributeValues(UUID.randomUUID().toString(), docId, it.key, it.value)
        }
        documentAttributeValuesDao.insert(list)
    }
}
