package com.telsavik.airtable.activity.search

import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Plugin object for updating the search ui state and metadata
 */
internal interface SearchResultPlugin {

    /**
     * Streams the Search State
     */
    fun streamSearchResultState(): StateFlow<SearchActivityViewState>

    /**
     * Stream search metadata info when its available
     */
    fun streamSearchMetadata(): SharedFlow<SearchMetadata>
}
