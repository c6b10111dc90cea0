/*
 * Keeps the search term in a state flow that starts empty and passes each new term on to the local
 * row repository.
 */
package com.telsavik.airtable.activity.search

import com.telsavik.airtable.activity.search.searchmanager.LocalSearchRowRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

public class SearchSearchTermStateDelegate @Inject constructor(
  private val localSearchRowRepository: LocalSearchRowRepository,
): SearchTermPlugin {

  private val searchTermState = MutableStateFlow("")

  override fun streamSearchTerm(): StateFlow<String> = searchTermState

  /**
   * The state flow drops a term equal to its current value, but the repository still receives it.
   */
  override fun setSearchTerm(searchTerm: String) {
    searchTermState.value = searchTerm
    localSearchRowRepository.setSearchTerm(searchTerm)
  }

}
