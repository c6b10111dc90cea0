/*
 * A singleton function object that, unless the composer can skip, draws a rectangular Surface with
 * unspecified colors and no elevation or border. Its content is the lambda$761973738 field of
 * ComposableSingletons$SettingsListItemKt, and trace events bracket the call while tracing is on.
 */
package com.telsavik.airtable.activity.settings

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.sourceInformation
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import io.sentry.compose.SentryModifier.sentryTag

internal object `ComposableSingletons$SettingsListItemKt$lambda$1491611429$1` : Function2<Composer, Int, Unit> {
    override operator fun invoke(composer: Composer, changed: Int) {
        sourceInformation(composer, "C86@2735L242:SettingsListItem.kt#33czhs")
        // Returns early only when changed and 3 equals 2 and the composer is skipping, leaving the
        // previous output in place.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        if (isTraceInProgress()) {
            traceEventStart(1491611429, changed, -1, "com.telsavik.airtable.activity.settings.ComposableSingletons\$SettingsListItemKt.lambda\$1491611429.<anonymous> (SettingsListItem.kt:86)")
        }
        Surface(
            modifier = Modifier.sentryTag("<anonymous>"),
            shape = RectangleShape,
            color = Color.Unspecified,
            contentColor = Color.Unspecified,
            tonalElevation = 0.dp,
            shadowElevation = 0.dp,
            border = null,
            content = `ComposableSingletons$SettingsListItemKt`.`lambda$761973738`,
            composer,
            12582912,
            127
        )
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
