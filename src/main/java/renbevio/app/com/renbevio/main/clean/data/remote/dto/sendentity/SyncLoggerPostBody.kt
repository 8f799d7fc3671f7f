/*
 * Holds one sync log record keyed by logId, with every other field nullable; installedApps is a
 * var mutable list, so it can be replaced or changed after construction.
 */
package renbevio.app.com.renbevio.main.clean.data.remote.dto.sendentity

data class SyncLoggerPostBody(
    val logId: String,
    val beginDate: String?,
    val connectionType: String?,
    val deviceModel: String?,
    val imei: String?,
    val login: String?,
    val mobileClientVersion: String?,
    val schemaName: String?,
    val status: String?,
    val syncGuid: String?,
    val userGuid: String?,
    val userName: String?,
    val clientIMEI: String?,
    val mobileOSVersion: String?,
    var installedApps: MutableList<String>?
)
