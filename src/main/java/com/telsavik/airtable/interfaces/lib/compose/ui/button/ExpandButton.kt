/*
 * Draws a small outlined button that shows one styled glyph and calls the supplied onClick when
 * tapped. Theme tokens fix its corner radius and its content and container colors, while the
 * caller picks the border color. A Sentry tag is added ahead of the caller's modifier. A private
 * preview renders it inside the theme.
 */
package com.telsavik.airtable.interfaces.lib.compose.ui.button

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.telsavik.airtable.common.ui.compose.theme.AirtableTheme
import com.telsavik.airtable.common.ui.compose.theme.CornerRadii
import com.telsavik.airtable.common.ui.compose.theme.IconSizes

import io.sentry.compose.SentryModifier.sentryTag

/**
 * Fixed width of the outline stroke; only the stroke color comes from the caller.
 */
private val DrillDownButtonBorderWidth = 1.dp

/**
 * A consistent button used to display that you can drill on a row
 */
@Composable
fun ExpandButton(
    onClick: () -> Unit,
    borderColor: Color,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier is applied before size(IconSizes.large), so a size the caller sets
    // comes first in the chain and usually takes precedence. Zero content padding keeps the
    // button's default padding from squeezing the glyph.
    OutlinedButton(
        onClick = onClick,
        modifier = Modifier
            .sentryTag("ExpandButton")
            .then(modifier.size(IconSizes.large)),
        contentPadding = PaddingValues(0.dp),
        shape = RoundedCornerShape(CornerRadii.large),
        colors = ButtonDefaults.outlinedButtonColors(
            contentColor = AirtableTheme.colors.foreground.subtle,
            containerColor = AirtableTheme.colors.background.default,
        ),
        border = BorderStroke(
            width = DrillDownButtonBorderWidth,
            color = borderColor,
        ),
        content = {
            Row(
                horizontalArrangement = Arrangement.spacedBy(2.dp),
                modifier = Modifier.padding(4.dp),
            ) {
                Text(
                    text = buildAnnotatedString {
                        // A positive BaselineShift raises the glyph by 0.04 times the font's
                        // ascent, a slight upward nudge at 22sp.
                        withStyle(SpanStyle(baselineShift = BaselineShift(0.04f))) {
                            append("¬")
                        }
                    },
                    fontSize = 22.sp,
                    lineHeight = 12.sp,
                    color = AirtableTheme.colors.foreground.subtle,
                )
            }
        },
    )
}

/**
 * Tooling-only preview; the function is private, so nothing else can call it.
 */
@Preview
@Composable
private fun DrillDownButtonPreview() {
    // The theme wrapper is needed because the button reads AirtableTheme.colors.
    AirtableTheme {
        // The border color equals the background here, so the outline blends into the button fill
        // in the preview.
        ExpandButton(
            onClick = {},
            borderColor = AirtableTheme.colors.background.default,
            modifier = Modifier,
        )
    }
}
