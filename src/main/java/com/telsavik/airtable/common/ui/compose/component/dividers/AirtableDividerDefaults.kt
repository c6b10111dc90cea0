/*
 * Holds the shared 1 dp thickness used by the thin divider composables.
 */
package com.telsavik.airtable.common.ui.compose.component.dividers

import androidx.compose.ui.unit.dp

object AirtableDividerDefaults {
	val ThinDividerWeight = 1.dp
}
