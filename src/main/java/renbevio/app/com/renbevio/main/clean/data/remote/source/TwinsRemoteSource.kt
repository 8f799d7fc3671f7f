/*
 * Offers two twins requests on SyncReceiveDataApi, one keyed by user guid and one by point ids.
 */
package renbevio.app.com.renbevio.main.clean.data.remote.source

import renbevio.app.com.renbevio.main.clean.data.remote.api.SyncReceiveDataApi
import renbevio.app.com.renbevio.main.clean.data.remote.model.TTIdsBody
import renbevio.app.com.renbevio.main.clean.data.remote.model.UserGuidBody

class TwinsRemoteSource(
    private val api: SyncReceiveDataApi
) {
    /**
     * Sends the guid wrapped in UserGuidBody, with no point filter.
     */
    suspend fun getTwinsAll(
        token: String,
        userGuid: String
    ) =
        api.getTwins(
            token = token,
            userGuid = UserGuidBody(userGuid)
        )

    /**
     * Sends the ids wrapped in TTIdsBody; no user guid is sent.
     */
    suspend fun getTwinsByPoints(
        token: String,
        pointsIds : List<String>
    ) =
        api.getTwinsByPoints(
            token = token,
            ttIds = TTIdsBody(pointsIds)
        )
}
