/*
 * Carries the row activity feed page element that the comment feed screen renders.
 */
package com.telsavik.airtable.interfaces.screens.comments

import com.telsavik.airtable.model.lib.interfaces.PageElement

data class InterfaceRowCommentFeedScreenUiState(
    val pageElement: PageElement.RowActivityFeed
)
