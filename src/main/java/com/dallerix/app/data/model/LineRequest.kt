/*
 * Credentials sent inside AuthRequest under the key line_request.
 */
package com.dallerix.app.data.model

import com.google.gson.annotations.SerializedName

data class LineRequest(
    @SerializedName("username") val username: String,
    @SerializedName("password") val password: String
)
