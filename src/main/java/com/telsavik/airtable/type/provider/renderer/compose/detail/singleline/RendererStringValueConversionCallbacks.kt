package com.telsavik.airtable.type.provider.renderer.compose.detail.singleline

/**
 * Callbacks that set the cell value from a string and convert a cell value to a string, delegating to the given
 * implementations.
 */
class RendererStringValueConversionCallbacks(
    rendererStringSetValueCallbacksImpl: RendererStringSetValueCallbacks,
    rendererStringConvertRawValueCallbacksImpl: RendererStringConvertRawValueCallbacks,
) : RendererStringSetValueCallbacks by rendererStringSetValueCallbacksImpl,
    RendererStringConvertRawValueCallbacks by rendererStringConvertRawValueCallbacksImpl
