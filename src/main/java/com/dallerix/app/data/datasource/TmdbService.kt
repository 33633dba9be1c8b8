/*
 * Retrofit interface on the TMDB base URL. Each path starts without a slash, so it resolves under
 * that base, and the numeric id fills {id}.
 */
package com.dallerix.app.data.datasource

import com.dallerix.app.data.model.TmdbCreditsResponse
import com.dallerix.app.data.model.TmdbVideosResponse
import retrofit2.http.GET
import retrofit2.http.Path

/**
 * TMDB's credits and videos of a movie or a TV series, by TMDB id.
 */
interface TmdbService {
    @GET("3/movie/{id}/credits")
    suspend fun getMovieCredits(@Path("id") tmdbId: Int): TmdbCreditsResponse

    @GET("3/movie/{id}/videos")
    suspend fun getMovieVideos(@Path("id") tmdbId: Int): TmdbVideosResponse

    /**
     * The TV endpoints use tv where the movie ones use movie.
     */
    @GET("3/tv/{id}/credits")
    suspend fun getSeriesCredits(@Path("id") tmdbId: Int): TmdbCreditsResponse

    @GET("3/tv/{id}/videos")
    suspend fun getSeriesVideos(@Path("id") tmdbId: Int): TmdbVideosResponse
}
