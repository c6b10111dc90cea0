/*
 * Holds the Compose snapshot state behind a multi-line text field whose editor is a SyncedEditText
 * built by a renderer factory. textEditorFactory creates the renderer and its view and keeps the
 * renderer. It also attaches a text watcher, a selection listener and a layout listener, which
 * write the Editable, cursor position, cursor line bounds and line count back into this state.
 * Derived values turn these into an icon alignment, a line offset, a half line height and a
 * collaborator list filtered by what follows the last "@" before the cursor. getTextEditorUpdater
 * does nothing until textEditorFactory has run, because it needs detailViewRenderer.
 */
package com.telsavik.airtable.type.provider.renderer.compose.detail.multiline

import android.content.Context
import android.text.Editable
import android.widget.TextView
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.IntOffset
import com.telsavik.airtable.R
import com.telsavik.airtable.component.view.SyncedEditText
import com.telsavik.airtable.feat.rowactivity.mentions.getDefaultCommentMentionSpan
import com.telsavik.airtable.feat.rowactivity.mentions.updateEditableWithMentionSpan
import com.telsavik.airtable.lib.repositories.rows.CellValueWithUpdateSource
import com.telsavik.airtable.model.lib.api.AppBlanket
import com.telsavik.airtable.model.lib.api.AppBlanketCollaboratorInfo
import com.telsavik.airtable.rowunits.RowUnit
import com.telsavik.airtable.type.provider.renderer.record.DetailMentionsController
import com.telsavik.airtable.type.provider.renderer.record.MultiLineTextDetailViewRenderer
import kotlin.math.abs
import kotlin.math.roundToInt
import kotlinx.serialization.json.Json

class MultiLineEditTextState(
    detailViewRendererFactory: (Context, DetailMentionsController) -> MultiLineTextDetailViewRenderer,
    val appBlanket: AppBlanket?,
    val tableIdToRowUnit: Map<String, RowUnit>,
    unknownCollaboratorText: String,
    textSize: Float
) {

    /**
     * Passed to shouldSetCellValue as hasSetInitialCellValue; it stays false until
     * getTextEditorUpdater first calls onDataChanged.
     */
    private var isInitialized by mutableStateOf(false)

    /**
     * Computed once at construction; it is empty when appBlanket is null, and
     * filteredCollaborators is then always empty.
     */
    private val allCollaborators = appBlanket?.getOrderedAppBlanketCollaboratorInfoList(false, false, true) ?: emptyList()

    /**
     * Written by EditableTextWatcher; it is null until the first afterTextChanged, and while it is
     * null filteredCollaborators is empty.
     */
    internal var editableText by mutableStateOf<Editable?>(null)
    /**
     * Set from the view's lineCount on every layout change; iconAlignment reads it.
     */
    private var textLineCount by mutableStateOf(0)

    /**
     * A no-op except between onMentionableTextEditStart and onMentionableTextEditStop; during that
     * time it inserts a mention span into the editor.
     */
    var onMentionSelected by mutableStateOf<(AppBlanketCollaboratorInfo) -> Unit>({})

    // -1 when the field is not being edited or a range (not a plain cursor) is selected
    var textCursorPosition by mutableStateOf(-1)

    var isFocused by mutableStateOf(false)

    /**
     * Null until textEditorFactory runs; each later call replaces it with the newest renderer.
     */
    var detailViewRenderer by mutableStateOf<MultiLineTextDetailViewRenderer?>(null)

    /**
     * Vertical pixel bounds (top..bottom) of the line holding the cursor, refreshed on every selection change.
     */
    internal var currentlySelectedLineVerticalBounds by mutableStateOf(0..0)
    /**
     * Middle of the cursor line: bounds 100..140 average to 120.0, giving y = 120; the default
     * 0..0 gives 0.
     */
    val currentlySelectedLineOffset by derivedStateOf {
        IntOffset(x = 0, y = currentlySelectedLineVerticalBounds.average().roundToInt())
    }

    /**
     * Example: bounds 100..140 give 20f; the default 0..0 gives 0f.
     */
    val halfLineHeight by derivedStateOf {
        // We need half the _line_ height, not the entire view height - we will achieve this by getting the absolute difference of the first and last.
        abs(currentlySelectedLineVerticalBounds.last - currentlySelectedLineVerticalBounds.first) / 2f
    }

    val iconAlignment by derivedStateOf {
        if (textLineCount > 1) {
            Alignment.Top
        } else {
            Alignment.CenterVertically
        }
    }

    val filteredCollaborators by derivedStateOf {
        val atCursorPosition = if (textCursorPosition == -1) {
            null
        } else {
            editableText?.let {
                val lastIndexOfAt = it.subSequence(0, textCursorPosition).toString().lastIndexOf("@")
                if (lastIndexOfAt == -1) {
                    null
                } else {
                    it.subSequence(lastIndexOfAt + 1, textCursorPosition).toString()
                }
            }
        }
        atCursorPosition?.let { queryString ->
            allCollaborators.filter {
                it.getFullDisplayName("").contains(queryString, ignoreCase = true)
            }
        } ?: emptyList()
    }

    /**
     * Handed to the renderer factory; the renderer's start and stop calls switch mention insertion
     * and focus on and off.
     */
    private val detailMentionsController = object : DetailMentionsController {
        override fun onMentionableTextEditStart(syncedEditText: SyncedEditText) {
            isFocused = true
            // Captures this editor, so a collaborator chosen later is inserted at the editor's
            // selectionEnd at that moment; unknownCollaboratorText goes to getFullDisplayName for
            // the span's default text.
            onMentionSelected = { selectedCollaborator ->
                // Show the selected collaborator into the edit text
                val mentionSpan = getDefaultCommentMentionSpan(
                    context = syncedEditText.context,
                    appCollaborator = selectedCollaborator,
                    viewState = null,
                    tokenImageSizeDimenResId = R.dimen.comment_mention_token_image_size_small,
                    textView = syncedEditText as TextView
                )

                updateEditableWithMentionSpan(
                    editable = syncedEditText.text,
                    cursorPosition = syncedEditText.selectionEnd,
                    mentionSpan = mentionSpan,
                    defaultSpanText = selectedCollaborator.getFullDisplayName(unknownCollaboratorText),
                )
            }
        }

        override fun onMentionableTextEditStop() {
            isFocused = false
            onMentionSelected = {}
            textCursorPosition = -1
        }
    }

    /**
     * Each call builds a fresh renderer and view, and the new renderer becomes the one
     * getTextEditorUpdater pushes values into.
     */
    val textEditorFactory: (Context) -> SyncedEditText = { context ->
        createTextEditor(detailViewRendererFactory, textSize, context)
    }

    private fun createTextEditor(
        detailViewRendererFactory: (Context, DetailMentionsController) -> MultiLineTextDetailViewRenderer,
        textSize: Float,
        context: Context
    ): SyncedEditText {
        // The renderer's view must be a SyncedEditText; any other type makes this cast throw
        // ClassCastException.
        return (detailViewRendererFactory(
            context,
            detailMentionsController,
        ).also { detailViewRenderer = it }
            .view as SyncedEditText)
            .apply {
                setTextSize(textSize)
                setPadding(0, 0, 0, 0)
                setSelectionChangedListener(createSelectionChangedListener(this))
                addTextChangedListener(EditableTextWatcher(this@MultiLineEditTextState))
                addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ -> textLineCount = lineCount }
            }
    }

    private fun createSelectionChangedListener(syncedEditText: SyncedEditText) =
        MultiLineEditTextStateSelectionChangedListener(
            syncedEditText = syncedEditText,
            state = this@MultiLineEditTextState,
        )

    fun getTextEditorUpdater(
        cellValueWithUpdateSource: CellValueWithUpdateSource,
        json: Json,
    ): State<(SyncedEditText) -> Unit> = derivedStateOf {
        { _: SyncedEditText ->
            detailViewRenderer?.let {
                // Whether to push the value is left to shouldSetCellValue, which is told whether a
                // value has already been pushed.
                if (cellValueWithUpdateSource.shouldSetCellValue(hasSetInitialCellValue = isInitialized)) {
                    it.onDataChanged(
                        newValue = cellValueWithUpdateSource.value,
                        newAppBlanket = appBlanket,
                        tableIdToRowUnit = tableIdToRowUnit,
                        json = json
                    )
                    isInitialized = true
                }
            }
        }
    }
}
