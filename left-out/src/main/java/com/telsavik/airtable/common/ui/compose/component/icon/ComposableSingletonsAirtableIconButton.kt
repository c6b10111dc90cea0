/*
 * Stores a composable lambda that draws an AirtableIconButton with the chevron-down drawable and a
 * fixed content description.
 */
package com.telsavik.airtable.common.ui.compose.component.icon

import androidx.compose.runtime.Composable

internal val airtableIconButtonSample = @Composable { AirtableIconButton(
    iconRes = com.telsavik.airtable.common.ui.compose.R.drawable.ic_chevron_down,
    iconContentDescription = "Chevron down"
) }
