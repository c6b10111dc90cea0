/*
 * Lets the fragment's openViewSwitcher be passed as a no-argument callable; each invoke calls it
 * once.
 */
package com.telsavik.airtable.component.fragment.application

/**
 * Function reference to [ApplicationFragment.openViewSwitcher].
 */
internal class OpenViewSwitcherFunction(
    private val fragment: ApplicationFragment
) : () -> Unit {
    override fun invoke() {
        fragment.openViewSwitcher()
    }
}
