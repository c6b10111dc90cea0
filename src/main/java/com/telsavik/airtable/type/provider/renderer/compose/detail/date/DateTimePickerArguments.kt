package com.telsavik.airtable.type.provider.renderer.compose.detail.date

import android.os.Parcelable
import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.core.lib.basevalues.PageBundleId
import com.telsavik.airtable.core.lib.basevalues.PageId
import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.core.lib.basevalues.TableId
import kotlinx.parcelize.Parcelize

/**
 * Parcelable so that it survives as fragment arguments. Together with tableId, applicationId,
 * rowId and columnId identify the cell being edited.
 */
@Parcelize
data class DateTimePickerArguments(
  val colorKey: String?,
  val applicationId: ApplicationId,
  val tableId: TableId,
  val rowId: RowId,
  val columnId: ColumnId,
  val use24hoursView: Boolean,
  val pageId: PageId?,
  val pageBundleId: PageBundleId?,
  val useNativeCellUpdater: Boolean,
) : Parcelable
