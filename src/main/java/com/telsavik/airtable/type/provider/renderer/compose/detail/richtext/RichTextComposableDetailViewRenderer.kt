/*
 * Renders a rich-text cell in three places: the record detail field, a bottom sheet, and compact
 * card elements. Every path parses the cell's JSON value through the injected callbacks inside
 * remember keyed on that value, so parsing reruns only when the value changes rather than on each
 * recomposition. The detail view and the bottom sheet both show RichTextFieldView with isActive
 * false. Only the detail view wires its edit click to an intent key, while the sheet's edit click
 * does nothing. Card views show a plain preview string built with the current Android resources.
 */
package com.telsavik.airtable.type.provider.renderer.compose.detail.richtext

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.zIndex
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextOverflow

import com.telsavik.airtable.common.ui.compose.component.bottomsheet.DetailBottomSheetContainer
import com.telsavik.airtable.core.lib.columntypes.ComposableDetailViewRenderer
import com.telsavik.airtable.core.lib.columntypes.DetailColumnDisplayConfiguration
import com.telsavik.airtable.core.lib.columntypes.callbacks.RecordDetailBottomSheetCallbacks
import com.telsavik.airtable.core.lib.columntypes.callbacks.RecordDetailCellCallbacks
import com.telsavik.airtable.core.lib.columntypes.ui.compose.WithColumnFieldHeader
import com.telsavik.airtable.interfaces.context.LocalInterfaceApplicationId
import com.telsavik.airtable.interfaces.context.LocalInterfacePageBundleId
import com.telsavik.airtable.interfaces.context.LocalInterfacePageId
import com.telsavik.airtable.interfaces.context.LocalInterfaceRowId
import com.telsavik.airtable.interfaces.lib.compose.ui.callbacks.LocalInterfaceNavigationCallbacks
import com.telsavik.airtable.lib.repositories.rows.CellValueWithUpdateSource
import com.telsavik.airtable.model.lib.api.ColumnTypeOptions

import io.sentry.compose.SentryModifier.sentryTag

import provider.base.CellEditorBottomSheetArguments

/**
 * The callbacks object supplies the parsing functions, the appBlanket passed to the field view and
 * the edit intent key, so all three views depend on it.
 */
class RichTextComposableDetailViewRenderer(
    private val richTextRendererCallbacks: InBaseRichTextRendererCallbacks,
) : ComposableDetailViewRenderer() {

    @Composable
    override fun DetailView(
        columnConfiguration: DetailColumnDisplayConfiguration,
        cellValueWithUpdateSource: CellValueWithUpdateSource,
        recordDetailCellCallbacks: RecordDetailCellCallbacks,
        openBottomSheetEditor: (CellEditorBottomSheetArguments) -> Unit,
        modifier: Modifier,
    ) {
        // The Sentry tag is placed before the caller's modifier via then, so the tag always comes
        // first in the chain and the caller's modifiers follow it.
        WithColumnFieldHeader(
            columnConfiguration = columnConfiguration,
            modifier = Modifier.sentryTag("DetailView").then(modifier),
            content = {
                val value = cellValueWithUpdateSource.value

                val richTextDocument = remember(value) {
                    // The remember key is the same value read here, so a new cell value yields a
                    // fresh document, while an equal value reuses the previously parsed one.
                    richTextRendererCallbacks.parseAbstractJsonElementToRichTextDocument(cellValueWithUpdateSource.value)
                }

                RichTextFieldView(
                    isActive = false,
                    newValue = richTextDocument,
                    fieldEditLevel = columnConfiguration.fieldEditLevel,
                    appBlanket = richTextRendererCallbacks.appBlanket,
                    onEditClick = {
                        recordDetailCellCallbacks.startIntentKey(richTextRendererCallbacks.generateEditRichTextIntentKey())
                    },
                    modifier = Modifier.sentryTag("DetailView")
                )
            }
        )
    }

    /**
     * The sheet shows the same read-only document as DetailView, inside a titled container instead
     * of a field header.
     */
    override val bottomSheetEditor: ComposableDetailViewRenderer.BottomSheetEditor =
        object : ComposableDetailViewRenderer.BottomSheetEditor {
            @Composable
            override fun BottomSheetEditorView(
                columnConfiguration: DetailColumnDisplayConfiguration,
                cellValueWithUpdateSource: CellValueWithUpdateSource,
                recordDetailBottomSheetCallbacks: RecordDetailBottomSheetCallbacks,
                modifier: Modifier,
                args: CellEditorBottomSheetArguments
            ) {
                val navigationCallbacks = LocalInterfaceNavigationCallbacks.current
                val pageBundleId = LocalInterfacePageBundleId.current
                val pageId = LocalInterfacePageId.current
                val applicationId = LocalInterfaceApplicationId.current
                val rowId = LocalInterfaceRowId.current
                // zIndex 10 draws the sheet above sibling content, and fillMaxHeight stretches it
                // vertically. The empty click handler, enabled only for editable fields, makes the
                // container consume taps so they do not reach what lies underneath.
                val containerModifier = modifier.zIndex(10f)
                    .fillMaxHeight()
                    .clickable(enabled = columnConfiguration.fieldEditLevel.isEditable) {
                        // Intentionally empty
                    }

                // The column name becomes the sheet title, and the Sentry tag is applied before
                // the layering and height modifiers built above.
                DetailBottomSheetContainer(
                    titleText = columnConfiguration.columnName,
                    modifier = Modifier.sentryTag("BottomSheetEditorView").then(containerModifier),
                ) {
                    val richTextDocument = remember(cellValueWithUpdateSource.value) {
                        richTextRendererCallbacks.parseAbstractJsonElementToRichTextDocument(cellValueWithUpdateSource.value)
                    }

                    // onEditClick is empty here, so tapping edit inside the sheet starts nothing,
                    // unlike DetailView, which starts the edit intent.
                    RichTextFieldView(
                        isActive = false,
                        newValue = richTextDocument,
                        fieldEditLevel = columnConfiguration.fieldEditLevel,
                        appBlanket = richTextRendererCallbacks.appBlanket,
                        onEditClick = {},
                        modifier = Modifier.sentryTag("BottomSheetEditorView")
                    )
                }
            }
        }

    /**
     * Both card views turn the value into a plain preview string instead of a document, and differ
     * only in whether the text is cut to one line.
     */
    override val cardElementRenderer: ComposableDetailViewRenderer.CardElementRenderer =
        object : ComposableDetailViewRenderer.CardElementRenderer {
            @Composable
            override fun CardElementView(
                cellValueWithUpdateSource: CellValueWithUpdateSource,
                columnTypeOptions: ColumnTypeOptions?,
                displayContext: ComposableDetailViewRenderer.CardElementRenderer.DisplayContext,
                modifier: Modifier
            ) {
                // Resources are read during composition and handed to the preview parser, but they
                // are not a remember key, so only a change of value triggers a new parse.
                val resources = LocalContext.current.resources
                val value = cellValueWithUpdateSource.value
                val text = remember(value) {
                    richTextRendererCallbacks.parseAbstractJsonElementToPreviewString(cellValueWithUpdateSource.value, resources)
                }
                // maxLines 1 with Ellipsis keeps the card element to a single line, cutting longer
                // previews with a trailing ellipsis.
                Text(
                    modifier = Modifier.sentryTag("CardElementView").then(modifier),
                    text = text,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
            }

            @Composable
            override fun UnabbreviatedView(
                cellValueWithUpdateSource: CellValueWithUpdateSource,
                columnTypeOptions: ColumnTypeOptions?,
                displayContext: ComposableDetailViewRenderer.CardElementRenderer.DisplayContext,
                modifier: Modifier
            ) {
                val resources = LocalContext.current.resources
                val value = cellValueWithUpdateSource.value
                val text = remember(value) {
                    richTextRendererCallbacks.parseAbstractJsonElementToPreviewString(cellValueWithUpdateSource.value, resources)
                }
                // Without maxLines the preview wraps over as many lines as it needs, and Ellipsis
                // only shows when the caller's modifier limits the height.
                Text(
                    modifier = Modifier.sentryTag("UnabbreviatedView").then(modifier),
                    text = text,
                    overflow = TextOverflow.Ellipsis,
                )
            }
        }
}
