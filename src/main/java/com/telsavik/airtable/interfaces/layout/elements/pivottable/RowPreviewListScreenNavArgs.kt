/*
 * Bundles the ids and optional dimension labels that are passed when navigating to a screen that
 * lists the rows of one row sequence from a pivot table element.
 */
package com.telsavik.airtable.interfaces.layout.elements.pivottable

import com.telsavik.airtable.common.ui.lib.androidcore.DisplayableStringResource
import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.LayoutNodeId
import com.telsavik.airtable.core.lib.basevalues.PageBundleId
import com.telsavik.airtable.core.lib.basevalues.PageId
import com.telsavik.airtable.model.lib.interfaces.rowsequence.RowSequenceId

/**
 * The two dimension labels are nullable and can each be absent while every id is still required.
 */
data class RowPreviewListScreenNavArgs(
  val applicationId: ApplicationId,
  val pageId: PageId,
  val pageBundleId: PageBundleId,
  val pivotTablePageElementId: LayoutNodeId.PageElementId,
  val rowSequenceId: RowSequenceId,
  val rowDimensionLabel: DisplayableStringResource?,
  val columnDimensionLabel: DisplayableStringResource?,
)
