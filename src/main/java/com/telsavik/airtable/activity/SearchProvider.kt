/*
 * Declares a search host's contract: add or remove listeners, cancel searches, toggle the search
 * item, and set queries.
 */
package com.telsavik.airtable.activity

interface SearchProvider {
    fun addSearchListener(listener: SearchListener)
    fun removeSearchListener(listener: SearchListener)
    fun cancelSearch()
    fun showSearchItem()
    fun hideSearchItem()
    fun setQuery(query: String, submit: Boolean)
}
