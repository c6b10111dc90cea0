package com.telsavik.airtable.interfaces.layout.elements.gallery

// Default key provider for lazy list items: no explicit key.
internal object GalleryPageNullKeyLambda : (Any?) -> Nothing? {
    /**
     * Returning null means the lazy list falls back to its default, position-based item keys.
     */
    override fun invoke(_item: Any?): Nothing? = null
}
