/*
 * Holds two shared composable lambdas, built once as object fields: one draws the round close icon
 * as a plain Image, and the other draws a RoundCloseButton with a no-op click.
 */
package com.telsavik.airtable.common.ui.compose.component.button

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.telsavik.airtable.common.ui.compose.R

internal object `ComposableSingletons$RoundCloseButtonKt` {

    internal val `lambda$_1563926886`: @Composable () -> Unit = composableLambdaInstance(
        key = -1563926886,
        tracked = false,
        block = @Composable {
            // The content description comes from a string resource, so screen readers get the
            // localized close label rather than hardcoded text.
            Image(
                painter = painterResource(id = R.drawable.ic_round_close),
                contentDescription = stringResource(id = R.string.content_description_close)
            )
        }
    ) as @Composable () -> Unit

    internal val `lambda$_876692531`: @Composable () -> Unit = composableLambdaInstance(
        key = -876692531,
        tracked = false,
        block = @Composable {
            RoundCloseButton(
                onClick = {}
            )
        }
    ) as @Composable () -> Unit
}
