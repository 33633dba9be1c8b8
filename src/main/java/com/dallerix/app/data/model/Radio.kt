/*
 * Holds one radio entry as Gson reads it from JSON, each property taken from the key named in its
 * SerializedName annotation.
 */
package com.dallerix.app.data.model

import com.google.gson.annotations.SerializedName

/**
 * The JSON key direct_source is read into directSource, and categories arrives as a list of
 * integers.
 */
data class Radio(
    @SerializedName("index") val index: Int,
    @SerializedName("title") val title: String,
    @SerializedName("id") val id: Int,
    @SerializedName("availableFormats") val availableFormats: List<String>,
    @SerializedName("icon") val icon: String,
    @SerializedName("createdAt") val createdAt: String,
    @SerializedName("isAdult") val isAdult: Boolean,
    @SerializedName("categories") val categories: List<Int>,
    @SerializedName("direct_source") val directSource: String
)
