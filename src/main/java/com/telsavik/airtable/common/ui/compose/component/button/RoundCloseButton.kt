/*
 * Draws a circular close icon inside a Material IconButton sized to IconSizes.medium. A private
 * preview shows it inside a larger box.
 */
package com.telsavik.airtable.common.ui.compose.component.button

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import com.telsavik.airtable.common.ui.compose.R
import com.telsavik.airtable.common.ui.compose.theme.AirtableTheme
import com.telsavik.airtable.common.ui.compose.theme.IconSizes
import io.sentry.compose.SentryModifier.sentryTag

@Suppress("ComposeModifierMutableParameter")
@Composable
fun RoundCloseButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The caller's modifier comes before size(IconSizes.medium), so a size the caller sets takes
    // precedence over the medium default.
    IconButton(
        modifier = Modifier
            .sentryTag("RoundCloseButton")
            .then(modifier.size(IconSizes.medium)),
        onClick = onClick
    ) {
        // Color.Unspecified draws the drawable in its own colours instead of tinting it with the
        // button's content colour. The description is read directly from the current context's
        // resources.
        Icon(
            painter = painterResource(id = R.drawable.ic_x_circle),
            contentDescription = LocalContext.current.resources.getString(R.string.content_description_close),
            tint = Color.Unspecified
        )
    }
}

@Preview
@Composable
private fun PreviewRoundCloseButton() {
    AirtableTheme {
        // The box is larger than the button, so the preview shows the button at its own medium
        // size and not stretched to fill the box.
        Box(modifier = Modifier.size(IconSizes.xxxlarge)) {
            RoundCloseButton(onClick = {})
        }
    }
}
