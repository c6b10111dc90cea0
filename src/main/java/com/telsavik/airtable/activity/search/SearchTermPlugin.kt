/*
 * Contract for setting a search term and streaming its current value.
 */
package com.telsavik.airtable.activity.search

import kotlinx.coroutines.flow.StateFlow

internal interface SearchTermPlugin {

  public fun streamSearchTerm(): StateFlow<String>

  public fun setSearchTerm(searchTerm: String)

}
