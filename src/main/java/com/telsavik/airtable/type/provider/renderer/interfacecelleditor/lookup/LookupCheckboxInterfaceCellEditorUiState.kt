/*
 * Bundles the generic cell editor state with a checked-box count and column options for a lookup
 * checkbox editor, forwarding every generic member to genericUiState through delegation.
 */
package com.telsavik.airtable.type.provider.renderer.interfacecelleditor.lookup

import com.telsavik.airtable.model.lib.api.ColumnTypeOptions
import com.telsavik.airtable.type.provider.renderer.interfacecelleditor.InterfaceCellEditorGenericUiState

data class LookupCheckboxInterfaceCellEditorUiState(
    private val genericUiState: InterfaceCellEditorGenericUiState,
    val checkboxCount: Int,
    val columnTypeOptions: ColumnTypeOptions?
) : InterfaceCellEditorGenericUiState by genericUiState
