/*
 * Keeps one composable lambda in an internal object, so callers in the module reuse a single
 * instance as the label of a dialog's OK button.
 */
package com.telsavik.airtable.interfaces.layout.elements.levels.v1

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.telsavik.airtable.R

internal object ComposableSingletonsLevelsPageElementV1 {

    // Content of the confirmation text button.
    internal val okButtonContent: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(R.string.dialog_ok))
    }
}
