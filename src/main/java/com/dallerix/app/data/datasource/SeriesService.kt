/*
 * Retrofit interface for the panel's series: listing, details, categories and favorites, mirroring
 * the movie interface under api/series.
 */
package com.dallerix.app.data.datasource

import com.dallerix.app.data.model.FavoriteResponse
import com.dallerix.app.data.model.SeriesCategoriesResponse
import com.dallerix.app.data.model.SeriesInfoResponse
import com.dallerix.app.data.model.SeriesResponse
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The panel's series calls. Its list call is made with positional arguments, so the
 * parameter order is part of the contract.
 */
interface SeriesService {
    /**
     * A positional caller fills parameters in order, so adding or moving one here shifts every
     * value after it into the wrong query key. The Kotlin parameter is named language but still
     * sends lang; a caller naming it must use language.
     */
    @GET("api/series")
    suspend fun getSeries(
        @Query("username") username: String,
        @Query("password") password: String,
        @Query("categories") categories: Int? = null,
        @Query("limit") limit: Int? = null,
        @Query("offset") offset: Int? = null,
        @Query("onlyFavorites") onlyFavorites: Int = 0,
        @Query("search") searchQuery: String? = null,
        @Query("lang") language: String
    ): SeriesResponse

    /**
     * Returns the series details; the id is sent as a query value, not as a path segment.
     */
    @GET("api/series/info")
    suspend fun getSeriesInfo(
        @Query("username") username: String,
        @Query("password") password: String,
        @Query("id") id: Int,
        @Query("lang") lang: String
    ): SeriesInfoResponse

    @GET("api/series/categories")
    suspend fun getCategories(
        @Query("username") username: String,
        @Query("password") password: String,
        @Query("lang") lang: String
    ): SeriesCategoriesResponse

    /**
     * Form-encoded POST; the credentials travel in the body together with the id.
     */
    @FormUrlEncoded
    @POST("api/series/favorites/add")
    suspend fun addFavorite(
        @Field("username") username: String,
        @Field("password") password: String,
        @Field("id") id: Int
    ): FavoriteResponse

    @FormUrlEncoded
    @POST("api/series/favorites/remove")
    suspend fun removeFavorite(
        @Field("username") username: String,
        @Field("password") password: String,
        @Field("id") id: Int
    ): FavoriteResponse
}
