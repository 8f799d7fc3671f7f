/*
 * Models one stored attribute value, linking a document id and an attribute id to an optional
 * string value, under the same JSON keys for Gson and Jackson.
 */
package renbevio.app.com.renbevio.main.clean.data.local.entity

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import org.codehaus.jackson.annotate.JsonProperty
import java.util.ArrayList

data class DocumentAttributeValues(
    @SerializedName("id") @Expose @JsonProperty("id") var id: String,
    @SerializedName("documentId") @Expose @JsonProperty("documentId") var documentId: String,
    @SerializedName("documentAttrId") @Expose @JsonProperty("documentAttrId") var documentAttrId: String,
    @SerializedName("value") @Expose @JsonProperty("value") var value: String? = null
) {
    /**
     * The companion object is itself one shared mutable list, so calls like
     * DocumentAttributeValues.add(...) fill a single list for the whole process.
     */
    companion object DocumentAttributeValuesList : ArrayList<DocumentAttributeValues>() {
        const val TABLE_NAME = "DocumentAttributeValues"
        const val DOC_ID = "documentId"
        const val IS_SEND = "Sent"
    }
}
