/*
 * Shared callback taking a CommentId that ignores it and returns Unit.
 */
package com.telsavik.airtable.rowactivity

import com.telsavik.airtable.core.lib.basevalues.CommentId

private object LoadedScreenContentPreviewCallback : (CommentId) -> Unit {
  override fun invoke(p0: CommentId) = Unit
}
