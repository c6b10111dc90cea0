/*
 * Holds shared size, shape and theme-based text and cursor styles for input fields. Theme-based
 * values are @Composable getters, so they can only be read during composition. Each read takes its
 * value from AirtableTheme again rather than keeping an earlier one. getDefaultTextStyle picks
 * between the title and body styles for callers.
 */
package com.telsavik.airtable.common.ui.compose.component.inputfield

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import com.telsavik.airtable.common.ui.compose.theme.AirtableTheme

internal object InputFieldDefaults {
    val defaultSingleLineHeight = 40.dp

    val defaultContainerShape: RoundedCornerShape = RoundedCornerShape(4.dp)

    /**
     * The default cursor brush used by the input field
     */
    val cursorBrush: Brush
        /**
         * A new SolidColor is built on every read, so the cursor follows the current theme's blue.
         */
        @Composable
        get() = SolidColor(AirtableTheme.colors.blueExtended.normal)

    val defaultTitleTextStyle: TextStyle
        @Composable
        get() = AirtableTheme.typography.header.default

    val defaultTextStyle: TextStyle
        @Composable
        get() = AirtableTheme.typography.text.largeNormal

    /**
     * Uses the same blue as the cursor brush and adds an underline.
     */
    val defaultSpanStyle: SpanStyle
        @Composable
        get() = SpanStyle(
            color = AirtableTheme.colors.blueExtended.normal,
            textDecoration = TextDecoration.Underline,
        )

    /**
     * The title text style when [isTitle] is set, otherwise the regular text style.
     */
    @Composable
    fun getDefaultTextStyle(isTitle: Boolean): TextStyle {
        // true returns the header style; false returns the large normal text style.
        return if (isTitle) {
            defaultTitleTextStyle
        } else {
            defaultTextStyle
        }
    }
}
