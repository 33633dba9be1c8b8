/*
 * Shows a clickable, 100dp-wide column with a circular Cast image above a caption. The initials
 * that Utils.getNameInitials gives for the title serve as the image's fallback text while it loads
 * or if it fails.
 */
package com.dallerix.app.presentation.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.dallerix.app.core.utils.Utils

@Composable
fun CastItem(image: String, title: String, subtitle: String? = null, onClick: () -> Unit = {}) {
    // Padding is applied before clickable, so the 8dp margin lies outside the touch area.
    Column(
        modifier = Modifier
            .padding(8.dp)
            .width(100.dp)
            .clickable(onClick = onClick),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Cast(image = image, placeholder = Utils.getNameInitials(title))
        CastCaption(title = title, subtitle)
    }
}

@Preview(showBackground = true)
@Composable
fun CastItemPreview() {
    CastItem("", "Jane Doe", "Test subtitle")
}
