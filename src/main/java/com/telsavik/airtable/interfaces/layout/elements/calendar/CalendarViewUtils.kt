/*
 * Gives calendar events a rounded outline: the content is clipped to a rounded rectangle and then
 * stroked with a border whose color is derived from the background.
 */
package com.telsavik.airtable.interfaces.layout.elements.calendar

import androidx.compose.foundation.border
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.unit.Dp
import com.telsavik.airtable.common.ui.compose.theme.AirtableTheme
import com.telsavik.airtable.common.ui.compose.theme.CornerRadii
import com.telsavik.airtable.interfaces.layout.elements.calendar.week.borderSize

@Composable
fun Modifier.eventBorder(
    backgroundColor: Color = AirtableTheme.colors.lightGray3,
    cornerRadius: Dp = CornerRadii.small,
): Modifier {
    // Clip and border share one radius so the stroke follows the clipped corners; the border color
    // is 10% black composited over backgroundColor, an opaque shade slightly darker than the
    // event's fill.
    return this
        .clip(RoundedCornerShape(cornerRadius))
        .border(
            width = borderSize,
            color = AirtableTheme.colors.black.copy(alpha = 0.1f).compositeOver(backgroundColor),
            shape = RoundedCornerShape(cornerRadius),
        )
}
