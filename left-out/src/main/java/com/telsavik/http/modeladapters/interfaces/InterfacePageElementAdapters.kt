/*
 * Converts HTTP-layer page element models into the app's page element models. The top-level
 * toAppModel picks a branch by ApiPageElement subtype, and the richer subtypes go to extension
 * toAppModel functions, which in turn convert nested parts such as levels, colour settings,
 * editability, labels and expanded-row targets. Optional API fields are unwrapped with valueOrNull
 * or valueOrDefault, so a missing value becomes null or a fixed default depending on the field.
 * The ExceptionLogger is only threaded through to the Text and QueryContainer conversions, and all
 * the functions here are stateless, so call order does not matter.
 */
package com.telsavik.http.modeladapters.interfaces

import com.telsavik.airtable.android.core.lib.interfaces.ExceptionLogger
import com.telsavik.airtable.model.lib.api.Conjunction
import com.telsavik.airtable.model.lib.api.Sort
import com.telsavik.airtable.model.lib.interfaces.CoverFitType
import com.telsavik.airtable.model.lib.interfaces.PageElement
import com.telsavik.airtable.model.lib.interfaces.PageElementEditability
import com.telsavik.airtable.model.lib.interfaces.PageElementExpandedRow
import com.telsavik.airtable.model.lib.interfaces.PageElementLabel
import com.telsavik.airtable.model.lib.interfaces.constrainedlayout.SectionContentArea
import com.telsavik.airtable.model.lib.interfaces.constrainedlayout.SectionPageElementVisualVariant
import com.telsavik.airtable.model.lib.interfaces.constrainedlayout.toAppModel
import com.telsavik.airtable.model.lib.interfaces.levels.ColorConfig
import com.telsavik.airtable.model.lib.interfaces.levels.ColorDefinition
import com.telsavik.airtable.model.lib.interfaces.levels.GroupLevelConfig
import com.telsavik.airtable.model.lib.interfaces.levels.LeafLevelConfig
import com.telsavik.airtable.model.lib.interfaces.levels.LevelsConfig
import com.telsavik.airtable.model.lib.interfaces.levels.ParentLevelConfig
import com.telsavik.http.modeladapters.toRichTextDocument
import com.telsavik.http.modeladapters.toAppModel
import com.telsavik.http.models.ApiColorDefinition
import com.telsavik.http.models.ApiCoverFitType
import com.telsavik.http.models.ApiSort
import com.telsavik.http.models.common.valueOrDefault
import com.telsavik.http.models.common.valueOrNull
import com.telsavik.http.models.interfaces.ApiPageElement
import com.telsavik.http.models.interfaces.ApiPageElementEditability
import com.telsavik.http.models.interfaces.ApiPageElementExpandedRow
import com.telsavik.http.models.interfaces.ApiPageElementLabel
import com.telsavik.http.models.interfaces.constrainedlayout.ApiSectionContentArea
import com.telsavik.http.models.interfaces.constrainedlayout.ApiSectionPageElementVisualVariant
import com.telsavik.http.models.interfaces.levels.ApiColorConfig
import com.telsavik.http.models.interfaces.levels.ApiGroupLevelConfig
import com.telsavik.http.models.interfaces.levels.ApiLeafLevelConfig
import com.telsavik.http.models.interfaces.levels.ApiLevelsConfig
import com.telsavik.http.models.interfaces.levels.ApiParentLevelConfig

/**
 * Maps any API page element to its app counterpart. Because the when is used as an expression it
 * must cover every subtype, so a new ApiPageElement subtype will not compile until a branch is
 * added here. Subtypes whose app model carries only an id are built inline. Unknown also keeps its
 * raw type, and AttachmentCarousel is turned into a CellEditor rather than a type of its own.
 */
fun toAppModel(pageElement: ApiPageElement, exceptionLogger: ExceptionLogger): PageElement {
    // Binding the subject to apiModel lets each branch use it already smart-cast to the matched
    // subtype.
    return when (val apiModel = pageElement) {
        is ApiPageElement.Text -> apiModel.toAppModel(exceptionLogger)
        is ApiPageElement.QueryContainer -> apiModel.toAppModel(exceptionLogger)
        is ApiPageElement.Chart -> apiModel.toAppModel()
        is ApiPageElement.BigNumber -> apiModel.toAppModel()
        is ApiPageElement.Dashboard -> apiModel.toAppModel()
        is ApiPageElement.Button -> apiModel.toAppModel()
        is ApiPageElement.CellEditor -> apiModel.toAppModel()
        is ApiPageElement.Gallery -> apiModel.toAppModel()
        is ApiPageElement.Inbox -> apiModel.toAppModel()
        is ApiPageElement.AttachmentCarousel -> apiModel.toAppModel()
        is ApiPageElement.VerticalStack -> PageElement.VerticalStack(id = apiModel.id)
        is ApiPageElement.SectionGridRow -> apiModel.toAppModel()
        is ApiPageElement.Section -> apiModel.toAppModel()
        is ApiPageElement.Levels -> apiModel.toAppModel()
        is ApiPageElement.Grid -> PageElement.Grid(id = apiModel.id)
        is ApiPageElement.Form -> PageElement.Form(id = apiModel.id)
        is ApiPageElement.FormContainer -> PageElement.FormContainer(id = apiModel.id)
        is ApiPageElement.Calendar -> apiModel.toAppModel()
        is ApiPageElement.Timeline -> PageElement.Timeline(id = apiModel.id)
        is ApiPageElement.PivotTable -> PageElement.PivotTable(id = apiModel.id)
        is ApiPageElement.Kanban -> apiModel.toAppModel()
        is ApiPageElement.RecordContainer -> PageElement.RecordContainer(id = apiModel.id)
        is ApiPageElement.HorizontalDivider -> PageElement.HorizontalDivider(id = apiModel.id)
        is ApiPageElement.Filter -> PageElement.Filter(id = apiModel.id)
        is ApiPageElement.RowActivityFeed -> apiModel.toAppModel()
        is ApiPageElement.RowSelector -> PageElement.RowSelector(id = apiModel.id)
        is ApiPageElement.Unknown -> PageElement.Unknown(id = apiModel.id, type = apiModel.type)
        is ApiPageElement.DebugBuggyQuery -> PageElement.DebugBuggyQuery(id = apiModel.id)
        is ApiPageElement.DebugBox -> PageElement.DebugBox(id = apiModel.id)
        is ApiPageElement.SelectInput -> PageElement.SelectInput(id = apiModel.id)
        is ApiPageElement.DebugTopBar -> PageElement.DebugTopBar(id = apiModel.id)
        is ApiPageElement.DebugRowActivityFeed -> PageElement.DebugRowActivityFeed(id = apiModel.id)
    }
}

/**
 * Builds a CellEditor from carousel data using positional arguments, so the order here must follow
 * the CellEditor constructor exactly. Reordering or inserting constructor parameters would shift
 * these values, including the four literal nulls, into different fields without any compile error
 * if the types still line up.
 */
fun ApiPageElement.AttachmentCarousel.toAppModel(): PageElement.CellEditor {
    return PageElement.CellEditor(
        this.id,
        this.source,
        this.isReadOnly,
        null,
        this.label.valueOrNull()?.toAppModel(),
        null,
        null,
        null,
        this.visibilityFilters.valueOrNull()?.toAppModel(),
    )
}

/**
 * The logger is not used here directly and is only forwarded to toRichTextDocument when the
 * document is converted.
 */
fun ApiPageElement.Text.toAppModel(exceptionLogger: ExceptionLogger): PageElement.Text {
    return PageElement.Text(
        id = id,
        document = document.toRichTextDocument(exceptionLogger),
    )
}

/**
 * One-to-one enum mapping; the exhaustive when means a new API content area must get a branch
 * before this compiles.
 */
fun ApiSectionContentArea.toAppModel(): SectionContentArea {
    return when (this) {
        ApiSectionContentArea.CENTER -> SectionContentArea.CENTER
        ApiSectionContentArea.LEFT -> SectionContentArea.LEFT
        ApiSectionContentArea.RIGHT -> SectionContentArea.RIGHT
    }
}

/**
 * One-to-one mapping that keeps UNKNOWN as UNKNOWN instead of choosing a concrete layout.
 */
fun ApiSectionPageElementVisualVariant.toAppModel(): SectionPageElementVisualVariant {
    return when (this) {
        ApiSectionPageElementVisualVariant.SINGLE_COLUMN -> SectionPageElementVisualVariant.SINGLE_COLUMN
        ApiSectionPageElementVisualVariant.FLEX_ROW -> SectionPageElementVisualVariant.FLEX_ROW
        ApiSectionPageElementVisualVariant.GRID -> SectionPageElementVisualVariant.GRID
        ApiSectionPageElementVisualVariant.UNKNOWN -> SectionPageElementVisualVariant.UNKNOWN
    }
}

/**
 * Custom is smart-cast, so the call resolves to the Custom-specific overload below rather than
 * recursing into this function; Disabled is a singleton and maps directly.
 */
fun ApiPageElementExpandedRow.toAppModel(): PageElementExpandedRow {
    return when (this) {
        is ApiPageElementExpandedRow.Custom -> toAppModel()
        ApiPageElementExpandedRow.Disabled -> PageElementExpandedRow.Disabled
    }
}

/**
 * Carries only the target page id across.
 */
fun ApiPageElementExpandedRow.Custom.toAppModel(): PageElementExpandedRow.Custom {
    return PageElementExpandedRow.Custom(
        pageId = this.pageId,
    )
}

/**
 * In queryByLevel, entries whose query is null are dropped, and each remaining numeric key is
 * looked up among LevelsConfig.Level entries. For example, {1: q, 2: null} becomes {the Level
 * whose level is 1: q}. first throws NoSuchElementException if a key matches no entry. In
 * expandedRowByTableId, null values stay in the map as null.
 */
fun ApiPageElement.Levels.toAppModel(): PageElement.Levels {
    return PageElement.Levels(
        id = this.id,
        // Drops levels without a query and maps the numeric level keys to their Level entries
        queryByLevel = this.queryByLevel.filterValues { it != null }
            .mapKeys { (key, _) ->
                LevelsConfig.Level.entries.first { it.level == key }
            },
        editability = this.editability.valueOrNull()?.toAppModel(),
        leafTableId = this.leafTableId,
        sourceLevel = this.sourceLevel,
        levelsConfig = this.levelsConfig.toAppModel(),
        expandedRowByTableId = this.expandedRowByTableId.mapValues { it.value?.toAppModel() },
        isReadOnly = this.isReadOnly,
    )
}

/**
 * shouldDisplayTitle and shouldDisplayDescription are true only when the API value is present and
 * true, so absent or null both give false.
 */
fun ApiPageElement.Section.toAppModel(): PageElement.Section {
    return PageElement.Section(
        id = this.id,
        style = this.style?.toAppModel(),
        title = this.title.valueOrNull(),
        visualVariant = this.visualVariant.toAppModel(),
        visibilityFilters = this.visibilityFilters.valueOrNull()?.toAppModel(),
        shouldDisplayTitle = this.shouldDisplayTitle.valueOrNull() == true,
        shouldDisplayDescription = this.shouldDisplayDescription.valueOrNull() == true,
    )
}

/**
 * When the fields are absent, labels are shown (shouldHideLabels is false) and the content area
 * defaults to CENTER.
 */
fun ApiPageElement.SectionGridRow.toAppModel(): PageElement.SectionGridRow {
    return PageElement.SectionGridRow(
        id = this.id,
        shouldHideLabels = this.shouldHideLabels.valueOrNull() ?: false,
        contentArea = this.contentArea.valueOrNull()?.toAppModel() ?: SectionContentArea.CENTER,
    )
}

/**
 * The leaf level is required, parent levels keep their API order because map preserves it, and
 * hiding empty parents is off unless explicitly true.
 */
fun ApiLevelsConfig.toAppModel(): LevelsConfig {
    return LevelsConfig(
        leafLevel = this.leafLevel.toAppModel(),
        orderedParentLevels = this.orderedParentLevels.map { it.toAppModel() },
        shouldHideEmptyParents = this.shouldHideEmptyParents.valueOrNull() == true,
    )
}

/**
 * Filters, sorts and widths pass through unchanged. The optional column and table ids are
 * unwrapped to their inner value, giving null when they are absent.
 */
fun ApiParentLevelConfig.toAppModel(): ParentLevelConfig {
    return ParentLevelConfig(
        allOrderedDisplayColumnIds = this.allOrderedDisplayColumnIds.valueOrNull(),
        parentLinkedRecordColumnId = this.parentLinkedRecordColumnId,
        filters = this.filters,
        sorts = this.sorts,
        widthsByColumnId = this.widthsByColumnId,
        manualSortColumnId = this.manualSortColumnId.valueOrNull()?.value,
        tableId = this.tableId.valueOrNull()?.value,
    )
}

/**
 * Like the parent level conversion, plus leaf-only fields. The colour config is read from
 * colorConfigObj and converted only when present, and group levels keep their order; a missing
 * list gives null, not an empty list.
 */
fun ApiLeafLevelConfig.toAppModel(): LeafLevelConfig {
    return LeafLevelConfig(
        allOrderedDisplayColumnIds = this.allOrderedDisplayColumnIds.valueOrNull(),
        orderedDisplayColumnIds = this.orderedDisplayColumnIds.valueOrNull(),
        parentLinkedRecordColumnId = this.parentLinkedRecordColumnId,
        sorts = this.sorts,
        filters = this.filters,
        widthsByColumnId = this.widthsByColumnId,
        manualSortColumnId = this.manualSortColumnId.valueOrNull()?.value,
        childrenLinkedRecordColumnId = this.childrenLinkedRecordColumnId,
        prefixColumnIds = this.prefixColumnIds.valueOrNull(),
        colorConfig = this.colorConfigObj.valueOrNull()?.toAppModel(),
        groupLevels = this.groupLevels.valueOrNull()?.map { it.toAppModel() },
    )
}

/**
 * Copies the id and column and converts the sort direction.
 */
fun ApiGroupLevelConfig.toAppModel(): GroupLevelConfig {
    return GroupLevelConfig(
        id = this.id,
        columnId = this.columnId,
        order = this.order.toAppModel(),
    )
}

/**
 * Exhaustive two-way enum mapping, so a new API order value fails compilation here.
 */
fun ApiGroupLevelConfig.ApiGroupLevelOrder.toAppModel(): GroupLevelConfig.GroupLevelOrder {
    return when (this) {
        ApiGroupLevelConfig.ApiGroupLevelOrder.ASCENDING -> GroupLevelConfig.GroupLevelOrder.ASCENDING
        ApiGroupLevelConfig.ApiGroupLevelOrder.DESCENDING -> GroupLevelConfig.GroupLevelOrder.DESCENDING
    }
}

/**
 * Copies the id, direction flag and column id one to one.
 */
fun ApiSort.toAppModel(): Sort {
    return Sort(
        id = this.id,
        ascending = this.ascending,
        columnId = this.columnId,
    )
}

/**
 * Select and Definition are smart-cast to their own overloads below. DateColumnRange carries no
 * data, so it maps straight to the app singleton.
 */
fun ApiColorConfig.toAppModel(): ColorConfig {
    return when (this) {
        is ApiColorConfig.Select -> toAppModel()
        is ApiColorConfig.Definition -> toAppModel()
        ApiColorConfig.DateColumnRange -> ColorConfig.DateColumnRange
    }
}

/**
 * Only the select column id is carried over.
 */
fun ApiColorConfig.Select.toAppModel(): ColorConfig.Select {
    return ColorConfig.Select(
        selectColumnId = this.selectColumnId
    )
}

/**
 * Each colour definition is converted in list order, and the default colour is passed through
 * unchanged.
 */
fun ApiColorConfig.Definition.toAppModel(): ColorConfig.Definition {
    return ColorConfig.Definition(
        colorDefinitions = this.colorDefinitions.map { it.toAppModel() },
        defaultColor = this.defaultColor,
    )
}

/**
 * The conjunction is resolved from its raw value through Conjunction.get, and every filter in
 * filterSet is converted in order into filtersSet.
 */
fun ApiColorDefinition.toAppModel(): ColorDefinition {
    return ColorDefinition(
        id = this.id,
        color = this.color,
        conjunction = Conjunction.get(this.conjunction.value),
        filtersSet = this.filterSet.map { it.toAppModel() }
    )
}

/**
 * The three permission flags are copied directly, with no defaults applied.
 */
fun ApiPageElementEditability.toAppModel(): PageElementEditability {
    return PageElementEditability(
        canUpdateAllVisibleCells = this.canUpdateAllVisibleCells,
        canCreateRowsInline = this.canCreateRowsInline,
        canDestroyRows = this.canDestroyRows,
    )
}

/**
 * The enabled flag is copied as is; the label text is null when the API omits it.
 */
fun ApiPageElementLabel.toAppModel(): PageElementLabel {
    return PageElementLabel(
        isEnabled = this.isEnabled,
        text = this.value.valueOrNull(),
    )
}

/**
 * Optional parts become null when absent, except shouldDisplayNonTitleColumnNames, which falls
 * back to false. coverColumnId is unwrapped to its inner value, and nonTitleColumnIds passes
 * through unchanged.
 */
fun ApiPageElement.Gallery.toAppModel(): PageElement.Gallery {
    return PageElement.Gallery(
        id = this.id,
        query = this.query,
        titleColumnId = this.titleColumnId,
        colorConfig = this.colorConfig.valueOrNull()?.toAppModel(),
        coverColumnId = this.coverColumnId.valueOrNull()?.value,
        coverFitType = this.coverFitType.valueOrNull()?.toAppModel(),
        editability = this.editability.valueOrNull()?.toAppModel(),
        expandedRow = this.expandedRow.valueOrNull()?.toAppModel(),
        shouldDisplayNonTitleColumnNames = this.shouldDisplayNonTitleColumnNames.valueOrDefault(false),
        nonTitleColumnIds = this.nonTitleColumnIds,
    )
}

/**
 * Exhaustive mapping of the two cover fit modes.
 */
fun ApiCoverFitType.toAppModel(): CoverFitType {
    return when (this) {
        ApiCoverFitType.CROP -> CoverFitType.CROP
        ApiCoverFitType.FIT -> CoverFitType.FIT
    }
}

/**
 * If the API leaves them out, comments count as enabled (areCommentsDisabled is false) and
 * revision history counts as disabled (isRevisionHistoryEnabled is false).
 */
fun ApiPageElement.RowActivityFeed.toAppModel(): PageElement.RowActivityFeed {
    return PageElement.RowActivityFeed(
        id = this.id,
        sourceRow = this.sourceRow,
        areCommentsDisabled = this.areCommentsDisabled.valueOrDefault(false),
        isRevisionHistoryEnabled = this.isRevisionHistoryEnabled.valueOrDefault(false),
        label = this.label.valueOrNull()?.toAppModel(),
    )
}

/**
 * When the drill-down foreign-row map is present, each of its values is converted. Unlike
 * expandedRowByTableId in Levels, the values here are converted without a null check.
 */
fun ApiPageElement.Dashboard.toAppModel(): PageElement.Dashboard {
    return PageElement.Dashboard(
        id = this.id,
        query = this.query,
        outputs = this.outputs,
        drillDownExpandedRow = this.drillDownExpandedRow.valueOrNull()?.toAppModel(),
        drillDownVisibleColumnIds = this.drillDownVisibleColumnIds.valueOrNull(),
        drillDownExpandedForeignRowByColumnId = this.drillDownExpandedForeignRowByColumnId.valueOrNull()
            ?.mapValues { it.value.toAppModel() },
    )
}

/**
 * Only isDrillDownEnabled gets a default (false). The other optional fields, including
 * shouldFlipAxes, stay null when absent, so later code must treat null as "not specified". The
 * drill-down maps are converted as in the Dashboard conversion.
 */
fun ApiPageElement.Chart.toAppModel(): PageElement.Chart {
    return PageElement.Chart(
        id = this.id,
        query = this.query,
        definition = this.definition,
        title = this.title.valueOrNull(),
        subtitle = this.subtitle.valueOrNull(),
        subtitleDisplayType = this.subtitleDisplayType.valueOrNull(),
        legendOrientation = this.legendOrientation.valueOrNull(),
        shouldFlipAxes = this.shouldFlipAxes.valueOrNull(),
        isDrillDownEnabled = this.isDrillDownEnabled.valueOrDefault(false),
        drillDownVisibleColumnIds = this.drillDownVisibleColumnIds.valueOrNull(),
        drillDownExpandedRow = this.drillDownExpandedRow.valueOrNull()?.toAppModel(),
        drillDownExpandedForeignRowByColumnId = this.drillDownExpandedForeignRowByColumnId.valueOrNull()
            ?.mapValues { it.value.toAppModel() },
    )
}
