/*
 * Carries one series record read from JSON by Gson. Each property is bound to the key named in its
 * SerializedName annotation, so renaming a Kotlin property leaves the JSON key it reads unchanged.
 */
package com.dallerix.app.data.model

import com.google.gson.annotations.SerializedName

/**
 * The properties tmdbId, rating, releaseDate and episodeRunTime are held as strings, and this
 * class parses none of them. The categories property holds plain integers.
 */
data class Series(
    @SerializedName("index") val index: Int,
    @SerializedName("title") val title: String,
    @SerializedName("id") val id: Int,
    @SerializedName("tmdbId") val tmdbId: String,
    @SerializedName("seasonsNumber") val seasonsNumber: Int,
    @SerializedName("poster") val poster: String,
    @SerializedName("sampleBackdrop") val sampleBackdrop: String,
    @SerializedName("overview") val overview: String,
    @SerializedName("cast") val cast: List<String>,
    @SerializedName("director") val director: String,
    @SerializedName("genre") val genre: List<String>,
    @SerializedName("releaseDate") val releaseDate: String,
    @SerializedName("rating") val rating: String,
    @SerializedName("youtubeTrailer") val youtubeTrailer: String,
    @SerializedName("episodeRunTime") val episodeRunTime: String,
    @SerializedName("categories") val categories: List<Int>,
    @SerializedName("lastPublishString") val lastPublishString: String
)
