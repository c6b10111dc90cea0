/*
 * Turns a per-item content-type function into a lookup by index into a fixed item list.
 */
package com.telsavik.airtable.interfaces.layout.elements.gallery

internal class GalleryPageContentTypeLambda(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
