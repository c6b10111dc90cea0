/*
 * Holds the delete and cancel labels for the comment deletion dialog as lambdas created once,
 * using material3 Text rather than material Text.
 */
package com.telsavik.airtable.interfaces.layout.elements.rowactivityfeed

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.telsavik.airtable.R

/**
 * Lambda wrappers created once in object classes.
 */
object DeleteCommentConfirmationDialogLambdas {
    /**
     * Takes an unused RowScope argument so it fits a row content slot.
     */
    internal val lambda1 = @Composable { _: RowScope ->
        Text(stringResource(R.string.delete))
    }
    internal val lambda2 = @Composable { _: RowScope ->
        Text(stringResource(R.string.dialog_cancel))
    }
}
