/*
 * Lets the fragment's onSearchClicked be passed as a no-argument callable; each invoke calls it
 * once.
 */
package com.telsavik.airtable.component.fragment.application

/**
 * Function reference to [ApplicationFragment.onSearchClicked].
 */
internal class SearchClickedFunction(
    private val fragment: ApplicationFragment
) : () -> Unit {
    override fun invoke() {
        fragment.onSearchClicked()
    }
}
