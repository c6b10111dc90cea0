/*
 * Holds the app bar title and whether the replies view is showing.
 */
package com.telsavik.airtable.rowactivity

import com.telsavik.airtable.common.ui.lib.androidcore.DisplayableStringResource

data class AppBarState(
    val isInRepliesView: Boolean,
    val title: DisplayableStringResource,
)
