/*
 * Holds the composable lambdas for the calendar day modal: an OK label, the modal body and a
 * go-to-today icon. The body resolves a CalendarDayModalViewModel, collects its state flow with
 * lifecycle awareness and hands it to LoadableContent. LoadableContent then chooses what to draw
 * from the state's subtype, and the Empty subtype draws nothing. Navigation callbacks come from a
 * composition local and let the loaded content and the error dialog leave the modal.
 */
package com.telsavik.airtable.interfaces.layout.elements.calendar.daymodal

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.HiltViewModelFactory
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel

import com.telsavik.airtable.R
import com.telsavik.airtable.common.ui.compose.component.dialogs.AirtableAlertDialog
import com.telsavik.airtable.common.ui.compose.component.utils.DefaultLoadingScreen
import com.telsavik.airtable.common.ui.compose.component.utils.LoadableContent
import com.telsavik.airtable.common.ui.compose.theme.IconSizes
import com.telsavik.airtable.composescope.LocalDefaultViewModelFactoryProvider
import com.telsavik.airtable.interfaces.layout.elements.calendar.CalendarPageElementState
import com.telsavik.airtable.interfaces.lib.compose.ui.callbacks.LocalInterfaceNavigationCallbacks

/**
 * Each lambda is stored in a val of a single object, so every caller reuses the same instance
 * instead of building a new lambda on each recomposition.
 */
object `ComposableSingletons$CalendarDayViewModalKt` {
    /**
     * This is the label for the error dialog's confirm button, and it takes a RowScope receiver
     * because TextButton lays out its content in a row.
     */
    internal val `lambda$1539896579`: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.dialog_ok))
    }

    internal val `lambda$_1139026213`: @Composable () -> Unit = {
        // Prefer the scoped factory provider when one is present, otherwise fall back to Hilt.
        val defaultFactoryProvider = LocalDefaultViewModelFactoryProvider.current
        val viewModel: CalendarDayModalViewModel = if (defaultFactoryProvider != null) {
            // HiltViewModelFactory builds the view model through Hilt while taking the provider's
            // default factory and creation extras, so the instance comes from the provider's
            // scope.
            viewModel(
                factory = HiltViewModelFactory(
                    LocalContext.current,
                    defaultFactoryProvider.defaultViewModelProviderFactory,
                ),
                extras = defaultFactoryProvider.defaultViewModelCreationExtras,
            )
        } else {
            // Without a provider, Hilt resolves the view model from the nearest default owner in
            // the composition.
            hiltViewModel()
        }
        val state by viewModel.state.collectAsStateWithLifecycle()
        val navigationCallbacks = LocalInterfaceNavigationCallbacks.current

        LoadableContent(
            state,
            { loadedState: CalendarPageElementState ->
                when (loadedState) {
                    is CalendarPageElementState.Content -> {
                        // The navigation callbacks are passed down so the loaded day view can
                        // navigate on its own.
                        Content(loadedState, navigationCallbacks)
                    }
                    is CalendarPageElementState.Error -> {
                        // Dismissing the dialog and pressing OK both call navigateBack, so every
                        // way of closing the error also closes the modal.
                        AirtableAlertDialog(
                            stringResource(loadedState.messageRes),
                            navigationCallbacks::navigateBack,
                            {
                                TextButton(
                                    onClick = navigationCallbacks::navigateBack,
                                    content = `lambda$1539896579`,
                                )
                            },
                        )
                    }
                    // Loading is matched by equality rather than with is, so it is a single
                    // instance.
                    CalendarPageElementState.Loading -> {
                        Box(
                            modifier = Modifier.fillMaxSize(),
                            contentAlignment = Alignment.Center,
                        ) {
                            DefaultLoadingScreen(Modifier.fillMaxSize())
                        }
                    }
                    is CalendarPageElementState.Empty -> Unit
                }
            },
            Modifier,
            false,
            true,
        )
    }

    /**
     * This icon is for the go-to-today action, and its content description comes from a string
     * resource so screen readers can announce it.
     */
    internal val `lambda$404341093`: @Composable () -> Unit = {
        Icon(
            painterResource(R.drawable.calendar_today),
            stringResource(R.string.calendar_view_mode_go_to_today),
            Modifier.size(IconSizes.medium),
        )
    }
}
