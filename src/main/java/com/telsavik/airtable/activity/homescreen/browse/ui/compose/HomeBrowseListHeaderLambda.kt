/*
 * Stacks three HomeBrowseListHeader calls in a Column so their looks can be compared together,
 * varying the second argument and the title length.
 */
package com.telsavik.airtable.activity.homescreen.browse.ui.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable

@Composable
fun HomeBrowseListHeaderLambda() {
    Column {
        HomeBrowseListHeader(
            "Workspace",
            {},
        )
        // Passing null here instead of an empty lambda shows the header when that argument is
        // absent.
        HomeBrowseListHeader(
            "Workspace",
            null,
        )
        HomeBrowseListHeader(
            "Workspace that is extremely long for some reason because why would it be so long?",
            {},
        )
    }
}
