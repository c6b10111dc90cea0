/*
 * Wraps the caller's content in a padded, clickable Row and adds a check icon after it while the
 * row is selected.
 */
package com.telsavik.airtable.common.ui.compose.component.row

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.telsavik.airtable.common.ui.compose.R
import com.telsavik.airtable.common.ui.compose.theme.AirtableTheme
import com.telsavik.airtable.common.ui.compose.theme.IconSizes
import com.telsavik.airtable.common.ui.compose.theme.Spacing

/**
 * A clickable row of options: the content comes first and a check mark is shown at the end while [selected].
 */
@Composable
fun SelectableRow(
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    content: @Composable RowScope.() -> Unit,
) {
    // clickable comes before padding, so the touch target and ripple include the padding. Swapping
    // the two would shrink the hit area to the bare content.
    Row(
        modifier = modifier
            .clickable(onClick = onClick)
            .padding(horizontal = Spacing.xlarge, vertical = Spacing.medium),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The content comes first and is not given a weight here. Content that should push the
        // check mark to the far end must set a weight itself through RowScope.
        content()
        if (selected) {
            // The icon, and with it its content description, is composed only while selected. Its
            // start padding keeps it off the content.
            Icon(
                painter = painterResource(R.drawable.ic_check),
                contentDescription = stringResource(R.string.content_description_selected),
                tint = AirtableTheme.colors.foreground.default,
                modifier = Modifier
                    .padding(start = Spacing.normal)
                    .size(IconSizes.normal),
            )
        }
    }
}
