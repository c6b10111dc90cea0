/*
 * Serializable argument record that names one cell by its application, row and column ids.
 */
package com.telsavik.airtable.interfaces.feat.lib.richtext.editor.models

import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.core.lib.basevalues.RowId
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/**
 * cellValue stays raw JSON, so a value of any JSON shape fits without a typed model; it may also
 * be null.
 */
@Serializable
data class SetRichTextCellValueFromServerOpArgs(
    val applicationId: ApplicationId,
    val rowId: RowId,
    val columnId: ColumnId,
    val cellValue: JsonElement?,
)
