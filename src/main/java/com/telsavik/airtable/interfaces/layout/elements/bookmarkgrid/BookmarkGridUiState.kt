/*
 * Sealed marker type for bookmark grid UI states; it declares no members.
 */
package com.telsavik.airtable.interfaces.layout.elements.bookmarkgrid

sealed interface BookmarkGridUiState
