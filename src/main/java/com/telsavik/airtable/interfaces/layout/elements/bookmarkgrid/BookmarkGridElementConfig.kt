package com.telsavik.airtable.interfaces.layout.elements.bookmarkgrid

import com.telsavik.airtable.interfaces.context.BasicPageConfig
import com.telsavik.airtable.model.lib.interfaces.PageElement

/**
 * Used to configure common aspects of the bookmark grid element.
 */
internal data class BookmarkGridElementConfig(
    val basicPageConfig: BasicPageConfig,
    val element: PageElement.BookmarkGrid,
    val bookmarkSectionIndex: Int,
)
