/*
 * Draws an outlined, rounded plus button that starts creating an application from the homescreen
 * and reports taps through onClick. A Surface wraps the button, and the caller's modifier is
 * extended with a fixed button size, so layout changes from callers pass through that modifier. A
 * private preview shows the button in both light and dark themes.
 */
package com.telsavik.airtable.activity.homescreen.recentapplications.components

import androidx.compose.ui.tooling.preview.PreviewLightDark
import com.telsavik.airtable.common.ui.compose.testdata.previewDummy
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedIconButton
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.telsavik.airtable.R
import com.telsavik.airtable.common.ui.compose.theme.AirtableTheme
import com.telsavik.airtable.common.ui.compose.theme.CornerRadii
import com.telsavik.airtable.common.ui.compose.theme.IconSizes

/**
 * An outlined plus button for creating a new application from the homescreen.
 */
@Composable
fun HomeCreateApplicationButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Surface gives the button a background and content colors from the material theme.
    Surface {
        // The size is appended after the caller's modifier, so a size set earlier by the caller
        // constrains this one.
        OutlinedIconButton(
            modifier = modifier.size(IconSizes.medium),
            onClick = onClick,
            border = BorderStroke(1.dp, AirtableTheme.colors.foreground.default),
            shape = RoundedCornerShape(CornerRadii.medium),
        ) {
            // Icon is smaller than the button; its localized description is what accessibility
            // services read.
            Icon(
                painter = painterResource(id = R.drawable.ic_plus),
                contentDescription = stringResource(R.string.homescreen_home_create_application_content_description),
                modifier = Modifier.size(IconSizes.normal),
            )
        }
    }
}

@PreviewLightDark
@Composable
private fun HomeCreateApplicationButtonPreview() {
    // previewDummy() supplies the onClick argument, since the preview needs no real click action.
    HomeCreateApplicationButton(
        onClick = previewDummy(),
    )
}
