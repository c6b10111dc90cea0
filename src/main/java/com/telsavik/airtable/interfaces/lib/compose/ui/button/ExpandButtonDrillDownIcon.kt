/*
 * Draws the up-right arrow icon at medium size, shown on expand buttons that drill down. The
 * RowScope receiver means it can only be called from inside a Row.
 */
package com.telsavik.airtable.interfaces.lib.compose.ui.button

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import com.telsavik.airtable.common.ui.compose.R
import com.telsavik.airtable.common.ui.compose.theme.IconSizes

@Composable
internal fun RowScope.ExpandButtonDrillDownIcon() {
    // The drawable comes from the common compose module's R, and the content description comes
    // from this interfaces module's R, which is why that one is fully qualified.
    Icon(
        painter = painterResource(id = R.drawable.ic_arrow_up_right),
        contentDescription = stringResource(
            com.telsavik.airtable.interfaces.lib.compose.ui.R.string.drill_down_button_content_description
        ),
        modifier = Modifier.size(
            IconSizes.medium
        ),
    )
}
