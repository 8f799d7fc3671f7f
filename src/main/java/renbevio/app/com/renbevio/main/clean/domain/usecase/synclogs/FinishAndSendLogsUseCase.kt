/*
 * Gathers every local sync log not yet sent, stamps each with this device's IMEI, OS version and
 * installed-app list, and posts them in one request. The caller decides what happens after the
 * send. After a successful response it should call finishSendSyncLogs, which marks the logs as
 * sent and then deletes all local logs.
 */
package renbevio.app.com.renbevio.main.clean.domain.usecase.synclogs

import renbevio.app.com.renbevio.main.clean.data.local.entity.SyncLoggerEntity
import renbevio.app.com.renbevio.main.clean.data.remote.dto.sendentity.SyncLoggerPostBody
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse
import renbevio.app.com.renbevio.main.clean.domain.repository.SyncLoggerRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.SyncLoggerRepository
import renbevio.app.com.renbevio.main.services.DeviceInfoHelper
import renbevio.app.com.renbevio.main.services.LocalSettings

class FinishAndSendLogsUseCase(
    private val repoRemoteSyncLogger: SyncLoggerRemoteRepository,
    private val repoLocalSyncLogger: SyncLoggerRepository,
    private val finishSyncLogUseCase: FinishSyncLogUseCase
) {

    /**
     * The device values and app list are read once per call and copied into every payload item. No
     * logs gives an empty list, which is still posted.
     */
    suspend fun sendAllLogs(token: String): NetworkResponse<Void?, String> {
        val imeiDevice = DeviceInfoHelper.getImeiDevice()
        val versionOS = DeviceInfoHelper.getVersionOS()
        val installApps = getInstallApps()

        val localLoggs = repoLocalSyncLogger.getAllNotSendLogs()

        val sendBody = localLoggs.map { localLog ->
            mapToSendItem(localLog, imeiDevice, versionOS, installApps)
        }

        return repoRemoteSyncLogger.sendSyncLogsRequest(token = token, syncLoggerPostBody = sendBody)
    }

    private fun mapToSendItem(
        syncLoggerEntity: SyncLoggerEntity, imei: String?, version: String,
        installedApps: ArrayList<String>
    ): SyncLoggerPostBody {
        // Inside run, a bare imei resolves to the parameter (the current device), while this.imei
        // is the IMEI stored in the entity. The two go to clientIMEI and imei respectively.
        return syncLoggerEntity.run {
            SyncLoggerPostBody(
                logId = logId,
                beginDate = beginDate,
                connectionType = connectionType,
                deviceModel = deviceModel,
                imei = this.imei,
                login = login,
                mobileClientVersion = mobileClientVersion,
                schemaName = schemaName,
                status = status,
                syncGuid = syncGuid,
                userGuid = userGuid,
                userName = userName,
                clientIMEI = imei,
                installedApps = installedApps,
                mobileOSVersion = version

            )
        }
    }



    /**
     * The steps run in order: mark as sent, then delete. The result is true once both return,
     * since neither result is checked.
     */
    suspend fun finishSendSyncLogs(): Boolean {
        repoLocalSyncLogger.setLogsSend()
        clearData()
        return true
    }

    private fun getInstallApps(): ArrayList<String> {
        // the installed apps list is collected only for version type 2
        val isListInstallAllowed = LocalSettings.getTypeVersion() == 2
        val list = ArrayList<String>()
        if (isListInstallAllowed) {
            // Any failure while reading the apps is printed and swallowed. The list keeps whatever
            // was added before the error, so it may be partial or empty.
            try {
                val apps = DeviceInfoHelper.getInstalledAps()
                // A null result from the helper leaves the list empty.
                apps?.iterator()?.forEach { info ->
                    list.add(info.activityInfo.packageName)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return list
    }

    /**
     * Deletes every local log, not only those just marked as sent.
     */
    private suspend fun clearData() {
        repoLocalSyncLogger.deleteAllLogs()
    }

}
