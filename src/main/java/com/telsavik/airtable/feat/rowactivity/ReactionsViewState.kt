/*
 * Groups one comment's reactions with two flags saying what may be added.
 */
package com.telsavik.airtable.feat.rowactivity

import com.telsavik.airtable.core.lib.basevalues.CommentId

data class ReactionsViewState(
    val commentId: CommentId,
    val reactions: List<ReactionViewState>,
    val canAddToExistingReactions: Boolean,
    val canAddNewReactions: Boolean,
)
