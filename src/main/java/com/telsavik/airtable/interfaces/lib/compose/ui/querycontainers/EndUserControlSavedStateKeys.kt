/*
 * Contract for the three string keys under which end user control selections are saved.
 */
package com.telsavik.airtable.interfaces.lib.compose.ui.querycontainers

interface EndUserControlSavedStateKeys {
	val selectedSortColumnIdKey: String
	val selectedSortColumnOrderKey: String
	val selectedViewCanvasAreaIdKey: String
}
