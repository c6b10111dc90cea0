/*
 * Draws the vertical three-dots drawable at the theme's medium icon size, tinted with the default
 * foreground color, with a localized content description that accessibility services can read.
 */
package com.telsavik.airtable.activity.recorddetail

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.telsavik.airtable.R
import com.telsavik.airtable.common.ui.compose.theme.AirtableTheme
import com.telsavik.airtable.common.ui.compose.theme.IconSizes

@Composable
internal fun RecordDetailAppBarOverflowActionContent() {
    // The Icon has no click handling of its own, so any tap behaviour must come from the caller
    // that places it.
    Icon(
        painter = painterResource(R.drawable.ic_dots_three_vertical),
        contentDescription = stringResource(R.string.record_detail_content_description_open_overflow),
        tint = AirtableTheme.colors.foreground.default,
        modifier = Modifier.size(IconSizes.medium),
    )
}
