/*
 * Retrofit interface for the panel's account endpoints, made in AppModule on the panel URL. Apart
 * from login, each call returns its decoded body directly, so a non-2xx answer throws an
 * HttpException instead of returning.
 */
package com.dallerix.app.data.datasource

import com.dallerix.app.data.model.AccountInfoResponse
import com.dallerix.app.data.model.ActivationResponse
import com.dallerix.app.data.model.AuthRequest
import com.dallerix.app.data.model.AuthResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The panel's account calls. login keeps the raw Response, so a 403 body can still be read.
 */
interface AuthService {
    @POST("api/login")
    suspend fun login(@Body request: AuthRequest): Response<AuthResponse>

    @GET("api/account")
    suspend fun getAccountInfo(
        @Query("username") username: String,
        @Query("password") password: String
    ): AccountInfoResponse

    /**
     * Sent as form fields, not as JSON like login; all six values are required strings.
     */
    @FormUrlEncoded
    @POST("api/register")
    suspend fun register(
        @Field("name") name: String,
        @Field("email") email: String,
        @Field("username") username: String,
        @Field("password") password: String,
        @Field("outputFormats") outputFormats: String,
        @Field("trialTemplateId") trialTemplateId: String
    ): AccountInfoResponse

    /**
     * A null id is left out of the form body, as Retrofit skips null field values.
     */
    @FormUrlEncoded
    @POST("api/activate")
    suspend fun activate(
        @Field("code") code: String,
        @Field("note") note: String,
        @Field("id") id: Int?
    ): ActivationResponse
}
