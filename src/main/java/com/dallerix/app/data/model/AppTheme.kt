/*
 * The theme options, as three fixed values: LIGHT, DARK and AUTO.
 */
package com.dallerix.app.data.model

enum class AppTheme {
    LIGHT,
    DARK,
    AUTO
}
