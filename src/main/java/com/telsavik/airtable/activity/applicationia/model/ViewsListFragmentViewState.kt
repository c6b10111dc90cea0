/*
 * Models the views list screen as loading, failed or loaded, where the loaded state keeps every
 * row and derives the visible rows from an optional filter query.
 */
package com.telsavik.airtable.activity.applicationia.model

import com.telsavik.airtable.activity.applicationia.ui.ViewListViewModel

sealed interface ViewsListFragmentViewState {

    object Loading : ViewsListFragmentViewState
    object Failure : ViewsListFragmentViewState
    data class Success(
        private val completeViewListRows: List<ViewListViewModel>,
        val isRootViewEnabled: Boolean,
        private val filterQuery: String = "",
    ) : ViewsListFragmentViewState {

        fun isViewListFiltered(): Boolean {
            // A query of only spaces, such as "  ", reports false here.
            return filterQuery.isNotEmpty() && !filterQuery.isBlank()
        }
        // With a query, only matching view rows are kept, one per view name.
        fun viewListRows(): List<ViewListViewModel> {
          return if (filterQuery.isEmpty()) {
            completeViewListRows
          } else {
            // Rows that are not ViewRow drop out, and distinctBy keeps the first of any repeated
            // name, so two rows named "Grid" that match "gr" leave one.
            completeViewListRows
              .filterIsInstance<ViewListViewModel.ViewRow>()
              .filter { it.viewMetadata.name.contains(filterQuery, ignoreCase = true) }
              .distinctBy { it.viewMetadata.name }
          }
        }
    }
}
