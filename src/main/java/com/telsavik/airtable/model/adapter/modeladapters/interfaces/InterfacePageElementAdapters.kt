/*
 * Converts the page elements of an interface page from API models to app models. The top-level
 * dispatcher picks a converter for each sealed subclass. Richer kinds go to their own toAppModel,
 * which converts nested parts through further overloads in this file: labels, editability,
 * expanded rows, color configs, level configs and bookmarks. Optional API fields are unwrapped
 * with valueOrNull or valueOrDefault, and each converter decides whether to keep null or
 * substitute a default, so those fallbacks are part of each element's contract. Converters that
 * build rich text take the exception logger and hand it to toRichTextDocument.
 */
package com.telsavik.airtable.model.adapter.modeladapters.interfaces

import com.telsavik.airtable.android.core.lib.interfaces.ExceptionLogger
import com.telsavik.airtable.core.lib.basevalues.AirtableModelId
import com.telsavik.airtable.core.lib.basevalues.PageId
import com.telsavik.airtable.core.lib.basevalues.assertModelIdType
import com.telsavik.airtable.model.adapter.modeladapters.toAppModel
import com.telsavik.airtable.model.adapter.modeladapters.toRichTextDocument
import com.telsavik.airtable.model.lib.api.Conjunction
import com.telsavik.airtable.model.lib.api.Sort
import com.telsavik.airtable.model.lib.interfaces.CoverFitType
import com.telsavik.airtable.model.lib.interfaces.PageElement
import com.telsavik.airtable.model.lib.interfaces.PageElementEditability
import com.telsavik.airtable.model.lib.interfaces.PageElementExpandedRow
import com.telsavik.airtable.model.lib.interfaces.PageElementLabel
import com.telsavik.airtable.model.lib.interfaces.constrainedlayout.SectionContentArea
import com.telsavik.airtable.model.lib.interfaces.constrainedlayout.toAppModel
import com.telsavik.airtable.model.lib.interfaces.constrainedlayout.SectionPageElementVisualVariant
import com.telsavik.airtable.model.lib.interfaces.levels.ColorConfig
import com.telsavik.airtable.model.lib.interfaces.levels.ColorDefinition
import com.telsavik.airtable.model.lib.interfaces.levels.GroupLevelConfig
import com.telsavik.airtable.model.lib.interfaces.levels.LeafLevelConfig
import com.telsavik.airtable.model.lib.interfaces.levels.Level
import com.telsavik.airtable.model.lib.interfaces.levels.LevelsConfig
import com.telsavik.airtable.model.lib.interfaces.levels.ParentLevelConfig
import com.telsavik.http.models.ApiColorConfig
import com.telsavik.http.models.ApiColorDefinition
import com.telsavik.http.models.ApiCoverFitType
import com.telsavik.http.models.ApiSort
import com.telsavik.http.models.common.valueOrDefault
import com.telsavik.http.models.common.valueOrNull
import com.telsavik.http.models.interfaces.ApiPageElement
import com.telsavik.http.models.interfaces.ApiPageElementEditability
import com.telsavik.http.models.interfaces.ApiPageElementExpandedRow
import com.telsavik.http.models.interfaces.ApiPageElementLabel
import com.telsavik.http.models.interfaces.ApiPageElementVariant
import com.telsavik.http.models.interfaces.constrainedlayout.ApiSectionContentArea
import com.telsavik.http.models.interfaces.constrainedlayout.ApiSectionPageElementVisualVariant
import com.telsavik.http.models.interfaces.levels.ApiGroupLevelConfig
import com.telsavik.http.models.interfaces.levels.ApiLeafLevelConfig
import com.telsavik.http.models.interfaces.levels.ApiLevelsConfig
import com.telsavik.http.models.interfaces.levels.ApiParentLevelConfig
import com.telsavik.http.models.query.ApiPageElementQuery

/**
 * Maps every API page element onto its app model. Simple element kinds keep only their id. The
 * exceptionLogger is passed only to converters that parse rich text or otherwise need to report
 * errors. An Unknown element keeps its raw type, so unrecognized kinds still produce an element
 * instead of failing.
 */
fun ApiPageElement.toAppModel(exceptionLogger: ExceptionLogger): PageElement {
	// Only CellEditor, QueryContainer, Text, VerticalStack and ApiBookmarkGrid receive the logger.
	// The rest either copy just the id or use a converter without one. For example, an
	// ApiPageElement.Form becomes a PageElement.Form that carries only its id, and no other Form
	// field is read. The when is returned, so it must produce a value for every subclass.
	return when (this) {
		is ApiPageElement.AttachmentCarousel -> this.toAppModel()
		is ApiPageElement.BigNumber -> this.toAppModel()
		is ApiPageElement.Button -> this.toAppModel()
		is ApiPageElement.Calendar -> this.toAppModel()
		is ApiPageElement.CellEditor -> this.toAppModel(exceptionLogger)
			is ApiPageElement.Chart -> this.toAppModel()
			is ApiPageElement.Dashboard -> this.toAppModel()
		is ApiPageElement.DebugBox -> PageElement.DebugBox(
			id = id,
		)
			is ApiPageElement.DebugBuggyQuery -> PageElement.DebugBuggyQuery(
				id = id,
			)
		is ApiPageElement.DebugRowActivityFeed -> PageElement.DebugRowActivityFeed(
			id = id,
		)
		is ApiPageElement.DebugTopBar -> PageElement.DebugTopBar(
			id = id,
		)
		is ApiPageElement.Filter -> PageElement.Filter(
			id = id,
		)
		is ApiPageElement.Form -> PageElement.Form(
			id = id,
		)
		is ApiPageElement.FormContainer -> PageElement.FormContainer(
			id = id,
		)
		is ApiPageElement.Gallery -> this.toAppModel()
		is ApiPageElement.Grid -> this.toAppModel()
		is ApiPageElement.HorizontalDivider -> PageElement.HorizontalDivider(
			id = id,
		)
		is ApiPageElement.Inbox -> this.toAppModel()
		is ApiPageElement.Kanban -> this.toAppModel()
		is ApiPageElement.Levels -> this.toAppModel()
		is ApiPageElement.QueryContainer -> this.toAppModel(exceptionLogger)
		is ApiPageElement.RowActivityFeed -> this.toAppModel()
			is ApiPageElement.RowSelector -> PageElement.RowSelector(
				id = id,
			)
			is ApiPageElement.SelectInput -> PageElement.SelectInput(
				id = id,
			)
			is ApiPageElement.Text -> this.toAppModel(exceptionLogger)
			is ApiPageElement.Timeline -> PageElement.Timeline(
				id = id,
			)
			is ApiPageElement.RecordContainer -> PageElement.RecordContainer(
				id = id,
			)
			is ApiPageElement.Section -> this.toAppModel()
			is ApiPageElement.SectionGridRow -> this.toAppModel()
			is ApiPageElement.VerticalStack -> this.toAppModel(exceptionLogger)
				is ApiPageElement.PivotTable -> this.toAppModel()
			is ApiPageElement.Unknown -> PageElement.Unknown(
				id = id,
				type = type
			)
				is ApiPageElement.ApiBookmarkGrid -> this.toAppModel(exceptionLogger)
			// Exhaustive when to ensure Kotlin enforces all subclasses of
			// the sealed class at compile time.
			// Note: if you are having compile issues here, it likely means
			// that ApiPageElement has a new subclass, and you need to add it
			// to the when above.
		}
	}

/**
 * An attachment carousel is mapped onto the generic CellEditor app model rather than a dedicated
 * type. Callers therefore see a PageElement.CellEditor for both kinds.
 */
fun ApiPageElement.AttachmentCarousel.toAppModel(): PageElement.CellEditor {
	// The label and visibility filters stay null when absent. source and isReadOnly are copied as
	// given.
	return PageElement.CellEditor(
		id = id,
		source = source,
		isReadOnly = isReadOnly,
		label = label.valueOrNull()?.toAppModel(),
		visibilityFilters = visibilityFilters.valueOrNull()?.toAppModel()
	)
}

/**
 * Only the document needs the logger; id and title are copied unchanged.
 */
fun ApiPageElement.Text.toAppModel(exceptionLogger: ExceptionLogger): PageElement.Text = PageElement.Text(
	id = id,
	title = title,
	richTextDocument = document.toRichTextDocument(exceptionLogger),
)

/**
 * Converts a levels element. Entries of queryByLevel whose query is null are dropped, so the
 * resulting map never holds a null query. Each remaining Int key is matched to the Level whose
 * level equals it. A key with no matching Level makes first() throw NoSuchElementException, which
 * fails the whole element. In contrast, an unmatched sourceLevel quietly falls back to LEVEL_1.
 */
fun ApiPageElement.Levels.toAppModel(): PageElement.Levels = PageElement.Levels(
	id = id,
	// Raw level numbers must each match a known Level.
	queryByLevel = @Suppress("UNCHECKED_CAST") (queryByLevel
		.filterValues { it != null } as Map<Int, ApiPageElementQuery>)
		.mapKeys { intLevelKey -> Level.entries.first { it.level == intLevelKey.key } },
	editability = editability.valueOrNull()?.toAppModel(),
	leafTableId = this.leafTableId,
	sourceLevel = Level.fromInt(this.sourceLevel) ?: Level.LEVEL_1,
	levelsConfig = this.levelsConfig.toAppModel(),
	expandedRowByTableId = expandedRowByTableId.valueOrDefault(emptyMap())
		.mapValues { it.value?.toAppModel() },
	isReadOnly = isReadOnly,
)

/**
 * Missing shouldDisplayDescription and shouldDisplayTitle both default to false. A missing style,
 * title, visibility filter set or installation properties stays null.
 */
fun ApiPageElement.Section.toAppModel(): PageElement.Section = PageElement.Section(
	id = id,
	sectionStyle = style?.toAppModel(),
	visualVariant = visualVariant.toAppModel(),
	shouldDisplayDescription = shouldDisplayDescription.valueOrNull() ?: false,
	shouldDisplayTitle = shouldDisplayTitle.valueOrNull() ?: false,
	title = title.valueOrNull(),
	visibilityFilters = visibilityFilters.valueOrNull()?.toAppModel(),
	packageInstallationProperties = packageInstallationProperties.valueOrNull()?.toAppModel(),
)

/**
 * A missing contentArea defaults to CENTER, and missing shouldHideLabels defaults to false.
 */
fun ApiPageElement.SectionGridRow.toAppModel(): PageElement.SectionGridRow = PageElement.SectionGridRow(
	id = id,
	shouldHideLabels = shouldHideLabels.valueOrNull() ?: false,
	contentArea = contentArea.valueOrNull()?.toAppModel() ?: SectionContentArea.CENTER
)

/**
 * A one-to-one mapping by name. The receiver is non-null here, so the fallback for an absent area
 * lives with the caller.
 */
fun ApiSectionContentArea.toAppModel(): SectionContentArea = when(this) {
	ApiSectionContentArea.CENTER -> SectionContentArea.CENTER
	ApiSectionContentArea.LEFT -> SectionContentArea.LEFT
	ApiSectionContentArea.RIGHT -> SectionContentArea.RIGHT
}

/**
 * UNKNOWN is carried through as its own app constant rather than replaced with a default variant.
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
 * The when is an expression over a sealed type, so a new expanded-row subclass must be mapped
 * here.
 */
fun ApiPageElementExpandedRow.toAppModel(): PageElementExpandedRow = when (this) {
	is ApiPageElementExpandedRow.Custom -> {
		// The smart cast narrows the receiver to Custom, so this call resolves to the Custom
		// overload below, not to this function.
		this.toAppModel()
	}

	is ApiPageElementExpandedRow.Disabled -> {
		// Disabled is a single object, so every disabled expanded row shares one instance and
		// carries no data.
		PageElementExpandedRow.Disabled
	}
}

/**
 * Only pageId is read, and it is copied without an assertModelIdType check, unlike the page id of
 * a bookmark.
 */
fun ApiPageElementExpandedRow.Custom.toAppModel(): PageElementExpandedRow.Custom = PageElementExpandedRow.Custom(
	pageId = pageId
)

/**
 * Missing collapsedByDefault and shouldHideEmptyParents default to false. Parent levels keep their
 * given order.
 */
fun ApiLevelsConfig.toAppModel(): LevelsConfig = LevelsConfig(
	leafLevel = leafLevel.toAppModel(),
	collapsedByDefault = collapsedByDefault.valueOrNull() ?: false,
	orderedParentLevels = orderedParentLevels.map { it.toAppModel() },
	shouldHideEmptyParents = shouldHideEmptyParents.valueOrNull() ?: false,
)

/**
 * Optional lists stay null when absent rather than becoming empty, so callers can tell an absent
 * list apart from an empty one. Filters, sorts and widths are passed through unchanged.
 */
fun ApiLeafLevelConfig.toAppModel(): LeafLevelConfig = LeafLevelConfig(
	allOrderedDisplayColumnIds = allOrderedDisplayColumnIds.valueOrNull(),
	orderedDisplayColumnIds = orderedDisplayColumnIds.valueOrNull(),
	parentLinkedRecordColumnId = parentLinkedRecordColumnId,
	filters = filters,
	sorts = sorts,
	widthsByColumnId = widthsByColumnId,
	childrenLinkedRecordColumnId = childrenLinkedRecordColumnId,
	prefixColumnIds = prefixColumnIds.valueOrNull(),
	colorConfigObj = colorConfigObj.valueOrNull()?.toAppModel(),
	groupLevels = groupLevels.valueOrNull()?.map { it.toAppModel() },
	manualSortColumnId = manualSortColumnId.valueOrNull(),
	columnColorConfigByColumnId = columnColorConfigByColumnId.valueOrNull()?.mapValues { (_, value) ->
		value.toAppModel()
	}
)

/**
 * id and columnId are copied as given; only the order enum is converted.
 */
fun ApiGroupLevelConfig.toAppModel(): GroupLevelConfig = GroupLevelConfig(
	id = id,
	columnId = columnId,
	order = order.toAppModel(),
)

/**
 * ASCENDING and DESCENDING map one-to-one, and the when is exhaustive.
 */
fun ApiGroupLevelConfig.ApiGroupLevelOrder.toAppModel(): GroupLevelConfig.GroupLevelOrder = when(this) {
	ApiGroupLevelConfig.ApiGroupLevelOrder.ASCENDING -> GroupLevelConfig.GroupLevelOrder.ASCENDING
	ApiGroupLevelConfig.ApiGroupLevelOrder.DESCENDING -> GroupLevelConfig.GroupLevelOrder.DESCENDING
}

/**
 * A field-for-field copy into the app Sort, with no id checks.
 */
fun ApiSort.toAppModel(): Sort = Sort(
	id = id,
	columnId = columnId,
	ascending = ascending,
)

/**
 * Definition and Select go to their own overloads through smart casts. DateColumnRange becomes the
 * single DateColumnRange object and carries nothing from the API value.
 */
fun ApiColorConfig.toAppModel(): ColorConfig = when(this) {
	is ApiColorConfig.Definition -> {
		this.toAppModel()
	}

	is ApiColorConfig.DateColumnRange -> {
		ColorConfig.DateColumnRange
	}

	is ApiColorConfig.Select -> {
		this.toAppModel()
	}
}

/**
 * The select column id is checked with assertModelIdType before being stored.
 */
fun ApiColorConfig.Select.toAppModel(): ColorConfig.Select = ColorConfig.Select(
	selectColumnId = assertModelIdType(selectColumnId),
)

/**
 * Color definitions are converted in list order, and defaultColor is copied as given.
 */
fun ApiColorConfig.Definition.toAppModel(): ColorConfig.Definition = ColorConfig.Definition(
	colorDefinitions = colorDefinitions.map { it.toAppModel() },
	defaultColor = defaultColor,
)

/**
 * Unlike the leaf level, tableId is optional here and stays null when absent. No leaf-only fields
 * are set, such as prefix columns, group levels or the children link.
 */
fun ApiParentLevelConfig.toAppModel(): ParentLevelConfig = ParentLevelConfig(
	allOrderedDisplayColumnIds = allOrderedDisplayColumnIds.valueOrNull(),
	parentLinkedRecordColumnId = parentLinkedRecordColumnId,
	filters = filters,
	sorts = sorts,
	widthsByColumnId = widthsByColumnId,
	tableId = tableId.valueOrNull(),
	manualSortColumnId = manualSortColumnId.valueOrNull(),
	columnColorConfigByColumnId = columnColorConfigByColumnId.valueOrNull()?.mapValues { (_, value) ->
		value.toAppModel()
	}
)

/**
 * The conjunction is looked up from its raw value through Conjunction.get. Each filter in
 * filterSet is converted in its original order.
 */
fun ApiColorDefinition.toAppModel(): ColorDefinition = ColorDefinition(
	id = id,
	color = color,
	conjunction = Conjunction.get(conjunction.value),
	filterSet = filterSet.map { toAppModel(it) },
)

/**
 * Copies the three editability flags unchanged.
 */
fun ApiPageElementEditability.toAppModel(): PageElementEditability = PageElementEditability(
	canUpdateAllVisibleCells = canUpdateAllVisibleCells,
	canCreateRowsInline = canCreateRowsInline,
	canDestroyRows = canDestroyRows,
)

/**
 * isEnabled is copied and an absent value becomes null, so an enabled label can still have no
 * text.
 */
fun ApiPageElementLabel.toAppModel(): PageElementLabel = PageElementLabel(
	isEnabled = isEnabled,
	value = value.valueOrNull(),
)

/**
 * A missing shouldDisplayNonTitleColumnNames defaults to false. Color config, cover column, cover
 * fit, editability and expanded row stay null when absent. query, titleColumnId and
 * nonTitleColumnIds are copied as given.
 */
fun ApiPageElement.Gallery.toAppModel(): PageElement.Gallery = PageElement.Gallery(
	id = id,
	query = query,
	titleColumnId = titleColumnId,
	colorConfig = colorConfig.valueOrNull()?.toAppModel(),
	coverColumnId = coverColumnId.valueOrNull(),
	coverFitType = coverFitType.valueOrNull()?.toAppModel(),
	editability = editability.valueOrNull()?.toAppModel(),
	expandedRow = expandedRow.valueOrNull()?.toAppModel(),
	shouldDisplayNonTitleColumnNames = shouldDisplayNonTitleColumnNames.valueOrDefault(false),
	nonTitleColumnIds = nonTitleColumnIds,
)

/**
 * Column ids are chosen in order of preference: visibleColumnIdsPossiblyWithoutPrimary first, then
 * visibleColumnIds, then an empty list. The result is therefore never null. A non-null empty list
 * in the first field wins over the second field.
 */
fun ApiPageElement.Grid.toAppModel(): PageElement.Grid = PageElement.Grid(
	id = id,
	query = query,
	expandedRow = expandedRow.valueOrNull()?.toAppModel(),
	visibleColumnIdsPossiblyWithoutPrimary = visibleColumnIdsPossiblyWithoutPrimary ?: visibleColumnIds ?: emptyList(),
	colorConfig = colorConfig.valueOrNull()?.toAppModel(),
	editability = editability.valueOrNull()?.toAppModel(),
	columnColorConfigByColumnId = columnColorConfigByColumnId.valueOrNull()?.mapValues { (_, value) ->
		value.toAppModel()
	},
)

/**
 * An exhaustive one-to-one mapping of the two cover fit types.
 */
fun ApiCoverFitType.toAppModel(): CoverFitType = when(this) {
	ApiCoverFitType.CROP -> CoverFitType.CROP
	ApiCoverFitType.FIT -> CoverFitType.FIT
}

/**
 * Comments are enabled and revision history is disabled when these flags are absent.
 */
fun ApiPageElement.RowActivityFeed.toAppModel(): PageElement.RowActivityFeed = PageElement.RowActivityFeed(
	id = id,
	sourceRow = sourceRow,
	areCommentsDisabled = areCommentsDisabled.valueOrDefault(false),
	isRevisionHistoryEnabled = isRevisionHistoryEnabled.valueOrDefault(false),
	label = label.valueOrNull()?.toAppModel(),
)

/**
 * Each foreign-row expanded row is converted and keyed by column id. That map, the drill-down
 * expanded row and the visible column ids all stay null when absent. query and outputs are copied
 * as given.
 */
fun ApiPageElement.Dashboard.toAppModel(): PageElement.Dashboard = PageElement.Dashboard(
	id = id,
	query = query,
	outputs = outputs,
	drillDownExpandedRow = drillDownExpandedRow.valueOrNull()?.toAppModel(),
	drillDownExpandedForeignRowByColumnId = drillDownExpandedForeignRowByColumnId.valueOrNull()?.mapValues { (_, value) ->
		value.toAppModel()
	},
	drillDownVisibleColumnIds = drillDownVisibleColumnIds.valueOrNull(),
)

/**
 * The parsed chart definition and its passThrough part are both taken from the same definition
 * object. Drill-down defaults to disabled when absent.
 */
fun ApiPageElement.Chart.toAppModel(): PageElement.Chart = PageElement.Chart(
	id = id,
	query = query,
	definition = definition.parsed,
	passThrough = this.definition.passThrough,
	title = title.valueOrNull(),
	subtitle = subtitle.valueOrNull(),
	subtitleDisplayType = subtitleDisplayType.valueOrNull(),
	legendOrientation = legendOrientation.valueOrNull(),
	shouldFlipAxes = shouldFlipAxes.valueOrNull(),
	shouldSmoothLines = shouldSmoothLines.valueOrNull(),
	isDrillDownEnabled = isDrillDownEnabled.valueOrDefault(false),
	drillDownVisibleColumnIds = drillDownVisibleColumnIds.valueOrNull(),
	drillDownExpandedRow = drillDownExpandedRow.valueOrNull()?.toAppModel(),
	drillDownExpandedForeignRowByColumnId = drillDownExpandedForeignRowByColumnId.valueOrNull()?.mapValues { (_, value) ->
		value.toAppModel()
	},
)

/**
 * Bookmarks that map to null are removed after mapping, so the output list can be shorter than the
 * input list. Order among the kept bookmarks is preserved. A missing variant falls back to
 * DEFAULT, and a missing isBookmarkColorEnabled falls back to false.
 */
fun ApiPageElement.ApiBookmarkGrid.toAppModel(exceptionLogger: ExceptionLogger): PageElement.BookmarkGrid {
	// For example, take three bookmarks where the second is an external url bookmark with a blank
	// url. The result holds the first and third in that order. The grid description is parsed with
	// the logger, like each page bookmark's description.
	return PageElement.BookmarkGrid(
		id = this.id,
		title = this.title.valueOrNull(),
		bookmarks = this.bookmarks.map { bookmark ->
			bookmark.toAppModel(exceptionLogger)
		}.filterNotNull(),
		bookmarkDescription = this.description.valueOrNull()?.toRichTextDocument(exceptionLogger),
		variant = this.variant.valueOrDefault(ApiPageElement.ApiBookmarkGrid.ApiBookmarkGridPageElementVariant.DEFAULT),
		isBookmarkColorEnabled = this.isBookmarkColorEnabled.valueOrDefault(false)
	)
}

/**
 * Returns null when a bookmark cannot be shown, and the grid filters those nulls out. A PAGE
 * bookmark with a null or empty pageId still gets built, using a freshly created PageId, so it
 * never points at a real page. Any other pageId goes through assertModelIdType.
 */
fun ApiPageElement.ApiBookmark.toAppModel(exceptionLogger: ExceptionLogger): PageElement.Bookmark? {
	// The when is returned, so it must cover every bookmark type.
	return when(type) {
		// A page bookmark always produces an element; only the external url branch can return
		// null.
		ApiPageElement.ApiBookmark.ApiBookmarkType.PAGE -> {
			// Absent and null both give null here. An absent pageId and an empty one therefore
			// both take the create branch below, while any other text goes through
			// assertModelIdType.
			val pageId = this.pageId.valueOrNull()

			// shouldOpenInNewTab is copied as given, and the description is parsed with the
			// logger.
			PageElement.BookmarkPage(
				id = this.id,
				title = this.title.valueOrNull(),
				shouldOpenInNewTab = this.shouldOpenInNewTab,
				bookmarkDescription = this.description.valueOrNull()?.toRichTextDocument(exceptionLogger),
				pageId = if (pageId.isNullOrEmpty()) AirtableModelId.create(PageId::class.java)
							else assertModelIdType(pageId)
			)
		}
		// An EXTERNAL_URL bookmark is dropped, returning null, when its url is absent, empty or
		// whitespace only. For example, "  " yields null, while "x" yields a BookmarkUrl. Unlike a
		// page bookmark, no description is carried over.
		ApiPageElement.ApiBookmark.ApiBookmarkType.EXTERNAL_URL -> {
			// If the ?. chain ends in null at either step, no BookmarkUrl is built. A url that is
			// not blank is kept untrimmed, so " x " stays " x ".
			this.url.valueOrNull()?.takeIf { !it.isBlank() }
				?.let { url ->
					PageElement.BookmarkUrl(
						id = this.id,
						title = this.title.valueOrNull(),
						shouldOpenInNewTab = this.shouldOpenInNewTab,
						url = url
					)
				}
		}
	}
}

/**
 * A missing variant becomes ApiPageElementVariant.UNKNOWN, and a missing sidebar flag becomes
 * false.
 */
fun ApiPageElement.VerticalStack.toAppModel(exceptionLogger: ExceptionLogger) = PageElement.VerticalStack(
	id = id,
	description = this.description.valueOrNull()?.toRichTextDocument(exceptionLogger),
	shouldShowSidebar = this.shouldShowSidebar.valueOrDefault(false),
	sourceVariant = this.variant.valueOrNull() ?: ApiPageElementVariant.UNKNOWN
)

/**
 * Arguments are passed by position, so their order must follow the PageElement.PivotTable
 * constructor. Null dimension and summary lists become empty lists.
 */
fun ApiPageElement.PivotTable.toAppModel(): PageElement.PivotTable {
	// For example, two column dimensions and a null rowDimensions give two converted column
	// dimensions and an empty row list. The label and row preview list stay null when absent.
	return PageElement.PivotTable(
		id,
		label.valueOrNull()?.toAppModel(),
		sublabel.valueOrNull(),
		query,
		columnDimensions.orEmpty().map { it.toAppModel() },
		rowDimensions.orEmpty().map { it.toAppModel() },
		summaries.orEmpty().map { it.toAppModel() },
		rowPreviewList.valueOrNull()?.toAppModel(),
	)
}

/**
 * isHidden stays null when absent, so null rather than false marks a missing flag. The Section
 * converter uses this helper for its installation properties.
 */
private fun ApiPageElement.ApiPackageInstallationProperties.toAppModel() = PageElement.PackageInstallationProperties(
	isHidden = isHidden.valueOrNull()
)
