/*
 * Holds shared composable lambdas for alert dialogs: empty slots, button labels rendered as Text
 * in a RowScope, an AlertDialog assembled from empty slots, and an AirtableAlertDialogContent call
 * with fixed long text. Each lambda is a val in an object, so it is created once and every caller
 * gets the same instance. Each Text and content call gets a Modifier tagged "<anonymous>" through
 * sentryTag.
 */
package com.telsavik.airtable.common.ui.compose.component.dialogs

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import io.sentry.compose.SentryModifier.sentryTag

internal object `ComposableSingletons$AirtableAlertDialogKt` {
    /**
     * Empty body: used as a slot, it renders nothing.
     */
    internal val `lambda$-1576818191`: @Composable () -> Unit = {
    }

    /**
     * The label here is "Ok", while the next label lambda uses "OK".
     */
    internal val `lambda$929637142`: @Composable RowScope.() -> Unit = {
        Text(
          "Ok",
          SentryModifier.sentryTag(Modifier, "<anonymous>")
        )
    }

    internal val `lambda$-974089063`: @Composable () -> Unit = {
    }

    internal val `lambda$2093218327`: @Composable RowScope.() -> Unit = {
        Text(
          "OK",
          SentryModifier.sentryTag(Modifier, "<anonymous>")
        )
    }

    internal val `lambda$189492122`: @Composable () -> Unit = {
    }

    internal val `lambda$2117377132`: @Composable () -> Unit = {
    }

    internal val `lambda$-1582863852`: @Composable RowScope.() -> Unit = {
        Text(
          "Cancel",
          SentryModifier.sentryTag(Modifier, "<anonymous>")
        )
    }

    internal val `lambda$1074663063`: @Composable () -> Unit = {
    }

    internal val `lambda$631519766`: @Composable RowScope.() -> Unit = {
        Text(
          "Cancel",
          SentryModifier.sentryTag(Modifier, "<anonymous>")
        )
    }

    internal val `lambda$-1005920615`: @Composable () -> Unit = {
    }

    internal val `lambda$1208463003`: @Composable () -> Unit = {
    }

    internal val `lambda$168171164`: @Composable () -> Unit = {
    }

    /**
     * In material3 order, the arguments are a no-op dismiss callback, empty confirm and dismiss
     * buttons, no icon, and empty title and text slots.
     */
    internal val `lambda$667131983`: @Composable () -> Unit = {
        AlertDialog(
          {},
          `lambda$1074663063`,
          SentryModifier.sentryTag(Modifier, "<anonymous>"),
          `lambda$-1005920615`,
          null,
          `lambda$1208463003`,
          `lambda$168171164`
        )
    }

    /**
     * Fixed sample text exercises content that wraps across many lines.
     */
    internal val `lambda$677303405`: @Composable () -> Unit = {
        AirtableAlertDialogContent(
          "Lorem ipsum dolor sit amet, consectetur adipiscing elit. Maecenas efficitur faucibus venenatis. Proin malesuada magna in sem sagittis facilisis. Fusce ex nisi, blandit vitae libero ut, condimentum mollis orci!",
          SentryModifier.sentryTag(Modifier, "<anonymous>")
        )
    }
}
