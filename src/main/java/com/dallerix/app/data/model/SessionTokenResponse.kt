/*
 * Reads the single sessionToken string from a JSON object through Gson.
 */
package com.dallerix.app.data.model

import com.google.gson.annotations.SerializedName

data class SessionTokenResponse(
    @SerializedName("sessionToken") val sessionToken: String
)
