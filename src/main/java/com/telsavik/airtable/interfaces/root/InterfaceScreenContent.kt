/*
 * Shows the interface screen for one application by handing its id to a scoped view model as
 * configuration and switching on the UI state it emits. Loading shows the default loading screen.
 * An error shows an alert dialog whose buttons close the hosting activity. A loaded state colors
 * the status bar, then provides the application colors, app bar colors and feature flags as
 * composition locals to the navigation host below.
 */
package com.telsavik.airtable.interfaces.root

import com.telsavik.airtable.common.ui.ext.overlayType
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.telsavik.airtable.R
import com.telsavik.airtable.android.core.lib.utils.getActivity
import com.telsavik.airtable.common.ui.compose.component.appbar.appBarColors
import com.telsavik.airtable.common.ui.compose.component.dialogs.AirtableAlertDialog
import com.telsavik.airtable.common.ui.compose.component.utils.DefaultLoadingScreen
import com.telsavik.airtable.common.ui.utils.setApplicationStatusBarColor
import com.telsavik.airtable.composescope.scopedViewModel
import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.interfaces.context.LocalInterfaceFeatureFlags
import com.telsavik.airtable.interfaces.lib.compose.ui.LocalAppBarColorDefinition
import com.telsavik.airtable.interfaces.lib.compose.ui.LocalApplicationColorDefinition
import com.telsavik.airtable.interfaces.navigation.InterfaceNavHost
import com.telsavik.airtable.model.lib.api.ApplicationColorDefinition

import io.sentry.compose.SentryModifier.sentryTag

@Composable
internal fun InterfaceScreen(
    applicationId: ApplicationId,
    model: InterfaceScreenViewModel = scopedViewModel(),
) {
    model.ConfigurationListener(
        InterfaceScreenViewModel.Config(
            applicationId = applicationId,
        )
    )

    // The state is collected only while the lifecycle is at least started, and reading value here
    // makes each new state recompose this when.
    val uiState = model.uiState.collectAsStateWithLifecycle().value
    when (uiState) {
        InterfaceScreenUiState.Loading -> {
            LoadingState()
        }
        is InterfaceScreenUiState.Error -> {
            ErrorState(uiState)
        }
        is InterfaceScreenUiState.Loaded -> {
            LoadedState(uiState)
        }
    }
}

@Composable
private fun LoadingState() {
    DefaultLoadingScreen(Modifier.sentryTag("LoadingState"))
}

@Composable
private fun ErrorState(state: InterfaceScreenUiState.Error) {
    // The callback is remembered per context, so both dialog buttons share one lambda across
    // recompositions; if no activity is found, nothing is finished.
    val context = LocalContext.current
    // Both dismissing and confirming the dialog close the hosting activity.
    val finishActivity: () -> Unit = remember(context) { { context.getActivity()?.finish() } }
    AirtableAlertDialog(
        title = stringResource(state.errorMessage.errorMessageTitleResId),
        text = stringResource(state.errorMessage.errorMessageBodyResId),
        onDismissRequest = finishActivity,
        confirmButtonText = stringResource(R.string.dialog_ok),
        confirmButtonClick = finishActivity,
    )
}

@Composable
private fun LoadedState(state: InterfaceScreenUiState.Loaded) {
    // This runs as a side effect, while the providers below apply the same color definition to the
    // content.
    SetWindowColors(state.applicationColor)

    CompositionLocalProvider(
        LocalApplicationColorDefinition provides state.applicationColor,
        LocalAppBarColorDefinition provides state.applicationColor.appBarColors(),
        LocalInterfaceFeatureFlags provides state.interfaceFeatureFlags,
    ) {
        // Empty padding means the navigation host gets no extra insets from this screen.
        InterfaceNavHost(contentPadding = PaddingValues())
    }
}

@Composable
private fun SetWindowColors(definition: ApplicationColorDefinition) {
    val context = LocalContext.current
    // Keyed on the definition, so the status bar is recolored only when the color definition
    // changes, not on every recomposition.
    LaunchedEffect(definition) {
        val appBarColorDefinition = definition.appBarColors(context)
        context.getActivity()?.let { activity ->
            activity.setApplicationStatusBarColor(
                appBarColorDefinition.backgroundColor,
                definition.overlayType,
            )
        }
    }
}
