/*
 * Turns a page configuration supplied from composition into a live list of injected page elements
 * for an artificial page. ConfigurationListener passes the config to configSubscriber, whose
 * stream drives state: null configs are skipped, the origin page element id is taken from the
 * navigation args, and the repository stream for the config's page id is wrapped in the page
 * state. The result is shared in viewModelScope inside BaseUiState, so page content appears only
 * after ConfigurationListener has been composed. Lazy list position saving is delegated to
 * DefaultLazyListPositionSaverPlugin.
 */
package com.telsavik.airtable.interfaces.screens.page

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telsavik.airtable.android.core.lib.ui.BaseUiState
import com.telsavik.airtable.android.core.lib.ui.stateInWrappedUnderBaseUiStates
import com.telsavik.airtable.common.ui.lib.androidcore.viewmodel.ViewModelConfigurationSubscriber
import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.PageId
import com.telsavik.airtable.interfaces.destinations.InterfacesPageScreenDestination
import com.telsavik.airtable.interfaces.viewmodel.DefaultLazyListPositionSaverPlugin
import com.telsavik.airtable.interfaces.viewmodel.LazyListPositionSaverDelegate
import com.telsavik.airtable.lib.repositories.injectedpageelements.InjectedPageElementRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest

class InterfacesArtificialPageForInjectedElementsViewModel @Inject constructor(
  private val injectedPageElementRepository: InjectedPageElementRepository,
  savedStateHandle: SavedStateHandle,
) : ViewModel(), LazyListPositionSaverDelegate by DefaultLazyListPositionSaverPlugin() {

  /**
   * Read once at construction; its injectedFieldsOriginPageElementId is checked only when a config
   * arrives, so a missing id throws inside the flow rather than here.
   */
  private val navArgs = InterfacesPageScreenDestination.argsFrom(savedStateHandle)

  /**
   * configSubscriber links composition to state: ConfigurationListener writes configs into it and
   * configFlow reads them.
   */
  private val configSubscriber = ViewModelConfigurationSubscriber<InterfacesArtificialPageForInjectedElementsConfig>()
  private val configFlow = configSubscriber.configStream

  /**
   * filterNotNull means no repository stream is opened until the first config exists, and
   * WhileSubscribed() with default arguments stops the upstream as soon as the last collector
   * leaves.
   */
  val state: StateFlow<BaseUiState<InterfacesArtificialPageForInjectedElementsState>> = configFlow.filterNotNull()
    .transformLatest { config ->
      val injectedFieldsOriginPageElementId = requireNotNull(navArgs.injectedFieldsOriginPageElementId) {
        "Injected fields origin page element id is mandatory for injected record detail pages."
      }
      // transformLatest cancels the previous element stream whenever a new config arrives, so only
      // the latest page id is ever collected. Only elements injected for an artificial page count.
      injectedPageElementRepository.streamInjectedPageElementsByPageId(
        pageId = config.pageId,
        originPageElementId = injectedFieldsOriginPageElementId,
        isArtificialPage = true,
      ).map { InterfacesArtificialPageForInjectedElementsState(it) }.let {
        // emitAll suspends for as long as the repository stream runs, until transformLatest
        // cancels it when a newer config arrives.
        emitAll(it)
      }
    }.stateInWrappedUnderBaseUiStates(
      coroutineScope = viewModelScope,
      started = SharingStarted.WhileSubscribed(),
    )

  /**
   * Must be called from the screen's composition for state to produce content; applicationId is
   * carried in the config, but state reads only pageId from it.
   */
  @Composable
  fun ConfigurationListener(
    applicationId: ApplicationId,
    pageId: PageId,
  ) {
    configSubscriber.Subscribe(
      InterfacesArtificialPageForInjectedElementsConfig(
        applicationId = applicationId,
        pageId = pageId
      )
    )
  }
}
