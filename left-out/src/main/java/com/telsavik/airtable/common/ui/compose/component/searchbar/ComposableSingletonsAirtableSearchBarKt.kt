package com.telsavik.airtable.common.ui.compose.component.searchbar

import androidx.compose.runtime.Composable
import com.telsavik.airtable.common.ui.compose.R

/**
 * Holds a shared composable lambda showing a search bar with default settings.
 */
internal object `ComposableSingletons$AirtableSearchBarKt` {
    /**
     * Reused across recompositions instead of allocating a new lambda each time.
     */
    internal val `lambda$529593124`: @Composable () -> Unit = {
        AirtableSearchBar(
            R.string.search_placeholder_find_something,
            R.string.homescreen_browse_search_bar_cancel,
        )
    }
}
