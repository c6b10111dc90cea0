/*
 * Supplies eight shared composable lambdas that draw AirtableIconButton and
 * AirtableIconWithOptionalTextButton with fixed sample content. Four of them draw a bare button,
 * one for each of the two button types with overrideMaxWidth false and one with it true. The other
 * four wrap one of those in a Material3 Surface by passing the matching field as its content. Each
 * field is built once when the object initializes, and every lambda gets a distinct key so each
 * keeps its own group identity in composition.
 */
package com.telsavik.airtable.common.ui.compose.component.button

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import com.telsavik.airtable.common.ui.compose.R
import io.sentry.compose.SentryModifier.sentryTag

internal object `ComposableSingletons$AirtableIconButtonKt` {

    /**
     * Shows the chat icon with the count string "12" beside it, a no-op click and overrideMaxWidth
     * false; the Surface lambda at the end of the object wraps this one.
     */
    internal val `lambda$_559886629`: @Composable () -> Unit = composableLambdaInstance(
        key = -559886629,
        tracked = false,
        block = @Composable {
            AirtableIconWithOptionalTextButton(
                count = "12",
                onClick = {},
                iconRes = R.drawable.ic_chat_circle_text,
                contentDescriptionRes = 0,
                modifier = Modifier.sentryTag("<anonymous>").then(Modifier),
                overrideMaxWidth = false
            )
        }
    ) as @Composable () -> Unit

    internal val `lambda$_562270746`: @Composable () -> Unit = composableLambdaInstance(
        key = -562270746,
        tracked = false,
        block = @Composable {
            AirtableIconButton(
                onClick = {},
                iconRes = R.drawable.ic_dots_three,
                contentDescriptionRes = 0,
                modifier = Modifier.sentryTag("<anonymous>").then(Modifier),
                overrideMaxWidth = false
            )
        }
    ) as @Composable () -> Unit

    /**
     * The block reads the field declared below it only when it is composed, which is after the
     * object has finished initializing, so that field is already set when read.
     */
    internal val `lambda$573333759`: @Composable () -> Unit = composableLambdaInstance(
        key = 573333759,
        tracked = false,
        block = @Composable {
            Surface(
                content = `ComposableSingletons$AirtableIconButtonKt`.`lambda$_1829909670`
            )
        }
    ) as @Composable () -> Unit

    /**
     * Same chat-icon sample as the first lambda but with overrideMaxWidth true, which completes
     * the pair of width settings for this button type.
     */
    internal val `lambda$_1829909670`: @Composable () -> Unit = composableLambdaInstance(
        key = -1829909670,
        tracked = false,
        block = @Composable {
            AirtableIconWithOptionalTextButton(
                count = "12",
                onClick = {},
                iconRes = R.drawable.ic_chat_circle_text,
                contentDescriptionRes = 0,
                modifier = Modifier.sentryTag("<anonymous>").then(Modifier),
                overrideMaxWidth = true
            )
        }
    ) as @Composable () -> Unit

    internal val `lambda$1313437835`: @Composable () -> Unit = composableLambdaInstance(
        key = 1313437835,
        tracked = false,
        block = @Composable {
            Surface(
                content = `ComposableSingletons$AirtableIconButtonKt`.`lambda$_562270746`
            )
        }
    ) as @Composable () -> Unit

    /**
     * Icon-only counterpart of the overrideMaxWidth true case above, shown through the Surface
     * lambda that follows.
     */
    internal val `lambda$_1829986577`: @Composable () -> Unit = composableLambdaInstance(
        key = -1829986577,
        tracked = false,
        block = @Composable {
            AirtableIconButton(
                onClick = {},
                iconRes = R.drawable.ic_dots_three,
                contentDescriptionRes = 0,
                modifier = Modifier.sentryTag("<anonymous>").then(Modifier),
                overrideMaxWidth = true
            )
        }
    ) as @Composable () -> Unit

    internal val `lambda$1001466794`: @Composable () -> Unit = composableLambdaInstance(
        key = 1001466794,
        tracked = false,
        block = @Composable {
            Surface(
                content = `ComposableSingletons$AirtableIconButtonKt`.`lambda$_1829986577`
            )
        }
    ) as @Composable () -> Unit

    internal val `lambda$926215638`: @Composable () -> Unit = composableLambdaInstance(
        key = 926215638,
        tracked = false,
        block = @Composable {
            Surface(
                content = `ComposableSingletons$AirtableIconButtonKt`.`lambda$_559886629`
            )
        }
    ) as @Composable () -> Unit
}
