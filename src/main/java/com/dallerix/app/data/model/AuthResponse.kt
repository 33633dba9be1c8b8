/*
 * Login's decoded body: a success flag and a non-null token response.
 */
package com.dallerix.app.data.model

import com.google.gson.annotations.SerializedName

data class AuthResponse(
    @SerializedName("success") val success: Boolean,
    @SerializedName("response") val response: SessionTokenResponse
)
