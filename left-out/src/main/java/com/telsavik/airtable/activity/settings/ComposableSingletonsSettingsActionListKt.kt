/*
 * Holds composable lambdas that are built once and shared as fields, each under a fixed key. Each
 * inline body records source info and skips when the changed bits and the composer allow it.
 * Otherwise it opens a trace section, emits a Surface or a settings composable with no-op
 * callbacks, and closes the trace. Some fields nest others: lambda$90875401 draws lambda$283907876
 * inside a Surface, and lambda$2037164239 draws lambda$_539589654 in a Surface and then
 * SettingsActionList. The private remember helper caches each callback, so recomposition passes
 * the same instances.
 */
package com.telsavik.airtable.activity.settings

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.sourceInformation
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import io.sentry.compose.SentryModifier.sentryTag

/**
 * Covers the casts to Function2<Composer, Int, Unit> on the fields and the value as T in remember,
 * which the type checker cannot verify.
 */
@Suppress("UNCHECKED_CAST")
internal object `ComposableSingletons$SettingsActionListKt` {

    /**
     * Draws lambda$283907876 in a rectangular Surface with unspecified colors and no elevation or
     * border. The content field is read when this body runs, not when this field is initialized,
     * so declaring it further down does not leave the content null.
     */
    internal val `lambda$90875401`: Function2<Composer, Int, Unit> = composableLambdaInstance(90875401, false) { composer: Composer, changed: Int ->
        sourceInformation(composer, "C179@6746L235:SettingsActionList.kt#33czhs")
        // The body returns early only when the low two bits of changed equal 2 and the composer
        // reports skipping. For example, changed = 6 gives 6 and 3 = 2. The group must still be
        // closed with skipToGroupEnd.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return@composableLambdaInstance
        }
        // The traceEventEnd at the end of the body is guarded by the same check, so start and end
        // stay paired.
        if (isTraceInProgress()) {
            traceEventStart(90875401, changed, -1, "com.telsavik.airtable.activity.settings.ComposableSingletons\$SettingsActionListKt.lambda\$90875401.<anonymous> (SettingsActionList.kt:179)")
        }
        Surface(
            modifier = Modifier.sentryTag("<anonymous>"),
            shape = RectangleShape,
            color = Color.Unspecified,
            contentColor = Color.Unspecified,
            tonalElevation = 0.dp,
            shadowElevation = 0.dp,
            border = null,
            content = `lambda$283907876`,
            composer,
            12582912,
            127
        )
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    } as Function2<Composer, Int, Unit>

    /**
     * Shows ColorModeDropdown with true and 1 and no-op callbacks for selection and dismissal.
     */
    internal val `lambda$283907876`: Function2<Composer, Int, Unit> = composableLambdaInstance(283907876, false) { composer: Composer, changed: Int ->
        sourceInformation(composer, "C182@6857L2,183@6889L2,180@6768L203:SettingsActionList.kt#33czhs")
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return@composableLambdaInstance
        }
        if (isTraceInProgress()) {
            traceEventStart(283907876, changed, -1, "com.telsavik.airtable.activity.settings.ComposableSingletons\$SettingsActionListKt.lambda\$283907876.<anonymous> (SettingsActionList.kt:180)")
        }
        // Each remember call opens its own replace group, so repeating key 1849434622 works.
        // Stored values are matched by call position, so these calls must keep their order and
        // stay unconditional.
        val onColorModeSelected: (Int) -> Unit = remember(composer, 1849434622) { { _: Int -> } }
        val onDismiss: Function0<Unit> = remember(composer, 1849434622) { {} }
        ColorModeDropdown(true, 1, onColorModeSelected, onDismiss, composer, 3510)
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    } as Function2<Composer, Int, Unit>

    /**
     * Wraps the shared INSTANCE of the named function object under its key. The object initializer
     * runs once, so each read returns the same lambda.
     */
    internal val `lambda$1897353444`: Function2<Composer, Int, Unit> = composableLambdaInstance(1897353444, false,
        `ComposableSingletons$SettingsActionListKt$lambda$1897353444$1`.INSTANCE) as Function2<Composer, Int, Unit>

    /**
     * Calls SettingsActionList with remembered no-op callbacks, a Sentry-tagged modifier, false,
     * false, 1 and true.
     */
    internal val `lambda$511963748`: Function2<Composer, Int, Unit> = composableLambdaInstance(511963748, false) { composer: Composer, changed: Int ->
        sourceInformation(composer, "C197@7166L2,198@7212L2,199@7251L2,202@7390L2,205@7540L2,196@7114L443:SettingsActionList.kt#33czhs")
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return@composableLambdaInstance
        }
        if (isTraceInProgress()) {
            traceEventStart(511963748, changed, -1, "com.telsavik.airtable.activity.settings.ComposableSingletons\$SettingsActionListKt.lambda\$511963748.<anonymous> (SettingsActionList.kt:196)")
        }
        val onClick: Function0<Unit> = remember(composer, 1849434622) { {} }
        val onLongClick: Function0<Unit> = remember(composer, 1849434622) { {} }
        val onDismiss: Function0<Unit> = remember(composer, 1849434622) { {} }
        val onColorModeSelected: (Int) -> Unit = remember(composer, 1849434622) { { _: Int -> } }
        val modifier = Modifier.sentryTag("<anonymous>")
        val onActionClick: Function0<Unit> = remember(composer, 1849434622) { {} }
        SettingsActionList(
            onClick,
            onLongClick,
            onDismiss,
            onColorModeSelected,
            modifier,
            false,
            false,
            1,
            true,
            onActionClick,
            composer,
            920325558,
            16
        )
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    } as Function2<Composer, Int, Unit>

    /**
     * These fields follow the same pattern as lambda$1897353444. The underscore in each name
     * stands for the minus sign of its key, so lambda$_1177075681 uses -1177075681.
     */
    internal val `lambda$_1177075681`: Function2<Composer, Int, Unit> = composableLambdaInstance(-1177075681, false,
        `ComposableSingletons$SettingsActionListKt$1`.INSTANCE) as Function2<Composer, Int, Unit>

    internal val `lambda$_563258061`: Function2<Composer, Int, Unit> = composableLambdaInstance(-563258061, false,
        `ComposableSingletons$SettingsActionListKt$3`.INSTANCE) as Function2<Composer, Int, Unit>

    internal val `lambda$_651800104`: Function2<Composer, Int, Unit> = composableLambdaInstance(-651800104, false,
        `ComposableSingletons$SettingsActionListKt$4`.INSTANCE) as Function2<Composer, Int, Unit>

    internal val `lambda$_539589654`: Function2<Composer, Int, Unit> = composableLambdaInstance(-539589654, false,
        `ComposableSingletons$SettingsActionListKt$2`.INSTANCE) as Function2<Composer, Int, Unit>

    /**
     * Emits two siblings in order: a Surface holding lambda$_539589654, then SettingsActionList
     * with the same arguments as lambda$511963748 except that both booleans are true.
     */
    internal val `lambda$2037164239`: Function2<Composer, Int, Unit> = composableLambdaInstance(2037164239, false) { composer: Composer, changed: Int ->
        sourceInformation(composer, "C237@8287L473,251@8817L2,252@8859L2,253@8894L2,254@8931L2,259@9157L2,250@8769L401:SettingsActionList.kt#33czhs")
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return@composableLambdaInstance
        }
        if (isTraceInProgress()) {
            traceEventStart(2037164239, changed, -1, "com.telsavik.airtable.activity.settings.ComposableSingletons\$SettingsActionListKt.lambda\$2037164239.<anonymous> (SettingsActionList.kt:237)")
        }
        Surface(
            modifier = Modifier.sentryTag("<anonymous>"),
            shape = RectangleShape,
            color = Color.Unspecified,
            contentColor = Color.Unspecified,
            tonalElevation = 0.dp,
            shadowElevation = 0.dp,
            border = null,
            content = `lambda$_539589654`,
            composer,
            12582912,
            127
        )
        val onClick: Function0<Unit> = remember(composer, 1849434622) { {} }
        val onLongClick: Function0<Unit> = remember(composer, 1849434622) { {} }
        val onDismiss: Function0<Unit> = remember(composer, 1849434622) { {} }
        val onColorModeSelected: (Int) -> Unit = remember(composer, 1849434622) { { _: Int -> } }
        val modifier = Modifier.sentryTag("<anonymous>")
        val onActionClick: Function0<Unit> = remember(composer, 1849434622) { {} }
        SettingsActionList(
            onClick,
            onLongClick,
            onDismiss,
            onColorModeSelected,
            modifier,
            true,
            true,
            1,
            true,
            onActionClick,
            composer,
            920325558,
            16
        )
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    } as Function2<Composer, Int, Unit>

    /** Stores the result of [calculation] in its own replace group, reusing it on later compositions. */
    private fun <T> remember(composer: Composer, key: Int, calculation: () -> T): T {
        composer.startReplaceGroup(key)
        sourceInformation(composer, "CC(remember):SettingsActionList.kt#9igjgp")
        // rememberedValue returns Composer.Empty while this group holds nothing, so calculation
        // runs only the first time at this position. Later calls return the stored value.
        var value = composer.rememberedValue()
        if (value === Composer.Empty) {
            value = calculation()
            composer.updateRememberedValue(value)
        }
        composer.endReplaceGroup()
        return value as T
    }
}
