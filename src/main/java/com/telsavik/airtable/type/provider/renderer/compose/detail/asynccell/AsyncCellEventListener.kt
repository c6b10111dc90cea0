/*
 * Declares a single callback for a request to generate cell content.
 */
package com.telsavik.airtable.type.provider.renderer.compose.detail.asynccell

interface AsyncCellEventListener {
  fun onGenerateWithAIClicked()
}
