/*
 * Turns a per-item key function into an index-based one via items[index].
 */
package com.telsavik.airtable.interfaces.lib.compose.ui.querycontainers.endusercontrols

private class ItemKeyLambda(
    private val key: (item: UiSortOption) -> Any,
    private val items: List<UiSortOption>
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(items[index])
}
