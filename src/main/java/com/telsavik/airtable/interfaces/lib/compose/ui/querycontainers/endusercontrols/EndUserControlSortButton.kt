/*
 * Gives sorting its own icon button, using the outlined sort icon. It is internal to the module
 * and passes clicks to the caller.
 */
package com.telsavik.airtable.interfaces.lib.compose.ui.querycontainers.endusercontrols

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Sort
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Custom IconButton Composable used by end-user controls for sorting.
 */
@Composable
internal fun EndUserControlSortButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    IconButton(
        onClick = onClick,
        modifier = modifier,
    ) {
        // Unlike the overflow button, this icon carries the label "Sort" for accessibility.
        Icon(
            imageVector = Icons.Outlined.Sort,
            contentDescription = "Sort",
        )
    }
}
