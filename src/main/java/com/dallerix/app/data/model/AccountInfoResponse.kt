/*
 * Gson model of the account and register answers; response is null when absent.
 */
package com.dallerix.app.data.model

import com.google.gson.annotations.SerializedName

data class AccountInfoResponse(
    @SerializedName("success") val success: Boolean,
    @SerializedName("response") val response: User?
)
