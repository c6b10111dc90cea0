package com.telsavik.airtable.component.fragment.bottomsheet.record

import android.os.Parcelable
import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.model.lib.api.ForeignRecord
import com.telsavik.airtable.rowunits.RowUnit
import kotlinx.parcelize.Parcelize

/**
 * Arguments of [LinkedRecordsFilterEditBottomSheet]; the sheet also saves its edited copy under
 * the same type on configuration changes.
 */
@Parcelize
data class LinkedRecordsFilterEditBottomSheetArgs(
    val title: String,
    val subtitle: String,
    val filterId: String,
    val tableId: String,
    val columnId: String,
    val foreignTableId: String,
    val foreignTableRowUnit: RowUnit,
    val foreignRecords: List<ForeignRecord>,
    val applicationId: ApplicationId,
) : Parcelable
