/*
 * Draws a multi-line text cell in three places: the record detail view, the bottom sheet editor
 * and card-style elements. The detail and bottom sheet paths both delegate to
 * MultiLineTextDetailView. They differ in focus, in text style and in which callback object starts
 * the edit intent built by callbacks.createEditIntentKey. All four card element views go through
 * BaseCardElementView, which turns the raw cell value into plain text with mentions and remembers
 * it per value. Those views vary only in line limit, style and whether an empty value shows a
 * placeholder.
 */
package com.telsavik.airtable.type.provider.renderer.compose.detail.multiline

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow

import com.telsavik.airtable.common.ui.compose.component.bottomsheet.DetailBottomSheetContainer
import com.telsavik.airtable.common.ui.compose.component.inputfield.InputFieldDefaults
import com.telsavik.airtable.common.ui.compose.theme.AirtableTheme
import com.telsavik.airtable.core.lib.columntypes.ComposableDetailViewRenderer
import com.telsavik.airtable.core.lib.columntypes.DetailColumnDisplayConfiguration
import com.telsavik.airtable.core.lib.columntypes.callbacks.RecordDetailBottomSheetCallbacks
import com.telsavik.airtable.core.lib.columntypes.callbacks.RecordDetailCellCallbacks
import com.telsavik.airtable.core.lib.columntypes.ui.compose.EmptyCardElement
import com.telsavik.airtable.core.lib.columntypes.ui.compose.WithColumnFieldHeader
import com.telsavik.airtable.lib.repositories.rows.CellValueWithUpdateSource
import com.telsavik.airtable.model.lib.api.ColumnTypeOptions
import com.telsavik.airtable.model.lib.column.columndataproviders.ColumnDataProvider
import com.telsavik.airtable.model.lib.utils.getPlaintextWithMentionsFromServerString

import io.sentry.compose.SentryModifier.sentryTag

import provider.base.CellEditorBottomSheetArguments

/* Renders multi-line text cells in the detail view, the bottom sheet editor and card elements */
class MultiLineTextComposeDetailViewRenderer(
   private val callbacks: MultiLineTextComposableDetailViewCallbacks,
) : ComposableDetailViewRenderer() {

   /**
    * Wraps the field in its column header; the primary column is drawn focused and with title
    * styling.
    */
   @Composable
   override fun DetailView(
      columnConfiguration: DetailColumnDisplayConfiguration,
      cellValueWithUpdateSource: CellValueWithUpdateSource,
      recordDetailCellCallbacks: RecordDetailCellCallbacks,
      openBottomSheetEditor: (CellEditorBottomSheetArguments) -> Unit,
      modifier: Modifier
   ) {
      WithColumnFieldHeader(
         columnConfiguration = columnConfiguration,
         modifier = Modifier.sentryTag("DetailView").then(modifier),
      ) {
         // Clicking the text starts the intent key from callbacks.createEditIntentKey through
         // recordDetailCellCallbacks.
         MultiLineTextDetailView(
            isFocused = columnConfiguration.isPrimaryColumn,
            textStyle = InputFieldDefaults.getDefaultTextStyle(
               isTitle = columnConfiguration.isPrimaryColumn
            ),
            fieldEditLevel = columnConfiguration.fieldEditLevel,
            cellValueWithUpdateSource = cellValueWithUpdateSource,
            callbacks = this@MultiLineTextComposeDetailViewRenderer.callbacks,
            onEditTextClick = {
               recordDetailCellCallbacks.startIntentKey(
                  this@MultiLineTextComposeDetailViewRenderer.callbacks.createEditIntentKey()
               )
            },
            modifier = Modifier.sentryTag("DetailView").then(Modifier.fillMaxWidth())
         )
      }
   }

   /**
    * Unlike DetailView, the sheet always shows the field focused with non-title styling, and it
    * starts the edit intent through the bottom sheet callbacks.
    */
   override val bottomSheetEditor: BottomSheetEditor = object : BottomSheetEditor {
      @Composable
      override fun BottomSheetEditorView(
         columnConfiguration: DetailColumnDisplayConfiguration,
         cellValueWithUpdateSource: CellValueWithUpdateSource,
         recordDetailBottomSheetCallbacks: RecordDetailBottomSheetCallbacks,
         modifier: Modifier,
         args: CellEditorBottomSheetArguments
      ) {
         DetailBottomSheetContainer(
            titleText = columnConfiguration.columnName,
            modifier = Modifier.sentryTag("BottomSheetEditorView").then(modifier),
         ) {
            MultiLineTextDetailView(
               isFocused = true,
               textStyle = InputFieldDefaults.getDefaultTextStyle(
                  isTitle = false
               ),
               fieldEditLevel = columnConfiguration.fieldEditLevel,
               cellValueWithUpdateSource = cellValueWithUpdateSource,
               callbacks = callbacks,
               onEditTextClick = {
                  recordDetailBottomSheetCallbacks.startIntentKey(callbacks.createEditIntentKey())
               },
               modifier = Modifier.sentryTag("BottomSheetEditorView").then(Modifier.fillMaxWidth())
            )
         }
      }
   }

   /**
    * Every view here delegates to BaseCardElementView and changes only maxLines, the style and the
    * empty placeholder flag.
    */
   override val cardElementRenderer: CardElementRenderer = object : CardElementRenderer {
      @Composable
      override fun CardElementView(
         cellValueWithUpdateSource: CellValueWithUpdateSource,
         options: ColumnTypeOptions?,
         displayContext: CardElementRenderer.DisplayContext,
         modifier: Modifier
      ) {
         // One line with an ellipsis; an empty value is drawn as an empty Text rather than a
         // placeholder.
         BaseCardElementView(
            source = cellValueWithUpdateSource,
            maxLines = MAX_LINES_DEFAULT,
            showEmptyCardElement = false,
            modifier = Modifier.sentryTag("CardElementView").then(modifier)
         )
      }

      @Composable
      override fun LevelsViewTitleView(
         cellValueWithUpdateSource: CellValueWithUpdateSource,
         options: ColumnTypeOptions?,
         modifier: Modifier
      ) {
         // Same one-line limit as CardElementView, but in the theme's large normal text style.
         BaseCardElementView(
            source = cellValueWithUpdateSource,
            maxLines = MAX_LINES_DEFAULT,
            showEmptyCardElement = false,
            textStyle = AirtableTheme.typography.text.largeNormal,
            modifier = Modifier.sentryTag("LevelsViewTitleView").then(modifier),
         )
      }

      @Composable
      override fun GalleryNonTitleColumnView(
         cellValueWithUpdateSource: CellValueWithUpdateSource,
         options: ColumnTypeOptions?,
         modifier: Modifier
      ) {
         // Allows up to four lines, and this is the only card view that shows EmptyCardElement for
         // empty text.
         BaseCardElementView(
            source = cellValueWithUpdateSource,
            maxLines = MAX_LINES_IN_GALLERY,
            showEmptyCardElement = true,
            modifier = Modifier.sentryTag("GalleryNonTitleColumnView").then(modifier),
         )
      }

      @Composable
      override fun UnabbreviatedView(
         cellValueWithUpdateSource: CellValueWithUpdateSource,
         options: ColumnTypeOptions?,
         displayContext: CardElementRenderer.DisplayContext,
         modifier: Modifier
      ) {
         // Int.MAX_VALUE lifts the line limit, so the whole text shows without truncation.
         BaseCardElementView(
            source = cellValueWithUpdateSource,
            maxLines = Int.MAX_VALUE,
            showEmptyCardElement = false,
            modifier = Modifier.sentryTag("UnabbreviatedView").then(modifier)
         )
      }

      // textStyle defaults to LocalTextStyle.current, so every caller except LevelsViewTitleView
      // takes on the surrounding text style.
      @Composable
      private fun BaseCardElementView(
         source: CellValueWithUpdateSource,
         maxLines: Int,
         showEmptyCardElement: Boolean,
         modifier: Modifier,
         textStyle: TextStyle = LocalTextStyle.current,
      ) {
         // Recomputed only when source.value changes; a null string from the column data provider
         // is replaced by an empty one before mentions are converted to plain text.
         val text = remember(source.value) {
            getPlaintextWithMentionsFromServerString(
               ColumnDataProvider.defaultCellValueToNullableString(source.value).orEmpty(),
            )

         }

         // The placeholder needs both empty text and the flag; otherwise Text is drawn even when
         // the text is empty.
         if (text.isEmpty() && showEmptyCardElement) {
            EmptyCardElement(modifier = Modifier.sentryTag("BaseCardElementView").then(modifier))
         } else {
            // Text beyond maxLines is cut off with an ellipsis.
            Text(
               text = text,
               modifier = Modifier.sentryTag("BaseCardElementView").then(modifier),
               overflow = TextOverflow.Ellipsis,
               maxLines = maxLines,
               style = textStyle,
            )
         }
      }
   }
}

/**
 * Line limit for the card and levels title views.
 */
private const val MAX_LINES_DEFAULT = 1
/**
 * Line limit for non-title gallery columns.
 */
private const val MAX_LINES_IN_GALLERY = 4
