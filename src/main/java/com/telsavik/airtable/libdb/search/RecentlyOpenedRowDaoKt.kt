package com.telsavik.airtable.libdb.search

/**
 * Mirrors the LIMIT 10 in deleteOldRecentlyOpenedRows; the query does not read this constant.
 */
private const val MAX_RECENTLY_OPENED_ROWS_SAVED = 10
/**
 * Mirrors the LIMIT 5 in streamRecentlyOpenedRowsByViewId.
 */
private const val MAX_RECENTLY_OPENED_ROWS_RETURNED = 5
