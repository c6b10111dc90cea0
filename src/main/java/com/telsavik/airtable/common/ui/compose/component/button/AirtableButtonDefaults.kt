/*
 * Holds fixed corner shapes, a medium button height and a theme-based border that button
 * components share.
 */
package com.telsavik.airtable.common.ui.compose.component.button

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import com.telsavik.airtable.common.ui.compose.theme.AirtableTheme

object AirtableButtonDefaults {

    val roundedShapeMedium = RoundedCornerShape(6.dp)
    val roundedShapeNormal = RoundedCornerShape(4.dp)

    val buttonHeightMedium = 40.dp

    /**
     * The getter is composable because the color comes from the current theme, so it can only be
     * read during composition.
     */
    val borderStrokeLight: BorderStroke
        @Composable get() = BorderStroke(1.dp, AirtableTheme.colors.quietest)
}
