/*
 * Editor state for a rich-text cell. It forwards every generic editor member to the wrapped
 * genericUiState and adds a RichTextDocument parsed from the cell value by the supplied callbacks.
 */
package com.telsavik.airtable.type.provider.renderer.interfacecelleditor.richtext

import com.telsavik.airtable.lib.repositories.rows.CellValueWithUpdateSource
import com.telsavik.airtable.model.lib.api.RichTextDocument
import com.telsavik.airtable.type.provider.renderer.compose.detail.richtext.InterfaceRichTextRendererCallbacks
import com.telsavik.airtable.type.provider.renderer.interfacecelleditor.InterfaceCellEditorGenericUiState

/**
 * equals, hashCode and copy cover only the three constructor values, so richTextDocument is left
 * out of equality and is parsed again on each copy.
 */
data class RichTextInterfaceCellEditorUiState(
    private val genericUiState: InterfaceCellEditorGenericUiState,
    val richTextCallbacks: InterfaceRichTextRendererCallbacks,
    private val cellValue: CellValueWithUpdateSource,
) : InterfaceCellEditorGenericUiState by genericUiState {

    /**
     * Parsed once at construction rather than on each read, and null whenever the callback returns
     * null for the value.
     */
    val richTextDocument: RichTextDocument? = richTextCallbacks.parseAbstractJsonElementToRichTextDocument(cellValue.value)

}
