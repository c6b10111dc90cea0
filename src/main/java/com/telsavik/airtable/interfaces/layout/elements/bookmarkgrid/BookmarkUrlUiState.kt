/*
 * Holds one URL bookmark's grid display state: the BookmarkUiState id, indices and optional title,
 * plus its target URL.
 */
package com.telsavik.airtable.interfaces.layout.elements.bookmarkgrid

import com.telsavik.airtable.core.lib.basevalues.PageBookmarkId

/**
 * Being a data class, two states with equal fields compare equal.
 */
data class BookmarkUrlUiState(
  override val bookmarkId: PageBookmarkId,
  override val bookmarkSectionIndex: Int,
  override val title: String?,
  override val bookmarkIndex: Int,
  val url: String,
) : BookmarkUiState
