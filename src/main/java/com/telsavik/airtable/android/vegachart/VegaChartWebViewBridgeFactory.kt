package com.telsavik.airtable.android.vegachart

import dagger.assisted.AssistedFactory
import kotlinx.coroutines.CoroutineScope

@AssistedFactory
interface VegaChartWebViewBridgeFactory {

    /**
     * Builds a bridge for a caller-given scope, injecting its other dependencies.
     */
    fun create(scope: CoroutineScope): VegaChartWebViewBridge
}
