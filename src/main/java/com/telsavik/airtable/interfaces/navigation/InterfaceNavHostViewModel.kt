/*
 * Builds the initial navigation back stack for an interface launch and hands it to the nav host
 * once. The ViewModel reads the intent key from saved state, computes its list of directions in
 * viewModelScope at init and publishes it through pendingDirectionsStates. PendingRoutesConsumer
 * collects that list, navigates to each entry in order and then calls setPendingRoutesNavigated to
 * clear it. getStartStack maps each key variant to a stack, and for two record-page variants it
 * hands off to a base64 decoder or a detail-page lookup. Network errors are passed through from
 * GenericHttpErrorPublisher, and onNetworkErrorHandled reports them resolved.
 */
package com.telsavik.airtable.interfaces.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController
import com.telsavik.airtable.common.ui.lib.androidcore.companions.ActivityViewModelCompanion
import com.telsavik.airtable.core.lib.base64.Base64JsonObjectConverter
import com.telsavik.airtable.core.lib.base64.models.InterfaceRowPageUrlSearchParams
import com.telsavik.airtable.interfaces.destinations.InterfaceLoadingScreenDestination
import com.telsavik.airtable.interfaces.destinations.InterfacesNavigationScreenDestination
import com.telsavik.airtable.interfaces.destinations.InterfacesPageScreenDestination
import com.telsavik.airtable.interfaces.destinations.InterfacesSharingScreenDestination
import com.telsavik.airtable.lib.repositories.errors.GenericHttpErrorPublisher
import com.telsavik.airtable.lib.usecases.FindDetailPageIdForEntryPageUseCase
import com.telsavik.airtable.navigation.core.IntentKey
import com.telsavik.http.lib.client.AirtableHttpException
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.utils.rememberDestinationsNavigator
import javax.inject.Inject
import kotlin.io.encoding.Base64
import kotlin.io.encoding.ExperimentalEncodingApi
import kotlin.text.Charsets
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch

class InterfaceNavHostViewModel @Inject constructor(
    private val base64JsonObjectConverter: Base64JsonObjectConverter,
    private val findDetailPageIdForEntryPage: FindDetailPageIdForEntryPageUseCase,
    private val genericHttpErrorPublisher: GenericHttpErrorPublisher,
    savedStateBundle: SavedStateHandle,
): ViewModel() {

    /**
     * The launch key, of a type that getStartStack accepts, read from the saved state handle
     * through activityExtra.
     */
    private val args by savedStateBundle.activityExtra()

    /**
     * Empty until the start stack is built, and empty again once consumed, so an empty list means
     * there is nothing to navigate.
     */
    private val mutablePendingDirectionsStates = MutableStateFlow<List<Direction>>(emptyList())
    val pendingDirectionsStates = mutablePendingDirectionsStates.asStateFlow()
    val networkErrorState: Flow<AirtableHttpException> = genericHttpErrorPublisher.streamErrorState()

    init {
        viewModelScope.launch {
            // Runs once per ViewModel instance. The WithTableId case suspends on the detail-page
            // lookup, and until this finishes the consumer sees only the empty list.
            val startStack = args.getStartStack(base64JsonObjectConverter, findDetailPageIdForEntryPage)
            mutablePendingDirectionsStates.value = startStack
        }
    }

    /**
     * Clearing the list after navigating keeps the stack from being replayed when the consumer
     * composes again while this ViewModel survives, for example after a configuration change.
     */
    fun setPendingRoutesNavigated() {
        mutablePendingDirectionsStates.value = emptyList()
    }

    fun onNetworkErrorHandled() {
        genericHttpErrorPublisher.onResolvedHttpError()
    }

    companion object: ActivityViewModelCompanion<IntentKey.Interface>
}

@Composable
fun InterfaceNavHostViewModel.PendingRoutesConsumer(
    navController: NavHostController,
) {
    val pendingDirections by pendingDirectionsStates.collectAsStateWithLifecycle()
    val navigator = navController.rememberDestinationsNavigator()
    // Keyed on the list, so clearing it restarts the effect with an empty list, which navigates
    // nothing. Setting empty again emits nothing, since StateFlow skips equal values.
    LaunchedEffect(pendingDirections) {
        pendingDirections.forEach { direction ->
            // Drop the loading screen from the back stack so there is
            // no loading page to return to
            navigator.navigate(direction) {
                // Only the first direction leaves the loading screen: once it is pushed, the
                // current destination is that direction, so later ones stack on top. For a Page
                // key the back stack ends up as the navigation screen and then the page screen,
                // with no loading screen beneath.
                if (navController.currentDestination?.route == InterfaceLoadingScreenDestination.route) {
                    popUpTo(InterfaceLoadingScreenDestination.route) {
                        inclusive = true
                    }
                }
            }
        }
        // Mark the pending routes as consumed
        setPendingRoutesNavigated()
    }
}

/**
 * Builds the initial back stack of directions for this interface intent key
 */
suspend fun IntentKey.Interface.getStartStack(
    base64JsonObjectConverter: Base64JsonObjectConverter,
    findDetailPageIdForEntryPage: FindDetailPageIdForEntryPageUseCase,
): List<Direction> = when (this) {
    is IntentKey.Interface.Page -> listOf(
        InterfacesNavigationScreenDestination(applicationId = applicationId, pageId = pageId),
        InterfacesPageScreenDestination(applicationId = applicationId, pageId = pageId, forwardedUrlQuery = forwardedUrlQuery)
    )
    is IntentKey.Interface.PageBundle -> listOf(
        // The template onboarding data goes on the single destination of this stack
        InterfacesNavigationScreenDestination(
            applicationId = applicationId,
            pageBundleId = pageBundleId,
            origin = origin,
            fromTemplateOnboarding = fromTemplateOnboarding,
            expandInitialPageBundle = expandInitialPageBundle,
        ),
    )
    is IntentKey.Interface.RecordPage.WithPageId -> listOfNotNull(
        InterfacesNavigationScreenDestination(applicationId = applicationId, pageId = entryPageId),
        entryPageId?.let {
            // listOfNotNull drops this entry when entryPageId is null. That gives a two-entry
            // stack: the navigation screen with a null pageId, then the detail page.
            InterfacesPageScreenDestination(
                applicationId = applicationId,
                pageId = it,
            )
        },
        InterfacesPageScreenDestination(
            applicationId = applicationId,
            pageId = detailPageId,
            rowId = rowId,
            entryPageId = entryPageId,
        ),
    )
    is IntentKey.Interface.Sharing -> listOf(
        InterfacesSharingScreenDestination(applicationId = applicationId)
    )
    is IntentKey.Interface.RecordPage.WithDetailBase64Encoded -> buildStack(
        base64JsonObjectConverter = base64JsonObjectConverter,
    )
    is IntentKey.Interface.RecordPage.WithTableId -> buildStack(
        findDetailPageIdForEntryPage = findDetailPageIdForEntryPage,
    )
}

/**
 * Builds the stack from the base64-encoded row page search params, falling back to the entry page
 * when they can't be decoded or carry no row.
 */
@OptIn(ExperimentalEncodingApi::class)
private fun IntentKey.Interface.RecordPage.WithDetailBase64Encoded.buildStack(
    base64JsonObjectConverter: Base64JsonObjectConverter,
) = try {
    // Accepts URL-safe input with or without padding. Malformed base64 throws
    // IllegalArgumentException, and kotlinx.serialization's SerializationException extends it, so
    // invalid JSON also lands in the catch. A JSON null decodes straight to null.
    Base64.UrlSafe.withPadding(Base64.PaddingOption.PRESENT_OPTIONAL)
        .decode(base64EncodedDetail)
        .toString(Charsets.UTF_8)
        .let { decoded: String ->
            base64JsonObjectConverter.json.decodeFromString<InterfaceRowPageUrlSearchParams?>(decoded)
        }
} catch (e: IllegalArgumentException) {
    null
}.let {
    // Undecodable or null params and params without a row (next branch) give the same two-entry
    // stack, landing on the entry page.
    if (it == null) {
        listOf(
            InterfacesNavigationScreenDestination(
                applicationId = applicationId,
                pageId = entryPageId,
            ),
            InterfacesPageScreenDestination(
                applicationId = applicationId,
                pageId = entryPageId,
            )
        )
    } else if (it.rowId == null) {
        listOf(
            InterfacesNavigationScreenDestination(
                applicationId = applicationId,
                pageId = entryPageId,
            ),
            InterfacesPageScreenDestination(applicationId = applicationId, pageId = entryPageId)
        )
    } else {
        // With a row, the detail page id comes from the decoded params rather than the key, and
        // entryPageId is passed along. For example, pageId P and rowId R give navigation(entry),
        // page(entry), page(P, R).
        listOf(
            InterfacesNavigationScreenDestination(
                applicationId = applicationId,
                pageId = entryPageId,
            ),
            InterfacesPageScreenDestination(applicationId = applicationId, pageId = entryPageId),
            InterfacesPageScreenDestination(
                applicationId = applicationId,
                pageId = it.pageId,
                rowId = it.rowId,
                entryPageId = entryPageId,
            )
        )
    }
}

/**
 * Looks up the detail page for the entry page and table, and builds the stack for it, falling back
 * to the entry page when none is found.
 */
private suspend fun IntentKey.Interface.RecordPage.WithTableId.buildStack(
    findDetailPageIdForEntryPage: FindDetailPageIdForEntryPageUseCase,
): List<Direction> {
    // Takes only the first value of the lookup flow, suspending until it arrives. The result is
    // null when the flow completes empty or emits null.
    val foundPageId = findDetailPageIdForEntryPage(
        applicationId = applicationId,
        entryPageId = entryPageId,
        tableId = tableId,
    ).firstOrNull()

    // No detail page found: open the entry page alone, dropping rowId.
    return if(foundPageId == null) {
        listOf(
            InterfacesNavigationScreenDestination(
                applicationId = applicationId,
                pageBundleId = null,
                pageId = entryPageId,
            ),
            InterfacesPageScreenDestination(applicationId = applicationId, pageId = entryPageId, rowId = null, entryPageId = null)
        )
    } else {
        // Detail page found: it sits above the entry page, so going back returns there. Its rowId
        // comes from the key.
        listOf(
            InterfacesNavigationScreenDestination(
                applicationId = applicationId,
                pageId = entryPageId,
            ),
            InterfacesPageScreenDestination(applicationId = applicationId, pageId = entryPageId, rowId = null, entryPageId = null),
            InterfacesPageScreenDestination(
                applicationId = applicationId,
                pageId = foundPageId,
                rowId = rowId,
                entryPageId = entryPageId,
            )
        )
    }
}
