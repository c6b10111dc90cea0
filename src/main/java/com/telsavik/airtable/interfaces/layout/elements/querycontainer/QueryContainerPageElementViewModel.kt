/*
 * Drives a query container page element from a configuration that the UI supplies through
 * `setConfig`. Each configuration is combined with a live page from the repository, and from that
 * pair the view model derives the element's title and its full query container state. Filter,
 * end-user-control and preset-filter updates are delegated to plugins that all wrap the same
 * `SavedStateHandle`. That same handle is also passed to the state use case, so changes written
 * through the delegates show up in `queryContainerState`.
 */
package com.telsavik.airtable.interfaces.layout.elements.querycontainer

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telsavik.airtable.android.core.lib.ui.BaseUiState
import com.telsavik.airtable.android.core.lib.ui.stateInWrappedUnderBaseUiStates
import com.telsavik.airtable.common.ui.lib.androidcore.viewmodel.ViewModelConfigurationSubscriber
import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.PageId
import com.telsavik.airtable.interfaces.layout.LayoutNodeDisplayContext
import com.telsavik.airtable.interfaces.layout.isEmbeddedInScrollableContainer
import com.telsavik.airtable.interfaces.layout.elements.querycontainer.filter.PresetFilterUpdateDelegate
import com.telsavik.airtable.interfaces.layout.elements.querycontainer.filter.PresetFilterUpdateDelegatePlugin
import com.telsavik.airtable.interfaces.layout.elements.querycontainer.filter.PresetFilterUpdateDelegatePluginFactory
import com.telsavik.airtable.interfaces.lib.compose.ui.useLabelOrFallback
import com.telsavik.airtable.interfaces.lib.compose.ui.querycontainers.EndUserControlSavedStateKeys
import com.telsavik.airtable.interfaces.lib.compose.ui.querycontainers.QueryContainerSavedStateKeys
import com.telsavik.airtable.interfaces.lib.compose.ui.querycontainers.endusercontrols.DefaultEndUserControlUpdatePlugin
import com.telsavik.airtable.interfaces.lib.compose.ui.querycontainers.endusercontrols.EndUserControlUpdateDelegate
import com.telsavik.airtable.lib.repositories.pages.PageRepository
import com.telsavik.airtable.model.lib.interfaces.Page
import com.telsavik.airtable.model.lib.interfaces.PageElement
import com.telsavik.airtable.model.lib.interfaces.getNameIfEntry
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

/**
 * A wrapper viewmodel that provides other composables with the ability to modify filter states. These filter states are
 * then read from the provided saved state handle. The [setConfig] function must be called prior to observing any
 * state from this viewmodel.
 */
internal class QueryContainerPageElementViewModel @Inject constructor(
  private val streamQueryContainerStateUseCase: StreamQueryContainerStateUseCase,
  private val pageRepository: PageRepository,
  private val presetFilterUpdateDelegatePluginFactory: PresetFilterUpdateDelegatePluginFactory,
  private val savedStateHandle: SavedStateHandle,
) : ViewModel(),
  QueryContainerUpdatesDelegate by DefaultQueryContainerUpdatesPlugin(savedStateHandle),
  EndUserControlUpdateDelegate by DefaultEndUserControlUpdatePlugin(savedStateHandle),
  PresetFilterUpdateDelegate by presetFilterUpdateDelegatePluginFactory.create(savedStateHandle) {

  /**
   * Holds the current configuration and exposes it as `configStream`, which is the single upstream
   * for every stream in this class.
   */
  private val configSubscriber: ViewModelConfigurationSubscriber<QueryContainerPageElementConfig> = ViewModelConfigurationSubscriber()
  /**
   * `flatMapLatest` cancels the page stream of the previous configuration when a new one arrives,
   * so pages for an old application or page id stop flowing. The result is a cold flow, so each of
   * the two state flows below collects it separately and starts its own page stream.
   */
  private val configToPageStream: Flow<Pair<QueryContainerPageElementConfig, Page>> = configSubscriber.configStream.flatMapLatest { config ->
    pageRepository.streamPageById(config.applicationId, config.pageId).map { page ->
      config to page
    }
  }

  /**
   * Stays null until a configuration and its page have arrived. `WhileSubscribed()` stops the
   * upstream as soon as no collector remains.
   */
  val pageTitle: StateFlow<String?> = configToPageStream
    .map { (config, page) ->
      // Here we want the label or the name of the object to be used as a fallback
      config.element.label.useLabelOrFallback {
        // Supplies the page entry's name as the fallback when the element's label does not provide
        // one.
        page.metadata.getNameIfEntry()
      }
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(), null)

  /**
   * Every new (config, page) pair restarts the use case with that page's published layout.
   * `isEmbedded` comes from the display context, and the result is wrapped in `BaseUiState` within
   * `viewModelScope`.
   */
  val queryContainerState: StateFlow<BaseUiState<QueryContainerState>> = configToPageStream.flatMapLatest { (config, page) ->
    streamQueryContainerStateUseCase(
      applicationId = config.applicationId,
      pageLayout = page.publishedLayout,
      element = config.element,
      savedStateHandle = savedStateHandle,
      isEmbedded = config.displayContext.isEmbeddedInScrollableContainer(),
    )
  }.stateInWrappedUnderBaseUiStates(coroutineScope = viewModelScope)

  /**
   * Bundles the four inputs into one configuration object, so the streams above always see a
   * consistent set of inputs.
   */
  fun setConfig(
    queryContainerElement: PageElement.QueryContainer,
    applicationId: ApplicationId,
    pageId: PageId,
    layoutNodeDisplayContext: LayoutNodeDisplayContext,
  ) {
    configSubscriber.setConfiguration(
      configuration = QueryContainerPageElementConfig(
        element = queryContainerElement,
        applicationId = applicationId,
        pageId = pageId,
        displayContext = layoutNodeDisplayContext,
      ),
    )
  }
}

/**
 * Lets a composable keep the view model's configuration in step with its current arguments.
 */
@Composable
internal fun QueryContainerPageElementViewModel.ConfigurationListener(
    queryContainerElement: PageElement.QueryContainer,
    applicationId: ApplicationId,
    pageId: PageId,
    layoutNodeDisplayContext: LayoutNodeDisplayContext,
) {
    // Keyed on all four arguments, the effect runs on first composition and is cancelled and
    // relaunched whenever any of them changes, so the configuration is pushed again only on real
    // changes.
    LaunchedEffect(applicationId, pageId, queryContainerElement, layoutNodeDisplayContext) {
        // `setConfig` is an ordinary function, so it runs once each time the effect launches.
        setConfig(queryContainerElement, applicationId, pageId, layoutNodeDisplayContext)
    }
}
