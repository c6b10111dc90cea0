/*
 * Builds the display state for a vertical stack page element from a config that Subscribe hands in
 * during composition. uiState streams the page named in that config and reads its published
 * layout. The HOMEPAGE variant produces one Overview made of text and bookmark-grid sections.
 * Every other variant streams one state per child query container that resolves to a dashboard.
 * Either list is combined with the application's blanket into a VerticalStackPageElementUiState,
 * which is wrapped in BaseUiState on viewModelScope.
 */
package com.telsavik.airtable.interfaces.layout.elements.verticalstack

import com.telsavik.airtable.core.lib.basevalues.ApplicationId

import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.telsavik.airtable.android.core.lib.ui.BaseUiState
import com.telsavik.airtable.android.core.lib.ui.stateInWrappedUnderBaseUiStates
import com.telsavik.airtable.common.ui.lib.androidcore.viewmodel.ViewModelConfigurationSubscriber
import com.telsavik.airtable.core.lib.basevalues.LayoutNodeId
import com.telsavik.airtable.interfaces.context.BasicPageConfig
import com.telsavik.airtable.interfaces.layout.elements.constrainedlayout.getAllSlotElementsInSlot
import com.telsavik.airtable.interfaces.layout.elements.constrainedlayout.isPageLayoutElementSupportedInSlotType
import com.telsavik.airtable.interfaces.layout.elements.dashboard.ResolveDashboardGroupUseCase
import com.telsavik.airtable.interfaces.layout.elements.querycontainer.DefaultQueryContainerUpdatesPlugin
import com.telsavik.airtable.interfaces.layout.elements.querycontainer.QueryContainerUpdatesDelegate
import com.telsavik.airtable.interfaces.layout.elements.querycontainer.StreamQueryContainerStateUseCase
import com.telsavik.airtable.interfaces.layout.elements.querycontainer.resolveRootPageElement
import com.telsavik.airtable.interfaces.layout.elements.querycontainer.filter.PresetFilterUpdateDelegate
import com.telsavik.airtable.interfaces.layout.elements.querycontainer.filter.PresetFilterUpdateDelegatePluginFactory
import com.telsavik.airtable.interfaces.layout.elements.text.isNotNullOrEmpty
import com.telsavik.airtable.lib.repositories.applications.ApplicationRepository
import com.telsavik.airtable.lib.repositories.pages.PageRepository
import com.telsavik.airtable.model.lib.interfaces.Page
import com.telsavik.airtable.model.lib.interfaces.PageElement
import com.telsavik.airtable.model.lib.interfaces.PageLayout
import com.telsavik.airtable.model.lib.interfaces.PageMetadata
import com.telsavik.airtable.model.lib.interfaces.constrainedlayout.PageLayoutSlotType
import com.telsavik.http.models.interfaces.ApiPageElementVariant

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

/**
 * Both update delegates are built from the same savedStateHandle that is also passed to every
 * streamQueryContainerStates call below.
 */
class VerticalStackPageElementViewModel @Inject constructor(
  private val pageRepository: PageRepository,
  private val resolveDashboardGroup: ResolveDashboardGroupUseCase,
  private val applicationRepository: ApplicationRepository,
  private val streamQueryContainerStates: StreamQueryContainerStateUseCase,
  private val presetFilterUpdateDelegatePluginFactory: PresetFilterUpdateDelegatePluginFactory,
  private val savedStateHandle: SavedStateHandle,
) : ViewModel(), QueryContainerUpdatesDelegate by DefaultQueryContainerUpdatesPlugin(savedStateHandle), PresetFilterUpdateDelegate by presetFilterUpdateDelegatePluginFactory.create(savedStateHandle) {
  private val configSubscriber = ViewModelConfigurationSubscriber<VerticalStackPageElementConfig>()

  /**
   * The two flatMapLatest calls mean a new config cancels the old page stream. Each new page
   * emission also cancels the previous resolveUiState flow, including its child query container
   * streams. uiState depends on Subscribe having supplied a config.
   */
  internal val uiState: StateFlow<BaseUiState<VerticalStackPageElementUiState>> = configSubscriber.configStream.flatMapLatest { config ->
    pageRepository.streamPageById(config.basicPageConfig.applicationId, config.basicPageConfig.pageId).flatMapLatest { page ->
      resolveUiState(config.basicPageConfig.applicationId.stringValue, page, config.element)
    }
  }.stateInWrappedUnderBaseUiStates(viewModelScope)

  private fun resolveUiState(
    applicationId: String,
    page: Page,
    element: PageElement.VerticalStack,
  ): Flow<VerticalStackPageElementUiState> {
    // Only the published layout is read, so child lookups and slot resolution below all run
    // against it.
    val pageLayout = page.publishedLayout
    return combine(
      applicationRepository.streamAppBlanketById(ApplicationId(applicationId)),
      streamVerticalStackChildren(
        applicationId = applicationId,
        pageLayout = pageLayout,
        element = element,
      ),
    ) { appBlanket, children ->
      val metadata = page.metadata
      // Metadata that is not an Entry yields an empty title and null cover and logo URLs.
      val entry = metadata as? PageMetadata.Entry
      // isSupported is false only when no child state exists. The homepage path always emits
      // exactly one Overview, even with zero sections, so it always counts as supported. The
      // dashboard path is unsupported when no child query container resolves to a dashboard.
      VerticalStackPageElementUiState(
        pageTitle = entry?.name.orEmpty(),
        pageDescription = element.description,
        coverUrl = entry?.formCoverImageUrl,
        logoUrl = entry?.formLogoImageUrl,
        verticalStackChildStates = children,
        appBlanket = appBlanket,
        isSupported = children.isNotEmpty(),
      )
    }
  }

  private fun streamVerticalStackChildren(
    applicationId: String,
    pageLayout: PageLayout,
    element: PageElement.VerticalStack,
  ): Flow<List<VerticalStackChildState>> {
    // Any variant other than HOMEPAGE, including unrecognised ones, takes the dashboard path.
    return when (element.variant) {
      ApiPageElementVariant.HOMEPAGE -> streamHomepageVariant(pageLayout, element)
      else -> streamQueryContainerDashboardLayout(applicationId, pageLayout, element)
    }
  }

  private fun streamQueryContainerDashboardLayout(
    applicationId: String,
    pageLayout: PageLayout,
    element: PageElement.VerticalStack,
  ): Flow<List<VerticalStackChildState>> {
    val slotType = PageLayoutSlotType.CHILDREN
    // Slot entries become element ids, which are looked up as page-element layout nodes. Ids with
    // no node, nodes that are not query containers, and containers not supported in the CHILDREN
    // slot are all dropped. Slot order is kept.
    val queryContainers = pageLayout.getAllSlotElementsInSlot(element.id, slotType)
      .map { it.elementId }
      .mapNotNull { layoutElementId -> pageLayout.layoutNodesById[LayoutNodeId.PageElementId(layoutElementId.stringValue)] }
      .mapNotNull {
        (it as? PageElement.QueryContainer)?.takeIf {
          isPageLayoutElementSupportedInSlotType(it, slotType)
        }
      }

    // Containers whose canvas areas have no dashboard root are dropped. Each remaining container
    // maps to its own state stream, and a deleted table becomes a Deleted marker.
    // resolveDashboardGroup runs again on every state emission.
    val flowOfDashboards = queryContainers
      .mapNotNull { queryContainer ->
        resolveRootPageElementAsDashboard(pageLayout, queryContainer)
          ?.let { dashboard -> queryContainer to dashboard }
      }
      .map { (queryContainer, dashboard) ->
        streamQueryContainerStates(
          applicationId = ApplicationId(applicationId),
          pageLayout = pageLayout,
          element = queryContainer,
          savedStateHandle = savedStateHandle,
          isEmbedded = true,
        ).map { queryContainerState ->
          if (queryContainerState.isTableDeleted) {
            VerticalStackChildState.Deleted
          } else {
            VerticalStackChildState.Dashboard(
              queryContainerState = queryContainerState,
              dashboardPageElementGroup = resolveDashboardGroup(pageLayout, dashboard),
            )
          }
        }
      }
    // Combining zero flows completes without emitting, which would leave the outer combine with no
    // value, so an empty list is emitted directly. Otherwise the combined list emits only after
    // every child has emitted once, in container order.
    return if (flowOfDashboards.isEmpty()) flowOf(emptyList()) else combine(flowOfDashboards) { it.toList() }
  }

  private fun streamHomepageVariant(
    pageLayout: PageLayout,
    element: PageElement.VerticalStack,
  ): Flow<List<VerticalStackChildState>> {
    // Content keeps only Text and BookmarkGrid nodes supported in CHILDREN. Every other element
    // type is dropped before sections are built.
    val contentElements = pageLayout.getAllSlotElementsInSlot(
      parentElementId = element.id,
      slotType = PageLayoutSlotType.CHILDREN,
    )
      .map { it.elementId }
      .mapNotNull { layoutElementId -> pageLayout.layoutNodesById[LayoutNodeId.PageElementId(layoutElementId.stringValue)] }
      .filter {
        (it is PageElement.Text && isPageLayoutElementSupportedInSlotType(it, PageLayoutSlotType.CHILDREN)) ||
          (it is PageElement.BookmarkGrid && isPageLayoutElementSupportedInSlotType(it, PageLayoutSlotType.CHILDREN))
      }

    // When the sidebar is hidden, no SIDEBAR_CHILDREN entries are read at all. When it is shown,
    // only bookmark grids are kept.
    val sidebarElements = if (element.shouldShowSidebar) {
      pageLayout.getAllSlotElementsInSlot(
        parentElementId = element.id,
        slotType = PageLayoutSlotType.SIDEBAR_CHILDREN,
      )
        .map { it.elementId }
        .mapNotNull { layoutElementId -> pageLayout.layoutNodesById[LayoutNodeId.PageElementId(layoutElementId.stringValue)] }
        .filter {
          (it is PageElement.BookmarkGrid && isPageLayoutElementSupportedInSlotType(it, PageLayoutSlotType.SIDEBAR_CHILDREN))
        }
    } else {
      emptyList()
    }

    // Sidebar indices continue after the content indices. For example, 3 content and 2 sidebar
    // elements give content indices 0–2 and sidebar indices 3 and 4, with index 3 flagged as the
    // first sidebar section. Indices are assigned before filtering, so gaps can appear after empty
    // sections are removed.
    val sections = buildList {
      contentElements.mapIndexedTo(this) { index, el ->
        VerticalStackChildState.Overview.OverviewSection(
          element = el as PageElement,
          isSidebarSection = false,
          sectionIndex = index,
        )
      }
      sidebarElements.mapIndexedTo(this) { index, el ->
        VerticalStackChildState.Overview.OverviewSection(
          element = el as PageElement,
          isSidebarSection = true,
          isFirstSidebarSection = index == 0,
          sectionIndex = index + contentElements.size,
        )
      }
    }

    // This is a single static emission. Homepage sections change only when the page stream emits a
    // new page.
    return flowOf(
      listOf(VerticalStackChildState.Overview(filterEmptyPageSections(sections))),
    )
  }

  private fun filterEmptyPageSections(sections: List<VerticalStackChildState.Overview.OverviewSection>): List<VerticalStackChildState.Overview.OverviewSection> {
    // A Text section survives only with a non-blank title and a non-null rich text document. Any
    // other element type is always removed.
    return sections.filter {
      when (it.element) {
        is PageElement.BookmarkGrid -> {
          val sectionTitleEmpty = it.element.title.isNullOrBlank()
          // The description counts as empty whenever isNotNullOrEmpty returns false.
          val sectionDescriptionEmpty = !it.element.description.isNotNullOrEmpty()
          val sectionHasBookmarks = it.element.bookmarks.isNotEmpty()

          // Sidebar sections stay visible with only a title or description; content sections need bookmarks.
          if (it.isSidebarSection) {
            !sectionTitleEmpty || !sectionDescriptionEmpty || sectionHasBookmarks
          } else {
            sectionHasBookmarks
          }
        }
        is PageElement.Text -> !it.element.title.isNullOrBlank() && it.element.richTextDocument != null
        else -> false
      }
    }
  }

  private fun resolveRootPageElementAsDashboard(
    pageLayout: PageLayout,
    queryContainer: PageElement.QueryContainer,
  ): PageElement.Dashboard? {
    // Takes the first canvas area whose root element is a Dashboard. It returns null when
    // canvasAreaIds is empty or no root is a Dashboard.
    return queryContainer.canvasAreaIds.firstNotNullOfOrNull { pageElementId ->
      resolveRootPageElement(pageElementId, pageLayout) as? PageElement.Dashboard
    }
  }

  /**
   * Called from composition. It wraps the page config and the element into the config that drives
   * uiState.
   */
  @Composable
  fun Subscribe(basicPageConfig: BasicPageConfig, element: PageElement.VerticalStack) {
    configSubscriber.Subscribe(
      VerticalStackPageElementConfig(
        basicPageConfig = basicPageConfig,
        element = element,
      ),
    )
  }
}
