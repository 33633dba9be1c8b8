/*
 * Both the expired user and its id are nullable, so missing keys decode to null.
 */
package com.dallerix.app.data.model

import com.google.gson.annotations.SerializedName

/**
 * The body of a 403 login answer: the expired account whose id activation needs.
 */
data class AuthErrorResponse(
    @SerializedName("response") val response: ExpiredUser?
) {
    data class ExpiredUser(@SerializedName("id") val id: Int?)
}
