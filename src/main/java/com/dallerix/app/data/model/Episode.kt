/*
 * One episode from the panel; Gson leaves overview and poster null when absent, and
 * availableFormats lists its formats.
 */
package com.dallerix.app.data.model

import com.google.gson.annotations.SerializedName

data class Episode(
    @SerializedName("id") val id: Int,
    @SerializedName("episodeNumber") val episodeNumber: Int,
    @SerializedName("title") val title: String,
    @SerializedName("overview") val overview: String?,
    @SerializedName("poster") val poster: String?,
    @SerializedName("availableFormats") val availableFormats: List<String>
)
