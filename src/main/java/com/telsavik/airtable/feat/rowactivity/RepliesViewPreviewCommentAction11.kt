/*
 * Supplies a comment handler that performs no action for any comment id.
 */
package com.telsavik.airtable.feat.rowactivity

import com.telsavik.airtable.core.lib.basevalues.CommentId

private val RepliesViewPreviewCommentAction11: (CommentId) -> Unit = {}
