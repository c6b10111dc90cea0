/*
 * Hosts the interface screens in an animated Compose Destinations nav host, wrapped in a modal
 * bottom-sheet layout so that destinations can also appear as sheets. A single nav controller is
 * built on the bottom-sheet navigator and observed by Sentry. The same controller drives the host
 * and is handed to the view model's pending-route consumer. Network errors from the view model's
 * flow are collected by the lifecycle-bound effect. Each error is marked handled first and then
 * opened as an error dialog, using a message resolved from the context.
 */
package com.telsavik.airtable.interfaces.navigation

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.compose.rememberNavController
import com.google.accompanist.navigation.material.ModalBottomSheetLayout
import com.google.accompanist.navigation.material.rememberBottomSheetNavigator
import com.telsavik.airtable.common.ui.compose.utils.RepeatOnStartLifecycleStateEffect
import com.telsavik.airtable.common.ui.compose.utils.SlideInEndTransition
import com.telsavik.airtable.common.ui.compose.utils.SlideInStartTransition
import com.telsavik.airtable.common.ui.compose.utils.SlideOutEndAndFadeOutTransition
import com.telsavik.airtable.common.ui.compose.utils.SlideOutStartTransition
import com.telsavik.airtable.common.ui.lib.androidcore.utils.getErrorMessage
import com.telsavik.airtable.composescope.scopedViewModel
import com.telsavik.airtable.interfaces.lib.compose.ui.destinations.InterfacesErrorDialogDestination
import com.telsavik.airtable.interfaces.lib.compose.ui.dialog.InterfacesErrorDialogText
import com.telsavik.http.lib.client.AirtableHttpException
import com.ramcosta.composedestinations.DestinationsNavHost
import com.ramcosta.composedestinations.animations.defaults.RootNavGraphDefaultAnimations
import com.ramcosta.composedestinations.animations.rememberAnimatedNavHostEngine
import com.ramcosta.composedestinations.utils.rememberDestinationsNavigator
import io.sentry.compose.SentryModifier.sentryTag
import io.sentry.compose.withSentryObservableEffect
import kotlinx.coroutines.flow.Flow

@OptIn(
  androidx.compose.animation.ExperimentalAnimationApi::class,
  com.google.accompanist.navigation.material.ExperimentalMaterialNavigationApi::class,
)
@Composable
fun InterfaceNavHost(
  contentPadding: PaddingValues,
  model: InterfaceNavHostViewModel = scopedViewModel(),
) {
  val bottomSheetNavigator = rememberBottomSheetNavigator()
  // The controller must be created with the bottom-sheet navigator so that sheet destinations
  // render inside the surrounding ModalBottomSheetLayout rather than as full screens.
  val navController = rememberNavController(bottomSheetNavigator).withSentryObservableEffect()
  val navigator = navController.rememberDestinationsNavigator()
  ModalBottomSheetLayout(bottomSheetNavigator) {
  // Forward navigation slides the new screen in from the end and the old one out to the start.
  // Popping reverses this and also fades the screen that leaves.
  DestinationsNavHost(
    modifier = Modifier.sentryTag("InterfaceNavHost").then(
      Modifier
        .padding(contentPadding)
        .fillMaxSize()
    ),
    navGraph = RootNavGraph,
    engine = rememberAnimatedNavHostEngine(
      rootDefaultAnimations = RootNavGraphDefaultAnimations(
        enterTransition = { SlideInEndTransition },
        exitTransition = { SlideOutStartTransition },
        popEnterTransition = { SlideInStartTransition },
        popExitTransition = { SlideOutEndAndFadeOutTransition },
      ),
    ),
    navController = navController,
  )
  }
  model.PendingRoutesConsumer(navController)

  HandleErrorState(
    errorState = model.networkErrorState,
    onErrorHandled = remember(model) { model::onNetworkErrorHandled },
    openErrorDialog = remember(navigator) {
      { message: String ->
        navigator.navigate(InterfacesErrorDialogDestination(
          text = InterfacesErrorDialogText.WithText(
            message
          )
        )) {
          // If an error dialog entry is already on top of the back stack, a new error reuses it
          // instead of stacking a second dialog.
          launchSingleTop = true
        }
      }
    }
  )
}

@Composable
private fun HandleErrorState(
  errorState: Flow<AirtableHttpException>,
  openErrorDialog: (String) -> Unit,
  onErrorHandled: () -> Unit,
) {
  val context = LocalContext.current

  // Reading the callbacks through updated state lets the long-running collector always call the
  // newest lambdas without restarting the effect, which is keyed only on errorState.
  val currentOnErrorHandled by rememberUpdatedState(onErrorHandled)
  val currentOpenErrorDialog by rememberUpdatedState(openErrorDialog)

  RepeatOnStartLifecycleStateEffect(errorState) {
    errorState.collect {
      // For each emitted exception, the error is reported as handled before its localized message
      // is passed to the dialog opener.
      currentOnErrorHandled.invoke()
      currentOpenErrorDialog.invoke(it.getErrorMessage(context))
    }
  }
}
