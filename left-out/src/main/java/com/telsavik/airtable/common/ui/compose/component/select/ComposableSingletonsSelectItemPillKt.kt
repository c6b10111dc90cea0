package com.telsavik.airtable.common.ui.compose.component.select

import androidx.compose.runtime.Composable
import com.telsavik.airtable.model.lib.api.SelectItemColor

/**
 * Holds a shared composable lambda showing a sample select item pill.
 */
internal object `ComposableSingletons$SelectItemPillKt` {
    /**
     * Fixed label and colour, so one shared instance serves every caller.
     */
    internal val `lambda$819838587`: @Composable () -> Unit = {
        SelectItemPill("Pill", SelectItemColor.TEAL)
    }
}
