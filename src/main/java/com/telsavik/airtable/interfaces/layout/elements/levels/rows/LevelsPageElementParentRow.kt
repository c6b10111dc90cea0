/*
 * Draws a titled parent row of a levels page element, with a chevron and a title that take
 * separate click handlers. This keeps toggling expansion apart from acting on the row. Level 0
 * gets the larger header style and no extra inset. Every deeper level shares the smaller style and
 * one fixed Spacing.large inset, so levels past 1 are not further indented.
 */
package com.telsavik.airtable.interfaces.layout.elements.levels.rows

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.telsavik.airtable.common.ui.compose.component.icon.AnimatedChevronIcon
import com.telsavik.airtable.common.ui.compose.theme.AirtableTheme
import com.telsavik.airtable.common.ui.compose.theme.Spacing
import com.telsavik.airtable.common.ui.compose.utils.optionalClickable

@Composable
fun LevelsPageElementParentRow(
    title: String,
    level: Int,
    isExpanded: Boolean,
    onChevronClick: () -> Unit,
    onRowClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val typography = when (level) {
        0 -> AirtableTheme.typography.header.small
        else -> AirtableTheme.typography.header.xsmall
    }

    val startPadding = when (level) {
        0 -> 0.dp
        else -> Spacing.large
    }

    Row(
        modifier = modifier
            .padding(
                start = startPadding + Spacing.normal,
                top = Spacing.medium,
                end = Spacing.normal,
            )
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
    ) {

        AnimatedChevronIcon(
            collapsed = !isExpanded,
            onClick = onChevronClick,
        )

        // The title fills the rest of the width, so the whole area right of the chevron responds
        // to onRowClick.
        Text(
            text = title,
            modifier = Modifier.padding(start = Spacing.xxsmall)
                .fillMaxWidth()
                .optionalClickable(onClick = onRowClick),
            style = typography,
        )
    }
}
