/*
 * Holds one series' full record as Gson reads it from JSON, with each property bound to the key in
 * its @SerializedName; only tmdbId is declared nullable, and seasons nests a list of Season
 * objects.
 */
package com.dallerix.app.data.model

import com.google.gson.annotations.SerializedName

/**
 * Gson sets fields by reflection, so a key missing from the JSON can leave even a non-null
 * property here null at runtime.
 */
data class SeriesDetails(
    @SerializedName("title") val title: String,
    @SerializedName("tmdbId") val tmdbId: String?,
    @SerializedName("poster") val poster: String,
    @SerializedName("overview") val overview: String,
    @SerializedName("cast") val cast: List<String>,
    @SerializedName("director") val director: String,
    @SerializedName("genre") val genre: List<String>,
    @SerializedName("releaseDate") val releaseDate: String,
    @SerializedName("createdAt") val createdAt: Long,
    @SerializedName("rating") val rating: String,
    @SerializedName("backdrops") val backdrops: List<String>,
    @SerializedName("youtubeTrailer") val youtubeTrailer: String,
    @SerializedName("episodeRunTime") val episodeRunTime: String,
    @SerializedName("categories") val categories: List<Int>,
    @SerializedName("seasons") val seasons: List<Season>
)
