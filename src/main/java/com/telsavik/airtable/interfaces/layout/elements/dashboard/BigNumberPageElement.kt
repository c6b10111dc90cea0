/*
 * Shows a dashboard big-number element. The outer composable gets a view model, subscribes it with
 * the page config and the query sources read from composition locals, and collects its UI state.
 * It then hands that state to a stateless content composable. The content composable picks a
 * rendering from the summary state: error with a tap-to-dialog, a formatted value with drill-down,
 * a deleted-field row, or a loading placeholder.
 */
package com.telsavik.airtable.interfaces.layout.elements.dashboard

import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.HiltViewModelFactory
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.telsavik.airtable.common.ui.lib.androidcore.toStringValue
import com.telsavik.airtable.composescope.LocalDefaultViewModelFactoryProvider
import com.telsavik.airtable.interfaces.callbacks.navigateToDrillDownPage
import com.telsavik.airtable.interfaces.context.InterfacePageContext
import com.telsavik.airtable.interfaces.layout.elements.querycontainer.LocalQueryContainerByLevel
import com.telsavik.airtable.interfaces.layout.elements.querycontainer.LocalQueryContainerSources
import com.telsavik.airtable.interfaces.lib.compose.ui.FieldDeletedRow
import com.telsavik.airtable.interfaces.lib.compose.ui.bignumber.BigNumber
import com.telsavik.airtable.interfaces.lib.compose.ui.callbacks.LocalInterfaceNavigationCallbacks
import com.telsavik.airtable.model.lib.interfaces.PageElement
import com.telsavik.airtable.model.lib.interfaces.bignumbers.BigNumberPageElementColorThemeVariant

@Composable
fun BigNumberPageElement(
    element: PageElement.BigNumber,
    modifier: Modifier = Modifier,
    hideDescription: Boolean = false,
) {
    // Prefer a scoped factory provider when one is supplied, otherwise fall back to Hilt.
    val factoryProvider = LocalDefaultViewModelFactoryProvider.current
    // When a scoped provider exists, the view model is built through HiltViewModelFactory wrapping
    // that provider's factory and creation extras. Otherwise hiltViewModel() resolves it from the
    // nearest ViewModelStoreOwner.
    val bigNumberViewModel: BigNumberPageElementViewModel = if (factoryProvider != null) {
        viewModel(
            factory = HiltViewModelFactory(LocalContext.current, factoryProvider.defaultViewModelProviderFactory),
            extras = factoryProvider.defaultViewModelCreationExtras,
        )
    } else {
        hiltViewModel()
    }
    val querySources = LocalQueryContainerSources.current
    val currentDataLevels = LocalQueryContainerByLevel.current
    val pageConfig = InterfacePageContext.basicPageConfig
    // Runs on every recomposition of this composable, so Subscribe receives the current page
    // config, element and query-source maps each time. The by-level map passed here is read from
    // the same local as currentDataLevels.
    bigNumberViewModel.Subscribe(
        basicPageConfig = pageConfig,
        element = element,
        queryContainerSourcesById = querySources,
        queryContainerSourcesByLevel = LocalQueryContainerByLevel.current
    )
    // Collection runs only while the lifecycle is at least STARTED, and each emitted state
    // triggers a recomposition.
    val state by bigNumberViewModel.uiState.collectAsStateWithLifecycle()
    val callbacks = LocalInterfaceNavigationCallbacks.current
    // Hiding the description nulls both description texts and forces drill-down off. For example,
    // hideDescription=false with isDrillDownEnabled=true gives drillDownEnabled=true, while
    // hideDescription=true gives false whatever the element says.
    BigNumberContent(
        summaryState = state.summaryState,
        description = if (hideDescription) null else state.descriptionText.toStringValue(),
        descriptionSubText = element.descriptionSubText.takeUnless { hideDescription },
        colorTheme = element.colorTheme,
        hasIconBackground = element.isBackgroundColorEnabled,
        drillDownEnabled = hideDescription.not() && element.isDrillDownEnabled,
        onClick = remember(
            callbacks,
            pageConfig,
            element,
            querySources,
            currentDataLevels
        ) {
            {
                // The lambda is remembered on all five inputs, so a new instance is created only
                // when one of them changes. It navigates with the element id's string value plus
                // both query-source maps.
                callbacks.navigateToDrillDownPage(
                    basicPageConfig = pageConfig,
                    drillDownPageElementId = element.id.stringValue,
                    queryContainerSourcesById = querySources,
                    queryContainerSourcesByLevel = currentDataLevels,
                )
            }
        },
        modifier = modifier,
    )
}

/**
 * Maps a summary state to the matching UI. Only the Success branch uses the caller's onClick, and
 * only Success takes its color theme and background flag from the state rather than from the
 * parameters.
 */
@Composable
internal fun BigNumberContent(
    summaryState: BigNumberPageElementSummaryState,
    description: String?,
    descriptionSubText: String?,
    colorTheme: BigNumberPageElementColorThemeVariant,
    hasIconBackground: Boolean,
    modifier: Modifier = Modifier,
    drillDownEnabled: Boolean = false,
    onClick: () -> Unit = {},
) {
    when (summaryState) {
        is BigNumberPageElementSummaryState.Error.QueryError -> {
            // The reason is resolved once, so the shown error text and the dialog message are the
            // same string.
            val reason = summaryState.reason.toStringValue()
            val callbacks = LocalInterfaceNavigationCallbacks.current
            // The caller's onClick is not forwarded here. Instead, a tap anywhere on the modifier
            // opens an error dialog with the reason, and "-" stands in for the number.
            BigNumber(
                isLoading = false,
                formattedNumber = "-",
                errorText = reason,
                descriptionText = description,
                descriptionSubText = descriptionSubText,
                colorTheme = colorTheme,
                backgroundColorEnabled = hasIconBackground,
                isDrillDownEnabled = drillDownEnabled,
                modifier = modifier.clickable(
                    onClick = remember(callbacks, reason) {
                        {
                            callbacks.displayErrorDialog(reason)
                        }
                    }
                )
            )
        }
        is BigNumberPageElementSummaryState.Success -> {
            // The color theme and background flag come from the state's dynamicColorTheme, so the
            // colorTheme and hasIconBackground parameters have no effect in this branch.
            BigNumber(
                isLoading = false,
                formattedNumber = summaryState.formattedResult.toStringValue(),
                errorText = null,
                isDrillDownEnabled = drillDownEnabled,
                onClick = onClick,
                descriptionText = description,
                descriptionSubText = descriptionSubText,
                colorTheme = summaryState.dynamicColorTheme.colorTheme,
                backgroundColorEnabled = summaryState.dynamicColorTheme.isBackgroundColorEnabled,
                modifier = modifier
            )
        }
        // A deleted field replaces the whole element with a single row, with no number or
        // description.
        BigNumberPageElementSummaryState.Error.Deleted -> FieldDeletedRow(
            modifier = modifier
        )
        BigNumberPageElementSummaryState.Loading -> {
            // The loading branch shows "-" with the loading flag set and passes no click handler.
            BigNumber(
                isLoading = true,
                formattedNumber = "-",
                errorText = null,
                descriptionText = description,
                descriptionSubText = descriptionSubText,
                colorTheme = colorTheme,
                backgroundColorEnabled = hasIconBackground,
                modifier = modifier,
                isDrillDownEnabled = drillDownEnabled,
            )
        }
    }
}
