/*
 * Shows a three-dot overflow icon button that passes clicks to the caller. It also holds a preview
 * that draws the button inside AirtableTheme.
 */
package com.telsavik.airtable.interfaces.lib.compose.ui.querycontainers.endusercontrols

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

import com.telsavik.airtable.common.ui.compose.theme.AirtableTheme

/**
 * The shared IconButton trigger used by end-user controls.
 */
@Composable
fun EndUserControlButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    IconButton(
        onClick = onClick,
        modifier = modifier,
    ) {
        // With a null contentDescription, the icon gives accessibility services no label.
        Icon(
            imageVector = Icons.Default.MoreVert,
            contentDescription = null,
        )
    }
}

/**
 * The preview uses a no-op click handler and only draws the button.
 */
@Preview(showBackground = true)
@Composable
fun PreviewEndUserControlButton() {
    AirtableTheme {
        EndUserControlButton(
            onClick = {},
        )
    }
}
