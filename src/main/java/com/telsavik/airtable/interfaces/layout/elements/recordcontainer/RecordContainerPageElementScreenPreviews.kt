/*
 * Private lazy-list item helpers that separate record container items with either vertical space
 * or an inset divider line.
 */
package com.telsavik.airtable.interfaces.layout.elements.recordcontainer

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.telsavik.airtable.common.ui.compose.theme.Spacing

@Composable
private fun LazyItemScope.spacer() {
    // The Spacer has no size of its own, so its height is only the Spacing.xsmall bottom padding.
    Spacer(
        modifier = Modifier.padding(bottom = Spacing.xsmall)
    )
}

@Composable
private fun LazyItemScope.divider() {
    HorizontalDivider(
        modifier = Modifier.padding(horizontal = Spacing.large),
    )
}
