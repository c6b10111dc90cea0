package com.telsavik.airtable.type.provider.renderer.compose.detail.button

/**
 * Both url action types share one adapter. Keys match exactly, including case.
 */
private val actionToAdapter = mapOf<String, IButtonTypeActionAdapter>(
    "openUrl" to LaunchExternalUrlActionAdapter,
    "openExternalResource" to LaunchExternalUrlActionAdapter,
    "openBlock" to OpenBlockActionAdapter,
)

/**
 * Null or unlisted types get NotSupportedActionAdapter, never null.
 */
fun getAdapterByActionType(actionType: String?): IButtonTypeActionAdapter {
    return actionType?.let { actionToAdapter[it] } ?: NotSupportedActionAdapter
}
