/*
 * Draws one leaf row of an inbox page element from its loaded state: a record color stripe, an
 * optional thumbnail, a column of rendered cells, then a comment count badge. The cell column
 * takes the width left over, and the badge hangs at the row's bottom edge. Each cell renders under
 * a text style chosen by its position.
 */
package com.telsavik.airtable.interfaces.layout.elements.inbox

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow

import com.telsavik.airtable.R
import com.telsavik.airtable.common.ui.compose.component.recordcolor.RecordColorStripe
import com.telsavik.airtable.common.ui.compose.theme.AirtableTheme
import com.telsavik.airtable.common.ui.compose.theme.IconSizes
import com.telsavik.airtable.common.ui.compose.theme.Spacing

@Composable
internal fun InboxPageElementLeafRow(
    modifier: Modifier,
    state: InboxPageElementState.Loaded.InboxPageElementRowState.Leaf,
) {
    // Sizing to the children's maximum intrinsic height gives the row a bounded height equal to
    // its tallest child.
    Row(
        modifier = modifier
            .height(IntrinsicSize.Max),
    ) {
        RecordColorStripe(state.rowColor)
        // When there is no thumbnail state, nothing is drawn here and the spacer sits right after
        // the stripe.
        state.thumbnailCellState?.render(
            modifier = Modifier,
        )
        Spacer(
            Modifier
                .width(Spacing.medium),
        )
        // Weight 1 makes the column take the width left after the stripe, thumbnail, spacer and
        // badge are measured, so the badge stays at the right end.
        Column(
            modifier = Modifier
                .weight(1f),
            verticalArrangement = Arrangement.spacedBy(Spacing.xxsmall),
        ) {
            state.cellStates.forEachIndexed { index, cellState ->
                // The first cell is emphasized.
                val textStyle = if (index == 0) {
                    AirtableTheme.typography.text.largeStrong
                } else {
                    AirtableTheme.typography.text.largeNormal
                }
                // Cells read the text style from this composition local, so index 0 gets
                // largeStrong and indices 1, 2 and onward get largeNormal.
                CompositionLocalProvider(LocalTextStyle provides textStyle) {
                    cellState.render(
                        modifier = Modifier,
                    )
                }
            }
        }
        // The badge is skipped entirely for counts of zero or less, so a count of 0 leaves no
        // trailing element.
        CommentCount(state.commentCount)
    }
}

@Composable
private fun RowScope.CommentCount(count: Int) {
    if (count <= 0) {
        return
    }
    // Bottom alignment places the badge at the bottom of the parent row, while the icon and number
    // are centered against each other.
    Row(
        modifier = Modifier
            .align(Alignment.Bottom),
        horizontalArrangement = Arrangement.spacedBy(Spacing.xxsmall),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            painter = painterResource(R.drawable.ic_chat_circle_text),
            contentDescription = null,
            modifier = Modifier
                .size(IconSizes.medium),
            tint = AirtableTheme.colors.quieter,
        )
        // A single line with an ellipsis stops a long count from wrapping onto more lines.
        Text(
            text = count.toString(),
            color = AirtableTheme.colors.foreground.subtle,
            style = AirtableTheme.typography.text.largeStrong,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
    }
}
