/*
 * Holds one snapshot of the row activity screen, as built by RowActivityScreenViewStateBuilder.
 */
package com.telsavik.airtable.feat.rowactivity

import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.CommentId
import com.telsavik.airtable.core.lib.basevalues.PageBundleId

/**
 * repliesRootCommentId is null for the root feed and holds the thread's root in thread view.
 */
internal data class RowActivityScreenViewState(
    val applicationId: ApplicationId,
    val pageBundleId: PageBundleId?,
    val appBarState: AppBarState,
    val showInputField: Boolean,
    val repliesRootCommentId: CommentId?,
    val items: List<RowActivityItemViewState>,
)
