package com.telsavik.airtable.interfaces.layout.elements.bookmarkgrid

import com.telsavik.airtable.core.lib.basevalues.PageBookmarkId
import com.telsavik.airtable.core.lib.basevalues.PageId
import com.telsavik.airtable.model.lib.api.RichTextDocument

/**
 * A [BookmarkUiState] that points to an internal Interface [pageId].
 */
internal data class BookmarkPageUiState(
    override val bookmarkId: PageBookmarkId,
    override val title: String?,
    override val bookmarkIndex: Int,
    override val bookmarkSectionIndex: Int,
    val description: RichTextDocument?,
    val pageId: PageId,
) : BookmarkUiState
