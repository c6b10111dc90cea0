/*
 * Defines the contract for button actions and chooses an adapter from a column's action type
 * string, with a fallback when no adapter is mapped.
 */
package com.telsavik.airtable.type.provider.renderer.compose.detail.button

import androidx.compose.runtime.Composable

import com.telsavik.airtable.model.lib.api.ButtonCellValue

/**
 *Adapter to override action operation for Button field
 */
interface IButtonTypeActionAdapter {
    @Composable
    fun getOnClickListener(showErrorDialog: (String) -> Unit): (ButtonCellValue) -> Unit

    fun isActionSupported(buttonCellValue: ButtonCellValue): Boolean
}

private val actionToAdapter = mapOf<String, IButtonTypeActionAdapter>(
    "openUrl" to LaunchExternalUrlActionAdapter,
    "openExternalResource" to LaunchExternalUrlActionAdapter,
    "openBlock" to OpenBlockActionAdapter,
)

/**
 * "openUrl" and "openExternalResource" both resolve to LaunchExternalUrlActionAdapter; null or any
 * unlisted string resolves to NotSupportedActionAdapter.
 */
fun getAdapterByActionType(actionType: String?): IButtonTypeActionAdapter {
    return actionType?.let { actionToAdapter[it] } ?: NotSupportedActionAdapter
}
