/*
 * Holds the app's Typography (the Material 3 defaults that MyAppTheme uses), a bundled
 * regular-and-bold font family, and a Black weight constant.
 */
package com.dallerix.app.presentation.theme

import androidx.compose.material3.Typography
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import com.dallerix.app.R

val typography = Typography()

object FontProvider {
    val IranSans = FontFamily(
        Font(R.font.estedad_regular, FontWeight.Normal),
        Font(R.font.estedad_bold, FontWeight.Bold)
    )
}

object FontWeightProvider {
    val Black = FontWeight.Black
}
