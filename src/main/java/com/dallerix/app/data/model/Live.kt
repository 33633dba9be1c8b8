/*
 * Holds one live channel as Gson reads it from JSON, with each property bound by @SerializedName
 * to its key.
 */
package com.dallerix.app.data.model

import com.google.gson.annotations.SerializedName

data class Live(
        @SerializedName("index") val index: Int,
        @SerializedName("title") val title: String,
        @SerializedName("id") val id: Int,
        @SerializedName("availableFormats") val availableFormats: List<String>,
        @SerializedName("icon") val icon: String,
        @SerializedName("epgChannelId") val epgChannelId: String?,
        @SerializedName("createdAt") val createdAt: String,
        @SerializedName("isAdult") val isAdult: Boolean,
        @SerializedName("categories") val categories: List<Int>,
        @SerializedName("directSource") val directSource: String
)
