/*
 * Classifies columns by type. A lookup whose result type is multiple attachments counts as an
 * attachment column, and a formula displayed as created time counts as a date column.
 */
package com.telsavik.airtable.model.utils

import com.telsavik.airtable.model.lib.api.Column
import com.telsavik.airtable.model.lib.api.ColumnType
import com.telsavik.airtable.model.lib.api.DisplayType

fun Column.isAttachmentType(): Boolean {
    return type == ColumnType.MULTIPLE_ATTACHMENT ||
           (type == ColumnType.LOOKUP && typeOptions?.resultType == ColumnType.MULTIPLE_ATTACHMENT)
}


fun Column.isDateTypeColumn(): Boolean {
    return type == ColumnType.DATE || (type == ColumnType.FORMULA && displayType == DisplayType.CREATED_TIME)
}
