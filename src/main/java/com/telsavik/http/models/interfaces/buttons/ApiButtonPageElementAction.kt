/*
 * Models every action a button page element can run as a sealed kotlinx.serialization hierarchy.
 * Each SerialName is the tag that picks the subtype during polymorphic decoding. Objects carry no
 * data, while classes carry the row, page, column, table or URL they act on. ApiOptional fields
 * marked EncodeDefault NEVER are left out of output while they are still None.
 */
package com.telsavik.http.models.interfaces.buttons

import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.core.lib.basevalues.PageId
import com.telsavik.airtable.core.lib.basevalues.TableId
import com.telsavik.http.models.common.ApiOptional
import com.telsavik.http.models.interfaces.ApiRowPageElementInput
import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
sealed interface ApiButtonPageElementAction {
  /**
   * Unknown has no SerialName, so its tag is the default serial name for the class rather than a
   * short name like the other subtypes.
   */
  @Serializable
  data object Unknown: ApiButtonPageElementAction

  @Serializable
  @SerialName("applyTemplate")
  data object ApplyTemplate: ApiButtonPageElementAction

  @Serializable
  @SerialName("openFormModalDialog")
  data class OpenFormModalDialog(
    val embeddedFormButton: ApiRowPageElementEmbeddedFormButton,
  ): ApiButtonPageElementAction

  /**
   * No field here has a default, so decoding fails unless all five are present.
   */
  @Serializable
  @SerialName("addForeignRow")
  data class AddForeignRow(
    val canLinkExistingForeignRows: Boolean,
    val embeddedFormButton: ApiRowPageElementEmbeddedFormButton,
    val foreignColumnId: ColumnId,
    val foreignRow: ApiRowPageElementInput,
    val tableId: TableId,
  ): ApiButtonPageElementAction

  @Serializable
  @SerialName("navigateToPreviousRow")
  data object NavigateToPreviousRow : ApiButtonPageElementAction

  @Serializable
  @SerialName("navigateToNextRow")
  data object NavigateToNextRow : ApiButtonPageElementAction

  @Serializable
  @SerialName("navigateToStaticUrl")
  data class NavigateToStaticUrl(
    val url: String,
    val shouldOpenInNewWindow: Boolean,
  ) : ApiButtonPageElementAction

  /**
   * ApiOptional lets a payload tell an absent flag, which stays None and is not encoded, from an
   * explicit true or false.
   */
  @Serializable
  @SerialName("navigateToSelectedPage")
  data class NavigateToSelectedPage(
    val selectedPageId: PageId? = null,
    @EncodeDefault(EncodeDefault.Mode.NEVER)
    val shouldOpenSameRecord: ApiOptional<Boolean> = ApiOptional.None,
    @EncodeDefault(EncodeDefault.Mode.NEVER)
    val shouldFilterForSameRecord: ApiOptional<Boolean> = ApiOptional.None,
  ): ApiButtonPageElementAction

  @Serializable
  @SerialName("navigateToRowUrl")
  data class NavigateToRowUrl(
    val source: ApiNavigateToRowUrlActionSource?,
  ): ApiButtonPageElementAction

  @Serializable
  @SerialName("copyLinkToRow")
  data class CopyLinkToRow(
    val rowInput: ApiRowPageElementInput? = null,
  ): ApiButtonPageElementAction

  @Serializable
  @SerialName("deleteRow")
  data class DeleteRow(
    val rowInput: ApiRowPageElementInput? = null,
  ): ApiButtonPageElementAction

  /**
   * secondaryAction is typed as the NavigateToNextRow object, so that is the only follow-up action
   * it can hold. columnUpdateSet has no default and must always be supplied.
   */
  @Serializable
  @SerialName("updateRow")
  data class UpdateRow(
    val rowInput: ApiRowPageElementInput? = null,
    val secondaryAction: NavigateToNextRow? = null,
    @EncodeDefault(EncodeDefault.Mode.NEVER)
    val updatedButtonAppearance: ApiOptional<ApiButtonPageElementAppearance> = ApiOptional.None,
    val columnUpdateSet: List<ApiButtonPageElementColumnUpdateAction>,
  ): ApiButtonPageElementAction

  @Serializable
  @SerialName("triggerWorkflow")
  data class TriggerWorkflow(
    val rowInput: ApiRowPageElementInput? = null,
  ): ApiButtonPageElementAction

  @Serializable
  @SerialName("openModalDialog")
  data object OpenModalDialog: ApiButtonPageElementAction
}
