/*
 * Lets a held fragment be passed as a no-argument callable; each invoke runs addNewRow.
 */
package com.telsavik.airtable.component.fragment.application

/**
 * Function reference to [ApplicationFragment.addNewRow].
 */
internal class AddNewRowFunction(
    private val fragment: ApplicationFragment
) : () -> Unit {
    override fun invoke() {
        fragment.addNewRow()
    }
}
