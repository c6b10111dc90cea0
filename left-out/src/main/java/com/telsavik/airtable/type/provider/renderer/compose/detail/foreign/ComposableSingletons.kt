/*
 * Holds reusable composable lambdas, grouped into one nested object per screen. Most of them are
 * LazyItemScope item bodies that emit a Spacer with a theme height, and each Spacer's modifier
 * starts with a Sentry tag of "<anonymous>" before the height is chained on. The other two render
 * an add-row button for previews and a foreign record chip. Each lambda is a plain val of a Kotlin
 * object, so it is built once, when its object is first used, and reused after that.
 */
package com.telsavik.airtable.type.provider.renderer.compose.detail.foreign

import com.telsavik.airtable.common.ui.compose.testdata.previewDummy
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalInspectionMode

import com.telsavik.airtable.common.ui.compose.theme.Spacing
import com.telsavik.airtable.rowunits.RowUnit

import io.sentry.compose.SentryModifier.sentryTag

import java.lang.reflect.InvocationHandler
import java.lang.reflect.Proxy

object ComposableSingletons {
    object LinkNewRecordBottomSheetKt {
        /**
         * This spacer uses Spacing.medium; the other spacers in this file use Spacing.normal.
         */
        internal val `lambda$-1128358033`: @Composable LazyItemScope.() -> Unit = {
            Spacer(
                Modifier.sentryTag("<anonymous>")
                    .then(Modifier.height(Spacing.medium))
            )
        }

        internal val `lambda$1404823334`: @Composable LazyItemScope.() -> Unit = {
            Spacer(
                Modifier.sentryTag("<anonymous>")
                    .then(Modifier.height(Spacing.normal))
            )
        }

        /**
         * The check throws IllegalStateException whenever LocalInspectionMode is false, so this
         * lambda can only run in a preview. The proxy implements Function0, and its handler
         * returns Unit for every call, so invoking onClick has no effect. The handler is
         * remembered across recompositions.
         */
        internal val `lambda$1174052457`: @Composable () -> Unit = {
            // Stand-in click handler that is only valid inside compose previews.
            check(LocalInspectionMode.current) { "previewDummy() should only be used in compose previews." }
            val handler = remember { InvocationHandler { _, _, _ -> Unit } }
            @Suppress("UNCHECKED_CAST")
            val onClick = Proxy.newProxyInstance(
                Function0::class.java.classLoader,
                arrayOf(Function0::class.java),
                handler
            ) as () -> Unit
            InterfaceAddNewRowButton(RowUnit.UNIT, onClick)
        }
    }

    object LinkedRecordsListKt {
        internal val `lambda$2009928848`: @Composable LazyItemScope.() -> Unit = {
            Spacer(
                Modifier.sentryTag("<anonymous>")
                    .then(Modifier.height(Spacing.normal))
            )
        }
    }

    object ForeignFilterBottomSheetContentKt {
        internal val `lambda$761561254`: @Composable LazyItemScope.() -> Unit = {
            Spacer(
                Modifier.sentryTag("<anonymous>")
                    .then(Modifier.height(Spacing.normal))
            )
        }
    }

    object ForeignRecordChipKt {
        /**
         * Chaining Modifier after the tag adds nothing, because then with the empty Modifier
         * returns the receiver unchanged. The trailing lambda yields "Fallback".
         */
        internal val `lambda$197251882`: @Composable () -> Unit = {
            ForeignRecordChip(
                Modifier.sentryTag("<anonymous>").then(Modifier),
                "Chip"
            ) { "Fallback" }
        }
    }
}
