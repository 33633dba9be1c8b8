/*
 * Maps three JSON keys, including the uppercase DURATION key, to nullable strings, so absent keys
 * stay null.
 */
package com.dallerix.app.data.model

import com.google.gson.annotations.SerializedName

data class Tags(
    @SerializedName("title") val title: String?,
    @SerializedName("DURATION") val duration: String?,
    @SerializedName("language") val language: String?
)
