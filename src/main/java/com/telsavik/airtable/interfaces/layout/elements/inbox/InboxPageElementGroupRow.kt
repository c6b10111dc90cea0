/*
 * Draws one inbox group header as a vertically centred row: a clickable chevron, an optional
 * column-name label, then the group's value cell.
 */
package com.telsavik.airtable.interfaces.layout.elements.inbox

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.telsavik.airtable.R
import com.telsavik.airtable.common.ui.compose.component.icon.AnimatedChevronIcon
import com.telsavik.airtable.common.ui.compose.theme.AirtableTheme
import com.telsavik.airtable.common.ui.compose.theme.Spacing

import io.sentry.compose.SentryModifier.sentryTag

@Composable
internal fun InboxPageElementGroupRow(
    modifier: Modifier,
    state: InboxPageElementState.Loaded.InboxPageElementRowState.Group,
    isExpanded: Boolean,
    onClick: () -> Unit
) {
    // The Sentry tag comes first and the caller's modifier is chained after it with then.
    Row(
        modifier = Modifier
            .sentryTag("InboxPageElementGroupRow")
            .then(modifier),
        horizontalArrangement = Arrangement.spacedBy(Spacing.small),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The chevron gets isExpanded as its collapsed argument and is the only part that receives
        // onClick.
        AnimatedChevronIcon(
            collapsed = isExpanded,
            onClick = onClick,
            modifier = Modifier
                .sentryTag("InboxPageElementGroupRow")
        )
        // The label is shown only when columnName is non-null.
        state.columnName?.let {
            Text(
                text = stringResource(R.string.inbox_group_header, it),
                style = AirtableTheme.typography.text.defaultStrong
            )
        }
        // The value cell draws itself through its own render.
        state.groupingValueCellState.render(modifier = Modifier.sentryTag("InboxPageElementGroupRow"))
    }
}
