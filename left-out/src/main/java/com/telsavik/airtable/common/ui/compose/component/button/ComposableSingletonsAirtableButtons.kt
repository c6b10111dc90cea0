/*
 * Holds one composable lambda, built once as an object field and shared by every caller, that
 * draws an outlined button with fixed sample text and theme colors.
 */
package com.telsavik.airtable.common.ui.compose.component.button

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import com.telsavik.airtable.common.ui.compose.theme.AirtableTheme

internal object `ComposableSingletons$AirtableButtonsKt` {

    internal val `lambda$1990848862`: @Composable () -> Unit = composableLambdaInstance(
        key = 1990848862,
        tracked = false,
        block = @Composable {
            // enabled is true and onClick does nothing, so the sample shows the interactive state
            // and clicking it has no effect.
            AirtableOutlinedButton(
                backgroundColor = AirtableTheme.colors.background.default,
                contentColor = AirtableTheme.colors.black,
                loadingSpinnerColor = AirtableTheme.colors.quietest,
                enabled = true,
                text = "Lorem ipsum dolor sit amet",
                onClick = {}
            )
        }
    ) as @Composable () -> Unit
}
