/*
 * Hosts the record detail navigation graph with two destinations, a pager and a single-record
 * page, and both render RecordDetailScreen with the same view model and callbacks. The intent key
 * picks the start destination. The single page reads its row from a rowId route argument.
 * navigateToSinglePage swaps the whole back stack for a single-page entry.
 */
package com.telsavik.airtable.activity.recorddetail.navigation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgument
import com.telsavik.airtable.activity.recorddetail.RecordDetailScreen
import com.telsavik.airtable.activity.recorddetail.RecordDetailViewModel
import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.core.lib.basevalues.assertModelIdType
import com.telsavik.airtable.core.lib.columntypes.callbacks.RecordDetailActivityCallbacks
import com.telsavik.airtable.navigation.core.IntentKey
import io.sentry.compose.SentryModifier.sentryTag

@Composable
internal fun RecordDetailNavHost(
    viewModel: RecordDetailViewModel,
    activityCallbacks: RecordDetailActivityCallbacks,
    intentKey: IntentKey.RecordDetail,
) {
    val navController = rememberNavController()
    // remember has no keys, so one callbacks object lives for the whole composition and keeps the
    // navController and viewModel from the first composition.
    val callbacks = remember {
        RecordDetailNavHostCallbacksImpl(navController, viewModel)
    }
    val launchRoute = intentKey.getLaunchRoute()

    NavHost(
        navController = navController,
        startDestination = launchRoute,
        modifier = Modifier.sentryTag("RecordDetailNavHost"),
    ) {
        composable(route = RecordDetailNavRoute.Pager.route) {
            // A null singlePageRowId is what tells RecordDetailScreen to show the pager rather
            // than one row.
            RecordDetailScreen(
                viewModel = viewModel,
                singlePageRowId = null,
                recordDetailActivityCallbacks = activityCallbacks,
                recordDetailNavHostCallbacks = callbacks,
            )
        }

        composable(
            route = RecordDetailNavRoute.SinglePage.route,
            arguments = listOf(
                navArgument("rowId") {
                    type = NavType.StringType
                    // When the single page is the start destination, no argument is in the route,
                    // so this default from the intent key supplies the row; the destination below
                    // requires a non-null value.
                    defaultValue = intentKey.rowId?.value
                },
            ),
            enterTransition = {
                slideIntoContainer(
                    towards = AnimatedContentTransitionScope.SlideDirection.Up,
                    animationSpec = tween(),
                )
            },
        ) { backStackEntry ->
            val rowId = checkNotNull(backStackEntry.arguments?.getString("rowId")).assertModelIdType<RowId>()
            RecordDetailScreen(
                viewModel = viewModel,
                singlePageRowId = rowId,
                recordDetailActivityCallbacks = activityCallbacks,
                recordDetailNavHostCallbacks = callbacks,
            )
        }
    }
}

/**
 * For example, a LinkedRecord display type, a singleRecord flag or a deeplink each open straight
 * on the single page, and only when all three are absent does the pager come first.
 */
private fun IntentKey.RecordDetail.getLaunchRoute() =
    if (displayType is IntentKey.RecordDetail.DisplayType.LinkedRecord || singleRecord || isDeeplink) {
        RecordDetailNavRoute.SinglePage.route
    } else {
        RecordDetailNavRoute.Pager.route
    }

/**
 * Meant for leaving the pager for one row; afterwards the pager is no longer on the back stack to
 * return to.
 */
internal fun navigateToSinglePage(navController: NavController, rowId: RowId) {
    navController.replaceBackstackWithRoute(RecordDetailNavRoute.SinglePage.buildId(rowId.value))
}

private fun NavController.replaceBackstackWithRoute(route: String) {
    navigate(route) {
        popEntireBackStack(this@replaceBackstackWithRoute)
    }
}

private fun NavOptionsBuilder.popEntireBackStack(navController: NavController) {
    // Popping up to the graph id with inclusive set clears every entry, so the pushed route
    // becomes the only one.
    popUpTo(navController.graph.id) { inclusive = true }
}
