/*
 * Preview lambda that draws the sort control's icon, the up and down arrows drawable, with the
 * localized sort content description so the icon can be checked without the rest of the control.
 */
package com.telsavik.airtable.interfaces.lib.compose.ui.querycontainers.endusercontrols

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.telsavik.airtable.interfaces.lib.compose.ui.R

private val endUserControlSortButtonPreview = @Composable {
    Icon(
        painter = painterResource(R.drawable.ic_arrows_down_up),
        contentDescription = stringResource(R.string.end_user_controls_sort),
    )
}
