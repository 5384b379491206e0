/*
 * Declares the server-list calls as suspending Retrofit POSTs: list and location take the same
 * request model, the cert call posts to an absolute URL given per call, and two uploads report
 * status and ping results.
 */
package app.api

import com.app.repository.model.CertRequest
import com.app.repository.model.CertResponse
import com.app.repository.model.LocationModel
import com.app.repository.model.VpsModel
import com.network.model.PingModel
import com.network.model.VpsStatusModel
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

interface VpsApi {
    @POST("vps/list")
    suspend fun getVpsData(@Body request: VpsModel.Request): VpsModel.Response

    @POST("vps/location")
    suspend fun getLocation(@Body request: VpsModel.Request): LocationModel

    /** [url] is the absolute cert_url of the server list. */
    @POST
    suspend fun getVpsCert(@Url url: String, @Body request: CertRequest): CertResponse

    /**
     * Both uploads pass the package name as the pkg query parameter alongside the body.
     */
    @POST("vps/status")
    suspend fun uploadVpsStatus(@Body model: VpsStatusModel, @Query("pkg") packageName: String)

    @POST("vps/ping")
    suspend fun uploadVpsPing(@Body model: PingModel, @Query("pkg") packageName: String)
}
