package com.telsavik.airtable.component.view.airtableviews

/**
 * Delay in milliseconds, 300 ms, used to hold back search queries.
 */
const val SEARCH_QUERY_DELAY_MS = 300L
