/*
 * Binds the same two JSON keys as Subtitle, language and url, as its own type.
 */
package com.dallerix.app.data.model

import com.google.gson.annotations.SerializedName

data class SubtitleFile(
    @SerializedName("language") val language: String,
    @SerializedName("url") val url: String
)
