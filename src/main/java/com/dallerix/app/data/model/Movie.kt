/*
 * Holds one movie record as Gson reads it from JSON, with each property bound to the key named in
 * its @SerializedName annotation. Only sampleBackdrop and youtubeTrailer are declared nullable.
 * Subtitles nest as Subtitle objects, while otherVersions stays untyped as List<Any>.
 */
package com.dallerix.app.data.model

import com.google.gson.annotations.SerializedName

/**
 * As a data class, equals, hashCode and copy() cover all twenty-two constructor properties, so two
 * records are equal only when every field, lists compared element by element, matches.
 */
data class Movie(
    @SerializedName("index") val index: Int,
    @SerializedName("title") val title: String,
    @SerializedName("id") val id: Int,
    @SerializedName("tmdbId") val tmdbId: String,
    @SerializedName("poster") val poster: String,
    @SerializedName("sampleBackdrop") val sampleBackdrop: String?,
    @SerializedName("youtubeTrailer") val youtubeTrailer: String?,
    @SerializedName("overview") val overview: String,
    @SerializedName("cast") val cast: List<String>,
    @SerializedName("director") val director: String,
    @SerializedName("genre") val genre: List<String>,
    @SerializedName("releaseDate") val releaseDate: String,
    @SerializedName("duration") val duration: String,
    @SerializedName("durationSeconds") val durationSeconds: Long,
    @SerializedName("rating") val rating: String,
    @SerializedName("lastPublishString") val lastPublishString: String,
    @SerializedName("isAdult") val isAdult: Boolean,
    @SerializedName("categories") val categories: List<Int>,
    @SerializedName("availableFormats") val availableFormats: List<String>,
    @SerializedName("subtitleFiles") val subtitleFiles: List<Subtitle>,
    @SerializedName("versions") val versions: Int,
    @SerializedName("otherVersions") val otherVersions: List<Any>
)
