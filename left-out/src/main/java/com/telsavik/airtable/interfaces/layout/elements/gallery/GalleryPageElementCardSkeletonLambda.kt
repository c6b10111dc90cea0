/*
 * Draws a Sentry-tagged CardSkeleton as a composable body that takes only a Composer and changed
 * flags. It skips when the composer allows it and brackets the draw with trace events while
 * tracing runs.
 */
package com.telsavik.airtable.interfaces.layout.elements.gallery

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.sourceInformation
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import io.sentry.compose.SentryModifier.sentryTag

internal object GalleryPageElementCardSkeletonLambda : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        sourceInformation(composer, "C164@6999L14:GalleryPageElement.kt#eg9txf")
        // The body skips only when the low two bits equal 2. For changed 6, 6 and 3 gives 2, so it
        // may skip. For changed 1, 1 and 3 gives 1, so it draws.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        if (isTraceInProgress()) {
            traceEventStart(1981038146, changed, -1, "com.telsavik.airtable.interfaces.layout.elements.gallery.ComposableSingletons\$GalleryPageElementKt.lambda$1981038146.<anonymous> (GalleryPageElement.kt:164)")
        }
        CardSkeleton(Modifier.sentryTag("<anonymous>"))
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
