/*
 * Shows a logout confirmation dialog and, when confirmed, posts the stored "fore_base_token" to
 * the logout URL through the StartActivity's spiceManager, then wipes local user data and reopens
 * LoginActivity. The dialog wording depends on NotSendDataChecker, but confirming logs out in both
 * cases. Both a successful and a failed request lead to deleteAllUserData; only success calls
 * onLogout first.
 */
package renbevio.app.com.renbevio.main.communication.login_logic

import android.app.Activity
import android.content.Context
import android.content.Intent

import com.afollestad.materialdialogs.MaterialDialog
import com.octo.android.robospice.persistence.exception.SpiceException

import renbevio.app.com.renbevio.R
import renbevio.app.com.renbevio.main.activities.LoginActivity
import renbevio.app.com.renbevio.main.activities.StartActivity
import renbevio.app.com.renbevio.main.businessLayer.json_objects.Message
import renbevio.app.com.renbevio.main.clean.App
import renbevio.app.com.renbevio.main.communication.NetworkURLs
import renbevio.app.com.renbevio.main.communication.NotSendDataChecker
import renbevio.app.com.renbevio.main.communication.SuperRequest
import renbevio.app.com.renbevio.main.communication.httpErrors.SpiceResponse
import renbevio.app.com.renbevio.main.dialogs.DialogsFactory
import renbevio.app.com.renbevio.main.services.RenbevioContext
import renbevio.app.com.renbevio.main.utils.Convert
import renbevio.app.com.renbevio.main.utils.DocHelper
import renbevio.app.com.renbevio.main.utils.SharedStorage

import org.springframework.http.HttpMethod
import org.springframework.http.converter.json.MappingJacksonHttpMessageConverter

class UserLogout(private val callBackListener: LogoutCallBackListener) {

    interface LogoutCallBackListener {
        fun onLogout()
    }

    /**
     * Requires RenbevioContext's current context to be a StartActivity, since its spiceManager
     * runs the request; a missing push token is sent as an empty string.
     */
    private fun userLogoutAndDeleteData(context: Context) {
        val map: HashMap<String, String> = HashMap()
        val firebaseToken: String = SharedStorage.getString(context, "fore_base_token", "")
        map["firebaseToken"] = firebaseToken
        val request = SuperRequest(null, HttpMethod.POST, Message::class.java, NetworkURLs.URL_LOGOUT,
                MappingJacksonHttpMessageConverter(),
                map)
        val renbevioContext = RenbevioContext.getInstance().context
        (renbevioContext as StartActivity).spiceManager.execute(request, Convert.getLongTimeWithSettingsTrueTime().toString(), -1L,
                object : SpiceResponse<Message>(){
                    override fun onRequestFailure(spiceException: SpiceException) {
                        super.onRequestFailure(spiceException)
                        // Local data is wiped even when the server cannot be reached, so the user
                        // is logged out on the device anyway; onLogout is not called in this case.
                        deleteAllUserData(context)
                    }

                    override fun onRequestSuccess(result: Message) {
                        callBackListener.onLogout()
                        deleteAllUserData(context)
                    }
                })
    }

    fun showMessageLogout(context: Context) {
        // canExit is true when no data is waiting to be sent; otherwise the title and positive
        // button warn that it will be lost.
        val canExit: Boolean = !NotSendDataChecker.checkNotSendData()
        val builder: MaterialDialog.Builder = MaterialDialog.Builder(context)
        if (canExit) {
            builder.title(context.getString(R.string.user_exit))
            builder.content(context.getString(R.string.user_exit_info))
        } else {
            builder.title(context.getString(R.string.user_exit_not_sync))
            builder.content(context.getString(R.string.user_exit_content))
        }
        builder.cancelable(true)
        builder.negativeText(R.string.user_exit_cancel)
        builder.positiveText(if (canExit) (context.getString(R.string.user_exit_positive)) else (context.getString(R.string.user_exit_no_save)))
        // Only the positive button starts the logout; cancelling or pressing the negative button
        // just closes the dialog.
        builder.onPositive { dialog, which ->
            userLogoutAndDeleteData(context)
        }
        builder.show()
    }

    /**
     * Removes the "renbevio.db" database, all shared preferences and the cache directory before
     * navigating, then starts LoginActivity from the current activity with CLEAR_TOP and NEW_TASK;
     * the context must be an Activity for the onAppExit call.
     */
    private fun deleteAllUserData(context: Context) {
        context.deleteDatabase("renbevio.db")
        SharedStorage.deleteAllSharedPrefs(context)
        DocHelper.deleteDirectory(context.cacheDir)
        val intent = Intent(context, LoginActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        App.getCurrentActivity().startActivity(intent)
        DialogsFactory.onAppExit(context as Activity)
    }
}
