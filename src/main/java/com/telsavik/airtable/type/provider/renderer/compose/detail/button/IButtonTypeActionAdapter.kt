package com.telsavik.airtable.type.provider.renderer.compose.detail.button

import androidx.compose.runtime.Composable

import com.telsavik.airtable.model.lib.api.ButtonCellValue

/**
 *Adapter to override action operation for Button field
 */
interface IButtonTypeActionAdapter {
    /**
     * Composable so implementations can read context and string resources. The returned lambda
     * runs once per click.
     */
    @Composable
    fun getOnClickListener(showErrorDialog: (String) -> Unit): (ButtonCellValue) -> Unit

    /**
     * Only sets the enabled state. The listener must still handle values this rejects.
     */
    fun isActionSupported(buttonCellValue: ButtonCellValue): Boolean
}
