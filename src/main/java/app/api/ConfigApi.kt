/*
 * Declares a suspending Retrofit POST to config that sends the request model as its body.
 */
package app.api

import com.app.repository.model.ConfigModel
import retrofit2.http.Body
import retrofit2.http.POST

interface ConfigApi {
    @POST("config")
    suspend fun getConfig(@Body request: ConfigModel.Request): ConfigModel.Response
}
