/*
 * No-op (CommentId) -> Unit object; any id passed in is discarded.
 */
package com.telsavik.airtable.rowactivity

import com.telsavik.airtable.core.lib.basevalues.CommentId

private object RepliesViewPreviewCallback : (CommentId) -> Unit {
  override fun invoke(p0: CommentId) = Unit
}
