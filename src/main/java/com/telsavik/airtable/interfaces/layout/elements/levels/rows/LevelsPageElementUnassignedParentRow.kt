/*
 * Draws one full-width header row: a chevron icon, then the title, centred vertically. The caller
 * owns the expanded state and must flip it in onClick; the chevron shows collapsed whenever
 * expanded is false.
 */
package com.telsavik.airtable.interfaces.layout.elements.levels.rows

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.telsavik.airtable.common.ui.compose.component.icon.AnimatedChevronIcon
import com.telsavik.airtable.common.ui.compose.theme.AirtableTheme
import com.telsavik.airtable.common.ui.compose.theme.Spacing

@Composable
fun LevelsPageElementUnassignedParentRow(
    title: String,
    expanded: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Padding comes before fillMaxWidth, so the row fills the width left inside the side insets.
    // It has a top gap but no bottom padding.
    Row(
        modifier = modifier
            .padding(
                start = Spacing.normal,
                top = Spacing.medium,
                end = Spacing.normal,
            )
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Only the chevron gets onClick; taps on the title text do nothing.
        AnimatedChevronIcon(
            collapsed = !expanded,
            onClick = onClick,
        )
        Text(
            modifier = Modifier.padding(start = Spacing.xxsmall),
            text = title,
            style = AirtableTheme.typography.header.small,
            color = AirtableTheme.colors.quiet,
        )
    }
}
