/*
 * View contract through which a presenter hands the add-annotation sheet its table, row,
 * annotation index and comment cell level.
 */
package com.telsavik.airtable.activity.detail.attachment.addannotation

import com.telsavik.airtable.android.core.lib.ui.View
import com.telsavik.airtable.model.lib.api.CommentCellLevel

interface AddAnnotationContract : View {
  fun setData(
    tableId: String,
    rowId: String,
    newAnnotationIndex: Int,
    cellLevel: CommentCellLevel,
  )
}
