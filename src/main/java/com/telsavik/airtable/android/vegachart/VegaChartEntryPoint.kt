/*
 * Lets code outside Hilt injection fetch the bridge factory from the singleton component.
 */
package com.telsavik.airtable.android.vegachart

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@EntryPoint
@InstallIn(SingletonComponent::class)
interface VegaChartEntryPoint {
    fun vegaChartWebViewBridgeFactory(): VegaChartWebViewBridgeFactory
}
