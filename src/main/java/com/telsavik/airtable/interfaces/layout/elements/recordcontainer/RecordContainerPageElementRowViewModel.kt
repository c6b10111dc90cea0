/*
 * Builds the UI state for a record container element on an interface page: which title,
 * call-to-action buttons and sections to show for one row, plus that row's comment count. The
 * composable ConfigurationListener pushes the element's config into a replaying flow. From that
 * flow the page, the row id picked by the root row container's output, the row, injected page
 * elements and the comment count are streamed and combined. resolvePageContent picks supported
 * elements out of the published layout slots, appends injected sections and prefetches the row's
 * cell values. The final combine then drops sections and elements whose visibility filters fail
 * for the row, and the UI reads the result through the composable uiState.
 */
package com.telsavik.airtable.interfaces.layout.elements.recordcontainer

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.LaunchedEffect
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.telsavik.airtable.android.core.lib.utils.addAllIfNotNull
import com.telsavik.airtable.android.core.lib.utils.addIfNotNull
import com.telsavik.airtable.common.ui.utils.formatCappedNonZeroCount
import com.telsavik.airtable.composescope.ParentViewModel
import com.telsavik.airtable.core.lib.basevalues.AirtableElementUtils
import com.telsavik.airtable.core.lib.basevalues.AirtableModelId
import com.telsavik.airtable.core.lib.basevalues.assertModelIdType
import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.core.lib.basevalues.LayoutNodeId
import com.telsavik.airtable.core.lib.basevalues.PageBundleId
import com.telsavik.airtable.core.lib.basevalues.PageElementOutputId
import com.telsavik.airtable.core.lib.basevalues.PageId
import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.core.lib.basevalues.TableId
import com.telsavik.airtable.interfaces.destinations.InterfacesPageScreenDestination
import com.telsavik.airtable.interfaces.layout.elements.constrainedlayout.getAllSlotElementsInSlot
import com.telsavik.airtable.interfaces.layout.elements.constrainedlayout.getSectionGridRowSlotElementChildren
import com.telsavik.airtable.interfaces.layout.elements.constrainedlayout.isPageLayoutElementSupportedInSlotType
import com.telsavik.airtable.interfaces.lib.compose.ui.useLabelOrColumnNameAsHeaderText
import com.telsavik.airtable.interfaces.screens.page.InterfacesPageScreenNavArgs
import com.telsavik.airtable.interfaces.screens.rowactivity.InterfaceRowActivityNavArgs
import com.telsavik.airtable.lib.repositories.columns.ColumnRepository
import com.telsavik.airtable.lib.repositories.injectedpageelements.InjectedPageElementRepository
import com.telsavik.airtable.lib.repositories.pages.PageRepository
import com.telsavik.airtable.lib.repositories.queries.QueryRepository
import com.telsavik.airtable.lib.repositories.rows.RowRepository
import com.telsavik.airtable.lib.repositories.tables.TableRepository
import com.telsavik.airtable.lib.usecases.summaryfunctions.EvaluatePageElementFilterUseCase
import com.telsavik.airtable.model.lib.api.BaseFilter
import com.telsavik.airtable.model.lib.api.ColumnComparisonFilter
import com.telsavik.airtable.model.lib.api.NestedFilter
import com.telsavik.airtable.model.lib.api.Row
import com.telsavik.airtable.model.lib.api.UnknownFilter
import com.telsavik.airtable.model.lib.featureflag.FeatureFlagDataProvider
import com.telsavik.airtable.model.lib.featureflag.UserFeatureFlag
import com.telsavik.airtable.model.lib.interfaces.Page
import com.telsavik.airtable.model.lib.interfaces.PageElement
import com.telsavik.airtable.model.lib.interfaces.PageLayout
import com.telsavik.airtable.model.lib.interfaces.RowIdOutputsWrapper
import com.telsavik.airtable.model.lib.interfaces.constrainedlayout.PageLayoutSlotType
import com.telsavik.airtable.model.lib.interfaces.constrainedlayout.SectionPageElementVisualVariant
import com.telsavik.http.models.ApiConjunction
import com.telsavik.http.models.common.asApiOptional
import com.telsavik.http.models.interfaces.ApiForeignKeyPageElementQuerySource
import com.telsavik.http.models.interfaces.ApiPageElementDescriptionDisplayType
import com.telsavik.http.models.interfaces.ApiPagesContext
import com.telsavik.http.models.query.ApiPageQueryRealm
import com.telsavik.http.models.query.ApiQueryFiltersSpec
import com.telsavik.http.models.query.ApiQueryRowIdsFilterSpec
import com.telsavik.http.models.query.ApiQuerySpec
import com.telsavik.http.models.query.ApiQueryVirtualColumnsSpec
import com.telsavik.http.models.query.ApiTableQuerySourceSpec

import javax.inject.Inject

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

/**
 * Holds no mutable state besides configFlow; every other flow is derived from it and from
 * repository streams, and nothing is computed until ConfigurationListener has emitted at least
 * once.
 */
class RecordContainerPageElementRowViewModel @Inject constructor(
  internal val pageRepository: PageRepository,
  private val queryRepository: QueryRepository,
  private val columnRepository: ColumnRepository,
  private val tableRepository: TableRepository,
  internal val injectedPageElementRepository: InjectedPageElementRepository,
  private val evaluateVisibilityFilter: EvaluatePageElementFilterUseCase,
  internal val rowRepository: RowRepository,
  private val featureFlags: FeatureFlagDataProvider,
  savedStateHandle: SavedStateHandle,
) : ParentViewModel() {
  /**
   * Read once from the saved state; its applicationId is used for the row stream, visibility
   * filter evaluation and row activity nav args, while the page and query calls use the
   * applicationId from the emitted config.
   */
  internal val navArgs: InterfacesPageScreenNavArgs = InterfacesPageScreenDestination.argsFrom(savedStateHandle)
  /**
   * Used only to tag the row activity nav args and the error raised when a row id is missing.
   */
  private val entryIdentifier = navArgs.entryIdentifier

  /**
   * replay = 1 lets each derived flow, which collects configFlow separately, start from the most
   * recent config rather than waiting for the next emission.
   */
  private val configFlow = MutableSharedFlow<RecordContainerPageElementConfig>(replay = 1)

  /**
   * flatMapLatest cancels the previous page stream whenever a new config arrives. The trailing
   * filterNotNull keeps null pages out, so downstream combines simply wait. Because this flow is
   * cold and not shared, each combine that uses it opens its own page stream.
   */
  @OptIn(ExperimentalCoroutinesApi::class)
  private val pageFlow: Flow<Page> = configFlow
    .flatMapLatest { config ->
      pageRepository.streamPageById(applicationId = config.applicationId, pageId = config.pageId)
    }
    .filterNotNull()

  /**
   * Resolves the row shown by the container: the root row container's output id is looked up in
   * the config's rowIdOutputs. For example, output O mapped to row R yields R, while a missing
   * container or an unmapped output yields null.
   */
  private val rowIdFlow: Flow<RowId?> = pageFlow
    .map { it.publishedLayout.rootRowContainer?.output?.id }
    .distinctUntilChanged()
    .combine(configFlow) { outputId, config ->
      outputId?.let { config.rowIdOutputs[it] }
    }
    .distinctUntilChanged()

  /**
   * filterNotNull means this emits nothing while the row id is null, so uiStateFlow, which needs a
   * value from every source, stays at Loading until a row id exists.
   */
  @OptIn(ExperimentalCoroutinesApi::class)
  private val rowFlow: Flow<Row?> = rowIdFlow
    .filterNotNull()
    .flatMapLatest { rowId ->
      rowRepository.streamRowValue(applicationId = navArgs.applicationId, rowId = rowId)
    }

  /**
   * Restarts the injected-element stream only when the page id changes, not on every config
   * emission, because the map is followed by distinctUntilChanged.
   */
  @OptIn(ExperimentalCoroutinesApi::class)
  private val injectedPageElementsFlow = configFlow
    .map { it.pageId }
    .distinctUntilChanged()
    .flatMapLatest { pageId ->
      val originPageElementId = navArgs.injectedFieldsOriginPageElementId
      if (originPageElementId == null) {
        // Without an origin page element there are no injected elements
        flowOf(emptyList())
      } else {
        // isArtificialPage is fixed to false for record container pages.
        injectedPageElementRepository.streamInjectedPageElementsByPageId(
          pageId = pageId,
          originPageElementId = originPageElementId,
          isArtificialPage = false,
        )
      }
    }
    .distinctUntilChanged()

  /**
   * Each emission of the combine produces an inner flow, and flatMapLatest switches to the newest
   * one, so a change of application, table or row cancels the previous comment-count stream.
   */
  @OptIn(ExperimentalCoroutinesApi::class)
  private val rowCommentCountFlow: Flow<Int?> = combine(
    configFlow.map { it.applicationId }.distinctUntilChanged(),
    pageFlow.map { it.publishedLayout.rootRowContainer?.tableId }.distinctUntilChanged(),
    rowIdFlow,
  ) { applicationId, tableId, rowId ->
    if (tableId == null || rowId == null) {
      // A null count reaches formatCappedNonZeroCount when there is no root row container table or
      // no row id.
      flowOf(null)
    } else {
      // Only the row-level comment count is taken from the table's counts; per-column counts are
      // ignored here.
      tableRepository
        .streamTableRowCommentCounts(applicationId, tableId, rowId)
        .map { it?.rowLevelCommentCount }
    }
  }.flatMapLatest { it }.distinctUntilChanged()

  /**
   * Re-resolves the whole page content whenever the config, page, row id or injected elements
   * change. resolvePageContent suspends while it prefetches, so each new combination waits for
   * that query.
   */
  private val pageContentFlow = combine(
    configFlow,
    pageFlow,
    rowIdFlow,
    injectedPageElementsFlow,
  ) { config, page, rowId, injectedPageElements ->
    resolvePageContent(
      config = config,
      page = page,
      rowId = rowId,
      injectedPageElements = injectedPageElements,
    )
  }

  /**
   * Visibility filters are applied here rather than in resolvePageContent so they are evaluated
   * again on each new row value. Page metadata supplies the hidden locked sections.
   */
  private val uiStateFlow: StateFlow<RecordContainerPageElementUiState> = combine(
    pageContentFlow,
    rowFlow,
    rowCommentCountFlow,
    pageFlow,
  ) { pageContent, row, commentCount, page ->
    val rowId = row?.id?.assertModelIdType<RowId>()
    // NotSupported passes straight through, while Loaded is filtered element by element and
    // section by section.
    when (pageContent) {
      // A layout with no root row container or no supported title cell editor ends up here.
      PageContent.NotSupported -> RecordContainerPageElementUiState.NotSupported

      is PageContent.Loaded -> RecordContainerPageElementUiState.Loaded(
        title = pageContent.title,
        containerCallToActions = pageContent.containerCallToActions.applyElementVisibilityFilters(rowId),
        sections = pageContent.sections.applySectionVisibilityFilters(
          rowId,
          page.metadata.hiddenLockedSections,
        ),
        rowCommentFeedScreenNavArgs = pageContent.rowActivityScreenNavArgs,
        rowCommentCount = commentCount.formatCappedNonZeroCount(MAX_COMMENT_COUNT_TO_DISPLAY),
      )
    }
  }.stateIn(
    scope = viewModelScope,
    started = SharingStarted.WhileSubscribed(),
    initialValue = RecordContainerPageElementUiState.Loading,
  )

  /**
   * Must be read from a composition; it collects uiStateFlow with lifecycle awareness, so
   * collection pauses when the lifecycle is below its active state.
   */
  internal val uiState: State<RecordContainerPageElementUiState>
    @Composable
    get() = uiStateFlow.collectAsStateWithLifecycle()

  /**
   * Call this from the element's composable before relying on uiState; until it runs, configFlow
   * is empty and the state stays Loading.
   */
  @Composable
  fun ConfigurationListener(
    recordContainerElement: PageElement.RecordContainer,
    applicationId: ApplicationId,
    pageId: PageId,
    pageBundleId: PageBundleId,
    rowIdOutputs: Map<PageElementOutputId, RowId>,
  ) {
    // The effect restarts and re-emits when the element, application, page or rowIdOutputs change.
    // pageBundleId is not a key, so it only takes effect together with a change to one of those.
    LaunchedEffect(recordContainerElement, applicationId, pageId, rowIdOutputs) {
      configFlow.emit(
        RecordContainerPageElementConfig(
          element = recordContainerElement,
          applicationId = applicationId,
          pageId = pageId,
          pageBundleId = pageBundleId,
          rowIdOutputs = rowIdOutputs,
        ),
      )
    }
  }

  /**
   * Returns NotSupported early when the layout lacks a root row container or a supported title
   * cell editor. Otherwise it gathers slot contents, prefetches cell values for the row (which may
   * throw, see prefetchCellValuesIfNecessary) and returns Loaded with unfiltered content.
   */
  internal suspend fun resolvePageContent(
    config: RecordContainerPageElementConfig,
    page: Page,
    rowId: RowId?,
    injectedPageElements: List<PageElement>,
  ): PageContent {
    // Slots are looked up by this element's id, so only children laid out inside this record
    // container are used.
    val containerPageElementId = config.element.id
    val pagesContext = ApiPagesContext(page.id, config.pageBundleId)
    // The root row container supplies the table id and output id that the prefetch needs.
    val rootRowContainer = page.publishedLayout.rootRowContainer ?: return PageContent.NotSupported
    // The title must be a CellEditor that is supported in the TITLE slot; the first one in slot
    // order wins.
    val titleElement = page.publishedLayout
      .getAllSlotElementsInSlot(
        parentElementId = containerPageElementId,
        slotType = PageLayoutSlotType.TITLE,
      )
      .mapNotNull {
        page.publishedLayout.layoutNodesById[it.elementId] as? PageElement.CellEditor
      }
      .filter {
        isPageLayoutElementSupportedInSlotType(it, slotType = PageLayoutSlotType.TITLE)
      }
      .firstOrNull() ?: return PageContent.NotSupported

    // Only Button nodes supported in the CALL_TO_ACTION slot are kept; any other node type in that
    // slot is dropped.
    val containerCallToActions = page.publishedLayout.getAllSlotElementsInSlot(
      parentElementId = containerPageElementId,
      slotType = PageLayoutSlotType.CALL_TO_ACTION,
    )
      .mapNotNull {
        page.publishedLayout.layoutNodesById[it.elementId]
      }
      .mapNotNull {
        val callToActionPageElement = it as? PageElement.Button
        val isSupported = callToActionPageElement?.let { isPageLayoutElementSupportedInSlotType(it, slotType = PageLayoutSlotType.CALL_TO_ACTION) }
        callToActionPageElement.takeIf { isSupported == true }
      }

    // Section nodes in the SECTION slot, in slot order, that are supported there.
    val sectionPageElements = page.publishedLayout
      .getAllSlotElementsInSlot(
        parentElementId = containerPageElementId,
        slotType = PageLayoutSlotType.SECTION,
      )
      .mapNotNull {
        page.publishedLayout.layoutNodesById[it.elementId]
      }
      .mapNotNull {
        (it as? PageElement.Section)?.takeIf {
          isPageLayoutElementSupportedInSlotType(it, slotType = PageLayoutSlotType.SECTION)
        }
      }

    // Turns each section element into a RecordContainerSection, collecting its description,
    // buttons and children.
    val sections = sectionPageElements
      .mapNotNull { section ->
        getSection(
          applicationId = config.applicationId,
          pageLayout = page.publishedLayout,
          section = section,
        )
      }

    // Only the first supported RowActivityFeed in its slot is used; absent means no comment
    // navigation.
    val rowActivityFeedPageElement = page.publishedLayout
      .getAllSlotElementsInSlot(
        parentElementId = containerPageElementId,
        slotType = PageLayoutSlotType.RECORD_CONTAINER_ROW_ACTIVITY_FEED,
      )
      .mapNotNull {
        page.publishedLayout.layoutNodesById[it.elementId]
      }
      .mapNotNull {
        it as? PageElement.RowActivityFeed
      }
      .firstOrNull {
        isPageLayoutElementSupportedInSlotType(it, slotType = PageLayoutSlotType.RECORD_CONTAINER_ROW_ACTIVITY_FEED)
      }

    // True only when a feed exists and its comments are not disabled; this decides whether the
    // prefetch also loads comment counts.
    val areCommentsEnabled = rowActivityFeedPageElement?.areCommentsDisabled == false

    val injectedCellEditorPageElements = injectedPageElements.mapNotNull { it as? PageElement.InjectedCellEditor }
    val injectedChildrenLinkedRecordsElement = injectedPageElements.mapNotNull { it as? PageElement.InjectedChildrenLinkedRecords }

    val injectedChildrenLinkedRecordsSection = createInjectedChildrenLinkedRecordsSection(
      injectedChildrenLinkedRecords = injectedChildrenLinkedRecordsElement,
    )

    // Maps each injected column to its injected read-only flag; maximizePermissions uses this to
    // loosen the layout's own cell editors.
    val columnSideEffectHandlingsById = injectedCellEditorPageElements.associate {
      it.columnId to it.isReadOnly
    }
    // Columns the layout needs for the row: every section cell editor, the title column and any
    // column referenced by section visibility filters. The list may contain duplicates; the
    // prefetch turns it into a set.
    val columnIdsToFetch = (
      sections.getAllCellEditorColumnIds()
        + titleElement.source.columnId
        + sectionPageElements.getSectionVisibilityFilterColumnIds()
      )

    // Receives the layout's column ids so injected editors for columns the layout already shows
    // are left out.
    val injectedCellEditorSection = createInjectedCellEditorSection(
      injectedCellEditorPageElements,
      columnIdsToFetch,
    )

    // Runs after the sections are known so one query covers every column shown or filtered on,
    // including the injected section's columns.
    prefetchCellValuesIfNecessary(
      tableId = rootRowContainer.tableId,
      rowId = rowId,
      outputId = rootRowContainer.output.id,
      columnIdsToFetch = columnIdsToFetch.addAllIfNotNull(injectedCellEditorSection?.getAllCellEditorColumnIds()),
      applicationId = config.applicationId,
      pagesContext = pagesContext,
      loadCommentCounts = areCommentsEnabled,
    )

    // Section order is: layout sections, then the injected cell editor section, then the injected
    // linked records section. Only the layout sections and the title go through
    // maximizePermissions.
    return PageContent.Loaded(
      title = titleElement.maximizePermissions(columnSideEffectHandlingsById),
      containerCallToActions = containerCallToActions,
      sections = sections
        .maximizePermissions(columnSideEffectHandlingsById)
        .addIfNotNull(
          injectedCellEditorSection,
        )
        .addIfNotNull(
          injectedChildrenLinkedRecordsSection,
        ),
      rowActivityScreenNavArgs = buildInterfaceRowActivityNavArgs(
        pagesContext = pagesContext,
        rowActivityFeedPageElement = rowActivityFeedPageElement,
        rowIdOutputs = config.rowIdOutputs,
      ),
    )
  }

  /**
   * Collects column ids from every section that has visibility filters, walking each filter tree
   * so the prefetched row includes the values those filters compare against.
   */
  private fun List<PageElement.Section>.getSectionVisibilityFilterColumnIds(): List<ColumnId> {
    return this.mapNotNull { it.visibilityFilters }
      .flatMap { visibilityFilters ->
        visibilityFilters.filterSet?.getVisibilityFilterColumnIds() ?: emptyList()
      }
  }

  /**
   * Recurses into NestedFilter through both filterSet and filterList. A ColumnComparisonFilter
   * always yields one id: its own id, or AirtableModelId.create<ColumnId>() when the id is null or
   * empty. An UnknownFilter yields nothing.
   */
  private fun List<BaseFilter>.getVisibilityFilterColumnIds(): List<ColumnId> {
    return flatMap { filter ->
      when (filter) {
        is ColumnComparisonFilter -> listOf(
          filter.columnId
            ?.takeIf { it.isNotEmpty() }
            ?.assertModelIdType<ColumnId>()
            ?: AirtableModelId.create<ColumnId>(),
        )
        is NestedFilter -> filter.filterSet.getVisibilityFilterColumnIds() +
          filter.filterList.getVisibilityFilterColumnIds()
        is UnknownFilter -> emptyList()
      }
    }
  }

  /**
   * Returns null, which hides the comment entry point, when there is no row activity feed or its
   * comments are disabled.
   */
  private fun buildInterfaceRowActivityNavArgs(
    pagesContext: ApiPagesContext,
    rowActivityFeedPageElement: PageElement.RowActivityFeed?,
    rowIdOutputs: Map<PageElementOutputId, RowId>,
  ) = if (rowActivityFeedPageElement == null || rowActivityFeedPageElement.areCommentsDisabled) {
    null
  } else {
    // rowIdOutputs are wrapped so the row activity screen can resolve the same row this container
    // shows.
    InterfaceRowActivityNavArgs(
      applicationId = navArgs.applicationId,
      pageBundleId = pagesContext.pageBundleId,
      pageId = pagesContext.pageId,
      rowActivityFeedElementId = rowActivityFeedPageElement.id,
      forPageWithNavEntryIdentifier = entryIdentifier,
      rowIdOutputsWrapper = RowIdOutputsWrapper(rowIdOutputs),
    )
  }

  /**
   * The order of the checks matters: a hidden locked section is dropped first (only with the
   * section visibility flag on), a section without filters is kept, and a filtered section is
   * dropped when there is no row. Otherwise the filter is evaluated against the row. Kept sections
   * then have their children and buttons filtered the same way.
   */
  private fun List<RecordContainerSection>.applySectionVisibilityFilters(
    rowId: RowId?,
    hiddenLockedSections: List<LayoutNodeId.PageElementId>,
  ) = filter { section ->
    val visibilityFilters = section.visibilityFilters
    // For example, with the flag off, a section with filters and a null row is dropped, and a
    // section with no filters is kept whatever the row.
    when {
      featureFlags.isUserFeatureEnabled(UserFeatureFlag.ANDROID_SECTION_VISIBILITY) &&
        isSectionHidden(section, hiddenLockedSections) -> false
      visibilityFilters == null -> true
      rowId == null -> false
      else -> evaluateVisibilityFilter(
        applicationId = navArgs.applicationId.stringValue,
        rowId = rowId.stringValue,
        pageElementFilters = visibilityFilters,
      )
    }
  }.map { section ->
    section.copy(
      children = section.children.applyElementVisibilityFilters(rowId),
      callToActions = section.callToActions.applyElementVisibilityFilters(rowId),
    )
  }

  /**
   * packageInstallationProperties take precedence: when present, only its isHidden decides, and a
   * null isHidden counts as not hidden even if the id is in hiddenLockedSections.
   */
  private fun isSectionHidden(
    recordContainerSection: RecordContainerSection,
    hiddenLockedSections: List<LayoutNodeId.PageElementId>,
  ): Boolean = if (recordContainerSection.packageInstallationProperties != null) {
    // == true maps a null isHidden to false.
    recordContainerSection.packageInstallationProperties.isHidden == true
  } else {
    hiddenLockedSections.contains(recordContainerSection.id)
  }

  /**
   * Only ConditionallyVisible elements are tested; all other element types pass. The list keeps
   * its element type T, so buttons stay buttons.
   */
  private fun <T : PageElement> List<T>.applyElementVisibilityFilters(rowId: RowId?): List<T> {
    return this
      .filter {
        when (it) {
          is PageElement.ConditionallyVisible -> {
            // An element without filters is always visible.
            val visibilityFilters = it.visibilityFilters ?: return@filter true
            // Filters cannot be evaluated without a row, so a filtered element is hidden until a
            // row id is known.
            if (rowId == null) {
              return@filter false
            }
            evaluateVisibilityFilter(
              applicationId = navArgs.applicationId.stringValue,
              rowId = rowId.stringValue,
              pageElementFilters = visibilityFilters,
            )
          }
          else -> true
        }
      }
  }

  /**
   * Loads the listed columns for a single row into the query repository and suspends until it is
   * loaded, so later reads of the row find the values. Precondition: when columnIdsToFetch is not
   * empty, rowId must be non-null, or this throws IllegalStateException through error().
   */
  private suspend fun prefetchCellValuesIfNecessary(
    tableId: TableId,
    rowId: RowId?,
    outputId: PageElementOutputId,
    columnIdsToFetch: List<ColumnId>,
    applicationId: ApplicationId,
    pagesContext: ApiPagesContext,
    loadCommentCounts: Boolean,
  ) {
    // Nothing to load means a null row id is tolerated here.
    if (columnIdsToFetch.isEmpty()) return
    val rowId = rowId ?: error("Row id not found for entry identifier $entryIdentifier and output $outputId")

    // The query is scoped to the table and narrowed by an AND of one row-ids filter to just this
    // row; toSet drops duplicate column ids, such as a title column also shown in a section.
    queryRepository.awaitLoadedQuery(
      applicationId = applicationId,
      querySpec = ApiQuerySpec(
        source = ApiTableQuerySourceSpec(
          tableId = tableId,
        ),
        columnIds = columnIdsToFetch.toSet(),
        virtualColumns = if (loadCommentCounts) {
          // Requests only row-level comment counts; the empty columnIds list asks for no
          // per-column counts.
          ApiQueryVirtualColumnsSpec(
            commentCounts = ApiQueryVirtualColumnsSpec.CommentCounts(
              columnIds = listOf(),
              includeRowLevelComments = true,
            ).asApiOptional(),
          )
        } else {
          // Passed on wrapped by asApiOptional when comment counts are not wanted.
          null
        }.asApiOptional(),
        filters = ApiQueryFiltersSpec(
          ApiConjunction.AND,
          listOf(
            ApiQueryRowIdsFilterSpec(
              rowIds = listOf(rowId),
            ),
          ),
        ),
      ),
      realm = ApiPageQueryRealm(
        pagesContext = pagesContext,
      ),
      pagesContext = pagesContext,
    )
  }

  /**
   * Gathers a section's first supported Text description, its supported buttons and its children
   * according to the visual variant. Every path reaches buildRecordContainerSection, so this
   * returns a section for each input.
   */
  private fun getSection(
    applicationId: ApplicationId,
    pageLayout: PageLayout,
    section: PageElement.Section,
  ): RecordContainerSection? {
    // Only the first supported Text element in the DESCRIPTION slot is used; other node types
    // there are skipped.
    val sectionText = pageLayout
      .getAllSlotElementsInSlot(
        parentElementId = section.id,
        slotType = PageLayoutSlotType.DESCRIPTION,
      )
      .mapNotNull {
        pageLayout.layoutNodesById[it.elementId]
      }
      .mapNotNull {
        it as? PageElement.Text
      }
      .mapNotNull {
        it.takeIf { isPageLayoutElementSupportedInSlotType(it, slotType = PageLayoutSlotType.DESCRIPTION) }
      }
      .firstOrNull()

    // Unsupported buttons become null in the map step, and filterIsInstance then drops those nulls
    // along with anything else that is not a Button.
    val callToActions = pageLayout
      .getAllSlotElementsInSlot(
        parentElementId = section.id,
        slotType = PageLayoutSlotType.CALL_TO_ACTION,
      )
      .mapNotNull {
        pageLayout.layoutNodesById[it.elementId]
      }
      .mapNotNull {
        it as? PageElement.Button
      }
      .map {
        it.takeIf {
          isPageLayoutElementSupportedInSlotType(it,
            slotType = PageLayoutSlotType.CALL_TO_ACTION,
          )
        }
      }
      .filterIsInstance<PageElement.Button>()

    // SINGLE_COLUMN and FLEX_ROW read the SECTION_CHILDREN slot directly, GRID concatenates each
    // grid row's children in row order, and UNKNOWN yields no children.
    val sectionChildren = when (section.visualVariant) {
      SectionPageElementVisualVariant.SINGLE_COLUMN,
      SectionPageElementVisualVariant.FLEX_ROW,
      -> pageLayout.getAllSlotElementsInSlot(
        parentElementId = section.id,
        slotType = PageLayoutSlotType.SECTION_CHILDREN,
      )
        .mapNotNull {
          pageLayout.layoutNodesById[it.elementId]
        }
        .mapNotNull {
          it as? PageElement
        }
        .mapNotNull {
          it.takeIf { isPageLayoutElementSupportedInSlotType(it, slotType = PageLayoutSlotType.SECTION_CHILDREN) }
        }

      // For example, grid rows [A, B] and [C] flatten to [A, B, C]; row boundaries are not kept.
      SectionPageElementVisualVariant.GRID -> pageLayout
        .getSectionGridRowSlotElementChildren(section.id)
        .map { row ->
          pageLayout.getAllSlotElementsInSlot(
            parentElementId = row.id,
            slotType = PageLayoutSlotType.SECTION_GRID_ROW_CHILDREN,
          )
            .mapNotNull {
              pageLayout.layoutNodesById[it.elementId]
            }
            .mapNotNull {
              it as? PageElement
            }
            .mapNotNull {
              it.takeIf { isPageLayoutElementSupportedInSlotType(it, slotType = PageLayoutSlotType.SECTION_GRID_ROW_CHILDREN) }
            }
        }
        .flatten()

      // An unknown variant still yields a section, with no children.
      SectionPageElementVisualVariant.UNKNOWN -> listOf()
    }

    return buildRecordContainerSection(
      applicationId = applicationId,
      section = section,
      sectionDescription = sectionText,
      sectionChildren = sectionChildren,
      sectionCallToActions = callToActions,
    )
  }

  /**
   * When the first QueryContainer child has a foreign-key source, the section's title and
   * description come from that container rather than from the section element.
   */
  private fun buildRecordContainerSection(
    applicationId: ApplicationId,
    section: PageElement.Section,
    sectionDescription: PageElement.Text?,
    sectionChildren: List<PageElement>,
    sectionCallToActions: List<PageElement.Button>,
  ): RecordContainerSection {
    // Only the first QueryContainer among the children is considered.
    val queryContainer = sectionChildren.filterIsInstance<PageElement.QueryContainer>().firstOrNull()
    val foreignKeySource = queryContainer?.source as? ApiForeignKeyPageElementQuerySource

    // A section holding a linked-record query container takes its title and description from that container
    if (queryContainer != null && foreignKeySource != null) {
      // The linked column is looked up so the header can fall back to the column's name when the
      // container has no label.
      val column = columnRepository.getColumn(applicationId, foreignKeySource.foreignColumnId)
      queryContainer.label.useLabelOrColumnNameAsHeaderText(column) to true
      // The title is always shown in this branch. The description is a new Text element with a
      // freshly generated id wrapping the container's description, and it is shown unless the
      // container's description display type is DISABLED.
      return RecordContainerSection(
        section.id,
        queryContainer.label.useLabelOrColumnNameAsHeaderText(column),
        true,
        PageElement.Text(AirtableElementUtils.generatePageElementId(), null, queryContainer.description),
        queryContainer.descriptionDisplayType != ApiPageElementDescriptionDisplayType.DISABLED,
        section.visibilityFilters,
        sectionChildren,
        sectionCallToActions,
        section.packageInstallationProperties,
      )
    }

    // Without a linked-record container, title, description and their display flags come from the
    // section element itself.
    return RecordContainerSection(
      section.id,
      section.title,
      section.shouldDisplayTitle,
      sectionDescription,
      section.shouldDisplayDescription,
      section.visibilityFilters,
      sectionChildren,
      sectionCallToActions,
      section.packageInstallationProperties,
    )
  }
}

/**
 * Applies the cell-editor rule below to the direct CellEditor children of each section; other
 * children and the sections' buttons are left as they are.
 */
internal fun List<RecordContainerSection>.maximizePermissions(
    injectedIsReadOnlyByColumnId: Map<ColumnId, Boolean>,
): List<RecordContainerSection> = map { section ->
    section.copy(
        children = section.children.map { child ->
            when (child) {
                is PageElement.CellEditor -> child.maximizePermissions(injectedIsReadOnlyByColumnId)
                else -> child
            }
        },
    )
}

/**
 * An editor stays read-only only if it is read-only itself and the injected config for its column
 * is read-only too. A column with no injected entry defaults to true, so the editor keeps its own
 * flag. For example, read-only true with injected false becomes editable, and read-only false
 * stays false.
 */
internal fun PageElement.CellEditor.maximizePermissions(
    injectedIsReadOnlyByColumnId: Map<ColumnId, Boolean>,
): PageElement.CellEditor {
    val cellEditor = this
    val injectedIsReadOnly = injectedIsReadOnlyByColumnId[cellEditor.source.columnId] ?: true
    return cellEditor.copy(isReadOnly = cellEditor.isReadOnly && injectedIsReadOnly)
}

/**
 * Flattens column ids across sections in section order.
 */
internal fun List<RecordContainerSection>.getAllCellEditorColumnIds(): List<ColumnId> =
    flatMap { it.getAllCellEditorColumnIds() }

/**
 * Only direct CellEditor children count; each editor contributes its source column, and repeats
 * are kept.
 */
internal fun RecordContainerSection.getAllCellEditorColumnIds(): List<ColumnId> = children.filterIsInstance<PageElement.CellEditor>()
    .map { it.source.columnId }

/**
 * Drops injected editors whose column the layout already covers, then returns null when none
 * remain. For example, injected columns [A, B] with B already in the layout yield a section
 * holding only A.
 */
internal fun createInjectedCellEditorSection(
    injectedCellEditors: List<PageElement.InjectedCellEditor>,
    nonInjectedCellEditorColumnIds: List<ColumnId>,
): RecordContainerSection? = injectedCellEditors.filterNot {
    // The check is against the layout's full fetch list, so a column referenced only by a
    // visibility filter also suppresses its injected editor.
    it.columnId in nonInjectedCellEditorColumnIds
}.takeIf(List<PageElement.InjectedCellEditor>::isNotEmpty)?.let { nonOverriddenInjectedCellEditors ->
    RecordContainerSection(
        id = LayoutNodeId.PageElementId.Empty,
        title = null,
        shouldDisplayTitle = false,
        description = null,
        shouldDisplayDescription = false,
        visibilityFilters = null,
        children = nonOverriddenInjectedCellEditors,
        callToActions = emptyList(),
        packageInstallationProperties = null,
    )
}

/**
 * Returns null for an empty list; otherwise all injected linked-record elements go into one
 * untitled, unfiltered section with no buttons.
 */
internal fun createInjectedChildrenLinkedRecordsSection(
    injectedChildrenLinkedRecords: List<PageElement.InjectedChildrenLinkedRecords>,
): RecordContainerSection? = injectedChildrenLinkedRecords.takeIf(List<PageElement.InjectedChildrenLinkedRecords>::isNotEmpty)
    ?.let { childrenLinkedRecords ->
        RecordContainerSection(
            id = LayoutNodeId.PageElementId.Empty,
            title = null,
            shouldDisplayTitle = false,
            description = null,
            shouldDisplayDescription = false,
            visibilityFilters = null,
            children = childrenLinkedRecords,
            callToActions = emptyList(),
            packageInstallationProperties = null,
        )
    }

/**
 * Passed as the cap to formatCappedNonZeroCount when formatting the row comment count for display.
 */
private const val MAX_COMMENT_COUNT_TO_DISPLAY = 99
