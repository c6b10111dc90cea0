/*
 * Defines the per-column-type rendering contract for Compose: a subclass supplies the composables
 * that draw one cell value in each place a record can appear. CardElementRenderer has a single
 * abstract CardElementView. Most of its other methods default to calling CardElementView with a
 * fixed DisplayContext and a Sentry tag placed before the caller's modifier, so a minimal
 * implementation renders the same content everywhere. The cover, calendar-thumbnail, row-activity
 * and prefix views default to drawing nothing. Filter and editor bottom sheets are optional and
 * default to null, and DetailView defaults to a bare field header.
 */
package com.telsavik.airtable.core.lib.columntypes

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.telsavik.airtable.core.lib.basevalues.AttachmentId
import com.telsavik.airtable.core.lib.columntypes.callbacks.BottomSheetFilterViewCallbacks
import com.telsavik.airtable.core.lib.columntypes.callbacks.RecordDetailBottomSheetCallbacks
import com.telsavik.airtable.core.lib.columntypes.callbacks.RecordDetailCellCallbacks
import com.telsavik.airtable.core.lib.columntypes.ui.compose.WithCardElementHeader
import com.telsavik.airtable.core.lib.columntypes.ui.compose.WithColumnFieldHeader
import com.telsavik.airtable.interfaces.lib.compose.ui.callbacks.InterfaceNavigationCallbacks
import com.telsavik.airtable.lib.repositories.rows.CellValueWithUpdateSource
import com.telsavik.airtable.model.lib.api.ColumnTypeOptions
import com.telsavik.airtable.model.lib.interfaces.CoverFitType
import com.telsavik.airtable.model.lib.interfaces.PageElement
import com.telsavik.http.models.ApiFilterOperator
import com.telsavik.http.models.query.ApiQueryFiltersSpec
import io.sentry.compose.SentryModifier.sentryTag
import kotlinx.serialization.json.JsonElement
import provider.base.CellEditorBottomSheetArguments
import provider.base.DetailRendererConfiguration

/**
 * Subclasses must provide cardElementRenderer. They may override DetailView and the two nullable
 * bottom-sheet properties.
 */
public abstract class ComposableDetailViewRenderer {

    /**
     * Null means this column type has no card rendering.
     */
    public abstract val cardElementRenderer: CardElementRenderer?

    public interface CardElementRenderer {
        // A sealed interface whose cases are stateless data objects, so callers can match on it
        // exhaustively and compare by identity. None of the default methods below picks
        // PivotTable, CalendarDay, GridViewCell, RowActivityThumbnail or KanbanStackHeader. Those
        // cases reach an implementation only when a caller passes them to CardElementView,
        // UnabbreviatedView or GridElementView.
        public sealed interface DisplayContext {
            public data object GalleryViewNonTitleColumnContext: DisplayContext
            public data object PivotTableDisplayContext: DisplayContext
            public data object CalendarDayViewContext: DisplayContext
            public data object LevelsViewRowContext: DisplayContext
            public data object LevelsPrefixContext: DisplayContext
            public data object InboxContext: DisplayContext
            public data object GridViewCellContext: DisplayContext
            public data object RowActivityThumbnailContext: DisplayContext
            /**
             * The context for when the UI is rendered as a stack header delimit the card groups
             */
            public data object KanbanStackHeaderContext: DisplayContext
            public data object LinkedRecordCardContext: DisplayContext
        }

        // The only abstract member of CardElementRenderer and the target of most defaults below.
        // It must handle every DisplayContext it may receive and a null options value.
        @Composable
        public fun CardElementView(
            cellValueWithUpdateSource: CellValueWithUpdateSource,
            options: ColumnTypeOptions?,
            displayContext: DisplayContext,
            modifier: Modifier,
        )

        // An implementation that wants a calendar thumbnail must override this, because the
        // default emits no UI.
        @Composable
        public fun CalendarEventThumbnailView(
            options: ColumnTypeOptions?,
            cellValueWithUpdateSource: CellValueWithUpdateSource,
            navigationCallbacks: InterfaceNavigationCallbacks,
            fitType: CoverFitType,
            modifier: Modifier,
        ) {
            // No-op by default
        }

        // Tags are chained through the delegation: the modifier that finally reaches
        // CardElementView is sentryTag("LevelsViewRowView"), then sentryTag("LevelsV2RowView"),
        // then the caller's modifier. Overriding LevelsViewRowView therefore also changes this
        // view.
        @Composable
        public fun LevelsV2RowView(
            cellValueWithUpdateSource: CellValueWithUpdateSource,
            options: ColumnTypeOptions?,
            modifier: Modifier,
        ) {
            LevelsViewRowView(
                cellValueWithUpdateSource,
                options,
                Modifier.sentryTag("LevelsV2RowView").then(modifier),
            )
        }

        // Both branches pass GalleryViewNonTitleColumnContext, not a kanban-specific context, so
        // implementations cannot tell a kanban card from a gallery card by context alone.
        @Composable
        public fun KanbanNonTitleColumnView(
            cellValueWithUpdateSource: CellValueWithUpdateSource,
            options: ColumnTypeOptions?,
            hideProseColumnLabel: Boolean,
            modifier: Modifier,
        ) {
            // When hideProseColumnLabel is true, the call goes through UnabbreviatedView. That
            // adds an "UnabbreviatedView" tag ahead of "KanbanNonTitleColumnView", and an override
            // of UnabbreviatedView takes over this branch.
            if (hideProseColumnLabel) {
                UnabbreviatedView(
                    cellValueWithUpdateSource,
                    options,
                    DisplayContext.GalleryViewNonTitleColumnContext,
                    Modifier.sentryTag("KanbanNonTitleColumnView").then(modifier),
                )
            } else {
                CardElementView(
                    cellValueWithUpdateSource,
                    options,
                    DisplayContext.GalleryViewNonTitleColumnContext,
                    Modifier.sentryTag("KanbanNonTitleColumnView").then(modifier),
                )
            }
        }

        @Composable
        public fun GalleryNonTitleColumnView(
            cellValueWithUpdateSource: CellValueWithUpdateSource,
            options: ColumnTypeOptions?,
            modifier: Modifier,
        ) {
            CardElementView(
                cellValueWithUpdateSource,
                options,
                DisplayContext.GalleryViewNonTitleColumnContext,
                Modifier.sentryTag("GalleryNonTitleColumnView").then(modifier),
            )
        }

        // Passes LevelsViewRowContext, the same context as LevelsViewRowView. By default the two
        // differ only in their Sentry tag.
        @Composable
        public fun LevelsViewTitleView(
            cellValueWithUpdateSource: CellValueWithUpdateSource,
            options: ColumnTypeOptions?,
            modifier: Modifier,
        ) {
            CardElementView(
                cellValueWithUpdateSource,
                options,
                DisplayContext.LevelsViewRowContext,
                Modifier.sentryTag("LevelsViewTitleView").then(modifier),
            )
        }

        @Composable
        public fun LevelsViewRowView(
            cellValueWithUpdateSource: CellValueWithUpdateSource,
            options: ColumnTypeOptions?,
            modifier: Modifier,
        ) {
            CardElementView(
                cellValueWithUpdateSource,
                options,
                DisplayContext.LevelsViewRowContext,
                Modifier.sentryTag("LevelsViewRowView").then(modifier),
            )
        }

        @Composable
        public fun InboxRowView(
            cellValueWithUpdateSource: CellValueWithUpdateSource,
            options: ColumnTypeOptions?,
            modifier: Modifier,
        ) {
            CardElementView(
                cellValueWithUpdateSource,
                options,
                DisplayContext.InboxContext,
                Modifier.sentryTag("InboxRowView").then(modifier),
            )
        }

        @Composable
        public fun LinkedRecordCardView(
            columnConfiguration: DetailColumnDisplayConfiguration,
            cellValueWithUpdateSource: CellValueWithUpdateSource,
            modifier: Modifier,
        ) {
            // The column configuration goes to the header wrapper, and only the column's
            // typeOptions reach the card content.
            WithCardElementHeader(
                configuration = columnConfiguration,
                modifier = Modifier.sentryTag("LinkedRecordCardView").then(modifier),
            ) {
                // The CardElementRenderer receiver is named explicitly because this lambda runs
                // inside WithCardElementHeader's scope; options fall back to an empty
                // ColumnTypeOptions when the column has none, and the caller's modifier is applied
                // only to the header.
                this@CardElementRenderer.CardElementView(
                    cellValueWithUpdateSource,
                    columnConfiguration.column.typeOptions ?: ColumnTypeOptions(),
                    DisplayContext.LinkedRecordCardContext,
                    Modifier.sentryTag("LinkedRecordCardView"),
                )
            }
        }

        // Unlike most defaults here, the caller chooses the DisplayContext. This gives a single
        // override point for unabbreviated rendering across surfaces.
        @Composable
        public fun UnabbreviatedView(
            cellValueWithUpdateSource: CellValueWithUpdateSource,
            options: ColumnTypeOptions?,
            displayContext: DisplayContext,
            modifier: Modifier,
        ) {
            CardElementView(
                cellValueWithUpdateSource,
                options,
                displayContext,
                Modifier.sentryTag("UnabbreviatedView").then(modifier),
            )
        }

        // Like UnabbreviatedView, this forwards the caller's DisplayContext unchanged and differs
        // only in its tag.
        @Composable
        public fun GridElementView(
            cellValueWithUpdateSource: CellValueWithUpdateSource,
            options: ColumnTypeOptions?,
            displayContext: DisplayContext,
            modifier: Modifier,
        ) {
            CardElementView(
                cellValueWithUpdateSource,
                options,
                displayContext,
                Modifier.sentryTag("GridElementView").then(modifier),
            )
        }

        @Composable
        public fun KanbanCoverView(
            options: ColumnTypeOptions?,
            cellValueWithUpdateSource: CellValueWithUpdateSource,
            fitType: CoverFitType,
            modifier: Modifier,
        ) {
            // No-op by default
        }

        // Takes a raw JsonElement and an AttachmentId instead of a CellValueWithUpdateSource. The
        // default draws nothing.
        @Composable
        public fun RowActivityThumbnailView(
            element: JsonElement?,
            options: ColumnTypeOptions?,
            attachmentId: AttachmentId,
            modifier: Modifier,
        ) {
            // No-op by default
        }

        @Composable
        public fun GalleryCoverView(
            options: ColumnTypeOptions?,
            cellValueWithUpdateSource: CellValueWithUpdateSource,
            fitType: CoverFitType,
            navigationCallbacks: InterfaceNavigationCallbacks,
            modifier: Modifier,
        ) {
            // No-op by default
        }

        // The parameter type is the LevelsPrefixContext object itself, so this is the only context
        // a caller can pass.
        @Composable
        public fun LevelsPrefixView(
            cellValueWithUpdateSource: CellValueWithUpdateSource,
            options: ColumnTypeOptions?,
            displayContext: DisplayContext.LevelsPrefixContext,
            modifier: Modifier,
        ) {
            // No-op by default
        }
    }

    /**
     * Exposed through filterBottomSheetRenderer. A column type without a filter bottom sheet
     * leaves that property null.
     */
    public interface FilterBottomSheetRenderer {
        @Composable
        public fun BottomSheetFilterView(
            presetFilters: PageElement.QueryContainer.QueryContainerPresetFilters,
            cellValueWithUpdateSource: CellValueWithUpdateSource,
            callbacks: BottomSheetFilterViewCallbacks,
            modifier: Modifier,
            configuration: DetailRendererConfiguration,
            filtersSpec: ApiQueryFiltersSpec?,
        )
        /**
         * With the default of false, a filter value is kept across operator changes. An
         * implementation returns true when the new operator cannot use the old value.
         * currentOperator may be null, for example before any operator is chosen.
         */
        public fun shouldClearFilterValueOnOperatorChange(
            currentOperator: ApiFilterOperator?,
            newOperator: ApiFilterOperator,
        ): Boolean = false
    }

    /**
     * Exposed through bottomSheetEditor. It receives the same CellEditorBottomSheetArguments type
     * that DetailView's openBottomSheetEditor callback takes.
     */
    public interface BottomSheetEditor {
        @Composable
        public fun BottomSheetEditorView(
            columnConfiguration: DetailColumnDisplayConfiguration,
            cellValueWithUpdateSource: CellValueWithUpdateSource,
            recordDetailBottomSheetCallbacks: RecordDetailBottomSheetCallbacks,
            modifier: Modifier,
            arguments: CellEditorBottomSheetArguments,
        )
    }

    /**
     * The default passes an empty content block to WithColumnFieldHeader. Column types that show a
     * value or open an editor must override this and use recordDetailCellCallbacks or
     * openBottomSheetEditor themselves.
     */
    @Composable
    public open fun DetailView(
        columnConfiguration: DetailColumnDisplayConfiguration,
        cellValueWithUpdateSource: CellValueWithUpdateSource,
        recordDetailCellCallbacks: RecordDetailCellCallbacks,
        openBottomSheetEditor: (CellEditorBottomSheetArguments) -> Unit,
        modifier: Modifier,
    ) {
        // The tag comes before the caller's modifier, matching the order used in every default
        // CardElementRenderer view.
        WithColumnFieldHeader(
            columnConfiguration = columnConfiguration,
            modifier = Modifier.sentryTag("DetailView").then(modifier),
        ) {
        }
    }

    /**
     * Open with a null default, so callers must handle the absence of a filter sheet for this
     * column type.
     */
    public open val filterBottomSheetRenderer: FilterBottomSheetRenderer? = null
    /**
     * Null means this column type offers no bottom-sheet editor.
     */
    public open val bottomSheetEditor: BottomSheetEditor? = null
}
