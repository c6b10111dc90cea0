/*
 * Renders the dialog_ok string resource as a Sentry-tagged Text inside a RowScope body. It skips
 * when the composer allows it and wraps the draw in trace events while tracing runs.
 */
package com.telsavik.airtable.interfaces.layout.elements.gallery

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.sourceInformation
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.telsavik.airtable.R
import io.sentry.compose.SentryModifier.sentryTag

internal object GalleryPageElementTextButtonLambda : Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(rowScope: RowScope, composer: Composer, changed: Int) {
        sourceInformation(composer, "C120@5890L39,120@5885L45:GalleryPageElement.kt#eg9txf")
        // Mask 17 tests bits 0 and 4. Changed 16 or 48 leaves 16 and may skip, while 17 leaves 17
        // and renders. The rowScope parameter is never read.
        if ((changed and 17) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        if (isTraceInProgress()) {
            traceEventStart(-107334036, changed, -1, "com.telsavik.airtable.interfaces.layout.elements.gallery.ComposableSingletons\$GalleryPageElementKt.lambda$-107334036.<anonymous> (GalleryPageElement.kt:120)")
        }
        // stringResource looks up the text from the current configuration on every composition
        // that reaches this line.
        Text(
            text = stringResource(R.string.dialog_ok),
            modifier = Modifier.sentryTag("<anonymous>")
        )
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
