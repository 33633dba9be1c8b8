/*
 * Form-encodes a string argument using URLEncoder with UTF-8.
 */
package com.dallerix.app.navigation

import java.net.URLEncoder

private fun encodeArgument(arg: String): String = URLEncoder.encode(arg, "UTF-8")
