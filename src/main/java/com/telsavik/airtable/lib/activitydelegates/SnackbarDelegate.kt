/*
 * Gives delegates a view to use as the snackbar container.
 */
package com.telsavik.airtable.lib.activitydelegates

import android.view.View

interface SnackbarDelegate {
    val snackbarContainer: View
}
