/*
 * Retrofit interface for radio stations and their categories on the panel URL, shaped like the
 * live TV interface with the same query parameters.
 */
package com.dallerix.app.data.datasource

import com.dallerix.app.data.model.RadioCategoriesResponse
import com.dallerix.app.data.model.RadioResponse
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * The panel's radio calls. categories is a query map such as categories=3,7.
 */
interface RadioService {
    /**
     * A null limit is left out of the query; onlyFavorites and lang are always sent.
     */
    @GET("api/radio")
    suspend fun getRadios(
        @Query("username") username: String,
        @Query("password") password: String,
        @QueryMap categories: Map<String, String>?,
        @Query("limit") limit: Int?,
        @Query("onlyFavorites") onlyFavorites: Int,
        @Query("lang") lang: String
    ): RadioResponse

    @GET("api/radio/categories")
    suspend fun getCategories(
        @Query("username") username: String,
        @Query("password") password: String,
        @Query("lang") lang: String
    ): RadioCategoriesResponse
}
