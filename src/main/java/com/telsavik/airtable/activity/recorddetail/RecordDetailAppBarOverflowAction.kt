/*
 * Draws the overflow icon button for the record detail app bar and hands each tap to the caller's
 * onClick. A constant test tag marks it so UI tests can find it.
 */
package com.telsavik.airtable.activity.recorddetail

import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource

import com.telsavik.airtable.R
import com.telsavik.airtable.common.ui.compose.icons.AirtableIcons

import io.sentry.compose.SentryModifier.sentryTag

/**
 * UI tests can look the button up by this value, so changing it breaks any lookup that uses the
 * string.
 */
const val RecordDetailOverflowActionButtonTestTag = "com.telsavik.airtable.activity.recorddetail.RecordDetailAppBarOverflowAction"

@Composable
internal fun RecordDetailAppBarOverflowAction(
    onClick: () -> Unit,
) {
    IconButton(
        onClick = onClick,
        modifier = Modifier
            .sentryTag("RecordDetailAppBarOverflowAction")
            .testTag(RecordDetailOverflowActionButtonTestTag),
    ) {
        // The content description comes from string resources, so screen readers announce the
        // localized label.
        Icon(
            imageVector = AirtableIcons.MoreFill,
            contentDescription = stringResource(R.string.overflow),
        )
    }
}
