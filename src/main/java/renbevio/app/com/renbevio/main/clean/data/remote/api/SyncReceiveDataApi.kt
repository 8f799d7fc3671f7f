/*
 * Declares the Retrofit suspend endpoints that pull reference data from the server: clients,
 * balances, invoices, contracts, prices, quest data, sale points, twins, products, remainders,
 * routes, files and discount programs. Every call sends the session token in the AuthToken header,
 * and most POST a small JSON body of ids or a user guid. All but one return a list wrapped in
 * NetworkResponse. Two pairs of calls share a path and differ only in body type, three take their
 * target from a url argument, and getDiscountProgram returns a raw Retrofit Response.
 */
package renbevio.app.com.renbevio.main.clean.data.remote.api

import renbevio.app.com.renbevio.main.businessLayer.json_objects.GetLastAnswersSendIds
import renbevio.app.com.renbevio.main.clean.data.remote.dto.BalancesResponse
import renbevio.app.com.renbevio.main.clean.data.remote.dto.ClientsResponse
import renbevio.app.com.renbevio.main.clean.data.remote.dto.ContractsResponse
import renbevio.app.com.renbevio.main.clean.data.remote.dto.InvoicesResponse
import renbevio.app.com.renbevio.main.clean.data.remote.dto.LastAnswersResponse
import renbevio.app.com.renbevio.main.clean.data.remote.dto.PointsResponse
import renbevio.app.com.renbevio.main.clean.data.remote.dto.PriceHeaderTwinResponse
import renbevio.app.com.renbevio.main.clean.data.remote.dto.PriceHeadersResponse
import renbevio.app.com.renbevio.main.clean.data.remote.dto.PriceItemsResponse
import renbevio.app.com.renbevio.main.clean.data.remote.dto.ProductForTTResponse
import renbevio.app.com.renbevio.main.clean.data.remote.dto.ProductsResponse
import renbevio.app.com.renbevio.main.clean.data.remote.dto.QuantityBySalePointsResponse
import renbevio.app.com.renbevio.main.clean.data.remote.dto.QuestCategoriesResponse
import renbevio.app.com.renbevio.main.clean.data.remote.dto.QuestHeadersResponse
import renbevio.app.com.renbevio.main.clean.data.remote.dto.QuestItemsResponse
import renbevio.app.com.renbevio.main.clean.data.remote.dto.RemainsResponse
import renbevio.app.com.renbevio.main.clean.data.remote.dto.SalerRoutesResponse
import renbevio.app.com.renbevio.main.clean.data.remote.dto.StepsResponse
import renbevio.app.com.renbevio.main.clean.data.remote.dto.StorageFilesResponse
import renbevio.app.com.renbevio.main.clean.data.remote.dto.SubCategoriesResponse
import renbevio.app.com.renbevio.main.clean.data.remote.dto.SubCategoryLinesResponse
import renbevio.app.com.renbevio.main.clean.data.remote.dto.TwinsResponse
import renbevio.app.com.renbevio.main.clean.data.remote.dto.VisitTypesResponse
import renbevio.app.com.renbevio.main.clean.data.remote.model.ClientIdsBody
import renbevio.app.com.renbevio.main.clean.data.remote.model.ClientsBody
import renbevio.app.com.renbevio.main.clean.data.remote.model.DiscountProgramResponse
import renbevio.app.com.renbevio.main.clean.data.remote.model.PointsIds
import renbevio.app.com.renbevio.main.clean.data.remote.model.PointsIdsBody
import renbevio.app.com.renbevio.main.clean.data.remote.model.PriceHeadersBody
import renbevio.app.com.renbevio.main.clean.data.remote.model.QuantityBySalePointsBody
import renbevio.app.com.renbevio.main.clean.data.remote.model.RemainsStockBody
import renbevio.app.com.renbevio.main.clean.data.remote.model.StorageFilesBody
import renbevio.app.com.renbevio.main.clean.data.remote.model.TTIdsBody
import renbevio.app.com.renbevio.main.clean.data.remote.model.TwinIdsBody
import renbevio.app.com.renbevio.main.clean.data.remote.model.UserGuidBody
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Url
import java.util.HashMap

interface SyncReceiveDataApi {

    /**
     * This path has no leading slash, so Retrofit resolves it under the base URL's own path; the
     * paths here that start with a slash resolve from the host root instead.
     */
    @POST("v1/core/api/Clients/Get")
    @Headers("Content-Type:application/json; charset=UTF-8")
    suspend fun getClientsByClientIds(
        @Header(RenbevioApi.authToken) token: String,
        @Body clientIds: ClientIdsBody
    ): NetworkResponse<List<ClientsResponse>, String>

    /**
     * Balances and invoices take ClientsBody, while getClientsByClientIds takes ClientIdsBody, so
     * keep each endpoint paired with its own body type.
     */
    @POST("v1/core/api/Receivables/BalancesNew/Get")
    @Headers("Content-Type:application/json; charset=UTF-8")
    suspend fun getBalancesByClientIds(
        @Header(RenbevioApi.authToken) token: String,
        @Body clients: ClientsBody
    ): NetworkResponse<List<BalancesResponse>, String>

    /**
     * Contracts, price-header links and discount programs are all requested with the same
     * TwinIdsBody.
     */
    @POST("v1/core/api/Contract/GetForMk")
    @Headers("Content-Type:application/json; charset=UTF-8")
    suspend fun getContractsByTwins(
        @Header(RenbevioApi.authToken) token: String,
        @Body twinIds: TwinIdsBody
    ): NetworkResponse<List<ContractsResponse>, String>

    /**
     * Uses the same ClientsBody as getBalancesByClientIds, so one body object built for a client
     * set fits both calls.
     */
    @POST("v1/core/api/Receivables/InvoicesNew/Get")
    @Headers("Content-Type:application/json; charset=UTF-8")
    suspend fun getInvoicesByClientIds(
        @Header(RenbevioApi.authToken) token: String,
        @Body clientsIds: ClientsBody
    ): NetworkResponse<List<InvoicesResponse>, String>

    /**
     * Price items and price headers share PriceHeadersBody; the two calls differ in path and
     * response type.
     */
    @POST("v1/core/api/PriceItems/Get")
    @Headers("Content-Type:application/json; charset=UTF-8")
    suspend fun getPriceItems(
        @Header(RenbevioApi.authToken) token: String,
        @Body priceHeaders: PriceHeadersBody
    ): NetworkResponse<List<PriceItemsResponse>, String>

    @POST("v1/core/api/PriceHeaderTwin/Get")
    @Headers("Content-Type:application/json; charset=UTF-8")
    suspend fun getPriceHeadersByTwins(
        @Header(RenbevioApi.authToken) token: String,
        @Body twinIds: TwinIdsBody
    ): NetworkResponse<List<PriceHeaderTwinResponse>, String>

    /**
     * The leading slash makes Retrofit resolve this from the host root, dropping any path segment
     * of the base URL, unlike the relative getPriceItems path.
     */
    @POST("/v1/core/api/PriceHeaders/Get")
    @Headers("Content-Type:application/json; charset=UTF-8")
    suspend fun getPriceHeaders(
        @Header(RenbevioApi.authToken) token: String,
        @Body priceHeaders: PriceHeadersBody
    ): NetworkResponse<List<PriceHeadersResponse>, String>

    /**
     * The body type comes from the businessLayer json_objects package, not from the remote model
     * package used by the other calls.
     */
    @POST("v1/core/api/LastAnswers/Get")
    @Headers("Content-Type:application/json; charset=UTF-8")
    suspend fun getLastAnswers(
        @Header(RenbevioApi.authToken) token: String,
        @Body salePointsExtIds: GetLastAnswersSendIds.GetLastAnswersSendIdsList
    ): NetworkResponse<List<LastAnswersResponse>, String>

    /**
     * A plain GET with no body and no point filter; getQuestItemsByPoints returns the same
     * QuestItemsResponse type for selected sale points.
     */
    @GET("v1/core-mobileapi/api/Cache")
    @Headers("Content-Type:application/json; charset=UTF-8")
    suspend fun getQuestItemsAll(@Header(RenbevioApi.authToken) token: String): NetworkResponse<List<QuestItemsResponse>, String>

    /**
     * Posts PointsIdsBody to the Cache/SalePoint sub-path, next to the unfiltered Cache GET.
     */
    @POST("v1/core-mobileapi/api/Cache/SalePoint")
    @Headers("Content-Type:application/json; charset=UTF-8")
    suspend fun getQuestItemsByPoints(
        @Header(RenbevioApi.authToken) token: String,
        @Body salePointsExtIds: PointsIdsBody
    ): NetworkResponse<List<QuestItemsResponse>, String>

    @POST("v1/core/api/Step/GetStepConfigClient")
    @Headers("Content-Type:application/json; charset=UTF-8")
    suspend fun getGetStepConfigClient(@Header(RenbevioApi.authToken) token: String): NetworkResponse<List<StepsResponse>, String>

    /**
     * The body comes before the token here, the reverse of most calls, and it is a free-form
     * string map rather than a typed model.
     */
    @POST("v1/core/api/Quest/GetQuestCategories")
    @Headers("Content-Type:application/json; charset=UTF-8")
    suspend fun getGetQuestCategories(
        @Body body: HashMap<String, String>,
        @Header(RenbevioApi.authToken) token: String
    ): NetworkResponse<List<QuestCategoriesResponse>, String>

    /**
     * Uses the same body-then-token order and string-map body as getGetQuestCategories.
     */
    @POST("v1/core/api/VisitTypes/Get")
    @Headers("Content-Type:application/json; charset=UTF-8")
    suspend fun getGetVisitTypes(
        @Body body: HashMap<String, String>,
        @Header(RenbevioApi.authToken) token: String
    ): NetworkResponse<List<VisitTypesResponse>, String>

    @GET("v1/core/api/QuestHeaders")
    @Headers("Content-Type:application/json; charset=UTF-8")
    suspend fun getQuestHeaders(@Header(RenbevioApi.authToken) token: String): NetworkResponse<List<QuestHeadersResponse>, String>

    /**
     * Sale points, twins, remainders and saler routes all take the same UserGuidBody.
     */
    @POST("/v1/core/api/SalePoint/GetForMK")
    @Headers("Content-Type:application/json; charset=UTF-8")
    suspend fun getSalePoints(
        @Header(RenbevioApi.authToken) token: String,
        @Body userGuid: UserGuidBody
    ): NetworkResponse<List<PointsResponse>, String>

    /**
     * Shares its path with getTwinsByPoints; the only difference is UserGuidBody here versus
     * TTIdsBody there.
     */
    @POST("/v1/core/api/Twins/Get")
    @Headers("Content-Type:application/json; charset=UTF-8")
    suspend fun getTwins(
        @Header(RenbevioApi.authToken) token: String,
        @Body userGuid: UserGuidBody
    ): NetworkResponse<List<TwinsResponse>, String>

    /**
     * Same endpoint as getTwins, so the server can tell the two requests apart only by the JSON
     * body shape.
     */
    @POST("/v1/core/api/Twins/Get")
    @Headers("Content-Type:application/json; charset=UTF-8")
    suspend fun getTwinsByPoints(
        @Header(RenbevioApi.authToken) token: String,
        @Body ttIds: TTIdsBody
    ): NetworkResponse<List<TwinsResponse>, String>

    @POST
    @Headers("Content-Type:application/json; charset=UTF-8")
    suspend fun getProducts(
        @Header(RenbevioApi.authToken) token: String,
        @Body userGuid: UserGuidBody,
        @Url url: String
    ): NetworkResponse<List<ProductsResponse>, String>

    /**
     * Shares its path with getRemainsByStockId and differs only in body type.
     */
    @POST("/v1/core-mobileapi/api/ProductRemainders/Get")
    @Headers("Content-Type:application/json; charset=UTF-8")
    suspend fun getRemains(
        @Header(RenbevioApi.authToken) token: String,
        @Body userGuid: UserGuidBody
    ): NetworkResponse<List<RemainsResponse>, String>

    /**
     * Sends RemainsStockBody to the same ProductRemainders path as getRemains.
     */
    @POST("/v1/core-mobileapi/api/ProductRemainders/Get")
    @Headers("Content-Type:application/json; charset=UTF-8")
    suspend fun getRemainsByStockId(
        @Header(RenbevioApi.authToken) token: String,
        @Body stockId: RemainsStockBody
    ): NetworkResponse<List<RemainsResponse>, String>

    @POST("v1/core/api/Equipment/QuantityBySalePoints")
    @Headers("Content-Type:application/json; charset=UTF-8")
    suspend fun getQuantityBySalePoints(
        @Header(RenbevioApi.authToken) token: String,
        @Body quantityBySalePointsBody: QuantityBySalePointsBody
    ): NetworkResponse<List<QuantityBySalePointsResponse>, String>

    /**
     * Like getProducts, the url argument supplies the whole target.
     */
    @POST
    @Headers("Content-Type:application/json; charset=UTF-8")
    suspend fun getSubCategories(
        @Header(RenbevioApi.authToken) token: String,
        @Body userGuid: UserGuidBody,
        @Url url: String
    ): NetworkResponse<List<SubCategoriesResponse>, String>

    /**
     * Like getProducts and getSubCategories, the target comes from the url argument.
     */
    @POST
    @Headers("Content-Type:application/json; charset=UTF-8")
    suspend fun getSubCategoryLines(
        @Header(RenbevioApi.authToken) token: String,
        @Body userGuid: UserGuidBody,
        @Url url: String
    ): NetworkResponse<List<SubCategoryLinesResponse>, String>

    /**
     * Takes PointsIds, a separate type from the PointsIdsBody used by getQuestItemsByPoints.
     */
    @POST("v1/core/api/ProductChannelSale/GetChannelSaleAssortment")
    @Headers("Content-Type:application/json; charset=UTF-8")
    suspend fun getProductForTtByChannelByTTExtIds(
        @Header(RenbevioApi.authToken) token: String,
        @Body pointsIds: PointsIds
    ): NetworkResponse<List<ProductForTTResponse>, String>

    @POST("v1/core/api/Routes/GetSalerRoutes")
    @Headers("Content-Type:application/json; charset=UTF-8")
    suspend fun getSalerRoutes(
        @Header(RenbevioApi.authToken) token: String,
        @Body userGuid: UserGuidBody
    ): NetworkResponse<List<SalerRoutesResponse>, String>

    /**
     * Posts StorageFilesBody to the Folders/all path under core-mobileapi.
     */
    @POST("v1/core-mobileapi/api/Folders/all")
    @Headers("Content-Type:application/json; charset=UTF-8")
    suspend fun getStorageFiles(
        @Header(RenbevioApi.authToken) token: String,
        @Body filesPostBody: StorageFilesBody
    ): NetworkResponse<List<StorageFilesResponse>, String>

    @POST("v1/core/api/DiscountProgram/GetForMK")
    suspend fun getDiscountProgram(
        @Header(RenbevioApi.authToken) token: String,
        @Body twinIds: TwinIdsBody
    ): Response<List<DiscountProgramResponse>>
}
