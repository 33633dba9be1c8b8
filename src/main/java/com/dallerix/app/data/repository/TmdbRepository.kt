/*
 * Wraps TmdbService calls for series and movies, reducing each credits response to a CastAndCrew
 * and each videos response to its results list. Nothing is cached or caught here, so any exception
 * thrown by the service reaches the caller unchanged.
 */
package com.dallerix.app.data.repository

import com.dallerix.app.data.datasource.TmdbService
import com.dallerix.app.data.model.CastAndCrew
import com.dallerix.app.data.model.TmdbVideoResult
import javax.inject.Inject

class TmdbRepository @Inject constructor(
    private val tmdbService: TmdbService
) {
    /**
     * Only the cast and crew lists are kept from the response. getMovieCredits builds its result
     * the same way.
     */
    suspend fun getSeriesCredits(tmdbId: Int): CastAndCrew {
        val response = tmdbService.getSeriesCredits(tmdbId)
        return CastAndCrew(cast = response.cast, crew = response.crew)
    }

    suspend fun getSeriesVideos(tmdbId: Int): List<TmdbVideoResult> {
        return tmdbService.getSeriesVideos(tmdbId).results
    }

    suspend fun getMovieCredits(tmdbId: Int): CastAndCrew {
        val response = tmdbService.getMovieCredits(tmdbId)
        return CastAndCrew(cast = response.cast, crew = response.crew)
    }

    suspend fun getMovieVideos(tmdbId: Int): List<TmdbVideoResult> {
        return tmdbService.getMovieVideos(tmdbId).results
    }
}
