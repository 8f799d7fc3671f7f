/*
 * Ties a file path to a question item, alongside a load value and a Double begin date.
 */
package renbevio.app.com.renbevio.main.clean.data.local.entity

class LastAnswerFilesEntity (val extId:String, val filePath: String, val questItemId: String, val load: Int, val begDate: Double) {
    companion object {
        const val TABLE_NAME = "LastAnswerFiles"
    }
}
