/*
 * Renders RecordDetailBottomBar with fixed count strings, the left arrow disabled, the right arrow
 * enabled and handlers that do nothing.
 */
package com.telsavik.airtable.activity.recorddetail

import androidx.compose.runtime.Composable

@Composable
internal fun RecordDetailBottomBarContent() {
    RecordDetailBottomBar(
        recordCount = "1/10000",
        numePadLabelText = "10",
        onNumpadClicked = { },
        onRecordCountClicked = { },
        onNextArrowClicked = { },
        onPrevArrowClicked = { },
        leftArrowIsEnabled = false,
        rightArrowIsEnabled = true,
    )
}
