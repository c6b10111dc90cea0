/*
 * Implements BookmarkGridUiState with a bookmark section's index, an optional title and rich-text
 * description, a flag for bookmark colors, and the states of its child bookmarks.
 */
package com.telsavik.airtable.interfaces.layout.elements.bookmarkgrid

import com.telsavik.airtable.model.lib.api.RichTextDocument

data class BookmarkGridContentUiState(
    val bookmarkSectionIndex: Int,
    val title: String?,
    val description: RichTextDocument?,
    val isBookmarkColorEnabled: Boolean,
    val children: List<BookmarkUiState>,
) : BookmarkGridUiState
