/*
 * Holds one snapshot of an inline text editor's state: the display type, the cell value converted
 * to a string with the given callbacks, and all other generic members delegated to genericUiState.
 */
package com.telsavik.airtable.type.provider.renderer.interfacecelleditor.text

import androidx.compose.runtime.Composable

import com.telsavik.airtable.lib.repositories.rows.CellValueWithUpdateSource
import com.telsavik.airtable.model.lib.api.DisplayType
import com.telsavik.airtable.model.lib.interfaces.PageElement
import com.telsavik.airtable.type.provider.renderer.compose.detail.singleline.RendererStringValueConversionCallbacks
import com.telsavik.airtable.type.provider.renderer.interfacecelleditor.displayStringValueWithFallback
import com.telsavik.airtable.type.provider.renderer.interfacecelleditor.InterfaceCellEditorGenericUiState

import kotlin.reflect.KFunction

data class TextOnlyCellEditorUiState(
  val displayType: DisplayType?,
  private val element: PageElement.CellEditor,
  private val genericUiState: InterfaceCellEditorGenericUiState,
  private val latestStringCallback: RendererStringValueConversionCallbacks,
  private val value: CellValueWithUpdateSource,
) : InterfaceCellEditorGenericUiState by genericUiState {

  /**
   * Converted once when the snapshot is built; a changed value or changed callbacks need a new
   * instance.
   */
  private val convertedStringValue: String = latestStringCallback.convertCellValueToString(value)

  /**
   * The converted cell value, or the element's fallback text when there is none.
   */
  @Composable
  fun getDisplayString(): String {
    return element.displayStringValueWithFallback(convertedStringValue)
  }

  /**
   * Bound to the same callbacks instance that produced convertedStringValue, so edits go back
   * through this snapshot's converter.
   */
  val setCellValueCallback: KFunction<Unit> = latestStringCallback::onCellValueSet

}
