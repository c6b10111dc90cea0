/*
 * Helpers for interface cell editors. They build string conversion callbacks from an editor
 * configuration, either once or as a flow that follows configuration changes, and choose the text
 * that a cell editor shows.
 */
package com.telsavik.airtable.type.provider.renderer.interfacecelleditor

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.telsavik.airtable.R
import com.telsavik.airtable.model.lib.interfaces.PageElement
import com.telsavik.airtable.type.provider.renderer.compose.detail.singleline.RendererStringValueConversionCallbacks
import com.telsavik.airtable.type.provider.renderer.compose.detail.singleline.createRendererStringConversionCallbacks

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Emits a fresh set of callbacks each time configurationFlow emits, so conversions follow the
 * current configuration.
 */
fun InterfaceCellEditorDataSourceDelegate.createStringValueConversionCallbacksFlow(): Flow<RendererStringValueConversionCallbacks> =
  this.configurationFlow.map { createStringValueConversionCallbacks(it) }

fun createStringValueConversionCallbacks(
  config: InterfaceCellEditorRendererConfiguration,
): RendererStringValueConversionCallbacks {
  // The column type's provider and the full configuration together decide how values convert to
  // and from strings.
  return config.columnTypeConfig.provider.createRendererStringConversionCallbacks(config)
}

/**
 * Example: a read-only editor given "" shows the empty placeholder, an editable one given "" shows
 * "", and any non-empty value is shown unchanged.
 */
@Composable
fun PageElement.CellEditor.displayStringValueWithFallback(stringValue: String): String {
  // Only read-only editors show the placeholder for an empty value; editable ones keep the empty
  // string.
  return if (this.isReadOnly && stringValue.isEmpty()) {
    // This is why the function is Composable: stringResource reads the resource through the
    // current composition.
    stringResource(R.string.record_detail_cell_editor_empty_placeholder)
  } else {
    stringValue
  }
}

fun PageElement.CellEditor.isTitleVisualVariant(): Boolean {
  return visualVariant.isTitle()
}
