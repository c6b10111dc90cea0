/*
 * Effect result whose dispose does nothing, so leaving the composition triggers no cleanup.
 */
package com.telsavik.airtable.activity.recorddetail

import androidx.compose.runtime.DisposableEffectResult

class LoadedSinglePageDisposableEffectResult: DisposableEffectResult {
    override fun dispose() {
        // no-op
    }
}
