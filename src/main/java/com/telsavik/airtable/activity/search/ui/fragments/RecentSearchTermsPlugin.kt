/*
 * Contract for streaming stored recent search term entities and deleting one by id.
 */
package com.telsavik.airtable.activity.search.ui.fragments

import com.telsavik.airtable.libdb.search.SearchTermEntity
import kotlinx.coroutines.flow.Flow

internal interface RecentSearchTermsPlugin {
    fun streamMostRecentSearchTerms(): Flow<List<SearchTermEntity>>
    fun deleteRecentSearchTermById(id: Int)
}
