/*
 * JSON body of login, nesting the credentials under line_request.
 */
package com.dallerix.app.data.model

import com.google.gson.annotations.SerializedName

data class AuthRequest(
    @SerializedName("line_request") val line_request: LineRequest
)
