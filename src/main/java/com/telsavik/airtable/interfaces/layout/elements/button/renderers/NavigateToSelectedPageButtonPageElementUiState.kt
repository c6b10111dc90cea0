/*
 * Models the four states of a button that navigates to a selected page: loading, disabled with an
 * error, ready, and unsupported. Each case hands its element and a fixed render status to the
 * private base constructor. The base builds the shared generic button state that the renderer
 * draws.
 */
package com.telsavik.airtable.interfaces.layout.elements.button.renderers

import com.telsavik.airtable.R
import com.telsavik.airtable.core.lib.basevalues.PageId
import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.interfaces.layout.elements.button.ButtonPageElementUiState
import com.telsavik.airtable.interfaces.layout.elements.button.createButtonPageElementUiState
import com.telsavik.airtable.interfaces.lib.compose.ui.button.ButtonErrorMessage
import com.telsavik.airtable.interfaces.lib.compose.ui.button.ButtonRenderStatus
import com.telsavik.airtable.model.lib.interfaces.PageElement

sealed class NavigateToSelectedPageButtonPageElementUiState private constructor(
  element: PageElement.Button,
  buttonRenderStatus: ButtonRenderStatus,
) {
  /**
   * Built once when each case is constructed, from the status that case passed in. Every case gets
   * the same chevron-right trailing icon.
   */
  val genericButtonUiState: ButtonPageElementUiState =
    createButtonPageElementUiState(buttonRenderStatus, element, trailingIconResId = R.drawable.ic_chevron_right)

  data class Loading(val element: PageElement.Button): NavigateToSelectedPageButtonPageElementUiState(element, ButtonRenderStatus.Loading)

  /**
   * The error message is wrapped in ButtonRenderStatus.DisabledError, so the generic state carries
   * it for display.
   */
  data class DisabledError(val element: PageElement.Button, val errorMessage: ButtonErrorMessage):
    NavigateToSelectedPageButtonPageElementUiState(element, ButtonRenderStatus.DisabledError(errorMessage))

  /**
   * Only Ready carries navigation data. openPageId is always present, while recordDetailPageId and
   * rowId may be null.
   */
  data class Ready(
    val element: PageElement.Button,
    val openPageId: PageId,
    val recordDetailPageId: PageId?,
    val rowId: RowId?
  ): NavigateToSelectedPageButtonPageElementUiState(element, ButtonRenderStatus.Success)

  data class Unsupported(val element: PageElement.Button): NavigateToSelectedPageButtonPageElementUiState(element, ButtonRenderStatus.Unsupported)
}
