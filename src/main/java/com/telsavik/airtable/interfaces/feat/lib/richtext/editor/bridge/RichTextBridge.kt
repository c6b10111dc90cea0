/*
 * Defines what a rich text editor offers its host: a plain call returns the View to display, while
 * suspend calls open or close a cell, push server data into the editor and return updated cell
 * values as JSON.
 */
package com.telsavik.airtable.interfaces.feat.lib.richtext.editor.bridge

import android.view.View
import com.telsavik.airtable.interfaces.feat.lib.richtext.editor.models.GetUpdatedCellValueByApplyingOperationOpArgs
import com.telsavik.airtable.interfaces.feat.lib.richtext.editor.models.OpenRichTextCellEditorOpArgs
import com.telsavik.airtable.interfaces.feat.lib.richtext.editor.models.SetAppBlanketForApplicationIdOpArgs
import com.telsavik.airtable.interfaces.feat.lib.richtext.editor.models.SetRichTextCellValueFromServerOpArgs
import kotlinx.serialization.json.JsonElement

interface RichTextBridge {
    fun getViewToDisplayForTextEdit(): View
    /**
     * Suspends until the editor returns the cell value with the given operation applied, as
     * untyped JSON.
     */
    suspend fun getUpdatedCellValueByApplyingOperation(args: GetUpdatedCellValueByApplyingOperationOpArgs): JsonElement
    suspend fun openRichTextCellEditor(args: OpenRichTextCellEditorOpArgs)
    suspend fun closeActiveCell()
    suspend fun setRichTextCellValueFromServer(args: SetRichTextCellValueFromServerOpArgs)
    suspend fun updateAppBlanket(args: SetAppBlanketForApplicationIdOpArgs)
    suspend fun setSecretSocketId(secretSocketId: String)
}
