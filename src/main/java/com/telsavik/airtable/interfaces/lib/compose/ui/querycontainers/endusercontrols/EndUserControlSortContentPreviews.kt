/*
 * Preview lambda that draws the check drawable used in sort content, labelled with the localized
 * "selected" content description, so the selection marker can be previewed on its own.
 */
package com.telsavik.airtable.interfaces.lib.compose.ui.querycontainers.endusercontrols

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.telsavik.airtable.interfaces.lib.compose.ui.R

private val endUserControlSortContentPreview = @Composable {
    Icon(
        painter = painterResource(R.drawable.ic_check),
        contentDescription = stringResource(R.string.content_description_selected),
    )
}
