/*
 * Stores a composable lambda drawing CheckmarkIcon with a no-op click handler.
 */
package com.telsavik.airtable.common.ui.compose.component.icon

import androidx.compose.runtime.Composable

internal val checkmarkIconSample = @Composable { CheckmarkIcon(
    onClick = {},
    contentDescription = "Checkmark"
) }
