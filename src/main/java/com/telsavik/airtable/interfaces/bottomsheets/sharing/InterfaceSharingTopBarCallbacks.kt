/*
 * Internal top-bar callbacks that move between steps and finish sharing, reporting a snackbar
 * resource id through onFinish.
 */
package com.telsavik.airtable.interfaces.bottomsheets.sharing

internal interface InterfaceSharingTopBarCallbacks {
    fun goToNextStep()
    fun goToPreviousStep()
    fun finishSharing(state: InterfaceSharingScreenState, onFinish: (sharedSnackbarResId: Int) -> Unit)
}
