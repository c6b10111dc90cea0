/*
 * Renders a multiline cell as an editable Android text view inside Compose, with a collaborator
 * suggestions dropdown placed over it. The outer composable builds a remembered
 * MultiLineEditTextState and optionally wraps the editor in a FieldContainer. MultiLineTextEditor
 * reads this shared state for the text view factory, the update callback, focus, the offset of the
 * selected line and the filtered collaborators. State changes made by the Android view flow back
 * into the dropdown through this object.
 */
package com.telsavik.airtable.type.provider.renderer.compose.detail.multiline

import android.content.Context
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.viewinterop.AndroidView
import com.telsavik.airtable.R
import com.telsavik.airtable.common.ui.compose.component.inputfield.FieldContainer
import com.telsavik.airtable.common.ui.compose.component.inputfield.InputFieldRenderState
import com.telsavik.airtable.common.ui.compose.component.inputfield.text.FieldEditLevel
import com.telsavik.airtable.common.ui.compose.theme.AirtableTheme
import com.telsavik.airtable.lib.repositories.rows.CellValueWithUpdateSource
import com.telsavik.airtable.model.lib.api.AppBlanket
import com.telsavik.airtable.rowunits.RowUnit
import com.telsavik.airtable.type.provider.renderer.record.DetailMentionsController
import com.telsavik.airtable.type.provider.renderer.record.MultiLineTextDetailViewRenderer
import kotlinx.serialization.json.Json

/**
 * Editable multiline text detail view with collaborator mention suggestions.
 *
 * The text is edited in an Android view (via AndroidView). A collaborator suggestions dropdown
 * is placed at the offset of the currently selected line.
 *
 * When [isStandalone] is false the editor is wrapped in a [FieldContainer].
 */
@Composable
private fun MultiLineEditableTextDetailView(
	cellValueWithUpdateSource: CellValueWithUpdateSource,
	blanket: AppBlanket,
	rowsByRowFieldCompositeId: Map<String, RowUnit>,
	rendererFactory: (context: Context, detailMentionsController: DetailMentionsController) -> MultiLineTextDetailViewRenderer,
	editLevel: FieldEditLevel,
	isStandalone: Boolean,
	modifier: Modifier = Modifier,
) {
	// Keyed on editLevel only, so the render state is rebuilt just when the edit level changes and
	// survives other recompositions.
	val inputFieldRenderState = remember(editLevel) {
		InputFieldRenderState(false, editLevel, false, null)
	}

	// Fallback text for collaborators that can't be resolved.
	val unknownCollaboratorPlaceholder = stringResource(R.string.collaborator_field_unknown_user)
	// The raw float value of the theme's sp size is passed on, so the state receives a number
	// rather than a TextUnit.
	val baseTextSizeSp = AirtableTheme.typography.text.defaultNormal.fontSize.value
	// Keyed only on blanket and rendererFactory. A new rows map or placeholder string on its own
	// keeps the state built with the earlier values.
	val editTextState = remember(blanket, rendererFactory) {
		MultiLineEditTextState(
			detailViewRendererFactory = rendererFactory,
			appBlanket = blanket,
			tableIdToRowUnit = rowsByRowFieldCompositeId,
			unknownCollaboratorText = unknownCollaboratorPlaceholder,
			textSize = baseTextSizeSp,
		)
	}

	// Both branches render the same editor. The wrapped branch also takes the trailing icon
	// alignment from the shared state.
	when (isStandalone) {
		true -> {
			MultiLineTextEditor(
				cellValueWithUpdateSource = cellValueWithUpdateSource,
				unknownCollaboratorPlaceholder = unknownCollaboratorPlaceholder,
				editTextState = editTextState,
				modifier = modifier,
				json = Json,
			)
		}
		false -> {
			FieldContainer(
				state = inputFieldRenderState,
				trailingContentAlignment = editTextState.iconAlignment,
				modifier = modifier,
				mainContent = {

					MultiLineTextEditor(
						cellValueWithUpdateSource = cellValueWithUpdateSource,
						unknownCollaboratorPlaceholder = unknownCollaboratorPlaceholder,
						editTextState = editTextState,
						modifier = modifier,
						json = Json,
					)
				},
			)
		}
	}
}

@Composable
private fun MultiLineTextEditor(
	cellValueWithUpdateSource: CellValueWithUpdateSource,
	unknownCollaboratorPlaceholder: String,
	editTextState: MultiLineEditTextState,
	modifier: Modifier = Modifier,
	json: Json,
) {
	// Rebuilt whenever a new cell value arrives. Reading it by delegation lets AndroidView receive
	// the newest update callback.
	val textEditorUpdater by remember(cellValueWithUpdateSource) {
		editTextState.getTextEditorUpdater(cellValueWithUpdateSource, json)
	}
	// The container's maximum width is captured here so the dropdown can be limited to the field's
	// width.
	BoxWithConstraints(modifier = modifier.fillMaxWidth()) {
		val fieldContainerMaxWidth = maxWidth

		Box {
			// The lambda form of offset reads the selected line's position at layout time, so the
			// dropdown follows the cursor line.
			Box(
				modifier = Modifier
					.offset { editTextState.currentlySelectedLineOffset }
			) {
				// Shown only while the editor has focus. Half a line height separates it from the
				// text.
				CollaboratorSuggestionsDropdown(
					visible = editTextState.isFocused,
					maxWidth = fieldContainerMaxWidth,
					unknownCollaboratorPlaceholder = unknownCollaboratorPlaceholder,
					filteredCollaborators = editTextState.filteredCollaborators,
					onCollaboratorSelectedListener = editTextState.onMentionSelected,
					paddingBetweenDropdownAndEditText = editTextState.halfLineHeight,
				)
			}

			// The factory creates the view once. The update callback runs again when
			// textEditorUpdater changes.
			AndroidView(
				factory = editTextState.textEditorFactory,
				update = textEditorUpdater,
			)
		}
	}
}
