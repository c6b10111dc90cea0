/*
 * Turns the screen callbacks into a no-argument action that calls closeScreen.
 */
package com.telsavik.airtable.feat.rowactivity

private class LoadedScreenCloseScreenAction(
	private val callbacks: RowActivityScreenCallbacks,
) : () -> Unit {
	override fun invoke() = callbacks.closeScreen()
}
