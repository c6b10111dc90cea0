/*
 * Lists the two states of the multiline text editor: a renderable editing state, or a signal that
 * this cell can no longer be edited here.
 */
package com.telsavik.airtable.activity.recorddetail.activities

import com.telsavik.airtable.model.lib.api.AppBlanket
import com.telsavik.airtable.model.lib.api.Column
import com.telsavik.airtable.rowunits.RowUnit
import kotlinx.serialization.json.JsonElement

sealed interface EditMultiLineTextViewState {
	/**
	 * Emitted instead of Render when the permission, deletion or column-type checks fail.
	 */
	object ConfigurationChanged : EditMultiLineTextViewState
	data class Render(
		val title: String,
		val appBlanket: AppBlanket?,
		val tableIdToRowUnit: Map<String, RowUnit>,
		val column: Column,
		val value: JsonElement?,
	) : EditMultiLineTextViewState
}
