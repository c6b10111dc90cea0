/*
 * Shows the activity feed for one interface row. The view model's state flow is collected, and
 * once it is ready its table, row, comment permission, page context, deep link and column limit go
 * to the shared row activity screen. That screen's navigation requests are routed through
 * interface navigation callbacks built on the given controller.
 */
package com.telsavik.airtable.interfaces.screens.rowactivity

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.telsavik.airtable.common.ui.compose.component.utils.LoadableContent
import com.telsavik.airtable.composescope.scopedViewModel
import com.telsavik.airtable.feat.rowactivity.RowActivityScreen
import com.telsavik.airtable.feat.rowactivity.RowActivityScreenCallbacks
import com.telsavik.airtable.interfaces.callbacks.buildInterfaceNavCallbacks
import com.telsavik.airtable.navigation.core.IntentKey
import io.sentry.compose.SentryModifier.sentryTag

@Composable
fun InterfaceRowActivityScreen(
    navController: NavController,
    navArgs: InterfaceRowActivityNavArgs,
    model: InterfaceRowActivityViewModel = scopedViewModel(),
) {
    // Collection follows the lifecycle, so the flow is only gathered while the host is at least
    // started. The delegate unwraps the State, so each new value triggers recomposition.
    val state by model.state.collectAsStateWithLifecycle()
    // The loaded content lambda receives the ready state. Only the application id is read from the
    // nav arguments here.
    LoadableContent(
        state = state,
        loadedContent = { readyState ->
            RowActivityScreen(
                applicationId = navArgs.applicationId,
                tableId = readyState.tableId,
                rowId = readyState.rowId,
                showComments = readyState.hasCommentPermission,
                callbacks = navController.buildRowActivityScreenCallbacks(),
                context = readyState.pagesContext,
                deeplink = readyState.pageNavigationDeepLink,
                columns = readyState.columnIdsToLimitActivityFeedTo,
            )
        },
        modifier = Modifier.sentryTag("InterfaceRowActivityScreen")
    )
}

/**
 * Each call builds a new callbacks object because nothing is remembered. Being composable, it can
 * only run during composition, as it does inside the loaded content lambda.
 */
@Composable
private fun NavController.buildRowActivityScreenCallbacks(): RowActivityScreenCallbacks {
    val navCallbacks = buildInterfaceNavCallbacks(this)
    return object : RowActivityScreenCallbacks {
        override fun openIntentKey(intentKey: IntentKey) = navCallbacks.openIntentKey(intentKey)
        // Closing maps to the interface callbacks' back navigation instead of acting on the
        // controller directly.
        override fun closeScreen() = navCallbacks.navigateBack()
    }
}
