/*
 * Supplies the page indices 0 and 1 as Compose preview parameters.
 */
package com.telsavik.airtable.activity.homescreen.home

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

class CurrentPageProvider: PreviewParameterProvider<Int> {
    override val values = sequenceOf(0, 1)
}
