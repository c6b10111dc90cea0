/*
 * Renders a bottom bar of record actions: duplicate, delete, or both, chosen by a state value. The
 * public composable builds one fixed-height, full-width background modifier and hands it to one of
 * three private layouts. Each layout places one or two call-to-action buttons, and every button is
 * drawn by ActionButton, which supplies the icon, label, tint and click handling. Callbacks pass
 * through unchanged, since the bar keeps no state of its own. Previews render each of the three
 * states inside AirtableTheme.
 */
package com.telsavik.airtable.activity.recorddetail.row

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import com.telsavik.airtable.R
import com.telsavik.airtable.common.ui.compose.component.dividers.AirtableDividerDefaults
import com.telsavik.airtable.common.ui.compose.theme.AirtableTheme
import com.telsavik.airtable.common.ui.compose.theme.IconSizes
import com.telsavik.airtable.common.ui.compose.theme.Spacing

/**
 * With a 72dp container and a centered 32dp button, (72 − 32) / 2 leaves 20dp of bar above and
 * below the button.
 */
private val RecordDetailRowBottomActionsContainerHeight = 72.dp
private val RecordDetailRowBottomActionsButtonHeight = 32.dp
/**
 * Height of the vertical separator drawn between the two buttons in the two-action layout.
 */
private val RecordDetailRowBottomActionsDividerHeight = 16.dp

@Composable
fun RecordDetailRowBottomActions(
    modifier: Modifier = Modifier,
    state: RecordDetailRowBottomActionsState,
    onDuplicateClick: () -> Unit,
    onDeleteClick: () -> Unit
) {
    // The caller's modifier comes first and the bar's size and background are appended to it. This
    // one modifier is then passed to whichever layout is chosen, so all three states share the
    // same container size and color.
    val mergedModifier = modifier
        .height(RecordDetailRowBottomActionsContainerHeight)
        .fillMaxWidth()
        .background(color = AirtableTheme.colors.background.subtler)

    // In the single-action states, the callback for the missing action is received but never wired
    // to anything.
    when (state) {
        RecordDetailRowBottomActionsState.DUPLICATE_AND_DELETE -> {
            TwoActions(
                modifier = mergedModifier,
                onDuplicateClick = onDuplicateClick,
                onDeleteClick = onDeleteClick
            )
        }

        RecordDetailRowBottomActionsState.DUPLICATE_ONLY -> {
            DuplicateOnly(
                modifier = mergedModifier,
                onClick = onDuplicateClick
            )
        }

        RecordDetailRowBottomActionsState.DELETE_ONLY -> {
            DeleteOnly(
                modifier = mergedModifier,
                onClick = onDeleteClick
            )
        }
    }
}

@Composable
private fun DeleteOnly(
    modifier: Modifier,
    onClick: () -> Unit
) {
    val mergedModifier = modifier

    // The Box centers the lone button, and fillMaxWidth stretches that button across the bar
    // instead of leaving it at its content width.
    Box(
        modifier = mergedModifier,
        contentAlignment = Alignment.Center
    ) {
        DeleteCta(
            modifier = Modifier.fillMaxWidth(),
            onClick = onClick
        )
    }
}

@Composable
private fun DuplicateOnly(
    modifier: Modifier,
    onClick: () -> Unit
) {
    val mergedModifier = modifier

    Box(
        modifier = mergedModifier,
        contentAlignment = Alignment.Center
    ) {
        DuplicateCta(
            modifier = Modifier.fillMaxWidth(),
            onClick = onClick
        )
    }
}

@Composable
private fun TwoActions(
    modifier: Modifier,
    onDuplicateClick: () -> Unit,
    onDeleteClick: () -> Unit
) {
    val mergedModifier = modifier

    // Both buttons are weighted, so together they take all the width left after the separator and
    // the arrangement has no free space to spread.
    Row(
        modifier = mergedModifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceEvenly
    ) {
        // Weight 1f on each side gives the two buttons equal halves of the remaining width, so the
        // separator sits at the center.
        DuplicateCta(
            modifier = Modifier.weight(1f),
            onClick = onDuplicateClick
        )
        // The Spacer acts as a thin vertical divider: the divider thickness sets its width, it is
        // 16dp tall, and the Row centers it vertically.
        Spacer(
            modifier = Modifier
                .size(
                    width = AirtableDividerDefaults.ThinDividerWeight,
                    height = RecordDetailRowBottomActionsDividerHeight
                )
                .background(color = AirtableTheme.colors.border.subtle)
        )
        DeleteCta(
            modifier = Modifier.weight(1f),
            onClick = onDeleteClick
        )
    }
}

@Composable
private fun DeleteCta(
    modifier: Modifier,
    onClick: () -> Unit
) {
    val mergedModifier = modifier

    // The delete action uses the error-container foreground color, and ActionButton applies it to
    // both the icon and the label.
    ActionButton(
        modifier = mergedModifier,
        iconRes = R.drawable.ic_trash,
        textRes = R.string.record_detail_delete_record_cta,
        tint = MaterialTheme.colorScheme.onErrorContainer,
        onClick = onClick
    )
}

@Composable
private fun DuplicateCta(
    modifier: Modifier,
    onClick: () -> Unit
) {
    val mergedModifier = modifier

    // The duplicate action is drawn in the theme's default foreground color, unlike the error tint
    // used for delete.
    ActionButton(
        modifier = mergedModifier,
        iconRes = R.drawable.ic_copy,
        textRes = R.string.record_detail_duplicate_record_cta,
        tint = AirtableTheme.colors.foreground.default,
        onClick = onClick
    )
}

@Composable
private fun ActionButton(
    modifier: Modifier,
    iconRes: Int,
    textRes: Int,
    tint: Color,
    onClick: () -> Unit
) {
    // The string is resolved once and reused as both the icon's content description and the
    // visible label.
    val localizedText = stringResource(textRes)

    // Modifier order matters here. The height is set before the padding, so the button is 32dp
    // tall. Clickable comes after the horizontal padding, so the padded strips on the left and
    // right are drawn but do not react to taps.
    val mergedModifier = modifier
        .background(color = AirtableTheme.colors.background.subtler)
        .height(RecordDetailRowBottomActionsButtonHeight)
        .padding(horizontal = Spacing.large)
        .clickable(
            role = Role.Button,
            onClickLabel = null,
            onClick = onClick,
        )

    Row(
        modifier = mergedModifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Center,
    ) {
        // Icon and text share the same tint, so one color parameter styles the whole button.
        Icon(
            painter = painterResource(id = iconRes),
            contentDescription = localizedText,
            modifier = Modifier.size(IconSizes.normal),
            tint = tint,
        )
        // The start padding spaces the label away from the icon, and the Row centers the pair
        // horizontally.
        Text(
            text = localizedText,
            style = AirtableTheme.typography.text.defaultStrong,
            modifier = Modifier.padding(start = Spacing.normal),
            color = tint
        )
    }
}

/**
 * Each preview passes empty lambdas, so taps in the preview do nothing.
 */
@Composable
@PreviewAirtableSubtree
private fun PreviewDeleteOnly() {
    AirtableTheme {
        RecordDetailRowBottomActions(
            state = RecordDetailRowBottomActionsState.DELETE_ONLY,
            onDuplicateClick = {},
            onDeleteClick = {}
        )
    }
}

@Composable
@PreviewAirtableSubtree
private fun PreviewDuplicateOnly() {
    AirtableTheme {
        RecordDetailRowBottomActions(
            state = RecordDetailRowBottomActionsState.DUPLICATE_ONLY,
            onDuplicateClick = {},
            onDeleteClick = {}
        )
    }
}


@Composable
@PreviewAirtableSubtree
private fun PreviewDuplicateAndDelete() {
    AirtableTheme {
        RecordDetailRowBottomActions(
            state = RecordDetailRowBottomActionsState.DUPLICATE_AND_DELETE,
            onDuplicateClick = {},
            onDeleteClick = {}
        )
    }
}
