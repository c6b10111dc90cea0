/*
 * Resolves one layout node from a page's published layout and exposes it to the UI as a StateFlow.
 * The page stream from PageRepository is mapped to Loaded or NotSupported, repeated equal states
 * are dropped, and the result is shared in viewModelScope, starting from Loading.
 */
package com.telsavik.airtable.interfaces.layout

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.LayoutNodeId
import com.telsavik.airtable.core.lib.basevalues.PageId
import com.telsavik.airtable.lib.repositories.pages.PageRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transform

class LayoutNodeViewModel
@Inject
constructor(
  private val pageRepository: PageRepository,
) : ViewModel() {

  /** Streams the resolved [LayoutNodeState] for the given layout node ID. */
  fun streamLayoutNodeState(
    applicationId: ApplicationId,
    pageId: PageId,
    layoutNodeId: LayoutNodeId,
  ): StateFlow<LayoutNodeState> {
    // Each call builds a separate StateFlow, and WhileSubscribed stops the upstream page stream
    // once its last collector leaves.
    return pageRepository.streamPageById(applicationId = applicationId, pageId = pageId)
      .transform { page ->
        val node = page?.publishedLayout?.layoutNodesById?.get(layoutNodeId)
        // A missing page, a missing published layout or an absent node ID all become NotSupported.
        val result: LayoutNodeState = if (node != null) LayoutNodeState.Loaded(node) else LayoutNodeState.NotSupported
        emit(result)
      }
      .distinctUntilChanged()
      .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), LayoutNodeState.Loading)
  }
}
