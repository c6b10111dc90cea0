/*
 * Supplies a comment handler that discards the comment id passed to it.
 */
package com.telsavik.airtable.feat.rowactivity

import com.telsavik.airtable.core.lib.basevalues.CommentId

private val ReactionsViewPreviewCommentAction11: (CommentId) -> Unit = {}
