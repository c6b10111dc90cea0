/*
 * Classifies columns as attachment or date columns, counting lookups and formulas whose results
 * qualify, and maps each column id to its symmetric column id.
 */
package com.telsavik.airtable.model.lib.utils

import com.telsavik.airtable.android.core.lib.utils.filterNotNullValues
import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.core.lib.basevalues.assertModelIdType
import com.telsavik.airtable.model.lib.api.Column
import com.telsavik.airtable.model.lib.api.ColumnType
import com.telsavik.airtable.model.lib.api.DisplayType

fun Column.isAttachmentType(): Boolean {
  // A lookup counts only when its resultType is MULTIPLE_ATTACHMENT.
  return type == ColumnType.MULTIPLE_ATTACHMENT || (type == ColumnType.LOOKUP && typeOptions?.resultType == ColumnType.MULTIPLE_ATTACHMENT)
}

fun Column.isDateTypeColumn(): Boolean {
  // Formulas count only with the CREATED_TIME display type.
  return type == ColumnType.DATE || ((type == ColumnType.FORMULA) && displayType == DisplayType.CREATED_TIME)
}

fun Map<ColumnId, Column>.symmetricColumnIdMap(): Map<ColumnId, ColumnId> {
  return this.values.associate { column ->
    val fromId = column.typedId
    val symmetricTypeOptions = column.typeOptions
    // Columns without a symmetricColumnId yield null here and are dropped by filterNotNullValues,
    // so only columns naming a symmetric column remain.
    val symmetricColumn = symmetricTypeOptions?.symmetricColumnId?.let {
      it.assertModelIdType<ColumnId>(ColumnId::class.java)
    }
    fromId to symmetricColumn
  }.filterNotNullValues()
}
