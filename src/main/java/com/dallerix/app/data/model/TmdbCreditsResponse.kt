/*
 * TMDB's credits answer for a movie or series: cast and crew.
 */
package com.dallerix.app.data.model

import com.google.gson.annotations.SerializedName

data class TmdbCreditsResponse(
    @SerializedName("cast") val cast: List<TmdbCast>,
    @SerializedName("crew") val crew: List<TmdbCrew>
)
