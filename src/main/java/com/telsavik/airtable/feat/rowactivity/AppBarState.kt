/*
 * Holds the app bar's title and whether the replies view is currently shown.
 */
package com.telsavik.airtable.feat.rowactivity

import com.telsavik.airtable.common.ui.lib.androidcore.DisplayableStringResource

internal data class AppBarState(
    val isInRepliesView: Boolean,
    val title: DisplayableStringResource,
)
