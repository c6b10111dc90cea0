package com.telsavik.airtable.type.provider.renderer.interfacecelleditor

import androidx.compose.ui.unit.dp

object CellEditorDefaults {
  /**
   * ReadOnlyLoadingBoxMinHeight is smaller than LoadingBoxMinHeight.
   */
  val ReadOnlyLoadingBoxMinHeight = 50.dp
  val LoadingBoxMinHeight = 65.dp
  val ContentAreaMinHeight = 25.dp
}
