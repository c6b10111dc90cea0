/*
 * Exposes the view model's keepUpdatingRowUnits as a suspending callable object that forwards each
 * invocation unchanged.
 */
package com.telsavik.airtable.interfaces.layout.elements.rowactivityfeed

class KeepWhileBridgeIsOnScreenKeepUpdatingRowUnits(private val viewModel: RowActivityFeedPageElementViewModel) {
    suspend operator fun invoke() {
        viewModel.keepUpdatingRowUnits()
    }
}
