/*
 * Callback that passes a search query string to whatever implements it.
 */
package com.telsavik.airtable.activity

interface SearchListener {
    fun sendSearchQuery(searchQuery: String)
}
