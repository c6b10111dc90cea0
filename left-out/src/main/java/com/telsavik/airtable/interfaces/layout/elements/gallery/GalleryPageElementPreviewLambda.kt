/*
 * Previews a single GalleryPageElementRow built from fixed sample state and no-op navigation
 * callbacks. It returns early when the composer may skip. Otherwise it builds the state, checks
 * that it runs in inspection mode and fetches a remembered PreviewDummyHandler. It then wraps the
 * handler in a dynamic proxy for InterfaceNavigationCallbacks and passes the state and proxy to
 * the row.
 */
package com.telsavik.airtable.interfaces.layout.elements.gallery

import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.sourceInformation
import androidx.compose.runtime.sourceInformationMarkerEnd
import androidx.compose.runtime.sourceInformationMarkerStart
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalInspectionMode
import com.telsavik.airtable.R
import com.telsavik.airtable.interfaces.lib.compose.ui.callbacks.InterfaceNavigationCallbacks
import com.telsavik.airtable.rowunits.RowUnit
import io.sentry.compose.SentryModifier.sentryTag
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Proxy

internal object GalleryPageElementPreviewLambda : Function2<Composer, Int, Unit> {
    @OptIn(InternalComposeApi::class)
    override fun invoke(
        composer: Composer,
        changed: Int
    ) {
        sourceInformation(composer, "C328@12021L14,319@11646L400:GalleryPageElement.kt#eg9txf")
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        if (isTraceInProgress()) {
            traceEventStart(-197913526, changed, -1, "com.telsavik.airtable.interfaces.layout.elements.gallery.ComposableSingletons\$GalleryPageElementKt.lambda$-197913526.<anonymous> (GalleryPageElement.kt:319)")
        }
        // The state is built anew on each composition that is not skipped, and none of its values
        // comes from outside data.
        val state =
            GalleryPageElementRowState(
                "Title",
                RowUnit.RECORD,
                R.color.orange,
                emptyList(),
                null,
                null
            )
        // Preview-only navigation callbacks: a proxy whose every call does nothing
        composer.startReplaceGroup(-1750620321)
        sourceInformation(composer, "CC(previewDummy)13@541L7,19@739L14:PreviewDummy.kt#kgp89r")
        sourceInformationMarkerStart(composer, 2023513938, "CC:CompositionLocal.kt#9igjgp")
        val isInspectionMode = composer.consume(LocalInspectionMode)
        sourceInformationMarkerEnd(composer)
        // Throws IllegalStateException with this message whenever LocalInspectionMode is false, so
        // running this body in a live app stops here.
        check(isInspectionMode) { "previewDummy() should only be used in compose previews." }
        composer.startReplaceGroup(1849434622)
        sourceInformation(composer, "CC(remember):PreviewDummy.kt#9igjgp")
        // On first composition the slot holds Composer.Empty, so the handler is stored; later
        // recompositions read the same PreviewDummyHandler back.
        var handler = composer.rememberedValue()
        if (handler === Composer.Empty) {
            handler = PreviewDummyHandler
            composer.updateRememberedValue(handler)
        }
        composer.endReplaceGroup()
        // The proxy itself is created on every pass. Each interface method call on it goes to the
        // handler, which returns Unit.
        val navigationCallbacks = Proxy.newProxyInstance(
            InterfaceNavigationCallbacks::class.java.classLoader,
            arrayOf<Class<*>>(InterfaceNavigationCallbacks::class.java),
            handler as InvocationHandler
        ) as InterfaceNavigationCallbacks
        // Closes the group opened before the inspection check, after the inner remember group has
        // closed. Starts and ends must nest and balance for the slot table to stay consistent.
        composer.endReplaceGroup()
        GalleryPageElementRow(
            state,
            navigationCallbacks,
            Modifier.sentryTag("<anonymous>")
        )
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
