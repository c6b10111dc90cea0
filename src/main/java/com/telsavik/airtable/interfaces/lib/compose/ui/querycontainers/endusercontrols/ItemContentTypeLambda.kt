/*
 * Turns a per-item content-type function into an index-based one by applying it to items[index].
 */
package com.telsavik.airtable.interfaces.lib.compose.ui.querycontainers.endusercontrols

private class ItemContentTypeLambda(
    private val contentType: (item: UiSortOption) -> Any?,
    private val items: List<UiSortOption>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
