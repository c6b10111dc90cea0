/*
 * Draws a thin rounded vertical bar in a record's color, or an empty gap of the given width when
 * there is no color, so layouts line up either way.
 */
package com.telsavik.airtable.common.ui.compose.component.recordcolor

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp

import com.telsavik.airtable.common.ui.compose.R
import com.telsavik.airtable.common.ui.compose.theme.Spacing

@Composable
fun RecordColorStripe(colorResId: Int?, modifier: Modifier = Modifier, fallbackWidth: Dp? = null) {
    // A color takes priority over fallbackWidth; when both are null nothing is emitted and the
    // stripe takes no space.
    if (colorResId != null) {
        Box(
            modifier = modifier
                .fillMaxHeight()
                .width(Spacing.xsmall)
                .background(colorResource(colorResId), shape = CircleShape),
        )
    } else if (fallbackWidth != null) {
        // The gap uses a fresh Modifier, so the caller's modifier affects only the colored stripe.
        Spacer(modifier = Modifier.width(fallbackWidth))
    }
}

@Preview(showBackground = true)
@Composable
fun RecordColorStripePreview() {
    // The preview covers only the colored branch.
    RecordColorStripe(R.color.blue, Modifier)
}
