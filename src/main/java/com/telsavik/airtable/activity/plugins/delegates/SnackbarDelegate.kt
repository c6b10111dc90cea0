package com.telsavik.airtable.activity.plugins.delegates

import android.view.View

/**
 * Provides the view used as the container for snackbars.
 */
interface SnackbarDelegate {
    /**
     * Snackbars shown by implementers are anchored to this view.
     */
    val snackbarContainer: View
}
