/*
 * Exposes the view model's keepQuerySubscription as a suspending callable object that forwards
 * each invocation unchanged.
 */
package com.telsavik.airtable.interfaces.layout.elements.rowactivityfeed

class KeepWhileBridgeIsOnScreenKeepQuerySubscription(private val viewModel: RowActivityFeedPageElementViewModel) {
    suspend operator fun invoke() {
        viewModel.keepQuerySubscription()
    }
}
