/*
 * Retrofit interface for the panel's movies: listing, details, categories and favorites, all
 * sending the username and password with each call.
 */
package com.dallerix.app.data.datasource

import com.dallerix.app.data.model.FavoriteResponse
import com.dallerix.app.data.model.MovieCategoriesResponse
import com.dallerix.app.data.model.MovieInfoResponse
import com.dallerix.app.data.model.MovieResponse
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The panel's movie (VOD) calls. A null query value is left out of the request.
 */
interface MoviesService {
    /**
     * lang has no default and comes last, so a caller relying on the defaults must pass lang by
     * name. onlyFavorites is sent as 0 unless set, and categories takes a single category id.
     */
    @GET("api/vod")
    suspend fun getMovies(
        @Query("username") username: String,
        @Query("password") password: String,
        @Query("categories") categories: Int? = null,
        @Query("limit") limit: Int? = null,
        @Query("offset") offset: Int? = null,
        @Query("onlyFavorites") onlyFavorites: Int = 0,
        @Query("search") searchQuery: String? = null,
        @Query("lang") lang: String
    ): MovieResponse

    @GET("api/vod/info")
    suspend fun getMovieInfo(
        @Query("username") username: String,
        @Query("password") password: String,
        @Query("id") id: Int,
        @Query("lang") lang: String
    ): MovieInfoResponse

    @GET("api/vod/categories")
    suspend fun getCategories(
        @Query("username") username: String,
        @Query("password") password: String,
        @Query("lang") lang: String
    ): MovieCategoriesResponse

    /**
     * Favorites go in a form body as POST fields, not as query parameters; add and remove differ
     * only in their path.
     */
    @FormUrlEncoded
    @POST("api/vod/favorites/add")
    suspend fun addFavorite(
        @Field("username") username: String,
        @Field("password") password: String,
        @Field("id") id: Int
    ): FavoriteResponse

    @FormUrlEncoded
    @POST("api/vod/favorites/remove")
    suspend fun removeFavorite(
        @Field("username") username: String,
        @Field("password") password: String,
        @Field("id") id: Int
    ): FavoriteResponse
}
