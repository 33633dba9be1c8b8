/*
 * Gson model of the activation answer, whose info holds an optional newUser.
 */
package com.dallerix.app.data.model

import com.google.gson.annotations.SerializedName

data class ActivationResponse(
    @SerializedName("success") val success: Boolean,
    @SerializedName("info") val info: ActivationInfo
) {
    data class ActivationInfo(@SerializedName("newUser") val newUser: NewUser?)
}
