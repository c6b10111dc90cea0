/*
 * Shows a multi-collaborator field in Compose on record cards, gallery cards, full views and the
 * record detail screen, and edits it in a searchable bottom sheet. Each view gets its collaborator
 * list by passing the cell value to callbacks.rememberMultiCollaboratorInfo, so they all read the
 * same data. Clicking the detail view opens the bottom sheet editor. The editor turns each pick or
 * unpick in the sheet into one ADD or REMOVE call on OnCellValueSetCallback, keyed by the
 * collaborator's id, and closes the sheet after a short delay.
 */
package com.telsavik.airtable.type.provider.renderer.compose.detail.collaborator

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.telsavik.airtable.R
import com.telsavik.airtable.common.ui.compose.columns.collaborator.MultiCollaboratorsFlowRow
import com.telsavik.airtable.common.ui.compose.columns.collaborator.rememberCollaboratorPillImage
import com.telsavik.airtable.common.ui.compose.component.collaborator.CollaboratorPill
import com.telsavik.airtable.common.ui.compose.component.row.RowWithPlusCounter
import com.telsavik.airtable.common.ui.compose.theme.AirtableTheme
import com.telsavik.airtable.common.ui.compose.theme.Spacing
import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.core.lib.columntypes.ComposableDetailViewRenderer
import com.telsavik.airtable.core.lib.columntypes.DetailColumnDisplayConfiguration
import com.telsavik.airtable.core.lib.columntypes.callbacks.RecordDetailBottomSheetCallbacks
import com.telsavik.airtable.core.lib.columntypes.callbacks.RecordDetailCellCallbacks
import com.telsavik.airtable.core.lib.columntypes.ui.compose.EmptyCardElement
import com.telsavik.airtable.core.lib.columntypes.ui.compose.WithColumnFieldHeader
import com.telsavik.airtable.lib.repositories.rows.CellValueWithUpdateSource
import com.telsavik.airtable.model.lib.api.ColumnTypeOptions
import com.telsavik.airtable.type.provider.renderer.compose.detail.common.ClickableFocusableFieldContainer
import com.telsavik.airtable.usersession.OnCellValueSetCallback

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import provider.base.CellEditorBottomSheetArguments
import com.telsavik.airtable.core.lib.columntypes.ComposableDetailViewRenderer.CardElementRenderer.DisplayContext

/**
 * Only callbacks is stored; applicationId, columnId and cellValueSetCallback are passed straight
 * on to the editor and filter renderer below.
 */
class MultiCollaboratorComposeDetailViewRenderer(
  applicationId: ApplicationId,
  columnId: ColumnId,
  private val callbacks: CollaboratorRendererCallbacks,
  cellValueSetCallback: OnCellValueSetCallback,
): ComposableDetailViewRenderer() {
  /**
   * Both are property initializers, so each renderer instance builds its editor and filter
   * renderer once and keeps them.
   */
  override val bottomSheetEditor = MultiCollaboratorBottomSheetEditor(applicationId, columnId, cellValueSetCallback)
  override val filterBottomSheetRenderer = MultiCollaboratorFilterBottomSheetRenderer(columnId)
  /**
   * Each view in this card renderer calls rememberMultiCollaboratorInfo itself, so a change to the
   * cell value reaches each view without any shared state.
   */
  override val cardElementRenderer = object : CardElementRenderer {
    @Composable
    override fun CardElementView(
      cellValueWithUpdateSource: CellValueWithUpdateSource,
      options: ColumnTypeOptions?,
      displayContext: DisplayContext,
      modifier: Modifier
    ) {
      val cellDataList = callbacks.rememberMultiCollaboratorInfo(
        source = cellValueWithUpdateSource
      )
      // This string is read here, in composable scope, and passed to getFullDisplayName as the
      // fallback name for each collaborator shown.
      val unknownCollaboratorText = stringResource(R.string.collaborator_field_unknown_user)
      // Only a first collaborator with a known id is shown as a pill
      when (cellDataList.firstOrNull()?.id) {
        // An empty list and a first entry with a null id both land here. Outside
        // LevelsViewRowContext nothing is drawn at all, not even the empty placeholder.
        null -> {
          if (displayContext == DisplayContext.LevelsViewRowContext) {
            EmptyCardElement(
              modifier = modifier
            )
          }
        }
        else -> Row(
          modifier = modifier,
          horizontalArrangement = Arrangement.Start,
          verticalAlignment = Alignment.CenterVertically
        ) {
          // first() cannot throw here, because this branch runs only when firstOrNull returned an
          // entry with a non-null id.
          val contributionCollaboratorData = cellDataList.first()
          // weight(1f, false) lets the pill shrink when the row is narrow, leaving room for the
          // counter text, without stretching it to fill the row.
          CollaboratorPill(
            modifier = Modifier
              .padding(vertical = Spacing.xxsmall)
              .weight(1f, false),
            image = rememberCollaboratorPillImage(contributionCollaboratorData, false),
            mentionText = contributionCollaboratorData.getFullDisplayName(unknownCollaboratorText),
            isCollaboratorDeactivated = contributionCollaboratorData.isDeactivated,
          )
          // The counter counts every entry after the first, including any whose id is null. For
          // example, with three collaborators it is formatted with 2.
          if (cellDataList.size > 1) {
            Spacer(modifier = Modifier.width(Spacing.xxsmall))
            Text(
              text = stringResource(R.string.record_detail_additional_collaborators_plus_count, cellDataList.size - 1),
              style = AirtableTheme.typography.text.smallNormal,
            )
          }
        }
      }
    }

    // Unlike CardElementView, this checks only for an empty list. A list whose first id is null
    // still renders pills, and every entry goes to RowWithPlusCounter.
    @Composable
    override fun GalleryNonTitleColumnView(
      cellValueWithUpdateSource: CellValueWithUpdateSource,
      options: ColumnTypeOptions?,
      modifier: Modifier,
    ) {
      val cellDataList = callbacks.rememberMultiCollaboratorInfo(
        source = cellValueWithUpdateSource
      )
      val unknownCollaboratorText = stringResource(R.string.collaborator_field_unknown_user)
      if (cellDataList.isEmpty()) {
        EmptyCardElement(modifier = modifier)
      } else {
        RowWithPlusCounter(
          spaceBetween = Spacing.normal,
          modifier = modifier
        ) {
          cellDataList.forEach(
            action = {
              CollaboratorPill(
                image = rememberCollaboratorPillImage(
                  it,
                  false
                ),
                mentionText = it.getFullDisplayName(unknownCollaboratorText),
                isCollaboratorDeactivated = it.isDeactivated
              )
            }
          )
        }
      }
    }

    // Shows the whole list in a flow row rather than one pill plus a count. As in the gallery
    // view, only an empty list falls back to the placeholder.
    @Composable
    override fun UnabbreviatedView(
      cellValueWithUpdateSource: CellValueWithUpdateSource,
      options: ColumnTypeOptions?,
      displayContext: DisplayContext,
      modifier: Modifier
    ) {
      val cellDataList = callbacks.rememberMultiCollaboratorInfo(
        source = cellValueWithUpdateSource
      )
      val unknownCollaboratorText = stringResource(R.string.collaborator_field_unknown_user)
      if (cellDataList.isEmpty()) {
        EmptyCardElement(modifier = modifier)
      } else {
        MultiCollaboratorsFlowRow(
          cellDataList,
          unknownCollaboratorText,
          modifier
        )
      }
    }
  }

  /**
   * Unlike the card views, this has no empty check: the flow row is drawn even for an empty list,
   * inside the field header and a clickable container. A click opens the editor with
   * CellEditorBottomSheetArguments.None.
   */
  @Composable
  override fun DetailView(
    columnConfiguration: DetailColumnDisplayConfiguration,
    cellValueWithUpdateSource: CellValueWithUpdateSource,
    recordDetailCellCallbacks: RecordDetailCellCallbacks,
    openBottomSheetEditor: (CellEditorBottomSheetArguments) -> Unit,
    modifier: Modifier
  ) {
    val cellDataList = callbacks.rememberMultiCollaboratorInfo(
      source = cellValueWithUpdateSource
    )
    val unknownCollaboratorText = stringResource(R.string.collaborator_field_unknown_user)
    WithColumnFieldHeader(
      columnConfiguration = columnConfiguration,
      modifier = modifier,
    ) {
      ClickableFocusableFieldContainer(
        fieldEditLevel = columnConfiguration.fieldEditLevel,
        onClick = { openBottomSheetEditor(CellEditorBottomSheetArguments.None) }
      ) {
        MultiCollaboratorsFlowRow(
          cellDataList, unknownCollaboratorText
        )
      }
    }
  }
}

/**
 * Holds the ids and callback handed over by the renderer, so the sheet can search collaborators
 * for this application and column and report each change.
 */
class MultiCollaboratorBottomSheetEditor(
    private val applicationId: ApplicationId,
    private val columnId: ColumnId,
    private val cellValueSetCallback: OnCellValueSetCallback,
) : ComposableDetailViewRenderer.BottomSheetEditor {

    @Composable
    override fun BottomSheetEditorView(
        columnConfiguration: DetailColumnDisplayConfiguration,
        cellValueWithUpdateSource: CellValueWithUpdateSource,
        recordDetailBottomSheetCallbacks: RecordDetailBottomSheetCallbacks,
        modifier: Modifier,
        args: CellEditorBottomSheetArguments,
    ) {
        // The scope is tied to this composition, so a delayed dismiss launched below is cancelled
        // if the sheet leaves composition before the delay ends.
        val coroutineScope = rememberCoroutineScope()

        // Multiple selection is on, and editing is turned off only when the field's edit level is
        // read-only. This editor never builds a new cell value itself; it reports each change as a
        // single add or remove of one user id.
        SearchableCollaboratorBottomSheetContent(
            applicationId = applicationId,
            columnId = columnId,
            isEditable = !columnConfiguration.fieldEditLevel.isReadOnly,
            selectMultiple = true,
            titleText = columnConfiguration.columnName,
            cellValueWithUpdateSource = cellValueWithUpdateSource,
            collaboratorInviteEnabled = true,
            onCollaboratorSelected = { collaborator ->
                cellValueSetCallback.onCellValueSet(
                    OnCellValueSetCallback.Metadata(
                        userId = collaborator.id,
                        actionType = OnCellValueSetCallback.CellValueActionType.ADD,
                    ),
                )
            },
            onCollaboratorUnselected = { collaborator ->
                cellValueSetCallback.onCellValueSet(
                    OnCellValueSetCallback.Metadata(
                        userId = collaborator.id,
                        actionType = OnCellValueSetCallback.CellValueActionType.REMOVE,
                    ),
                )
            },
            dismissBottomSheet = {
                coroutineScope.launch {
                    // Each dismissBottomSheet call launches its own coroutine, so repeated calls
                    // each schedule a separate dismiss after PostSelectCloseDelayMs.
                    delay(PostSelectCloseDelayMs)
                    // The dismiss goes through the record detail callbacks, not through the sheet
                    // content, so whoever hosts the sheet decides how it closes.
                    recordDetailBottomSheetCallbacks.dismissBottomSheet()
                }
            },
            modifier = modifier,
        )
    }
}
