/*
 * Four flags for which query controls end users may use, each enabled by default.
 */
package com.telsavik.airtable.model.lib.interfaces.querycontainers

data class QueryContainerEndUserControls(
    val isFilterEnabled: Boolean = true,
    val isSortEnabled: Boolean = true,
    val isSearchEnabled: Boolean = true,
    val isGroupLevelsEnabled: Boolean = true,
)
