package com.telsavik.airtable.lib.repositories.rowactivity

import com.telsavik.http.models.interfaces.ApiPagesContext

internal interface CommentReactionDelegate {
   /**
    * Both methods take the same identifiers, so a reaction is addressed by application, row,
    * comment and emoji together.
    */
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
