/*
 * Renders a tappable section title row: bold text at the theme's titleLarge size, optionally
 * followed by a right-arrow icon tinted with the theme's secondary color, plus a preview with the
 * arrow shown.
 */
package com.dallerix.app.presentation.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.dallerix.app.R
import com.dallerix.app.presentation.theme.typography

// ROW HEADER ----------------------------------------------------------------
@Composable
fun RowHeader(
    header: String,
    showArrow : Boolean = false,
    onClick: () -> Unit = {},
){
    // The Row has no width modifier, so it wraps its content and the click target covers only the
    // text and arrow; with the default empty onClick the row still gets clickable semantics and
    // ripple but does nothing.
    Row(
        modifier = Modifier.clickable(
            onClick = onClick
        ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Only the start edge gets a 16dp inset and the end padding is zero, so with
        // Arrangement.Start the arrow sits directly after the text rather than at the far edge.
        Text(
            text = header,
            modifier = Modifier.padding(
                start = 16.dp,
                top = 8.dp,
                end = 0.dp,
                bottom = 8.dp,
            ),
            fontSize = typography.titleLarge.fontSize,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Start
        )

        if (showArrow) {
            // The null contentDescription leaves the header text as the only thing screen readers
            // announce; the icon is drawn at a fixed 24dp.
            Image(
                painterResource(R.drawable.ic_arrow_right),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                colorFilter = ColorFilter.tint(MaterialTheme.colorScheme.secondary)
            )
        }
    }
}

// PREVIEW -------------------------------------------------------------------
@Preview(showBackground = true)
@Composable
fun RowHeaderPreview(){
    // Sets showArrow to true so both children appear in the preview.
    RowHeader(header = "Trending movies", showArrow = true)
}
