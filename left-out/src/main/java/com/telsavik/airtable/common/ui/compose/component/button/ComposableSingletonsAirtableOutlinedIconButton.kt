/*
 * Holds two shared composable lambdas that draw AirtableOutlinedOverflowButton with a no-op click,
 * each created once as an object field.
 */
package com.telsavik.airtable.common.ui.compose.component.button

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance

internal object `ComposableSingletons$AirtableOutlinedIconButtonKt` {

    internal val `lambda$1373657351`: @Composable () -> Unit = composableLambdaInstance(
        key = 1373657351,
        tracked = false,
        block = @Composable {
            AirtableOutlinedOverflowButton(
                onClick = {},
                isPressed = false
            )
        }
    ) as @Composable () -> Unit

    /**
     * Omits isPressed, so this sample uses the parameter's default, whereas the lambda above pins
     * it to false.
     */
    internal val `lambda$_270955741`: @Composable () -> Unit = composableLambdaInstance(
        key = -270955741,
        tracked = false,
        block = @Composable {
            AirtableOutlinedOverflowButton(
                onClick = {}
            )
        }
    ) as @Composable () -> Unit
}
