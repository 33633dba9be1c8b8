/*
 * TMDB's videos answer: the results list of one title.
 */
package com.dallerix.app.data.model

import com.google.gson.annotations.SerializedName

data class TmdbVideosResponse(
    @SerializedName("results") val results: List<TmdbVideoResult>
)
