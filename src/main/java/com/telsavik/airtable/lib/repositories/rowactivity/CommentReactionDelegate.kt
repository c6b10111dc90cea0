/*
 * Declares the calls for adding and removing an emoji reaction on a row comment, and helpers that
 * return an updated comment with one reaction added or removed.
 */
package com.telsavik.airtable.lib.repositories.rowactivity

import com.telsavik.airtable.model.lib.rowactivity.RowComment
import com.telsavik.airtable.model.lib.rowactivity.RowCommentReaction
import com.telsavik.http.models.interfaces.ApiPagesContext

internal interface CommentReactionDelegate {
   fun addRowCommentReaction(
      applicationId: String,
      rowId: String,
      rowCommentId: String,
      emoji: String,
      pagesContext: ApiPagesContext?
   )

   fun deleteRowCommentReaction(
      applicationId: String,
      rowId: String,
      rowCommentId: String,
      emoji: String,
      pagesContext: ApiPagesContext?
   )
}

internal fun RowComment.addReaction(reaction: RowCommentReaction): RowComment {
   // distinct keeps the first of any equal reactions, so adding one already present leaves the
   // list unchanged.
   return copy(reactions = (reactions + reaction).distinct())
}

internal fun RowComment.removeReaction(reaction: RowCommentReaction): RowComment {
   // Drops every reaction equal to the given one.
   return copy(reactions = reactions.filter { it != reaction })
}
