/*
 * Holds three fixed composable lambdas that draw RecordDetailRowBottomActions, one for each state,
 * with a bare Modifier and click handlers that do nothing.
 */
package com.telsavik.airtable.activity.recorddetail.row

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

object ComposableSingletonsRecordDetailRowBottomActionsKt {
    /**
     * Passes DUPLICATE_ONLY; because the callbacks are empty, clicks have no effect.
     */
    internal val lambda_284920793: @Composable () -> Unit = {
        RecordDetailRowBottomActions(
            modifier = Modifier,
            state = RecordDetailRowBottomActionsState.DUPLICATE_ONLY,
            onDuplicateRecordClicked = {},
            onDeleteRecordClicked = {},
        )
    }

    /**
     * Same setup with DELETE_ONLY.
     */
    internal val lambda_1282416385: @Composable () -> Unit = {
        RecordDetailRowBottomActions(
            modifier = Modifier,
            state = RecordDetailRowBottomActionsState.DELETE_ONLY,
            onDuplicateRecordClicked = {},
            onDeleteRecordClicked = {},
        )
    }

    /**
     * Same setup with DUPLICATE_AND_DELETE.
     */
    internal val lambda_1325387679: @Composable () -> Unit = {
        RecordDetailRowBottomActions(
            modifier = Modifier,
            state = RecordDetailRowBottomActionsState.DUPLICATE_AND_DELETE,
            onDuplicateRecordClicked = {},
            onDeleteRecordClicked = {},
        )
    }
}
