package com.telsavik.airtable.model.lib.interfaces.buttons

import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.core.lib.basevalues.PageId
import com.telsavik.airtable.core.lib.basevalues.TableId
import com.telsavik.http.models.interfaces.ApiRowPageElementInput
import com.telsavik.http.models.interfaces.buttons.ApiButtonPageElementColumnUpdateAction
import com.telsavik.http.models.interfaces.buttons.ApiNavigateToRowUrlActionSource

/**
 * An action performed by a button page element, together with the data the action needs.
 */
sealed interface ButtonPageElementAction {
  /**
   * A Button Action that navigates to a given row URL.
   * @param source Source of URL to navigate to.
   */
  data class NavigateToRowUrl(
    val source: ApiNavigateToRowUrlActionSource?,
  ) : ButtonPageElementAction

  /**
   * A Button Action that navigates to a statically defined URL.
   * @param url Static URL to navigate to.
   */
  data class NavigateToStaticUrl(
    val url: String,
    val shouldOpenInNewWindow: Boolean,
  ) : ButtonPageElementAction

  /**
   * A Button Action that updates the values of a row.
   */
  data class UpdateRow(
    val rowInput: ApiRowPageElementInput? = null,
    val secondaryAction: NavigateToNextRow? = null,
    val updatedButtonAppearance: ButtonPageElementAppearance? = null,
    val columnUpdateSet: List<ApiButtonPageElementColumnUpdateAction>,
  ) : ButtonPageElementAction

  /**
   * A Button Action that deletes a row.
   */
  data class DeleteRow(
    val rowInput: ApiRowPageElementInput? = null,
  ) : ButtonPageElementAction

  /**
   * A Button Action that adds a foreign row.
   */
  data class AddForeignRow(
    val canLinkExistingForeignRows: Boolean,
    val embeddedFormButton: RowPageElementEmbeddedFormButton,
    val foreignColumnId: ColumnId,
    val foreignRow: ApiRowPageElementInput,
    val tableId: TableId,
  ) : ButtonPageElementAction

  /**
   * A Button Action that opens a modal dialog.
   */
  data object OpenModalDialog : ButtonPageElementAction

  /**
   * A Button Action that opens a modal dialog with a form.
   */
  data class OpenFormModalDialog(
    val embeddedFormButton: RowPageElementEmbeddedFormButton,
  ) : ButtonPageElementAction

  /**
   * A Button Action that triggers a workflow.
   */
  data class TriggerWorkflow(
    val rowInput: ApiRowPageElementInput?,
  ) : ButtonPageElementAction

  /**
   * Copies a link to the provided row.
   */
  data class CopyLinkToRow(
    val rowInput: ApiRowPageElementInput?,
  ) : ButtonPageElementAction

  /**
   * A Button Action that applies a template
   */
  data object ApplyTemplate : ButtonPageElementAction

  /**
   * A Button Action that navigates to the next row
   */
  data object NavigateToNextRow : ButtonPageElementAction

  /**
   * A Button Action that navigates to the previous row
   */
  data object NavigateToPreviousRow : ButtonPageElementAction

  /**
   * A Button Action that navigates to a specific page
   * @param selectPageId ID of the page to navigate to
   * @param shouldOpenSameRecord Whether to open the same record as the source page
   * @param shouldFilterForSameRecord Whether to filter for the same record
   */
  data class NavigateToSelectedPage(
    val selectPageId: PageId?,
    val shouldOpenSameRecord: Boolean,
    val shouldFilterForSameRecord: Boolean,
  ) : ButtonPageElementAction

  /**
   * The fallback ButtonPageElementAction value for actions that are not recognized.
   */
  data object Unknown : ButtonPageElementAction
}
