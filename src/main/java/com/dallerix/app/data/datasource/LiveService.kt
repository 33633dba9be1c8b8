/*
 * Retrofit interface for live TV channels and their categories on the panel URL; both calls send
 * the credentials and the language as query parameters.
 */
package com.dallerix.app.data.datasource

import com.dallerix.app.data.model.LiveCategoriesResponse
import com.dallerix.app.data.model.LiveResponse
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * The panel's live TV calls. categories is a query map such as categories=3,7.
 */
interface LiveService {
    /**
     * A null limit leaves the limit parameter out of the request; onlyFavorites is always sent.
     */
    @GET("api/live")
    suspend fun getLives(
        @Query("username") username: String,
        @Query("password") password: String,
        @QueryMap categories: Map<String, String>?,
        @Query("limit") limit: Int?,
        @Query("onlyFavorites") onlyFavorites: Int,
        @Query("lang") lang: String
    ): LiveResponse

    @GET("api/live/categories")
    suspend fun getCategories(
        @Query("username") username: String,
        @Query("password") password: String,
        @Query("lang") lang: String
    ): LiveCategoriesResponse
}
