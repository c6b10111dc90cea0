/*
 * Wraps callbacks.closeScreen as a no-argument function, calling it once per invoke.
 */
package com.telsavik.airtable.rowactivity

private class LoadedScreenCloseCallback(
  private val callbacks: RowActivityScreenCallbacks,
) : () -> Unit {
  override fun invoke() = callbacks.closeScreen()
}
