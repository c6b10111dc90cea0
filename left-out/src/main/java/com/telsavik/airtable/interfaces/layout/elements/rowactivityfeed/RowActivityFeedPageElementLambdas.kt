/*
 * Holds ready-made composable lambdas for the row activity feed page: a title wired to back
 * navigation, a plain app bar title, and delete and cancel labels. Because they are object fields,
 * each lambda is created once and the same instance is passed on every recomposition.
 */
package com.telsavik.airtable.interfaces.layout.elements.rowactivityfeed

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.telsavik.airtable.R
import com.telsavik.airtable.common.ui.compose.component.appbar.AppBarTitleText
import com.telsavik.airtable.interfaces.lib.compose.ui.callbacks.LocalInterfaceNavigationCallbacks

/**
 * Lambda wrappers created once in object classes.
 */
object RowActivityFeedPageElementLambdas {
    internal val lambda1 = @Composable {
        val interfaceNavigationCallbacks = LocalInterfaceNavigationCallbacks.current
        // The callbacks are read from the composition at call time, so navigateBack is bound to
        // whatever the enclosing tree provides.
        RowActivityFeedTitle(interfaceNavigationCallbacks::navigateBack)
    }

    internal val lambda2 = @Composable {
        AppBarTitleText(stringResource(R.string.interface_row_activity_feed_toolbar_title))
    }

    /**
     * The RowScope argument is unused; it only gives the lambda the shape of a row content slot.
     */
    internal val lambda3 = @Composable { _: RowScope ->
        Text(stringResource(R.string.delete))
    }

    internal val lambda4 = @Composable { _: RowScope ->
        Text(stringResource(R.string.dialog_cancel))
    }
}
