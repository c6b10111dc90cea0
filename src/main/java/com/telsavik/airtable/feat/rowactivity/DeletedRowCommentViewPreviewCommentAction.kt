/*
 * Supplies a comment handler that does nothing with the comment it receives.
 */
package com.telsavik.airtable.feat.rowactivity

import com.telsavik.airtable.core.lib.basevalues.CommentId

private val DeletedRowCommentViewPreviewCommentAction: (CommentId) -> Unit = {}
