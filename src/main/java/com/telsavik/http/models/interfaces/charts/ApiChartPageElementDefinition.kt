package com.telsavik.http.models.interfaces.charts

/**
 * Only definitions decoded as Unknown count as unsupported.
 */
fun ApiChartPageElementDefinition.isSupported(): Boolean =
    this !is ApiChartPageElementDefinition.Unknown
