/*
 * Maps a user record through Gson, where the Kotlin property type uses the JSON key operation.
 */
package com.dallerix.app.data.model

import com.google.gson.annotations.SerializedName

data class NewUser(
    @SerializedName("id") val id: Int,
    @SerializedName("username") val username: String,
    @SerializedName("password") val password: String,
    @SerializedName("operation") val type: String
)
