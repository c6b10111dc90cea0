/*
 * Single shared callback that ignores any CommentId and does nothing.
 */
package com.telsavik.airtable.rowactivity

import com.telsavik.airtable.core.lib.basevalues.CommentId

private object DeletedRowCommentViewPreviewCallback : (CommentId) -> Unit {
  override fun invoke(p0: CommentId) = Unit
}
