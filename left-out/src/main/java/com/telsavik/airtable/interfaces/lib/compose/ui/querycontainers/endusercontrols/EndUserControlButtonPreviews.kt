/*
 * Composable preview lambdas for the end-user control button: a standalone sliders icon, the
 * button itself, and the button placed on a padded, colored surface. The surface preview calls the
 * button preview lambda directly, so both draw the same button.
 */
package com.telsavik.airtable.interfaces.lib.compose.ui.querycontainers.endusercontrols

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.telsavik.airtable.common.ui.compose.theme.AirtableTheme
import com.telsavik.airtable.interfaces.lib.compose.ui.R
import com.telsavik.airtable.common.ui.phosphoricons.R as PhosphorIcons

/**
 * Draws the sliders drawable with a localized content description so the icon can be previewed
 * without the button around it.
 */
private val endUserControlButtonIconPreview = @Composable {
    Icon(
        painter = painterResource(PhosphorIcons.drawable.ic_sliders_horizontal),
        contentDescription = stringResource(R.string.end_user_controls_content_description),
    )
}

internal val endUserControlButtonPreview = @Composable {
    // The click handler is empty, so tapping the preview does nothing.
    EndUserControlButton(
        onClick = {},
    )
}

internal val endUserControlButtonSurfacePreview = @Composable {
    // Material3 Surface provides its contentColor as the local content color for its children, so
    // content that reads it draws in white over the green background.
    Surface(
        modifier = Modifier.padding(16.dp),
        contentColor = AirtableTheme.colors.neutrals.white,
        color = AirtableTheme.colors.greenExtended.normal,
    ) {
        endUserControlButtonPreview()
    }
}
