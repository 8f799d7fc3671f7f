/*
 * Describes one attribute defined for a document type, giving its mobile name, optional value
 * options, answer format and sort position, all mapped by Jackson.
 */
package renbevio.app.com.renbevio.main.clean.data.local.entity

import org.codehaus.jackson.annotate.JsonProperty
import java.util.ArrayList

data class DocumentAttributes(
    @field:JsonProperty
    @JsonProperty("id")
    val id: String,

    @field:JsonProperty
    @JsonProperty("mobileName")
    val mobileName: String,

    @field:JsonProperty
    @JsonProperty("valueOptions")
    val valueOptions: String?,

    @field:JsonProperty
    @JsonProperty("documentTypeId")
    val documentTypeId: Int,

    @field:JsonProperty
    @JsonProperty("answerFormatId")
    val answerFormatId: String,

    @field:JsonProperty
    @JsonProperty("sortId")
    val sortId: Int
) {
        /**
         * The companion object is one shared mutable list of attributes, and DOC_TYPE matches the
         * documentTypeId property name.
         */
        companion object DocumentAttributesList : ArrayList<DocumentAttributes>() {
            const val TABLE_NAME = "DocumentAttributes"
            const val DOC_TYPE = "documentTypeId"
        }
}
