/*
 * Converts a server read-for-pages response into the app's ReadForPagesResponse. Page bundles are
 * converted first, because their page metadata is flattened into two lookups (metadata by page id,
 * and owning bundle id by page id) that page conversion then depends on. Pages turn into Page
 * objects only when they have a published layout and both lookups resolve. Each layout merges its
 * four kinds of nodes into one id-keyed map. Tables are built by pairing each schema with the
 * table data that has the same id. The remaining functions map enums and calendar settings
 * one-to-one, filling in defaults where the server omits a value.
 */
package com.telsavik.http.modeladapters.interfaces

import com.telsavik.airtable.android.core.lib.interfaces.ExceptionLogger
import com.telsavik.airtable.core.lib.basevalues.PageBundleId
import com.telsavik.airtable.core.lib.basevalues.PageId
import com.telsavik.airtable.model.lib.api.ApplicationColor
import com.telsavik.airtable.model.lib.column.ColumnDataProviderFactory
import com.telsavik.airtable.model.lib.column.ColumnDataProviderTools
import com.telsavik.airtable.model.lib.interfaces.DefaultViewMutability
import com.telsavik.airtable.model.lib.interfaces.LayoutNode
import com.telsavik.airtable.model.lib.interfaces.Page
import com.telsavik.airtable.model.lib.interfaces.PageBundle
import com.telsavik.airtable.model.lib.interfaces.PageBundleData
import com.telsavik.airtable.model.lib.interfaces.PageBundleMetadata
import com.telsavik.airtable.model.lib.interfaces.PageElement
import com.telsavik.airtable.model.lib.interfaces.PageLayout
import com.telsavik.airtable.model.lib.interfaces.PageLayoutRootRowContainer
import com.telsavik.airtable.model.lib.interfaces.PageLayoutRowVisualVariantType
import com.telsavik.airtable.model.lib.interfaces.PageMetadata
import com.telsavik.airtable.model.lib.interfaces.ReadForPagesResponse
import com.telsavik.airtable.model.lib.interfaces.toAppModel
import com.telsavik.airtable.model.lib.interfaces.calendars.CalendarDateRange
import com.telsavik.airtable.model.lib.interfaces.calendars.CalendarDefaultPosition
import com.telsavik.airtable.model.lib.interfaces.calendars.CalendarDisplayMode
import com.telsavik.airtable.model.lib.interfaces.calendars.CalendarPosition
import com.telsavik.http.modeladapters.toAppModel
import com.telsavik.http.modeladapters.workflows.toAppModel
import com.telsavik.http.models.ApiDefaultViewMutability
import com.telsavik.http.models.common.valueOrEmpty
import com.telsavik.http.models.common.valueOrEmptyNullable
import com.telsavik.http.models.common.valueOrNull
import com.telsavik.http.models.interfaces.ApiPageBundleDataForApplicationRead
import com.telsavik.http.models.interfaces.ApiPageLayout
import com.telsavik.http.models.interfaces.ApiPageLayoutCanvasArea
import com.telsavik.http.models.interfaces.ApiPageLayoutFullCanvasElement
import com.telsavik.http.models.interfaces.ApiPageLayoutMetadata
import com.telsavik.http.models.interfaces.ApiPageLayoutRootRowContainer
import com.telsavik.http.models.interfaces.ApiPageLayoutRowCanvas
import com.telsavik.http.models.interfaces.ApiPageLayoutRowVisualVariantType
import com.telsavik.http.models.interfaces.ApiPageMetadataForApplicationRead
import com.telsavik.http.models.interfaces.ApiPageReadDataResponses
import com.telsavik.http.models.interfaces.ApiReadForPagesResponse
import com.telsavik.http.models.interfaces.ApiPageElement.Calendar as ApiCalendarElement
import com.telsavik.http.models.interfaces.calendars.ApiCalendarDisplayMode
import com.telsavik.http.models.interfaces.calendars.ApiCalendarPositionType

import java.time.LocalDate

fun toAppModel(
    response: ApiReadForPagesResponse,
    applicationId: String,
    exceptionLogger: ExceptionLogger,
    dataProviderFactory: ColumnDataProviderFactory,
    columnDataProviderTools: ColumnDataProviderTools,
): ReadForPagesResponse {
    // Bundles must be converted before pages, since the metadata and bundle-id lookups below are
    // built only from them.
    val appPageBundles = response.pageBundles.valueOrEmptyNullable().map { toAppModel(it, applicationId) }
    val appPagesMetadata = appPageBundles.flatMap { it.pageMetadataList }
    // associateBy keeps the last entry for a repeated id, so duplicate page metadata silently
    // collapses to one.
    val appPagesMetadataById = appPagesMetadata.associateBy { it.id }
    val appPageBundleIdByPageId = getPageBundleIdByPageId(appPageBundles)
    // mapNotNull drops every page for which the single-page converter returns null, so appPages
    // can be shorter than response.pages.
    val appPages = response.pages.valueOrEmptyNullable().mapNotNull {
        toAppModel(
            page = it,
            pageBundleIdByPageId = appPageBundleIdByPageId,
            exceptionLogger = exceptionLogger,
            pageMetadataById = appPagesMetadataById,
        )
    }
    val appAppBlanket = response.appBlanket?.toAppModel()
    // If two table datas share an id, the later one wins; a schema whose id has no match is passed
    // null data.
    val tableDatasById = response.tableDatas.associateBy { it.id }
    val appTables = response.tableSchemas.map { tableSchema ->
        toAppModel(
            dataProviderFactory,
            columnDataProviderTools,
            applicationId,
            tableSchema,
            tableDatasById[tableSchema.id],
            appAppBlanket,
            false,
        )
    }
    // Only schemas whose rowUnit resolves to a non-null value get an entry, so rowUnitById may
    // hold fewer keys than there are tables.
    val rowUnitById = response.tableSchemas.mapNotNull { tableSchema ->
        (tableSchema.rowUnit.valueOrNull())?.let { tableSchema.id to it }
    }.toMap()
    // Despite its name, this list holds table schema ids in response order and becomes tableOrder.
    val pageIds = response.tableSchemas.map { it.id }
    // Converted in the map's iteration order; connections whose conversion yields null are
    // dropped.
    val workflowTriggerConnections = response.workflowTriggerConnectionsById.values.mapNotNull {
        it.toAppModel()
    }
    // A null defaultViewMutability stays null instead of taking a default, while a missing
    // feature-name list becomes empty.
    return ReadForPagesResponse(
        name = response.name,
        color = ApplicationColor.fromString(response.color),
        appBlanket = appAppBlanket,
        applicationTransactionNumber = response.applicationTransactionNumber,
        applicationV2EnabledFeatureNames = response.applicationV2EnabledFeatureNames.valueOrEmpty(),
        defaultViewMutability = response.defaultViewMutability?.let { toAppModel(it) },
        description = response.description,
        hasBlockInstallations = response.hasBlockInstallations,
        isRevisionHistoryEnabled = response.isRevisionHistoryEnabled,
        pageBundles = appPageBundles,
        pageLayoutSchemaVersion = response.pageLayoutSchemaVersion,
        pages = appPages,
        sortTiebreakerKey = response.sortTiebreakerKey,
        tables = appTables,
        rowUnitById = rowUnitById,
        tableOrder = pageIds,
        workflowTriggerConnections = workflowTriggerConnections,
    )
}

/**
 * Inverts bundle → pages into page → bundle. If a page id appears in two bundles, the later bundle
 * overwrites the earlier one; for example, page P in bundles B1 then B2 maps to B2.
 */
private fun getPageBundleIdByPageId(pageBundles: List<PageBundle>): Map<PageId, PageBundleId> {
    val pageBundleIdByPageId = mutableMapOf<PageId, PageBundleId>()
    pageBundles.forEach { pageBundle ->
        pageBundle.pageMetadataList.forEach { pageMetadata ->
            pageBundleIdByPageId[pageMetadata.id] = pageBundle.id
        }
    }
    return pageBundleIdByPageId
}

/**
 * Returns null in three cases: there is no published layout (nothing is reported), the page has no
 * owning bundle, or it has no metadata. The last two are reported as fatal exceptions to the
 * logger rather than thrown.
 */
fun toAppModel(
    page: ApiPageReadDataResponses,
    pageBundleIdByPageId: Map<PageId, PageBundleId>,
    exceptionLogger: ExceptionLogger,
    pageMetadataById: Map<PageId, PageMetadata>,
): Page? {
    return page.publishedLayout?.let { apiLayout ->
        val pageBundleId = pageBundleIdByPageId[page.id]
        val metadata = pageMetadataById[page.id]
        // The bundle check runs first, so a page missing both its bundle and its metadata reports
        // only the bundle message.
        if (pageBundleId == null) {
            exceptionLogger.reportFatalException(IllegalStateException("Page ${page.id} was returned with no page bundle association"))
            null
        } else if (metadata == null) {
            exceptionLogger.reportFatalException(IllegalStateException("Page ${page.id} was returned with no metadata"))
            null
        } else {
            Page(
                id = page.id,
                pageBundleId = pageBundleId,
                layout = apiLayout.toAppModel(exceptionLogger),
                metadata = metadata,
            )
        }
    }
}

fun ApiPageLayout.toAppModel(
    exceptionLogger: ExceptionLogger
): PageLayout {
    // Map addition lets later maps win on a shared key, so the priority is elements over
    // full-canvas elements over row canvases over canvas areas. For example, id "x" present in
    // both canvasAreaById and elementById ends up as the converted element.
    val nodeById =
        canvasAreaById.mapValues { (_, value) -> toAppModel(value) } +
            rowCanvasById.mapValues { (_, value) -> toAppModel(value) } +
            fullCanvasElementById.mapValues { (_, value) -> toAppModel(value) } +
            elementById.mapValues { (_, value) -> value.toAppModel(exceptionLogger) }

    // The root id is copied as is; nothing here checks that it is a key of nodeById.
    val appRootNodeId = rootCanvasAreaId

    // The right-hand side reads the layout's own property, which this local then shadows for the
    // rest of the function.
    val slotElementsById =
        slotElementsById.mapValues { (_, value) -> value.toAppModel() }

    // Stays null when the server value is absent, and is converted only when present.
    val rootRowContainer = rootRowContainer
        .valueOrNull()
        ?.toAppModel()

    return PageLayout(
        nodeById = nodeById,
        slotElementsById = slotElementsById,
        rootNodeId = appRootNodeId,
        rootRowContainer = rootRowContainer,
    )
}

fun ApiPageLayoutRootRowContainer.toAppModel(): PageLayoutRootRowContainer {
    return PageLayoutRootRowContainer(
        tableId = tableId,
        output = output,
    )
}

fun toAppModel(canvasArea: ApiPageLayoutCanvasArea): LayoutNode.PageLayoutCanvasArea {
    return LayoutNode.PageLayoutCanvasArea(
        id = canvasArea.id,
        canvasId = canvasArea.canvasId,
    )
}

fun toAppModel(rowCanvas: ApiPageLayoutRowCanvas): LayoutNode.PageLayoutRowCanvas {
    return LayoutNode.PageLayoutRowCanvas(
        id = rowCanvas.id,
    )
}

fun toAppModel(fullCanvas: ApiPageLayoutFullCanvasElement): LayoutNode.PageLayoutFullCanvasElement {
    return LayoutNode.PageLayoutFullCanvasElement(
        id = fullCanvas.id,
        elementId = fullCanvas.elementId,
    )
}

/**
 * The when is exhaustive with no else branch, so adding an API constant fails compilation until it
 * is mapped here.
 */
fun toAppModel(mutability: ApiDefaultViewMutability): DefaultViewMutability {
    return when (mutability) {
        ApiDefaultViewMutability.PERSONAL -> DefaultViewMutability.PERSONAL
        ApiDefaultViewMutability.COLLABORATIVE -> DefaultViewMutability.COLLABORATIVE
        ApiDefaultViewMutability.LOCKED -> DefaultViewMutability.LOCKED
    }
}

/**
 * The caller's applicationId is stamped onto every bundle's metadata. The bundle's pages are
 * converted here, and that is where the page lookups built above get their data.
 */
fun toAppModel(pageBundle: ApiPageBundleDataForApplicationRead, applicationId: String): PageBundle {
    return PageBundle(
        metadata = PageBundleMetadata(
            id = pageBundle.id,
            applicationId = applicationId,
            color = pageBundle.color,
            firstPagePublishedTime = pageBundle.firstPagePublishedTime,
            icon = pageBundle.icon,
            name = pageBundle.name,
            creatorId = "",
        ),
        data = PageBundleData(
            description = pageBundle.description,
            index = pageBundle.index,
            lastPublishedTime = pageBundle.lastPublishedTime,
            pageMetadataList = pageBundle.pages.map { apiPageMetadata -> toAppModel(apiPageMetadata) },
        ),
    )
}

/**
 * All three variants copy the same timestamp and publish fields. Entry and Row also read
 * variant-specific fields, and their nullable flags default to false when absent.
 */
fun toAppModel(pageMetadata: ApiPageMetadataForApplicationRead): PageMetadata {
    return when (val metadata = pageMetadata.metadata) {
        is ApiPageLayoutMetadata.Entry -> PageMetadata.Entry(
            id = pageMetadata.id,
            isPublished = pageMetadata.isPublished,
            lastClearUnpublishedChangesTime = pageMetadata.lastClearUnpublishedChangesTime,
            lastPublishedRevisionChangeTime = pageMetadata.lastPublishedRevisionChangeTime,
            lastWorkingDraftModifiedTime = pageMetadata.lastWorkingDraftModifiedTime,
            isFormRow = metadata.isFormRow.valueOrNull() ?: false,
            index = metadata.index,
            name = metadata.name,
            description = metadata.description,
            isHiddenFromNavigation = metadata.isHiddenFromNavigation.valueOrNull() ?: false,
        )

        is ApiPageLayoutMetadata.Row -> PageMetadata.Row(
            id = pageMetadata.id,
            isPublished = pageMetadata.isPublished,
            lastClearUnpublishedChangesTime = pageMetadata.lastClearUnpublishedChangesTime,
            lastPublishedRevisionChangeTime = pageMetadata.lastPublishedRevisionChangeTime,
            lastWorkingDraftModifiedTime = pageMetadata.lastWorkingDraftModifiedTime,
            isFormRow = metadata.isFormRow.valueOrNull() ?: false,
            tableId = metadata.tableId,
            visualVariant = toAppModel(metadata.visualVariant.valueOrNull()),
        )

        // Unknown is matched as a single object rather than with an is check, and it forces
        // isFormRow to false because it has no metadata to read it from.
        ApiPageLayoutMetadata.Unknown -> PageMetadata.Unknown(
            id = pageMetadata.id,
            isPublished = pageMetadata.isPublished,
            lastClearUnpublishedChangesTime = pageMetadata.lastClearUnpublishedChangesTime,
            lastPublishedRevisionChangeTime = pageMetadata.lastPublishedRevisionChangeTime,
            lastWorkingDraftModifiedTime = pageMetadata.lastWorkingDraftModifiedTime,
            isFormRow = false,
        )

    }
}

/**
 * Accepts null so callers can pass an absent variant directly; null maps to null.
 */
fun toAppModel(visualVariant: ApiPageLayoutRowVisualVariantType?): PageLayoutRowVisualVariantType? = when (visualVariant) {
    null -> null
    ApiPageLayoutRowVisualVariantType.PAGE -> PageLayoutRowVisualVariantType.PAGE
    ApiPageLayoutRowVisualVariantType.MODAL -> PageLayoutRowVisualVariantType.MODAL
    ApiPageLayoutRowVisualVariantType.SIDESHEET -> PageLayoutRowVisualVariantType.SIDESHEET
}

/**
 * Fills defaults for absent values: the label shows only when it exists and is enabled, the
 * display mode falls back to MONTH, and visible columns fall back to an empty list. Each date
 * range's color string is parsed through ApplicationColor.fromString.
 */
fun ApiCalendarElement.toAppModel(): PageElement.Calendar =
    PageElement.Calendar(
        id = id,
        showLabel = label?.isEnabled ?: false,
        isReadOnly = isReadOnly,
        defaultDisplayMode = defaultPositionAndDisplayMode.displayMode.valueOrNull()?.toAppModel() ?: CalendarDisplayMode.MONTH,
        query = query,
        colorConfig = colorConfig?.toAppModel(),
        visibleColumnIds = visibleColumnIds ?: listOf(),
        dateColumnRanges = dateColumnRanges.map { apiDateRange ->
            CalendarDateRange(
                startColumnId = apiDateRange.startColumnId,
                endColumnId = apiDateRange.endColumnId,
                label = apiDateRange.label,
                color = ApplicationColor.fromString(apiDateRange.color),
            )
        },
        coverColumnId = coverColumnId,
        coverFitType = coverFitType?.toAppModel(),
        defaultPositionAndWeek = CalendarDefaultPosition(
            type = defaultPositionAndDisplayMode.position.positionType.toAppModel(),
            startDate = defaultPositionAndDisplayMode.position.startDate?.let {
                // LocalDate.parse expects ISO-8601 yyyy-MM-dd text and throws
                // DateTimeParseException on anything else, which would abort the whole calendar
                // conversion.
                LocalDate.parse(it)
            },
            shouldSetForAllVisits = defaultPositionAndDisplayMode.shouldSetForAllVisits == true,
        ),
        expandedRowContent = this.expandedRow?.toAppModel()
    )

/**
 * This is a one-to-one mapping, and it is exhaustive like the other enum mappers.
 */
fun ApiCalendarDisplayMode.toAppModel(): CalendarDisplayMode = when (this) {
    ApiCalendarDisplayMode.DAY -> CalendarDisplayMode.DAY
    ApiCalendarDisplayMode.WEEK -> CalendarDisplayMode.WEEK
    ApiCalendarDisplayMode.MONTH -> CalendarDisplayMode.MONTH
}

/**
 * Each API position type maps to the app constant of the same name, and no default branch exists.
 */
fun ApiCalendarPositionType.toAppModel(): CalendarPosition = when (this) {
    ApiCalendarPositionType.RECORD_CLOSEST_TO_CURRENT_DATE ->
        CalendarPosition.RECORD_CLOSEST_TO_CURRENT_DATE
    ApiCalendarPositionType.CURRENT_DATE ->
        CalendarPosition.CURRENT_DATE
    ApiCalendarPositionType.EXACT_DATE ->
        CalendarPosition.EXACT_DATE
}
