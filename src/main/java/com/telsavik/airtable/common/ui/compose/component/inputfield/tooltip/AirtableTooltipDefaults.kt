/*
 * Default shape, caret size and text style for tooltips, built from the dimension constants below
 * and the theme's typography.
 */
package com.telsavik.airtable.common.ui.compose.component.inputfield.tooltip

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import com.telsavik.airtable.common.ui.compose.theme.AirtableTheme

object AirtableTooltipDefaults {
    val shape = RoundedCornerShape(TooltipCornerRadius)
    /**
     * Caret is 10dp wide and 5dp tall.
     */
    val caretSize = DpSize(TooltipTipWidth, TooltipTipHeight)

    /**
     * Composable getter because it reads the theme; Color.Unspecified leaves the text color unset,
     * so it must come from elsewhere.
     */
    val textStyle
        @Composable get() = AirtableTheme.typography.text.defaultNormal.copy(
            color = Color.Unspecified,
        )
}

internal val TooltipCornerRadius = 4.dp
internal val TooltipTipWidth = 10.dp
internal val TooltipTipHeight = 5.dp
