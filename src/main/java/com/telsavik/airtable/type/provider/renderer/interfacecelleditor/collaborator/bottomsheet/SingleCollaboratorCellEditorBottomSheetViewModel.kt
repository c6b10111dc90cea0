/*
 * Backs the single-collaborator bottom sheet by telling its parent the cell is not an array type
 * and turning each source configuration into string conversion callbacks. Both listener factories
 * suspend until those callbacks exist, then return lambdas that write one collaborator's id, or an
 * empty string, through onCellValueSet.
 */
package com.telsavik.airtable.type.provider.renderer.interfacecelleditor.collaborator.bottomsheet

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.telsavik.airtable.model.lib.api.AppBlanketCollaboratorInfo
import com.telsavik.airtable.type.provider.renderer.compose.detail.singleline.RendererStringValueConversionCallbacks
import com.telsavik.airtable.type.provider.renderer.compose.detail.singleline.createRendererStringConversionCallbacks
import com.telsavik.airtable.type.provider.renderer.interfacecelleditor.InterfaceCellEditorBottomSheetDataSourcePluginFactory
import javax.inject.Inject
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.shareIn

class SingleCollaboratorCellEditorBottomSheetViewModel @Inject constructor(
  interfaceCellEditorBottomSheetDataSourcePluginFactory: InterfaceCellEditorBottomSheetDataSourcePluginFactory,
  savedStateHandle: SavedStateHandle,
) : CollaboratorsCellEditorBottomSheetViewModel(interfaceCellEditorBottomSheetDataSourcePluginFactory = interfaceCellEditorBottomSheetDataSourcePluginFactory) {
  override fun isArrayType() = false
  /**
   * Sharing is lazy with a replay of 1, so the mapping starts only when a listener is first
   * requested, and later requests reuse the latest callbacks instead of calling
   * createRendererStringConversionCallbacks again.
   */
  private val stringRendererCallbacksFlow: SharedFlow<RendererStringValueConversionCallbacks> =
    sourceConfigurationFlow
      .map { sourceConfiguration ->
        sourceConfiguration.createRendererStringConversionCallbacks()
      }
      .shareIn(viewModelScope, SharingStarted.Lazily, replay = 1)

  override suspend fun onCollaboratorSelectedListener(): ((AppBlanketCollaboratorInfo) -> Unit) {
    // The returned lambda keeps the callbacks that were current when it was built, and it writes a
    // collaborator with a null id as an empty string.
    return stringRendererCallbacksFlow.first().let { callbacks ->
      return@let { collaborator ->
        callbacks.onCellValueSet(collaborator.id ?: "")
      }
    }
  }

  override suspend fun onCollaboratorUnselectedListener(): ((AppBlanketCollaboratorInfo) -> Unit) {
    // The collaborator argument is ignored because isArrayType is false, so there is only one
    // value to replace.
    return stringRendererCallbacksFlow.first().let { callbacks ->
      return@let { collaborator ->
        callbacks.onCellValueSet("")
      }
    }
  }
}
