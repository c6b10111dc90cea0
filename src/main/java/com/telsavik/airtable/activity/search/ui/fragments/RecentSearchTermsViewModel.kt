/*
 * Serves recent search terms from the search term DAO, limited to the view id in the fragment
 * arguments held by the saved state handle. Reads stream straight from the DAO, and deletes run as
 * coroutines in the view model's scope.
 */
package com.telsavik.airtable.activity.search.ui.fragments

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telsavik.airtable.common.ui.lib.androidcore.companions.FragmentViewModelCompanion
import com.telsavik.airtable.core.lib.basevalues.ViewId
import com.telsavik.airtable.libdb.search.SearchTermDao
import com.telsavik.airtable.libdb.search.SearchTermEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

internal class RecentSearchTermsViewModel(
    private val searchTermDao: SearchTermDao,
    savedStateHandle: SavedStateHandle,
) : ViewModel(), RecentSearchTermsPlugin {
    private val fragmentArguments: SearchSuggestionsFragmentArgs by savedStateHandle.fragmentArguments()
    /**
     * A getter, so the view id is read from the arguments on each use.
     */
    private val viewId: ViewId get() = fragmentArguments.viewId

    override fun streamMostRecentSearchTerms(): Flow<List<SearchTermEntity>> =
        searchTermDao.streamMostRecentSearchTerms(viewId)

    override fun deleteRecentSearchTermById(id: Int) {
        // Launched so the call returns at once, and the delete is cancelled if the view model is
        // cleared before it runs.
        viewModelScope.launch {
            searchTermDao.deleteById(id)
        }
    }

    companion object : FragmentViewModelCompanion<SearchSuggestionsFragmentArgs>
}
