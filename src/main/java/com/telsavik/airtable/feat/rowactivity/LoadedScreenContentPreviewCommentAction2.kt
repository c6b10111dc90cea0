/*
 * Supplies a comment handler that ignores any comment id it is given.
 */
package com.telsavik.airtable.feat.rowactivity

import com.telsavik.airtable.core.lib.basevalues.CommentId

private val LoadedScreenContentPreviewCommentAction2: (CommentId) -> Unit = {}
