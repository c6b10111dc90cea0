/*
 * Bundles the identifiers, column definition, current cell JSON value and optional context that
 * are serialized together as one argument payload for opening a rich text cell editor.
 */
package com.telsavik.airtable.interfaces.feat.lib.richtext.editor.models

import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.http.models.ApiAppBlanket
import com.telsavik.http.models.ApiColumn
import com.telsavik.http.models.interfaces.ApiPagesContext
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/**
 * When decoding, a missing isAndroid becomes true; when encoding, kotlinx omits it at the default
 * unless encodeDefaults is set.
 */
@Serializable
data class OpenRichTextCellEditorOpArgs(
	val applicationId: ApplicationId,
	val appBlanket: ApiAppBlanket?,
	val rowId: RowId,
	val columnJson: ApiColumn,
	val currentCellValue: JsonElement?,
	val shouldSendFullRichTextForTwoWaySyncedCell: Boolean?,
	val pagesContext: ApiPagesContext?,
	val isAndroid: Boolean = true,
)
