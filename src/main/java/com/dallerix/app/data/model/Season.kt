/*
 * Holds one season as Gson reads it from JSON, including its nested list of Episode objects.
 */
package com.dallerix.app.data.model

import com.google.gson.annotations.SerializedName

/**
 * Each property is read from the JSON key of the same name given in its SerializedName annotation.
 */
data class Season(
    @SerializedName("index") val index: Int,
    @SerializedName("id") val id: Int,
    @SerializedName("releaseDate") val releaseDate: String,
    @SerializedName("episodesNumber") val episodesNumber: Int,
    @SerializedName("title") val title: String,
    @SerializedName("overview") val overview: String,
    @SerializedName("poster") val poster: String,
    @SerializedName("episodes") val episodes: List<Episode>
)
