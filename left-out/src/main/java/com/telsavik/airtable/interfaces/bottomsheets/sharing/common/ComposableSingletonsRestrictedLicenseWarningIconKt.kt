/*
 * Holds two composable lambdas that are built once and reused across compositions. The first draws
 * a Surface whose content is the second, and the second draws RestrictedLicenseWarningIcon.
 */
package com.telsavik.airtable.interfaces.bottomsheets.sharing.common

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import io.sentry.compose.SentryModifier.sentryTag

@Suppress("ktlint:standard:backing-property-naming", "ktlint:standard:property-naming", "UNCHECKED_CAST")
object `ComposableSingletons$RestrictedLicenseWarningIconKt` {
    private var `lambda$1120198595`: @Composable () -> Unit = composableLambdaInstance(
        1120198595, false,
        @Composable {
            Surface(
                modifier = Modifier.sentryTag("<anonymous>"),
                content = `lambda$1825554206`
            )
        }
    ) as @Composable () -> Unit

    private var `lambda$1825554206`: @Composable () -> Unit = composableLambdaInstance(
        1825554206, false,
        @Composable {
            RestrictedLicenseWarningIcon()
        }
    ) as @Composable () -> Unit

    internal fun `getLambda$1120198595`(): @Composable () -> Unit {
        return `lambda$1120198595`
    }

    internal fun `getLambda$1825554206`(): @Composable () -> Unit {
        return `lambda$1825554206`
    }
}
