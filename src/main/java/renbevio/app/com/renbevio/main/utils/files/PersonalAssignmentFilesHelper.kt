/*
 * Makes the personal-assignment folder under the app's external Pictures directory and hands out
 * JPEG File paths inside it. createImageForPersonalAssign makes that folder when called, and
 * returns null after reporting any failure to ErrorHandler. createDirs makes the same subpath both
 * there and under the shared external storage root.
 */
package renbevio.app.com.renbevio.main.utils.files

import android.os.Environment
import renbevio.app.com.renbevio.main.clean.App
import renbevio.app.com.renbevio.main.services.ErrorHandler
import java.io.File

class PersonalAssignmentFilesHelper {
    companion object {

        const val FILES_PA_DIR = "/.filese/PAFiles/"

        /**
         * Create a new File for saving or using in intents
         */
        @JvmStatic
        fun createImageForPersonalAssign(imageFileName: String): File? =
                try {
                    // If the external files directory is null, the !! throws, the catch handles
                    // it, and the method returns null.
                    val image = File(
                        App.getApp().getExternalFilesDir(Environment.DIRECTORY_PICTURES)!!.absolutePath + FILES_PA_DIR
                    ).apply { mkdirs() }
                    // Only builds the path; no file is written here.
                    File(image, "$imageFileName.jpg")
                } catch (e: Exception) {
                    ErrorHandler.catchError("PersonalAssignment Cant create file for photo", e)
                    null
                }

        fun createDirs(){
            val storageDir = File(Environment.getExternalStorageDirectory().absolutePath + FILES_PA_DIR)
            val appDir = File(App.getApp().getExternalFilesDir(Environment.DIRECTORY_PICTURES)!!.absolutePath + FILES_PA_DIR)
            if(!storageDir.exists()){
                storageDir.mkdirs()
            }
            if(!appDir.exists()){
                appDir.mkdirs()
            }
        }

    }
}
