/*
 * Turns a button element's configuration into a stream of UI states for a button that navigates to
 * a selected page. The composable Subscribe feeds each configuration into configSubscriber, and
 * uiState reacts to it by emitting Loading first, then one of three outcomes: a disabled error,
 * Unsupported, or Ready. When the button should open the same record, readiness is chained through
 * repository streams. The target must be a published entry page, and a detail page is then looked
 * up from the current page's root table, so later repository updates re-emit the state.
 */
package com.telsavik.airtable.interfaces.layout.elements.button.renderers

import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telsavik.airtable.common.ui.lib.androidcore.viewmodel.ViewModelConfigurationSubscriber
import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.PageId
import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.core.lib.basevalues.TableId
import com.telsavik.airtable.interfaces.layout.elements.button.renderers.NavigateToSelectedPageButtonPageElementUiState.DisabledError
import com.telsavik.airtable.interfaces.layout.elements.button.renderers.NavigateToSelectedPageButtonPageElementUiState.Loading
import com.telsavik.airtable.interfaces.layout.elements.button.renderers.NavigateToSelectedPageButtonPageElementUiState.Ready
import com.telsavik.airtable.interfaces.layout.elements.button.renderers.NavigateToSelectedPageButtonPageElementUiState.Unsupported
import com.telsavik.airtable.interfaces.lib.compose.ui.button.ButtonErrorMessage
import com.telsavik.airtable.lib.repositories.pagebundles.PageBundleRepository
import com.telsavik.airtable.lib.repositories.pages.PageRepository
import com.telsavik.airtable.lib.usecases.FindDetailPageIdForEntryPageUseCase
import com.telsavik.airtable.model.lib.interfaces.PageElement
import com.telsavik.airtable.model.lib.interfaces.PageMetadata
import com.telsavik.airtable.model.lib.interfaces.buttons.ButtonPageElementAction
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.flow.transformLatest

class NavigateToSelectedPageButtonPageElementViewModel @Inject constructor(
  private val findDetailPageIdForEntryPage: FindDetailPageIdForEntryPageUseCase,
  private val pageBundleRepository: PageBundleRepository,
  private val pageRepository: PageRepository,
) : ViewModel() {
  private val configSubscriber = ViewModelConfigurationSubscriber<NavigateToSelectedPageButtonPageElementConfig>()

  /**
   * transformLatest cancels the work for an older config as soon as a newer one arrives, so a
   * stale lookup cannot emit Ready for an outdated button; WhileSubscribed(0) stops upstream the
   * moment the last collector leaves, and null means no config has been handled yet.
   */
  val uiState: StateFlow<NavigateToSelectedPageButtonPageElementUiState?> =
     configSubscriber.configStream.transformLatest { config ->
      emit(Loading(config.buttonElement))
       val buttonElement = config.buttonElement
       when (val action = buttonElement.action) {
         is ButtonPageElementAction.NavigateToSelectedPage -> {
           // Button element is incorrectly configured, and therefore not enabled.
           val openPageId = action.selectPageId ?: run {
             // Returning ends the block for this config, so the state stays disabled until a new
             // config arrives.
             emit(DisabledError(buttonElement, ButtonErrorMessage.INTERFACE_NOT_AVAILABLE))
             return@transformLatest
           }

           // Opening a different record needs no lookups, so Ready is emitted at once with no
           // detail page or row.
           if (!action.shouldOpenSameRecord) {
             emit(Ready(
               element = buttonElement,
               openPageId = openPageId,
               recordDetailPageId = null,
               rowId = null
             ))
           } else {
             // emitAll keeps collecting the inner stream until the next config cancels it, so
             // changes in publish status or detail page keep updating the state.
             emitAll(checkOpenPageIsPublishedThenResolveDetailPageId(
               element = buttonElement,
               applicationId = config.applicationId,
               currentPageId = config.pageId,
               openPageId = openPageId,
               rowId = config.rowId,
             ))
           }
         }
         else -> {
           // Any other action type is not handled by this view model.
           emit(Unsupported(buttonElement))
         }
       }
    }
    .stateIn(viewModelScope, SharingStarted.WhileSubscribed(stopTimeoutMillis = 0), null)

  @Composable
  fun Subscribe(
    applicationId: ApplicationId,
    pageId: PageId,
    rowId: RowId?,
    buttonElement: PageElement.Button,
  ) {
    // This is the only place configs enter configSubscriber, whose configStream drives uiState.
    configSubscriber.Subscribe(NavigateToSelectedPageButtonPageElementConfig(
        buttonElement = buttonElement,
        applicationId = applicationId,
        pageId = pageId,
        rowId = rowId,
      ))
  }

  private fun checkOpenPageIsPublishedThenResolveDetailPageId(
    element: PageElement.Button,
    applicationId: ApplicationId,
    currentPageId: PageId,
    openPageId: PageId,
    rowId: RowId?,
  ): Flow<NavigateToSelectedPageButtonPageElementUiState> {
    // A page that becomes unpublished switches the state to disabled, and transformLatest abandons
    // any detail-page resolution still running for the earlier value.
    return pageBundleRepository.streamIsPublishedEntryPage(applicationId, openPageId).transformLatest { isPublished ->
      if (isPublished) {
        emitAll(resolveDetailPageId(element, applicationId, currentPageId, openPageId, rowId))
      } else {
        emit(DisabledError(element, ButtonErrorMessage.INTERFACE_NOT_AVAILABLE))
      }
    }
  }

  private fun resolveDetailPageId(
    element: PageElement.Button,
    applicationId: ApplicationId,
    currentPageId: PageId,
    openPageId: PageId,
    rowId: RowId?,
  ): Flow<Ready> {
    // A root table change restarts the detail-page lookup through flatMapLatest.
    return findRootTableIdOfCurrentPage(
      applicationId = applicationId,
      currentPageId = currentPageId
    ).flatMapLatest { rootTableId ->
      findDetailPageIdForEntryPage(
        applicationId = applicationId,
        entryPageId = openPageId,
        tableId = rootTableId
      ).map { detailPageId ->
        if (detailPageId != null && rowId != null) {
          // Both values are needed to open a record detail page. For example, a found detail page
          // with a null rowId falls to the else branch and opens only the entry page.
          Ready(
            element = element,
            openPageId = openPageId,
            recordDetailPageId = detailPageId,
            rowId = rowId,
          )
        } else {
          Ready(
            element = element,
            openPageId = openPageId,
            recordDetailPageId = null,
            rowId = null,
          )
        }
      }
    }
  }

  /**
   * mapNotNull drops pages without Row metadata or a root row container, so for such pages no
   * table id is emitted and the state remains Loading.
   */
  private fun findRootTableIdOfCurrentPage(
    applicationId: ApplicationId,
    currentPageId: PageId,
  ): Flow<TableId> = pageRepository.streamPageById(applicationId, currentPageId).mapNotNull { page ->
    if (page.metadata is PageMetadata.Row) page.publishedLayout.configuredOrInjectedRootRowContainer?.tableId else null
  }
}
