package com.telsavik.airtable.activity.search

import com.telsavik.airtable.core.lib.basevalues.RowId

/**
 * The search screen state
 */
sealed interface SearchActivityViewState {

    /**
     * IDLE state when awaiting a search result
     */
    object Loading: SearchActivityViewState

    /**
     * Supplies metadata info about the search state
     */
    sealed class SearchResult(
        open val metadata: SearchMetadata,
        open val searchResults: List<RowId>,
        open val searchTerm: String,
    ): SearchActivityViewState {

        /**
         * Successful GalleryView search result
         */
        data class GalleryViewResult(
            override val metadata: SearchMetadata,
            override val searchResults: List<RowId>,
            override val searchTerm: String,
        ): SearchResult(metadata, searchResults, searchTerm)

        /**
         * Successful GridView search result
         */
        data class GridViewResult(
            override val metadata: SearchMetadata,
            override val searchResults: List<RowId>,
            override val searchTerm: String,
        ): SearchResult(metadata, searchResults, searchTerm)

        /**
         * Successful KanbanView search result
         */
        data class KanbanViewResult(
            override val metadata: SearchMetadata,
            override val searchResults: List<RowId>,
            override val searchTerm: String,
        ): SearchResult(metadata, searchResults, searchTerm)

        /**
         * Search result for a view of an unknown type
         */
        data class UnknownViewResult(
            override val metadata: SearchMetadata,
            override val searchResults: List<RowId>,
            override val searchTerm: String,
        ): SearchResult(metadata, searchResults, searchTerm)
    }

    /**
     * State for when search suggestions need to be drawn
     */
    data class SearchSuggestions(
        val metadata: SearchMetadata
    ): SearchActivityViewState

    /**
     * Handles the state of no results
     */
    object NoSearchResults: SearchActivityViewState

}
