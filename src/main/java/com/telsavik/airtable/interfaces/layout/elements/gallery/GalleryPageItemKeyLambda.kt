/*
 * Turns a per-item key function into a lookup by index into a fixed item list.
 */
package com.telsavik.airtable.interfaces.layout.elements.gallery

internal class GalleryPageItemKeyLambda(
    private val key: (Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = key(items[index])
}
