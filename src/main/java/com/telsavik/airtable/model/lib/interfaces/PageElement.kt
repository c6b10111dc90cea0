/*
 * Models interface page elements on the app side as a sealed hierarchy, where each subclass holds
 * what one element kind needs. Marker interfaces (Unsupported, ViewSwitcherEnabled,
 * VerticalStackChild, ConditionallyVisible, CellPageElement) cut across the kinds, so callers test
 * a capability with one is-check instead of listing subclasses. Because the interfaces and classes
 * are sealed, all implementations sit in this module and package, and a when over them can be
 * exhaustive. DrillDownPageElement gathers the summary kinds that share a query and drill-down
 * fields. Many classes add getter properties that alias a constructor field under a second name,
 * so both names always read the same value. All kinds are data classes compared by field values.
 */
package com.telsavik.airtable.model.lib.interfaces

import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.core.lib.basevalues.FilterId
import com.telsavik.airtable.core.lib.basevalues.LayoutNodeId
import com.telsavik.airtable.core.lib.basevalues.PageBookmarkId
import com.telsavik.airtable.core.lib.basevalues.PageElementOutputId
import com.telsavik.airtable.core.lib.basevalues.PageId
import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.core.lib.basevalues.TableId
import com.telsavik.airtable.model.lib.api.RichTextDocument
import com.telsavik.airtable.model.lib.api.VisibilityFilters
import com.telsavik.airtable.model.lib.interfaces.bignumbers.BigNumberColorThemeConfig
import com.telsavik.airtable.model.lib.interfaces.bignumbers.BigNumberPageElementColorThemeVariant
import com.telsavik.airtable.model.lib.interfaces.bignumbers.BigNumberPageElementSummary
import com.telsavik.airtable.model.lib.interfaces.buttons.ButtonPageElementAction
import com.telsavik.airtable.model.lib.interfaces.buttons.ButtonPageElementColorTheme
import com.telsavik.airtable.model.lib.interfaces.buttons.RowPageElementEmbeddedFormButton
import com.telsavik.airtable.model.lib.interfaces.calendars.CalendarDateRange
import com.telsavik.airtable.model.lib.interfaces.calendars.CalendarDefaultPosition
import com.telsavik.airtable.model.lib.interfaces.calendars.CalendarDisplayMode
import com.telsavik.airtable.model.lib.interfaces.constrainedlayout.CellEditorPageElementVisualVariant
import com.telsavik.airtable.model.lib.interfaces.constrainedlayout.SectionContentArea
import com.telsavik.airtable.model.lib.interfaces.constrainedlayout.SectionPageElementStyle
import com.telsavik.airtable.model.lib.interfaces.constrainedlayout.SectionPageElementVisualVariant
import com.telsavik.airtable.model.lib.interfaces.kanban.KanbanStackConfig
import com.telsavik.airtable.model.lib.interfaces.levels.ColorConfig
import com.telsavik.airtable.model.lib.interfaces.levels.Level
import com.telsavik.airtable.model.lib.interfaces.levels.LevelsConfig
import com.telsavik.airtable.model.lib.interfaces.pivottable.PivotTablePageElementDimension
import com.telsavik.airtable.model.lib.interfaces.pivottable.PivotTablePageElementRowPreviewList
import com.telsavik.airtable.model.lib.interfaces.pivottable.PivotTablePageElementSummary
import com.telsavik.airtable.model.lib.interfaces.querycontainers.QueryContainerEndUserControls
import com.telsavik.airtable.model.lib.interfaces.querycontainers.QueryContainerOutputs
import com.telsavik.http.models.ApiFilterOperator
import com.telsavik.http.models.interfaces.ApiFilterObj
import com.telsavik.http.models.interfaces.ApiPageElement
import com.telsavik.http.models.interfaces.ApiPageElementDescriptionDisplayType
import com.telsavik.http.models.interfaces.ApiPageElementFilters
import com.telsavik.http.models.interfaces.ApiPageElementForeignRowSelectionConstraint
import com.telsavik.http.models.interfaces.ApiPageElementQuerySource
import com.telsavik.http.models.interfaces.ApiPageElementVariant
import com.telsavik.http.models.interfaces.ApiRowPageElementInput
import com.telsavik.http.models.interfaces.charts.ApiChartPageElementDefinition
import com.telsavik.http.models.interfaces.constrainedlayout.ApiPageElementSourceCell
import com.telsavik.http.models.interfaces.dashboards.ApiPageElementDashboardOutputs
import com.telsavik.http.models.interfaces.inbox.ApiInboxPageElementOutput
import com.telsavik.http.models.interfaces.querycontainers.ApiQueryContainerSavedFilterSets
import com.telsavik.http.models.query.ApiPageElementQuery
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/**
 * App-side form of an interface page element, one subclass per element kind. Most kinds come from
 * an ApiPageElement of the same name; the Injected kinds are built on the device only, to stand in
 * for elements a record container or levels element adds to its rows.
 */
sealed class PageElement : LayoutNode<LayoutNodeId.PageElementId>() {

    /**
     * Kinds that can only be shown as a "not supported" placeholder.
     */
    sealed interface Unsupported

    /**
     * Kinds that the end-user view switcher of a query container can switch between.
     */
    sealed interface ViewSwitcherEnabled {
        /**
         * Redeclared so that code holding only a ViewSwitcherEnabled can read the element id; each
         * implementing data class supplies it through its constructor id.
         */
        val id: LayoutNodeId.PageElementId
    }

    /**
     * Kinds that may be placed in the children or sidebar slots of a vertical stack.
     */
    sealed interface VerticalStackChild

    /**
     * Kinds that are shown only when their row passes visibilityFilters; null means always shown.
     */
    sealed interface ConditionallyVisible {
        /**
         * Lets callers read the filters without knowing the concrete kind; every implementer takes
         * them as a constructor field.
         */
        val visibilityFilters: VisibilityFilters?
    }

    /**
     * Kinds that show one cell of a row.
     */
    sealed interface CellPageElement {
        /**
         * Implemented by AttachmentCarousel and CellEditor, the two kinds that show one cell of a
         * row.
         */
        val id: LayoutNodeId.PageElementId
        /**
         * Names the cell that the element reads, in the API model's own type.
         */
        val source: ApiPageElementSourceCell
        val isReadOnly: Boolean
    }

    /**
     * Summary kinds whose value can be opened as a list of the rows behind it.
     */
    sealed class DrillDownPageElement : PageElement() {
        /**
         * The query behind the summary; BigNumber and Chart each take it as a constructor field.
         */
        abstract val query: ApiPageElementQuery
        /**
         * Nothing in the model ties the three nullable drill-down fields to this flag; they are
         * held whatever its value.
         */
        abstract val isDrillDownEnabled: Boolean
        abstract val drillDownVisibleColumnIds: List<ColumnId>?
        abstract val drillDownExpandedRow: PageElementExpandedRow?
        abstract val drillDownExpandedForeignRowByColumnId: Map<ColumnId, PageElementExpandedRow>?
    }

    /**
     * Shows one cell and can be hidden by its row's filters, so code written for either
     * CellPageElement or ConditionallyVisible handles it.
     */
    data class AttachmentCarousel(
        override val id: LayoutNodeId.PageElementId,
        override val source: ApiPageElementSourceCell,
        override val isReadOnly: Boolean,
        val label: PageElementLabel?,
        override val visibilityFilters: VisibilityFilters?,
    ) : PageElement(), CellPageElement, ConditionallyVisible

    /**
     * columnId is nullable while summary is required, so code must not assume a column behind
     * every summary; colorThemeConfig is optional beside the required variant.
     */
    data class BigNumber(
        override val id: LayoutNodeId.PageElementId,
        val columnId: ColumnId?,
        override val query: ApiPageElementQuery,
        val titleText: String?,
        val titleSubText: String?,
        val summary: BigNumberPageElementSummary,
        val variant: BigNumberPageElementColorThemeVariant,
        val colorThemeConfig: BigNumberColorThemeConfig?,
        val isBackgroundColorEnabled: Boolean,
        override val isDrillDownEnabled: Boolean,
        override val drillDownVisibleColumnIds: List<ColumnId>?,
        override val drillDownExpandedRow: PageElementExpandedRow?,
        override val drillDownExpandedForeignRowByColumnId: Map<ColumnId, PageElementExpandedRow>?,
    ) : DrillDownPageElement() {
        /**
         * Alias of titleSubText; both names read the same field, so copy(titleSubText = ...)
         * changes both.
         */
        val descriptionSubText: String? get() = titleSubText
        /**
         * Alias of variant, kept in step in the same way.
         */
        val colorTheme: BigNumberPageElementColorThemeVariant get() = variant
    }

    /**
     * Holds its bookmarks in the given list order; as a VerticalStackChild it may sit in a
     * vertical stack's slots.
     */
    data class BookmarkGrid(
        override val id: LayoutNodeId.PageElementId,
        val title: String?,
        val bookmarks: List<Bookmark>,
        val bookmarkDescription: RichTextDocument?,
        val variant: ApiPageElement.ApiBookmarkGrid.ApiBookmarkGridPageElementVariant,
        val isBookmarkColorEnabled: Boolean,
    ) : PageElement(), VerticalStackChild {
        /**
         * Alias of bookmarkDescription.
         */
        val description: RichTextDocument? get() = bookmarkDescription
    }

    /**
     * One entry of a bookmark grid; not a page element of its own.
     */
    sealed interface Bookmark {
        /**
         * Bookmarks use PageBookmarkId rather than a layout node id because Bookmark does not
         * extend PageElement.
         */
        val id: PageBookmarkId
        val title: String?
        val shouldOpenInNewTab: Boolean
    }

    /**
     * A bookmark that points at another page of the interface through pageId.
     */
    data class BookmarkPage(
        override val id: PageBookmarkId,
        override val title: String?,
        override val shouldOpenInNewTab: Boolean,
        val bookmarkDescription: RichTextDocument?,
        val pageId: PageId,
    ) : Bookmark {
        /**
         * Alias of bookmarkDescription.
         */
        val description: RichTextDocument? get() = bookmarkDescription
    }

    /**
     * A bookmark whose target is a url held as a plain String.
     */
    data class BookmarkUrl(
        override val id: PageBookmarkId,
        override val title: String?,
        override val shouldOpenInNewTab: Boolean,
        val url: String,
    ) : Bookmark

    /**
     * isConfirmationModalEnabled is stored apart from the three nullable modal texts, so it can be
     * true while any of them is null.
     */
    data class Button(
        override val id: LayoutNodeId.PageElementId,
        val action: ButtonPageElementAction,
        val buttonText: String?,
        val colorTheme: ButtonPageElementColorTheme,
        override val visibilityFilters: VisibilityFilters?,
        val confirmationModalButtonLabel: String?,
        val confirmationModalMessage: String?,
        val confirmationModalTitle: String?,
        val isConfirmationModalEnabled: Boolean,
    ) : PageElement(), ConditionallyVisible

    /**
     * isReadOnly is a plain field, not an override, because Calendar implements no interface that
     * declares it.
     */
    data class Calendar(
        override val id: LayoutNodeId.PageElementId,
        val showLabel: Boolean,
        val isReadOnly: Boolean,
        val mode: CalendarDisplayMode,
        val query: ApiPageElementQuery,
        val visibleColumnIds: List<ColumnId>,
        val dateColumnRanges: List<CalendarDateRange>,
        val colorConfig: ColorConfig?,
        val coverColumnId: ColumnId?,
        val coverFitType: CoverFitType?,
        val visibleFields: PageElementExpandedRow?,
        val defaultPosition: CalendarDefaultPosition,
    ) : PageElement(), ViewSwitcherEnabled {
        /**
         * Alias of visibleFields, under the expandedRow name that Gallery, Grid and Kanban use for
         * the same type.
         */
        val expandedRow: PageElementExpandedRow? get() = visibleFields
        /**
         * Alias of mode.
         */
        val displayMode: CalendarDisplayMode get() = mode
    }

    /**
     * Only id, source and isReadOnly are required; every other field defaults to null or false, so
     * a cell editor can be built from those three alone.
     */
    data class CellEditor(
        override val id: LayoutNodeId.PageElementId,
        override val source: ApiPageElementSourceCell,
        override val isReadOnly: Boolean,
        val visualVariant: CellEditorPageElementVisualVariant? = null,
        val label: PageElementLabel? = null,
        val sublabel: String? = null,
        val foreignRowSelectionConstraint: ApiPageElementForeignRowSelectionConstraint? = null,
        val foreignRowEmbeddedFormButton: RowPageElementEmbeddedFormButton.CreateRow? = null,
        override val visibilityFilters: VisibilityFilters? = null,
        val description: RichTextDocument? = null,
        val shouldShowDescription: Boolean = false,
    ) : PageElement(), CellPageElement, ConditionallyVisible

    /**
     * Keeps the typed chart definition together with a raw JsonElement beside it.
     */
    data class Chart(
        override val id: LayoutNodeId.PageElementId,
        override val query: ApiPageElementQuery,
        val definition: ApiChartPageElementDefinition,
        val passThrough: JsonElement,
        val title: String?,
        val subtitle: String?,
        val subtitleDisplayType: ApiPageElementDescriptionDisplayType?,
        val legendOrientation: String?,
        val shouldFlipAxes: Boolean?,
        val shouldSmoothLines: Boolean?,
        override val isDrillDownEnabled: Boolean,
        override val drillDownVisibleColumnIds: List<ColumnId>?,
        override val drillDownExpandedRow: PageElementExpandedRow?,
        override val drillDownExpandedForeignRowByColumnId: Map<ColumnId, PageElementExpandedRow>?,
    ) : DrillDownPageElement() {
        /**
         * Alias of passThrough.
         */
        val definitionPassThrough: JsonElement get() = passThrough
    }

    /**
     * Carries drill-down fields like the summary kinds but extends PageElement directly, so a
     * check for DrillDownPageElement does not match it.
     */
    data class Dashboard(
        override val id: LayoutNodeId.PageElementId,
        val query: ApiPageElementQuery,
        val outputs: ApiPageElementDashboardOutputs,
        val drillDownExpandedRow: PageElementExpandedRow?,
        val drillDownExpandedForeignRowByColumnId: Map<ColumnId, PageElementExpandedRow>?,
        val drillDownVisibleColumnIds: List<ColumnId>?,
    ) : PageElement()

    /**
     * The debug kinds hold only an id and are marked Unsupported, so callers can send all of them
     * to one placeholder with a single is-check.
     */
    data class DebugBox(override val id: LayoutNodeId.PageElementId) : PageElement(), Unsupported

    data class DebugBuggyQuery(override val id: LayoutNodeId.PageElementId) : PageElement(), Unsupported

    data class DebugRowActivityFeed(override val id: LayoutNodeId.PageElementId) : PageElement(), Unsupported

    data class DebugTopBar(override val id: LayoutNodeId.PageElementId) : PageElement(), Unsupported

    /**
     * Filter and Form are Unsupported; FormContainer below is not.
     */
    data class Filter(override val id: LayoutNodeId.PageElementId) : PageElement(), Unsupported

    data class Form(override val id: LayoutNodeId.PageElementId) : PageElement(), Unsupported

    /**
     * Holds only its id but is not Unsupported, unlike the id-only kinds above it.
     */
    data class FormContainer(override val id: LayoutNodeId.PageElementId) : PageElement()

    /**
     * titleColumnId is required, unlike the optional coverColumnId; nonTitleColumnIds holds the
     * other shown columns in list order.
     */
    data class Gallery(
        override val id: LayoutNodeId.PageElementId,
        val query: ApiPageElementQuery,
        val titleColumnId: ColumnId,
        val colorConfig: ColorConfig?,
        val coverColumnId: ColumnId?,
        val coverFitType: CoverFitType?,
        val editability: PageElementEditability?,
        val expandedRow: PageElementExpandedRow?,
        val shouldDisplayNonTitleColumnNames: Boolean,
        val nonTitleColumnIds: List<ColumnId>,
    ) : PageElement(), ViewSwitcherEnabled

    /**
     * columnColorConfigByColumnId holds per-column colour definitions apart from the element-wide
     * colorConfig, and either may be null.
     */
    data class Grid(
        override val id: LayoutNodeId.PageElementId,
        val query: ApiPageElementQuery,
        val expandedRow: PageElementExpandedRow?,
        val visibleColumnIdsPossiblyWithoutPrimary: List<ColumnId>,
        val colorConfig: ColorConfig?,
        val editability: PageElementEditability?,
        val columnColorConfigByColumnId: Map<ColumnId, ColorConfig.Definition>?,
    ) : PageElement(), ViewSwitcherEnabled {
        /**
         * Returns the same list as visibleColumnIdsPossiblyWithoutPrimary, so it may lack the
         * primary column whatever the shorter name suggests.
         */
        val visibleColumnIds: List<ColumnId> get() = visibleColumnIdsPossiblyWithoutPrimary
    }

    /**
     * Holds only its id; a divider carries no settings.
     */
    data class HorizontalDivider(override val id: LayoutNodeId.PageElementId) : PageElement()

    /**
     * For allColumnIds: with visibleColumnIds [A, B], thumbnail B and one group level on C, the
     * concatenation [A, B, B, C] becomes [A, B, C] after distinct, keeping first-seen order.
     */
    data class Inbox(
        override val id: LayoutNodeId.PageElementId,
        val query: ApiPageElementQuery,
        val rowPageId: PageId,
        val colorConfig: ColorConfig?,
        val thumbnailColumnId: ColumnId?,
        val groupLevels: List<PageElementGroupLevel>,
        val outputs: ApiInboxPageElementOutput,
        val visibleColumnIds: List<ColumnId>,
    ) : PageElement(), ViewSwitcherEnabled {
        /**
         * Every column the inbox reads from its rows: the shown ones, the thumbnail and the ones
         * it groups by.
         */
        val allColumnIds: List<ColumnId>
            get() = (visibleColumnIds + listOfNotNull(thumbnailColumnId) + groupLevels.map { it.columnId }).distinct()
    }

    /**
     * A cell editor the app adds for a column of a record container's row; it has no source of
     * its own until it is turned into a CellEditor for a given row.
     */
    data class InjectedCellEditor(
        override val id: LayoutNodeId.PageElementId,
        val columnId: ColumnId,
        val isReadOnly: Boolean,
    ) : PageElement()

    /**
     * The linked child rows of a levels element's leaf rows, added by the app to a record
     * container's row.
     */
    data class InjectedChildrenLinkedRecords(
        override val id: LayoutNodeId.PageElementId,
        val queryContainerSourcesByOutputId: Map<PageElementOutputId, QueryContainerSources>,
        val queryContainerSourcesByLevel: Map<Level, QueryContainerSources>,
        val parentRows: Set<RowId>,
        val leafLevelLinkedChildrenId: ColumnId,
        val filteredViewQueryByReferencedLevel: Map<Level, ApiPageElementQuery>,
        val editability: PageElementEditability?,
        val tableId: TableId,
        val sourceLevel: Level,
        val levelsConfig: LevelsConfig,
        val expandedRowByTableId: Map<TableId, PageElementExpandedRow?>,
        val isReadOnly: Boolean,
    ) : PageElement() {
        /**
         * The aliases below give this class the field names that Levels uses; rowIdsInScope reads
         * parentRows.
         */
        val rowIdsInScope: Set<RowId> get() = parentRows
        /**
         * Alias of leafLevelLinkedChildrenId.
         */
        val childrenLinkedRecordColumnId: ColumnId get() = leafLevelLinkedChildrenId
        /**
         * Same name and type as Levels.queryByLevel, so code written against those names reads
         * both classes alike.
         */
        val queryByLevel: Map<Level, ApiPageElementQuery> get() = filteredViewQueryByReferencedLevel
        /**
         * Same name as Levels.leafTableId; it reads tableId.
         */
        val leafTableId: TableId get() = tableId
    }

    /**
     * groupingColumnId and stackConfig are both nullable; the editability of the cards comes from
     * cardEditability.
     */
    data class Kanban(
        override val id: LayoutNodeId.PageElementId,
        val isReadOnly: Boolean,
        val query: ApiPageElementQuery,
        val visibleColumnIds: List<ColumnId>,
        val colorConfig: ColorConfig?,
        val coverColumnId: ColumnId?,
        val coverFitType: CoverFitType?,
        val manualSortColumnId: ColumnId?,
        val cardEditability: PageElementEditability?,
        val expandedRow: PageElementExpandedRow?,
        val groupingColumnId: ColumnId?,
        val shouldWrapCellValues: Boolean,
        val stackConfig: KanbanStackConfig?,
    ) : PageElement(), ViewSwitcherEnabled {
        /**
         * Alias of cardEditability, named like the editability fields of Gallery and Grid.
         */
        val editability: PageElementEditability? get() = cardEditability
    }

    /**
     * expandedRowByTableId may hold null values; under Map.get, a null value looks the same as a
     * missing key, and only containsKey tells them apart.
     */
    data class Levels(
        override val id: LayoutNodeId.PageElementId,
        val queryByLevel: Map<Level, ApiPageElementQuery>,
        val editability: PageElementEditability?,
        val leafTableId: TableId,
        val sourceLevel: Level,
        val levelsConfig: LevelsConfig,
        val expandedRowByTableId: Map<TableId, PageElementExpandedRow?>,
        val isReadOnly: Boolean,
    ) : PageElement(), ViewSwitcherEnabled

    /**
     * Grouping dimensions come in two lists, one per axis, together with the summaries and an
     * optional row preview.
     */
    data class PivotTable(
        override val id: LayoutNodeId.PageElementId,
        val label: PageElementLabel?,
        val sublabel: String?,
        val query: ApiPageElementQuery,
        val columnDimensions: List<PivotTablePageElementDimension>,
        val rowDimensions: List<PivotTablePageElementDimension>,
        val summaries: List<PivotTablePageElementSummary>,
        val rowPreviewList: PivotTablePageElementRowPreviewList?,
    ) : PageElement()

    /**
     * Only the filter list of the active filter mode is filled; the other one is empty.
     */
    data class QueryContainer(
        override val id: LayoutNodeId.PageElementId,
        val source: ApiPageElementQuerySource,
        val canvasAreaIds: List<LayoutNodeId.PageLayoutCanvasId.PageLayoutCanvasAreaId>,
        val outputs: QueryContainerOutputs,
        val staticFilters: ApiPageElementFilters?,
        val presetFilters: List<QueryContainerPresetFilters>,
        val savedFilterSets: List<ApiQueryContainerSavedFilterSets>,
        val label: PageElementLabel?,
        val description: RichTextDocument?,
        val descriptionDisplayType: ApiPageElementDescriptionDisplayType?,
        val endUserControls: QueryContainerEndUserControls,
        val hierarchy: QueryContainerHierarchy?,
    ) : PageElement(), VerticalStackChild {

        @Serializable
        data class QueryContainerPresetFilters(
            val id: FilterId,
            val columnId: ColumnId,
            val name: String?,
            val filterObj: ApiFilterObj?,
            val operator: ApiFilterOperator?,
            val value: JsonElement?,
            val level: Int?,
        )

        /**
         * sourceLevel is a plain Int, unlike the Level type that Levels uses.
         */
        data class QueryContainerHierarchy(
            val configByLevel: ConfigByLevel,
            val sourceLevel: Int,
            val shouldHideEmptyParents: Boolean,
        )

        /**
         * Level 1 is always there; levels 2 and 3 are null when not set.
         */
        data class ConfigByLevel(
            val level1: HierarchyLevel,
            val level2: HierarchyLevel?,
            val level3: HierarchyLevel?,
        )

        /**
         * One level of a hierarchy: its data source and its optional filters.
         */
        data class HierarchyLevel(
            val source: ApiPageElementQuerySource,
            val filters: ApiPageElementFilters?,
        )
    }

    /**
     * Holds only its id; the cell editors and linked records shown for its rows are the Injected
     * kinds above.
     */
    data class RecordContainer(override val id: LayoutNodeId.PageElementId) : PageElement()

    /**
     * Comments and revision history are controlled by two independent flags.
     */
    data class RowActivityFeed(
        override val id: LayoutNodeId.PageElementId,
        val sourceRow: ApiRowPageElementInput,
        val areCommentsDisabled: Boolean,
        val isRevisionHistoryEnabled: Boolean,
        val label: PageElementLabel?,
    ) : PageElement()

    /**
     * Id-only and Unsupported, like the debug kinds.
     */
    data class RowSelector(override val id: LayoutNodeId.PageElementId) : PageElement(), Unsupported

    /**
     * packageInstallationProperties and its isHidden are both nullable, so missing properties and
     * an unset flag are two distinct nulls.
     */
    data class Section(
        override val id: LayoutNodeId.PageElementId,
        val sectionStyle: SectionPageElementStyle?,
        val visualVariant: SectionPageElementVisualVariant,
        val shouldDisplayDescription: Boolean,
        val shouldDisplayTitle: Boolean,
        val title: String?,
        override val visibilityFilters: VisibilityFilters?,
        val packageInstallationProperties: PackageInstallationProperties?,
    ) : PageElement(), ConditionallyVisible

    /**
     * isHidden is Boolean?, so true, false and unset are three different states.
     */
    data class PackageInstallationProperties(
        val isHidden: Boolean?,
    )

    /**
     * shouldHideLabels applies to the whole row, and contentArea holds its content.
     */
    data class SectionGridRow(
        override val id: LayoutNodeId.PageElementId,
        val shouldHideLabels: Boolean,
        val contentArea: SectionContentArea,
    ) : PageElement()

    /**
     * Id-only and Unsupported.
     */
    data class SelectInput(override val id: LayoutNodeId.PageElementId) : PageElement(), Unsupported

    /**
     * Title and rich text are both nullable; as a VerticalStackChild it may sit in a vertical
     * stack's slots.
     */
    data class Text(
        override val id: LayoutNodeId.PageElementId,
        val title: String?,
        val richTextDocument: RichTextDocument?,
    ) : PageElement(), VerticalStackChild

    /**
     * Id-only and Unsupported.
     */
    data class Timeline(override val id: LayoutNodeId.PageElementId) : PageElement(), Unsupported

    /**
     * An element kind this app version does not know; type keeps the raw kind name.
     */
    data class Unknown(
        override val id: LayoutNodeId.PageElementId,
        val type: String,
    ) : PageElement(), Unsupported

    /**
     * shouldShowSidebar goes with the sidebar slot that VerticalStackChild kinds may fill.
     */
    data class VerticalStack(
        override val id: LayoutNodeId.PageElementId,
        val description: RichTextDocument?,
        val shouldShowSidebar: Boolean,
        val sourceVariant: ApiPageElementVariant,
    ) : PageElement() {
        /**
         * Alias of sourceVariant.
         */
        val variant: ApiPageElementVariant get() = sourceVariant
    }
}
