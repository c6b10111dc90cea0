/*
 * These are the states a button can render in. Only DisabledError carries data: the reason the
 * button is disabled.
 */
package com.telsavik.airtable.interfaces.lib.compose.ui.button

sealed interface ButtonRenderStatus {
    data object Unknown : ButtonRenderStatus

    class DisabledError(val message: ButtonErrorMessage) : ButtonRenderStatus
    data object Loading : ButtonRenderStatus
    data object Success : ButtonRenderStatus
    data object Unsupported : ButtonRenderStatus
}
