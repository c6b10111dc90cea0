/*
 * Menu row defaults; the icon size follows IconSizes.normal, currently 16 dp.
 */
package com.telsavik.airtable.common.ui.compose.theme

import androidx.compose.ui.unit.dp

object MenuRowSizes {
    // default heights/sizes
    val defaultRowHeight = 48.dp
    val defaultRowIconSize = IconSizes.normal
}
