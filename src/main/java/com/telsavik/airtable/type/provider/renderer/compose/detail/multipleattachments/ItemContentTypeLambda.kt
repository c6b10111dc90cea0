/*
 * Turns a per-item content-type function into a per-index one by reading items[index].
 */
package com.telsavik.airtable.type.provider.renderer.compose.detail.multipleattachments

private class ItemContentTypeLambda(private val contentType: (Any?) -> Any?, val items: List<Any?>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
