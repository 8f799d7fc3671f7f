/*
 * Logs a user in with two HTTPS POSTs run as a background task. The first sends the cleaned login
 * and password and takes the token from the cookie the server sets. The second sends the same
 * credentials plus a UTC timestamp, passed through App's getCodeApp, and returns the response
 * body. doInBackground chains them, saving the token as "identity_token" between the calls and
 * stopping early when the first returns an error marker or a three-digit status. onPostExecute
 * maps the resulting string (a JSON body, a status code or a marker) to the listener's onSuccess
 * or onError, after dismissing the progress dialog that onPreExecute shows for a LoginActivity.
 */
package renbevio.app.com.renbevio.main.communication.login_logic

import android.content.Context

import dmax.dialog.SpotsDialog

import renbevio.app.com.renbevio.R
import renbevio.app.com.renbevio.main.activities.LoginActivity
import renbevio.app.com.renbevio.main.businessLayer.json_objects.JSONTools
import renbevio.app.com.renbevio.main.clean.App
import renbevio.app.com.renbevio.main.communication.NetworkURLs
import renbevio.app.com.renbevio.main.communication.apk_sync.CoroutinesWorker
import renbevio.app.com.renbevio.main.utils.SharedStorage

import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.IOException
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.ConnectException
import java.net.CookieHandler
import java.net.CookieManager
import java.net.ProtocolException
import java.net.URL
import java.net.UnknownHostException
import java.util.Calendar
import java.util.TimeZone

import javax.net.ssl.HttpsURLConnection

import org.json.JSONException
import org.json.JSONObject

class UserLoginLogic(private val context: Context, private val callBackListener: CallBackListener?) : CoroutinesWorker<String, Void, String?>("UserLoginLogic") {

    /**
     * Marker strings that the request methods return in place of a body, which onPostExecute
     * compares against to pick the message; RESPONSE_WAIT_15 is what a 429 status is turned into,
     * and ERROR_LOGIN_OR_PASS is itself a status code.
     */
    private val RESPONSE_ERROR = "server_error"
    private val RESPONSE_WAIT_15 = "count_error"
    private val CONNECTION_ERROR = "conn_error"
    private val ERROR_LOGIN_OR_PASS = "401"

    /**
     * Stays null unless the context is a LoginActivity, so dismissDialog must tolerate null.
     */
    private var progressDialog: SpotsDialog? = null

    interface CallBackListener {
        fun onSuccess(result: String?)
        fun onError(error: String?)
    }

    override fun onPreExecute() {
        // Keeps a second dialog from stacking on one that is still showing if the task is started
        // again.
        if (progressDialog != null && progressDialog!!.isShowing) return
        if (context is LoginActivity) {
            progressDialog = SpotsDialog(context, context.resources.getString(R.string.title_login))
            progressDialog!!.setCancelable(false)
            progressDialog!!.show()
        }
    }


    private fun removeNonPrintable(str: String): String {
        val sb =
                str.replace("[\\p{C}]".toRegex(), "") // Remove Unicode non-printable chars
                        .replace("[^\\x00-\\x7F]".toRegex(), "") // Remove non-ASCII chars
                        .replace(" ".toRegex(), "")
        return sb
    }

    /**
     * params[0] is the login and params[1] the password; if either is null no request is made and
     * null is returned.
     */
    override fun doInBackground(vararg params: String?): String? {
        var resultToken: String? = null
        var resultUserModelFromServer: String? = null
        if (params[0] != null && params[1] != null) {
            resultToken = getToken(params[0]!!, params[1]!!)
        }
        // These four values and any other HTTP status end the login here, before any token is saved.
        if (resultToken == RESPONSE_WAIT_15 || resultToken == RESPONSE_ERROR || resultToken == CONNECTION_ERROR || resultToken == ERROR_LOGIN_OR_PASS || resultToken?.matches("\\d{3}".toRegex()) == true) {
            return resultToken
        }
        // Only reached when the first request gave a non-marker, non-three-digit result, i.e. the
        // cookie value, or null when the server set no cookie.
        SharedStorage.setString(context, "identity_token", resultToken)
        if (params[0] != null && params[1] != null) {
            resultUserModelFromServer = getUserModelByToken(params[0]!!, params[1]!!)
        }
        return resultUserModelFromServer
    }

    private fun getToken(login: String, password: String): String? {
        var resultToken: String? = null
        // ConnectException, UnknownHostException and ProtocolException are IOException subclasses
        // caught before the general IOException handler, so a refused connection or unknown host
        // gives CONNECTION_ERROR and a protocol failure gives RESPONSE_ERROR.
        try {
            var cookieManager = CookieManager()
            // A fresh CookieManager is installed as the process-wide default so that its store
            // holds the cookies from this exchange, which is where the token is read from.
            CookieHandler.setDefault(cookieManager)
            val url = URL(NetworkURLs.IDENT_SERVICE)
            val conn = url.openConnection() as HttpsURLConnection
            conn.connectTimeout = 25000
            conn.requestMethod = "POST"
            conn.useCaches = false
            conn.doInput = true
            conn.doOutput = true
            conn.setRequestProperty("Content-Type", "application/json; charset=UTF-8")
            val message = JSONObject()
            message.put("login", removeNonPrintable(login))
            message.put("password", removeNonPrintable(password))
            // Send out the JSON object...
            val outputStream = conn.outputStream
            val wr = BufferedWriter(OutputStreamWriter(outputStream, "UTF-8"))
            wr.write(message.toString())
            wr.flush()
            wr.close()
            outputStream.close()
            // Get the result
            val responseCode = conn.responseCode
            if (responseCode == HttpsURLConnection.HTTP_OK || responseCode == HttpsURLConnection.HTTP_ACCEPTED) {
                // Each cookie overwrites the previous one, so with several cookies the last one in
                // the store wins, and with none the result stays null.
                for (ck in cookieManager.cookieStore.cookies) {
                    resultToken = ck.toString()
                }
            } else {
                // Any other status becomes its text, e.g. 401 gives "401", which doInBackground
                // then treats as a failure.
                resultToken = responseCode.toString()
            }
        } catch (e: ConnectException) {
            e.printStackTrace()
            resultToken = CONNECTION_ERROR
        } catch (e: UnknownHostException) {
            e.printStackTrace()
            resultToken = CONNECTION_ERROR
        } catch (e: ProtocolException) {
            e.printStackTrace()
            resultToken = RESPONSE_ERROR
        } catch (e: IOException) {
            e.printStackTrace()
            resultToken = CONNECTION_ERROR
        } catch (e: JSONException) {
            e.printStackTrace()
            resultToken = RESPONSE_ERROR
        }
        try {
            // Runs after the try so a 429 is mapped to RESPONSE_WAIT_15 however it was obtained;
            // onPostExecute shows that as the user_bl_15min message.
            if (resultToken == "429") {
                resultToken = RESPONSE_WAIT_15
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Drops the cookie name, so "UserId.Token=abc" returns "abc"; marker and status strings
        // pass through unchanged.
        return resultToken?.replace("UserId.Token=", "")
    }

    /**
     * Sends the cleaned login and password again rather than the stored token, with the JSON run
     * through getCodeApp before being written as the request body.
     */
    private fun getUserModelByToken(login: String, password: String): String? {
        var resultUserModelFromServer: String? = null
        try {
            val url = URL(NetworkURLs.IDENT_SERVICE_GET_USER)
            val conn = url.openConnection() as HttpsURLConnection
            conn.connectTimeout = 25000
            conn.requestMethod = "POST"
            conn.useCaches = false
            conn.doInput = true
            conn.doOutput = true
            conn.setRequestProperty("Content-Type", "application/json; charset=UTF-8")
            val message = JSONObject()
            message.put("login", removeNonPrintable(login))
            message.put("password", removeNonPrintable(password))
            // Seconds since the epoch in UTC, e.g. 12345678 ms becomes 12345.
            message.put("timestamp", Calendar.getInstance(TimeZone.getTimeZone("UTC")).timeInMillis / 1000)
            val bytes = message.toString().toByteArray(Charsets.UTF_8)
            val responseOut = App.getApp().getCodeApp(bytes)
            // Send out the JSON object...
            val outputStream = conn.outputStream
            val wr = BufferedWriter(OutputStreamWriter(outputStream, "UTF-8"))
            wr.write(responseOut)
            wr.flush()
            wr.close()
            outputStream.close()
            val responseCode = conn.responseCode
            // Reading sits in an inner try so the connection is disconnected in finally whether or
            // not the read fails; a read failure is reported as the status code text.
            try {
                if (responseCode == HttpsURLConnection.HTTP_OK || responseCode == HttpsURLConnection.HTTP_ACCEPTED) {
                    val reader = BufferedReader(InputStreamReader(conn.inputStream, "UTF-8"))
                    val stringBuilder = StringBuilder()
                    var line: String?
                    while (reader.readLine().also { line = it } != null) {
                        // Every line gets a trailing newline, so a non-empty body ends with '\n'.
                        stringBuilder.append(line).append('\n')
                    }
                    reader.close()
                    resultUserModelFromServer = stringBuilder.toString()
                } else {
                    resultUserModelFromServer = responseCode.toString()
                }
            } catch (e: IOException) {
                resultUserModelFromServer = responseCode.toString()
                e.printStackTrace()
            } finally {
                conn.disconnect()
            }
        } catch (e: ConnectException) {
            e.printStackTrace()
            resultUserModelFromServer = CONNECTION_ERROR
        } catch (e: UnknownHostException) {
            e.printStackTrace()
            resultUserModelFromServer = CONNECTION_ERROR
        } catch (e: ProtocolException) {
            e.printStackTrace()
            resultUserModelFromServer = RESPONSE_ERROR
        } catch (e: IOException) {
            e.printStackTrace()
            resultUserModelFromServer = CONNECTION_ERROR
        } catch (e: Exception) {
            // Any other exception, JSONException included, leaves the result null.
            e.printStackTrace()
        }
        return resultUserModelFromServer
    }

    /**
     * 500 is treated like 401 as a wrong login or password; each such failure increments the
     * LoginActivity's counter and from the third one on showRecapture is called. 402 gives the
     * licence warning, and any other status or unknown string falls through to the generic server
     * error. Exceptions thrown by the callbacks are caught and only printed.
     */
    override fun onPostExecute(jsonOrServerError: String?) {
        try {
            dismissDialog()
            if (JSONTools.isJSONValid(jsonOrServerError)) {
                callBackListener?.onSuccess(jsonOrServerError)
            } else if (jsonOrServerError == RESPONSE_ERROR) {
                callBackListener?.onError(context.resources.getString(R.string.login_error_server))
            } else if (jsonOrServerError == CONNECTION_ERROR) {
                callBackListener?.onError(context.resources.getString(R.string.ofline_work))
            } else if (jsonOrServerError == "500" || jsonOrServerError == ERROR_LOGIN_OR_PASS) {
                callBackListener?.onError(context.resources.getString(R.string.login_error_password))
                if (context is LoginActivity) {
                    context.countIncorrectAuthorization++
                    if (context.countIncorrectAuthorization >= 3) {
                        context.showRecapture()
                    }
                }
            } else if (jsonOrServerError == "402") {
                callBackListener?.onError(context.resources.getString(R.string.licen_warnning))
            } else if (jsonOrServerError == RESPONSE_WAIT_15) {
                callBackListener?.onError(context.resources.getString(R.string.user_bl_15min))
            } else {
                callBackListener?.onError(context.resources.getString(R.string.login_error_server))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Safe to call when no dialog was created, as with a non-LoginActivity context.
     */
    private fun dismissDialog() {
        if (progressDialog != null && progressDialog!!.isShowing) {
            progressDialog!!.dismiss()
        }
    }
}
