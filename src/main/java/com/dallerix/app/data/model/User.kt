/*
 * The account as the panel returns it and as the session stores it; its username and password go
 * into panel queries and stream URLs.
 */
package com.dallerix.app.data.model

import com.google.gson.annotations.SerializedName

data class User(
    @SerializedName("id") val id: Int,
    @SerializedName("name") val name: String?,
    @SerializedName("email") val email: String?,
    @SerializedName("username") val username: String,
    @SerializedName("password") val password: String,
    @SerializedName("expDate") val expDate: String?,
    @SerializedName("favorites") val favorites: Favorites
)
