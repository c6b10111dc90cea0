/*
 * Turns a per-item key function into a per-index one via items[index].
 */
package com.telsavik.airtable.type.provider.renderer.compose.detail.multipleattachments

private class ItemKeyLambda(private val key: (Any?) -> Any?, private val items: List<Any?>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = key(items[index])
}
