/*
 * Wraps the shared AirtableSearchBar for a query container, passing fixed hint and cancel strings,
 * padding, a Sentry tag and background colour, and forwarding text edits and cancel clicks to the
 * caller's callbacks.
 */
package com.telsavik.airtable.interfaces.layout.elements.querycontainer

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.telsavik.airtable.R
import com.telsavik.airtable.common.ui.compose.component.searchbar.AirtableSearchBar
import com.telsavik.airtable.common.ui.compose.theme.AirtableTheme
import com.telsavik.airtable.common.ui.compose.theme.Spacing

import io.sentry.compose.SentryModifier.sentryTag

@Composable
fun QueryContainerSearchBar(
    initialValue: String,
    onSearchTextChanged: (String) -> Unit = {},
    onSearchCanceled: () -> Unit = {},
) {
    // initialValue only seeds the bar; focus is requested on show and the cancel control is asked
    // to show always, with both callbacks defaulting to no-ops.
    AirtableSearchBar(
        placeholderTextRes = R.string.interface_search_hint,
        clearTextRes = R.string.interface_search_cancel,
        modifier = Modifier
            .sentryTag("QueryContainerSearchBar")
            .padding(horizontal = Spacing.large, vertical = Spacing.medium),
        backgroundColor = AirtableTheme.colors.background.default,
        initialValue = initialValue,
        onValueChange = onSearchTextChanged,
        requestFocus = true,
        onCancelClicked = onSearchCanceled,
        alwaysShowCancel = true
    )
}
