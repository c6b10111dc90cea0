/*
 * Fields shared by every bookmark UI state: its id, a nullable title and two position indexes.
 */
package com.telsavik.airtable.interfaces.layout.elements.bookmarkgrid

import com.telsavik.airtable.core.lib.basevalues.PageBookmarkId

sealed interface BookmarkUiState {
    val bookmarkId: PageBookmarkId
    val title: String?
    val bookmarkIndex: Int
    val bookmarkSectionIndex: Int
}
