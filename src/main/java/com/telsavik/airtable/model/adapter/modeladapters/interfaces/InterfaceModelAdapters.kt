/*
 * Converts the server's read-for-pages response into the app's page model. The top-level adapter
 * first adapts the page bundles. From them it builds two lookups: page metadata by page id,
 * merging bundled and unparented metadata, and the owning bundle id by page id. Each page is then
 * adapted against those lookups. A page becomes a ParentedPage when its id belongs to a bundle,
 * and an UnparentedPage otherwise. Page layouts are adapted node by node, with page elements
 * decoded from raw JSON and falling back to the Unknown element type when decoding fails.
 */
package com.telsavik.airtable.model.adapter.modeladapters.interfaces

import com.telsavik.airtable.android.core.lib.interfaces.ExceptionLogger
import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.EnterpriseColorId
import com.telsavik.airtable.core.lib.basevalues.LayoutNodeId
import com.telsavik.airtable.core.lib.basevalues.PageBundleId
import com.telsavik.airtable.core.lib.basevalues.PageId
import com.telsavik.airtable.core.lib.basevalues.assertModelIdType
import com.telsavik.airtable.lib.kotlinxjson.asStringOrNull
import com.telsavik.airtable.model.adapter.modeladapters.toAppModel
import com.telsavik.airtable.model.adapter.modeladapters.workflows.toAppModel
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
import com.telsavik.airtable.model.lib.interfaces.ParentedPage
import com.telsavik.airtable.model.lib.interfaces.ReadForPagesResponse
import com.telsavik.airtable.model.lib.interfaces.UnparentedPage
import com.telsavik.airtable.model.lib.interfaces.calendars.CalendarDateRange
import com.telsavik.airtable.model.lib.interfaces.calendars.CalendarDefaultPosition
import com.telsavik.airtable.model.lib.interfaces.calendars.CalendarDisplayMode
import com.telsavik.airtable.model.lib.interfaces.calendars.CalendarPosition
import com.telsavik.airtable.model.lib.interfaces.toAppModel
import com.telsavik.http.models.ApiDefaultViewMutability
import com.telsavik.http.models.common.valueOrEmpty
import com.telsavik.http.models.common.valueOrDefault
import com.telsavik.http.models.common.valueOrNull
import com.telsavik.http.models.interfaces.ApiPageBundleDataForApplicationRead
import com.telsavik.http.models.interfaces.ApiPageElement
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
import com.telsavik.http.models.interfaces.calendars.ApiCalendarDisplayMode
import com.telsavik.http.models.interfaces.calendars.ApiCalendarPositionType
import com.telsavik.http.models.workflows.ApiWorkflowTriggerConnection

import java.time.LocalDate

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.decodeFromJsonElement

/**
 * Pages with no published layout or no metadata are dropped from the result. Table schemas drive
 * the table output: each schema is paired with table data of the same id, or null when none was
 * returned. visibleTableOrder repeats the schema order. The collaborator flag falls back to false
 * when the field is absent or resolves to null.
 */
fun toAppModel(
	response: ApiReadForPagesResponse,
	applicationId: ApplicationId,
	exceptionLogger: ExceptionLogger,
	dataProviderFactory: ColumnDataProviderFactory,
	columnDataProviderTools: ColumnDataProviderTools,
	json: Json,
): ReadForPagesResponse {
	// Bundles are adapted first because both the metadata lookup and the page-to-bundle map are
	// derived from the adapted bundles rather than from the raw response.
	val pageBundles = response.pageBundles.valueOrEmpty()
		.map { pageBundle ->
			toAppModel(pageBundle, applicationId, response.enterpriseColorId)
		}
	// Parented metadata is read back out of the adapted bundles, so pages and bundles refer to the
	// same PageMetadata objects.
	val adaptedParentedPageMetadata = pageBundles
		.flatMap { it.data.pageMetadataList }
	val adaptedUnparentedPageMetadata = response.unparentedPageMetadata.valueOrEmpty()
		.map { toAppModel(it) }
	// associateBy keeps the last entry for a repeated id, so an unparented entry replaces a
	// bundled entry with the same id. For example, if bundle metadata and unparented metadata both
	// list page P, the unparented version is used.
	val pageMetadataById = (adaptedParentedPageMetadata + adaptedUnparentedPageMetadata)
		.associateBy { it.id }
	val pageBundleIdByPageId = getPageBundleIdByPageId(pageBundles)
	// Adapted once and passed to every table adapter below, so all tables share the same blanket
	// object.
	val appBlanket = response.appBlanket?.toAppModel()
	// If two table data entries share an id, the later one wins in this lookup.
	val tableDataById = response.tableDatas.associateBy { it.id }
	return ReadForPagesResponse(
		appName = response.name,
		appColor = ApplicationColor.fromString(response.color),
		enterpriseColorId = response.enterpriseColorId,
		applicationTransactionNumber = response.applicationTransactionNumber,
		pageBundles = pageBundles,
		pages = response.pages.valueOrEmpty()
			.mapNotNull { page ->
				toAppModel(
					page,
					pageBundleIdByPageId,
					exceptionLogger,
					pageMetadataById,
					json,
				)
			},
		appBlanket = appBlanket,
		partialTableDatas = response.tableSchemas.map { table ->
			toAppModel(
				dataProviderFactory,
				columnDataProviderTools,
				applicationId,
				table,
				tableDataById[table.id],
				appBlanket,
				false,
			)
		},
		rowUnitByTableId = response.tableSchemas
			.mapNotNull { table ->
				table.rowUnit.valueOrNull()?.let { table.id to it }
			}
			.toMap(),
		visibleTableOrder = response.tableSchemas.map { it.id },
		workflowTriggerConnections = response.workflowTriggerConnectionsById.values
			.mapNotNull(ApiWorkflowTriggerConnection::toAppModel),
		isCurrentUserPortalPageBundleCollaborator = response.isCurrentUserPortalPageBundleCollaborator.valueOrDefault(false) ?: false,
		applicationV2EnabledFeatureNames = response.applicationV2EnabledFeatureNames.valueOrEmpty(),
		defaultViewMutability = response.defaultViewMutability?.let { toAppModel(it) },
		description = response.description,
		hasBlockInstallations = response.hasBlockInstallations,
		isRevisionHistoryEnabled = response.isRevisionHistoryEnabled,
		pageLayoutSchemaVersion = response.pageLayoutSchemaVersion,
		sortTiebreakerKey = response.sortTiebreakerKey,
	)
}

/**
 * Pairs every page id in a bundle's metadata list with that bundle's id. Example: bundles B1 with
 * pages [p1, p2] and B2 with [p3] give {p1→B1, p2→B1, p3→B2}. If a page id appears in two bundles,
 * toMap keeps the later bundle.
 */
private fun getPageBundleIdByPageId(pageBundles: List<PageBundle>): Map<PageId, PageBundleId> =
	pageBundles.flatMap { pageBundleData ->
		pageBundleData.data.pageMetadataList
			.map { page ->
				page.id to pageBundleData.metadata.id
			}
	}.toMap()


/**
 * Returns null in two cases. A missing published layout returns null quietly, while missing
 * metadata is reported as a fatal exception before returning null. Whether the page is parented
 * depends only on whether pageBundleIdByPageId contains its id.
 */
fun toAppModel(
	page: ApiPageReadDataResponses,
	pageBundleIdByPageId: Map<PageId, PageBundleId>,
	exceptionLogger: ExceptionLogger,
	pageMetadataById: Map<PageId, PageMetadata>,
	json: Json
): Page? {
	val publishedLayout = page.publishedLayout ?: return null
	val parentPageId = pageBundleIdByPageId[page.id]
	
	// The return inside run leaves toAppModel itself, not just the run block, so no page is built
	// without metadata.
	val pageMetadata = pageMetadataById[page.id] ?: run {
		exceptionLogger.reportFatalException(IllegalStateException("Page ${page.id} was returned with no metadata"))
		return null
	}
	
	return when {
		parentPageId == null -> {
			UnparentedPage(
				id = page.id,
				publishedLayout = publishedLayout.toAppModel(exceptionLogger, json),
				metadata = pageMetadata,
			)
		}
		else -> {
			ParentedPage(
				id = page.id,
				publishedLayout = publishedLayout.toAppModel(exceptionLogger, json),
				metadata = pageMetadata,
				pageBundleId = parentPageId,
			)
		}
	}
}

fun ApiPageLayout.toAppModel(exceptionLogger: ExceptionLogger, json: Json): PageLayout {
		// Four per-kind node maps are joined with +, so an id present in more than one map keeps
		// the entry from the later map, in the order canvas areas, row canvases, full-canvas
		// elements, elements. Elements are stored as raw JSON and decoded here one by one.
		val adaptedNodes: Map<LayoutNodeId, LayoutNode<*>> = canvasAreaById.mapValues { (_, canvasArea) -> toAppModel(canvasArea) } +
		rowCanvasById.mapValues { (_, rowCanvas) -> toAppModel(rowCanvas) } +
		fullCanvasElementById.mapValues { (_, fullCanvas) -> toAppModel(fullCanvas) } +
		(elementById.mapValues { (_, pageElementJsonWrapper) ->
			// Report a fatal exception naming the element type when the page element subclass fails to deserialize.
			val pageElementSubClassResult = runCatching {
				// Decoding into the sealed ApiPageElement type is wrapped in runCatching, so one
				// malformed element does not abort adapting the whole layout.
				json.decodeFromJsonElement<ApiPageElement>(pageElementJsonWrapper)
			}
			pageElementSubClassResult.onFailure { throwable ->
				val pageElementJsonObject = pageElementJsonWrapper as JsonObject
				// The element's "type" field is read only to name it in the report. It is null
				// when the field is missing or is not a string.
				val pageElementType = pageElementJsonObject["type"]?.asStringOrNull()
				exceptionLogger.reportFatalException(
					throwable = throwable,
					description = "Failed to deserialize page element with type [$pageElementType]",
				)
			}

			// From this point onwards, we don't care if the page element subclass deserialization was successful.
			val pageElementSubClass = pageElementSubClassResult.getOrElse {
				// The second decode into Unknown is not wrapped in runCatching, so a failure here
				// propagates out of this function.
				json.decodeFromJsonElement<ApiPageElement.Unknown>(pageElementJsonWrapper)
			}

			// The logger is passed on so element-level adapters can report their own problems.
			pageElementSubClass.toAppModel(exceptionLogger)
		})
	// The root row container is optional in the API and becomes null when absent. Slot elements
	// are adapted entry by entry, keeping their keys.
	return PageLayout(
		layoutNodesById = adaptedNodes,
		rootCanvasAreaId = rootCanvasAreaId,
		rootRowContainer = rootRowContainer.valueOrNull()?.toAppModel(),
		slotElementsById = slotElementsById.mapValues { it.value.toAppModel() },
	)
}

fun ApiPageLayoutRootRowContainer.toAppModel() =
	PageLayoutRootRowContainer(
		tableId = tableId,
		output = output
	)

/**
 * Canvas areas, row canvases and full-canvas elements copy only their ids, plus the canvas or
 * element id they point to; they hold no layout details of their own.
 */
fun toAppModel(canvasArea: ApiPageLayoutCanvasArea) =
	LayoutNode.PageLayoutCanvasArea(
		id = canvasArea.id,
		canvasId = canvasArea.canvasId,
	)

fun toAppModel(rowCanvas: ApiPageLayoutRowCanvas) =
	LayoutNode.PageLayoutRowCanvas(
		id = rowCanvas.id
	)

fun toAppModel(fullCanvas: ApiPageLayoutFullCanvasElement) =
	LayoutNode.PageLayoutFullCanvasElement(
		id = fullCanvas.id,
		elementId = fullCanvas.elementId,
	)

/**
 * Because this when is used as an expression over the enum, a new API constant stops compilation
 * until it is mapped here.
 */
fun toAppModel(mutability: ApiDefaultViewMutability) = when (mutability) {
	ApiDefaultViewMutability.PERSONAL -> DefaultViewMutability.PERSONAL
	ApiDefaultViewMutability.COLLABORATIVE -> DefaultViewMutability.COLLABORATIVE
	ApiDefaultViewMutability.LOCKED -> DefaultViewMutability.LOCKED
}

/**
 * Every bundle receives the response-wide enterpriseColorId. createdTime is always null because
 * the bundle read record is not used for it. The redaction flag is null whenever any step of the
 * sharing-restrictions chain is absent.
 */
fun toAppModel(
	pageBundle: ApiPageBundleDataForApplicationRead,
	applicationId: ApplicationId,
	enterpriseColorId: EnterpriseColorId?,
) = PageBundle(
	metadata = PageBundleMetadata(
		id = pageBundle.id,
		applicationId = applicationId,
		color = pageBundle.color,
		enterpriseColorId = enterpriseColorId,
		firstPagePublishedTime = pageBundle.firstPagePublishedTime,
		icon = pageBundle.icon,
		name = pageBundle.name,
		createdTime = null,
	),
	data = PageBundleData(
		description = pageBundle.description,
		index = pageBundle.index,
		lastPublishedTime = pageBundle.lastPublishedTime,
		pageMetadataList = pageBundle.pages.map { toAppModel(it) },
		isExternalCollaboratorRedactionEnabled = pageBundle.sharingRestrictions?.externalCollaboratorVisibility?.valueOrNull()?.isExternalCollaboratorRedactionEnabled?.valueOrNull(),
	),
)

/**
 * The Entry, Row and Unknown layout variants each produce the matching PageMetadata subtype.
 * Hidden locked sections are checked as PageElementId values. Optional flags default to false when
 * absent.
 */
fun toAppModel(pageMetadata: ApiPageMetadataForApplicationRead) = when (val metadata = pageMetadata.metadata) {
	is ApiPageLayoutMetadata.Entry -> PageMetadata.Entry(
		id = pageMetadata.id,
		isPublished = pageMetadata.isPublished,
		lastClearUnpublishedChangesTime = pageMetadata.lastClearUnpublishedChangesTime,
		lastPublishedRevisionChangeTime = pageMetadata.lastPublishedRevisionChangeTime,
		lastWorkingDraftModifiedTime = pageMetadata.lastWorkingDraftModifiedTime,
		hiddenLockedSections = metadata.hiddenLockedSections.valueOrEmpty()
			.map { it.assertModelIdType(LayoutNodeId.PageElementId::class.java) },
		index = metadata.index,
		name = metadata.name,
		description = metadata.description,
		isFormRow = metadata.isFormRow.valueOrNull() ?: false,
		isHiddenFromNavigation = metadata.isHiddenFromNavigation.valueOrNull() ?: false,
		formLogoImageUrl = pageMetadata.signedUserContentUrls[metadata.formLogoImageUrl.valueOrNull()],
		formCoverImageUrl = pageMetadata.signedUserContentUrls[metadata.formCoverImageUrl.valueOrNull()],
	)
	is ApiPageLayoutMetadata.Row -> PageMetadata.Row(
		id = pageMetadata.id,
		isPublished = pageMetadata.isPublished,
		lastClearUnpublishedChangesTime = pageMetadata.lastClearUnpublishedChangesTime,
		lastPublishedRevisionChangeTime = pageMetadata.lastPublishedRevisionChangeTime,
		lastWorkingDraftModifiedTime = pageMetadata.lastWorkingDraftModifiedTime,
		isFormRow = metadata.isFormRow.valueOrNull() ?: false,
		hiddenLockedSections = metadata.hiddenLockedSections.valueOrEmpty()
			.map { it.assertModelIdType(LayoutNodeId.PageElementId::class.java) },
		tableId = metadata.tableId,
		visualVariant = toAppModel(metadata.visualVariant.valueOrNull()),
	)
	// Unknown metadata carries no layout details, so it is treated as not a form row and as having
	// no hidden sections.
	ApiPageLayoutMetadata.Unknown -> PageMetadata.Unknown(
		id = pageMetadata.id,
		isPublished = pageMetadata.isPublished,
		lastClearUnpublishedChangesTime = pageMetadata.lastClearUnpublishedChangesTime,
		lastPublishedRevisionChangeTime = pageMetadata.lastPublishedRevisionChangeTime,
		lastWorkingDraftModifiedTime = pageMetadata.lastWorkingDraftModifiedTime,
		isFormRow = false,
		hiddenLockedSections = emptyList(),
	)
}

/**
 * A null variant passes through as null, so a Row page whose visual variant is absent keeps a null
 * variant.
 */
fun toAppModel(visualVariant: ApiPageLayoutRowVisualVariantType?) = when (visualVariant) {
	null -> null
	ApiPageLayoutRowVisualVariantType.PAGE -> PageLayoutRowVisualVariantType.PAGE
	ApiPageLayoutRowVisualVariantType.MODAL -> PageLayoutRowVisualVariantType.MODAL
	ApiPageLayoutRowVisualVariantType.SIDESHEET -> PageLayoutRowVisualVariantType.SIDESHEET
}

/**
 * Missing settings take fixed defaults: the display mode falls back to MONTH, the label is hidden
 * when no label config exists, and shouldSetForAllVisits is true only when the API value is
 * exactly true, so null counts as false. The start date is parsed by LocalDate.parse in ISO form,
 * e.g. "2024-03-05"; text in another form throws DateTimeParseException out of this adapter.
 */
fun ApiPageElement.Calendar.toAppModel() = PageElement.Calendar(
	id = id,
	showLabel = label?.isEnabled ?: false,
	isReadOnly = isReadOnly,
	mode = defaultPositionAndDisplayMode.displayMode.valueOrNull()?.toAppModel() ?: CalendarDisplayMode.MONTH,
	query = query,
	visibleColumnIds = visibleColumnIds.orEmpty(),
	dateColumnRanges = dateColumnRanges.map { dateColumnRange ->
		CalendarDateRange(
			startColumnId = dateColumnRange.startColumnId,
			endColumnId = dateColumnRange.endColumnId,
			label = dateColumnRange.label,
			color = ApplicationColor.fromString(dateColumnRange.color)
		)
	},
	colorConfig = colorConfig?.toAppModel(),
	coverColumnId = coverColumnId,
	coverFitType = coverFitType?.toAppModel(),
	visibleFields = expandedRow?.toAppModel(),
	defaultPosition = CalendarDefaultPosition(
		position = defaultPositionAndDisplayMode.position.positionType.toAppModel(),
		date = defaultPositionAndDisplayMode.position.startDate?.let(LocalDate::parse),
		shouldSetForAllVisits = defaultPositionAndDisplayMode.shouldSetForAllVisits == true,
	),
)

/**
 * One-to-one mapping; the calendar adapter applies MONTH separately when the API sends no mode.
 */
fun ApiCalendarDisplayMode.toAppModel() = when (this) {
	ApiCalendarDisplayMode.DAY -> CalendarDisplayMode.DAY
	ApiCalendarDisplayMode.WEEK -> CalendarDisplayMode.WEEK
	ApiCalendarDisplayMode.MONTH -> CalendarDisplayMode.MONTH
}

/**
 * One-to-one mapping of the position kind; the date paired with it is parsed separately in the
 * calendar adapter's defaultPosition.
 */
fun ApiCalendarPositionType.toAppModel() = when (this) {
	ApiCalendarPositionType.RECORD_CLOSEST_TO_CURRENT_DATE -> CalendarPosition.RECORD_CLOSEST_TO_CURRENT_DATE
	ApiCalendarPositionType.CURRENT_DATE -> CalendarPosition.CURRENT_DATE
	ApiCalendarPositionType.EXACT_DATE -> CalendarPosition.EXACT_DATE

}
