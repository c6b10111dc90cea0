/*
 * Exposes the fragment's loaded check as a no-argument Boolean callable, returning
 * isTableDataLoaded's answer unchanged.
 */
package com.telsavik.airtable.component.fragment.application

/**
 * Function reference to [ApplicationFragment.isTableDataLoaded].
 */
internal class IsTableDataLoadedFunction(
    private val fragment: ApplicationFragment
) : () -> Boolean {
    override fun invoke(): Boolean = fragment.isTableDataLoaded()
}
