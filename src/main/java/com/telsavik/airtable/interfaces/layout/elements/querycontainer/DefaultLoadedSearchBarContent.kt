/*
 * Draws the search bar of a loaded query container, starting from the sources' search text. Text
 * edits and cancels go to the updates delegate, keyed by the state's keys.
 */
package com.telsavik.airtable.interfaces.layout.elements.querycontainer

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.telsavik.airtable.model.lib.interfaces.QueryContainerSources

internal class DefaultLoadedSearchBarContent(
    private val queryContainerSources: QueryContainerSources,
    private val updates: QueryContainerUpdatesDelegate,
    private val state: QueryContainerState,
) {
    @Composable
    context(animatedVisibilityScope: AnimatedVisibilityScope)
    fun Content() {
        // A null searchText gives an empty initial value. Both handlers are remembered on updates
        // and state, so new lambdas are made only when one of those changes.
        QueryContainerSearchBar(
            initialValue = queryContainerSources.searchText ?: "",
            onSearchTextChanged = remember(
                updates,
                state
            ) {
                { text ->
                    updates.setSearchText(
                        state.keys,
                        text
                    )
                }
            },
            onSearchCanceled = remember(
                updates,
                state
            ) {
                {
                    updates.onSearchCanceled(state.keys)
                }
            },
        )
    }
}
