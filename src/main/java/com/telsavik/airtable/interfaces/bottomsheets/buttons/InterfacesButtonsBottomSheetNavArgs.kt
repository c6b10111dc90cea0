/*
 * Carries the arguments the buttons bottom sheet opens with. The view model reads them back from
 * its saved state to choose which page elements to stream and how to recolor them.
 */
package com.telsavik.airtable.interfaces.bottomsheets.buttons

import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.LayoutNodeId
import com.telsavik.airtable.core.lib.basevalues.PageBundleId
import com.telsavik.airtable.core.lib.basevalues.PageId
import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.model.lib.interfaces.RowIdOutputsWrapper
import com.telsavik.airtable.model.lib.interfaces.rowsequence.RowSequenceKey

/**
 * In the view model, firstButtonIndexInGroup is read only when
 * shouldOverrideColorThemesBasedOnOrdering is true. It is then added to each button's position in
 * the streamed list, so a value of 3 gives the first button theme index 3.
 */
data class InterfacesButtonsBottomSheetNavArgs(
  val applicationId: ApplicationId,
  val navEntryIdentifier: String,
  val pageBundleId: PageBundleId,
  val pageId: PageId,
  val entryPageId: PageId?,
  val rowId: RowId?,
  val rowSequenceKey: RowSequenceKey?,
  val buttonsPageElementIds: ArrayList<LayoutNodeId.PageElementId>,
  val shouldOverrideColorThemesBasedOnOrdering: Boolean,
  val firstButtonIndexInGroup: Int,
  val rowIdOutputsWrapper: RowIdOutputsWrapper,
)
