/*
 * Lays out one label and value line: a bold title on the left and a normal-weight value on the
 * right, both at the theme's bodyMedium size, with 16dp of space above and below.
 */
package com.dallerix.app.presentation.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.dallerix.app.presentation.theme.typography

@Composable
fun SectionItem(title: String = "", value:String = ""){
    // Top alignment keeps both texts lined up at their first line when either one wraps onto
    // several lines.
    Row(
        modifier = Modifier.padding(
            start = 0.dp,
            top = 16.dp,
            end = 0.dp,
            bottom = 16.dp,
        ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // The weight(1f) modifier lets the title take whatever width the value leaves over,
        // because Row measures the unweighted value first; this pushes the value to the right
        // edge, and a long value narrows the title.
        Text(
            text = title,
            modifier = Modifier
                .padding(
                    start = 8.dp,
                    top = 0.dp,
                    end = 8.dp,
                    bottom = 0.dp,
                )
                .weight(1f),
            fontSize = typography.bodyMedium.fontSize,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Start
        )
        // TextAlign.End only shows when the value wraps, since the text is otherwise only as wide
        // as its content.
        Text(
            text = value,
            modifier = Modifier.padding(
                start = 8.dp,
                top = 0.dp,
                end = 8.dp,
                bottom = 0.dp,
            ),
            fontSize = typography.bodyMedium.fontSize,
            fontWeight = FontWeight.Normal,
            textAlign = TextAlign.End
        )
    }
}

@Preview(showBackground = true)
@Composable
fun SectionItemPreview(){
    // Passes both strings by position, title first and then value.
    SectionItem("Test Title", "Test Value")
}
