@file:JvmName("CommentReactionDelegateKt")

package com.telsavik.airtable.lib.repositories.rowactivity

import com.telsavik.airtable.model.lib.rowactivity.RowComment
import com.telsavik.airtable.model.lib.rowactivity.RowCommentReaction

internal fun RowComment.addReaction(reaction: RowCommentReaction): RowComment {
   // distinct() keeps adding idempotent: re-adding an equal reaction leaves one copy, and earlier
   // entries keep their order.
   return copy(reactions = (reactions + reaction).distinct())
}

internal fun RowComment.removeReaction(reaction: RowCommentReaction): RowComment {
   // Removes every entry equal to the reaction; if none matches, the list is unchanged.
   return copy(reactions = reactions.filter { it != reaction })
}
