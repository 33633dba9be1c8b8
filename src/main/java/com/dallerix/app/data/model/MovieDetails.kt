/*
 * Holds the full record for one movie as Gson reads it from JSON. Each property is bound to its
 * JSON key through @SerializedName, so renaming a Kotlin property leaves the wire format
 * unchanged. The nested VideoInfo, AudioInfo and SubtitleFile lists are parsed into their own
 * types.
 */
package com.dallerix.app.data.model

import com.google.gson.annotations.SerializedName

/**
 * youtubeTrailer is the only property declared nullable. durationSecs and duration come from
 * separate keys, and nothing here derives one from the other.
 */
data class MovieDetails(
    @SerializedName("id") val id: Int,
    @SerializedName("tmdbId") val tmdbId: String,
    @SerializedName("title") val title: String,
    @SerializedName("poster") val poster: String,
    @SerializedName("releaseDate") val releaseDate: String,
    @SerializedName("youtubeTrailer") val youtubeTrailer: String?,
    @SerializedName("localTrailerUrl") val localTrailerUrl: String,
    @SerializedName("director") val director: String,
    @SerializedName("cast") val cast: List<String>,
    @SerializedName("overview") val overview: String,
    @SerializedName("country") val country: String,
    @SerializedName("genre") val genre: List<String>,
    @SerializedName("backdrops") val backdrops: List<String>,
    @SerializedName("durationSecs") val durationSecs: Int,
    @SerializedName("duration") val duration: String,
    @SerializedName("video") val video: List<VideoInfo>,
    @SerializedName("audio") val audio: List<AudioInfo>,
    @SerializedName("bitrate") val bitrate: Int,
    @SerializedName("rating") val rating: String,
    @SerializedName("createdAt") val createdAt: String,
    @SerializedName("categories") val categories: List<Int>,
    @SerializedName("availableFormats") val availableFormats: List<String>,
    @SerializedName("subtitleFiles") val subtitleFiles: List<SubtitleFile>,
    @SerializedName("versions") val versions: Int,
    @SerializedName("otherVersions") val otherVersions: List<String>
)
