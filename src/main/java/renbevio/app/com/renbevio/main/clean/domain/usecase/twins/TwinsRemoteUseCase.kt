/*
 * Wraps a remote and a local twins repository: the two fetch methods forward straight to the
 * remote one, and saveTwins replaces the locally stored rows with a fetched list. Callers fetch
 * first, then pass the successful response body to saveTwins.
 */
package renbevio.app.com.renbevio.main.clean.domain.usecase.twins

import renbevio.app.com.renbevio.main.clean.data.remote.dto.TwinsResponse
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse
import renbevio.app.com.renbevio.main.clean.domain.repository.TwinsRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.TwinsRepository
import ua.at.tsvetkov.util.logger.Log

class TwinsRemoteUseCase(
    private val repoRemoteTwins: TwinsRemoteRepository,
    private val repoLocalTwins: TwinsRepository,
) {
    suspend fun getAllTwinsFromApi(
        token: String,
        userGuid: String,
    ): NetworkResponse<List<TwinsResponse>, String> {
        return repoRemoteTwins.getTwinsAll(token, userGuid)
    }

    suspend fun getAllTwinsFromApiByPoints(
        token: String,
        pointsIds: List<String>,
    ): NetworkResponse<List<TwinsResponse>, String> {
        return repoRemoteTwins.getTwinsByPoints(token, pointsIds)
    }

    suspend fun saveTwins(
        twinsList: List<TwinsResponse>,
        syncFromPoints: Boolean,
        pointsIds: List<String> = emptyList(),
    ): Boolean {
        // A point sync deletes the rows of every requested point, also of one absent from the
        // response; a full sync clears everything.
        if (syncFromPoints) {
            // Duplicate ids are dropped before deleting, e.g. ["a","a","b"] becomes ["a","b"].
            val ttIDs = pointsIds.distinct()
            clearDataPointIds(ttIDs)
        } else {
            clearDataBeforeSave()
        }
        // Clearing happens before this check, so an empty response still removes the old rows and
        // is reported as success.
        if (twinsList.isEmpty()) {
            return true
        }
        repoLocalTwins.insertResponseList(twinsList)
        Log.d("save data ok")
        return true
    }

    private suspend fun clearDataBeforeSave() {
        repoLocalTwins.clearTable()
    }

    private suspend fun clearDataPointIds(ttIds: List<String>) {
        repoLocalTwins.deleteByTTIdList(ttIds)
    }
}
