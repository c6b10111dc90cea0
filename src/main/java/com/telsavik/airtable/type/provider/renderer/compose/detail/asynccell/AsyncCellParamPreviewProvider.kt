/*
 * Holds a listener whose click handler does nothing, for places that require one.
 */
package com.telsavik.airtable.type.provider.renderer.compose.detail.asynccell

internal val dummyCallback = object : AsyncCellEventListener {
  override fun onGenerateWithAIClicked() = Unit
}
