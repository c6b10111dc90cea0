/*
 * Declares the navigation destination that opens a bottom sheet of interface buttons, and keeps
 * its route, argument types and argument parsing in step with one another. The `invoke` overloads
 * turn typed values into a route string. The `route` template, the `arguments` list and both
 * `argsFrom` readers must use the same argument names so the navigator can parse that string back
 * into the same values. `Content` then gets the screen's view model, collects its button states
 * and shows the sheet, popping this entry from the back stack when the user dismisses it.
 */
package com.telsavik.airtable.interfaces.destinations

import androidx.compose.runtime.getValue
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.telsavik.airtable.interfaces.bottomsheets.buttons.InterfacesButtonsBottomSheetViewModel
import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import com.telsavik.airtable.core.lib.basevalues.LayoutNodeId
import com.telsavik.airtable.core.lib.basevalues.PageBundleId
import com.telsavik.airtable.core.lib.basevalues.PageId
import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.interfaces.bottomsheets.buttons.InterfacesButtonsBottomSheet
import com.telsavik.airtable.interfaces.bottomsheets.buttons.InterfacesButtonsBottomSheetNavArgs
import com.telsavik.airtable.interfaces.navtype.applicationIdNavType
import com.telsavik.airtable.interfaces.navtype.pageBundleIdNavType
import com.telsavik.airtable.interfaces.navtype.pageElementIdArrayListNavType
import com.telsavik.airtable.interfaces.navtype.pageIdNavType
import com.telsavik.airtable.interfaces.navtype.rowIdNavType
import com.telsavik.airtable.interfaces.navtype.rowIdOutputsWrapperNavType
import com.telsavik.airtable.interfaces.navtype.rowSequenceKeyNavType
import com.telsavik.airtable.model.lib.interfaces.RowIdOutputsWrapper
import com.telsavik.airtable.model.lib.interfaces.rowsequence.RowSequenceKey
import com.ramcosta.composedestinations.navargs.primitives.DestinationsBooleanNavType
import com.ramcosta.composedestinations.navargs.primitives.DestinationsIntNavType
import com.ramcosta.composedestinations.navargs.primitives.DestinationsStringNavType
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.DestinationStyleBottomSheet
import com.ramcosta.composedestinations.spec.Direction
import java.util.ArrayList

/**
 * Singleton destination typed on `InterfacesButtonsBottomSheetNavArgs`, so callers can navigate
 * with one args object instead of eleven separate values.
 */
object InterfacesButtonsBottomSheetDestination : AppTypedDestination<InterfacesButtonsBottomSheetNavArgs> {
    /**
     * Shows this destination as a bottom sheet layered over the previous screen, not as a
     * full-screen page.
     */
    override val style: DestinationStyle = DestinationStyleBottomSheet

    /**
     * Builds the navigation `Direction` from typed values. The eight non-null values become path
     * segments, and the three nullable ones (`entryPageId`, `rowId`, `rowSequenceKey`) become
     * query parameters, so they can be left out of the route.
     */
    operator fun invoke(
        applicationId: ApplicationId,
        navEntryIdentifier: String,
        pageBundleId: PageBundleId,
        pageId: PageId,
        entryPageId: PageId?,
        rowId: RowId?,
        rowSequenceKey: RowSequenceKey?,
        buttonsPageElementIds: ArrayList<LayoutNodeId.PageElementId>,
        shouldOverrideColorThemesBasedOnOrdering: Boolean,
        firstButtonIndexInGroup: Int,
        rowIdOutputsWrapper: RowIdOutputsWrapper,
    ): Direction {
        // Segments are joined in the same order as the placeholders in `route`, for example
        // `interfaces_buttons_bottom_sheet/<app>/<entry>/<bundle>/<page>/<ids>/<bool>/<int>/<wrapper>?entryPageId=...&rowId=...&rowSequenceKey=...`.
        // Reordering either side would bind values to the wrong names. Each value goes through the
        // same nav type that later parses it, so the encoding and decoding match.
        return Direction(
            "$baseRoute" + "/" + applicationIdNavType.serializeValue(applicationId) + "/" + DestinationsStringNavType.serializeValue("navEntryIdentifier", navEntryIdentifier) + "/" + pageBundleIdNavType.serializeValue(pageBundleId) + "/" + pageIdNavType.serializeValue(pageId) + "/" + pageElementIdArrayListNavType.serializeValue(buttonsPageElementIds) + "/" + DestinationsBooleanNavType.serializeValue(shouldOverrideColorThemesBasedOnOrdering) + "/" + DestinationsIntNavType.serializeValue(firstButtonIndexInGroup) + "/" + rowIdOutputsWrapperNavType.serializeValue(rowIdOutputsWrapper) + "?" + "entryPageId=" + pageIdNavType.serializeValue(entryPageId) + "&" + "rowId=" + rowIdNavType.serializeValue(rowId) + "&" + "rowSequenceKey=" + rowSequenceKeyNavType.serializeValue(rowSequenceKey)
        )
    }


    /**
     * Shared prefix for both the `route` template and every built `Direction`, so the two always
     * start the same way.
     */
    override val baseRoute: String = "interfaces_buttons_bottom_sheet"

    /**
     * Each placeholder name here must match a `navArgument` name in `arguments` and a key read in
     * `argsFrom`. A renamed placeholder would leave that argument missing when it is read.
     */
    override val route: String = "$baseRoute/" + "{applicationId}" + "/" + "{navEntryIdentifier}" + "/" + "{pageBundleId}" + "/" + "{pageId}" + "/" + "{buttonsPageElementIds}" + "/" + "{shouldOverrideColorThemesBasedOnOrdering}" + "/" + "{firstButtonIndexInGroup}" + "/" + "{rowIdOutputsWrapper}" + "?" + "entryPageId={entryPageId}" + "&" + "rowId={rowId}" + "&" + "rowSequenceKey={rowSequenceKey}"

    /**
     * Unpacks the args object field by field into the explicit overload, so both overloads produce
     * the same route.
     */
    override fun invoke(navArgs: InterfacesButtonsBottomSheetNavArgs): Direction = invoke(
        applicationId = navArgs.applicationId,
        navEntryIdentifier = navArgs.navEntryIdentifier,
        pageBundleId = navArgs.pageBundleId,
        pageId = navArgs.pageId,
        entryPageId = navArgs.entryPageId,
        rowId = navArgs.rowId,
        rowSequenceKey = navArgs.rowSequenceKey,
        buttonsPageElementIds = navArgs.buttonsPageElementIds,
        shouldOverrideColorThemesBasedOnOrdering = navArgs.shouldOverrideColorThemesBasedOnOrdering,
        firstButtonIndexInGroup = navArgs.firstButtonIndexInGroup,
        rowIdOutputsWrapper = navArgs.rowIdOutputsWrapper,
    )

    /**
     * A getter, so a new list is built on each access. Only the three query arguments are marked
     * nullable. The navigator treats the rest as required when it matches the route.
     */
    override val arguments: List<NamedNavArgument> get() = listOf(
        navArgument("applicationId") {
            type = applicationIdNavType
        },
        navArgument("navEntryIdentifier") {
            type = DestinationsStringNavType
        },
        navArgument("pageBundleId") {
            type = pageBundleIdNavType
        },
        navArgument("pageId") {
            type = pageIdNavType
        },
        navArgument("entryPageId") {
            type = pageIdNavType
            // Lets `entryPageId` be absent or null in the query, which matches its nullable
            // `PageId?` type in the args.
            nullable = true
        },
        navArgument("rowId") {
            type = rowIdNavType
            // Lets `rowId` be absent or null in the query, which matches its nullable `RowId?`
            // type.
            nullable = true
        },
        navArgument("rowSequenceKey") {
            type = rowSequenceKeyNavType
            // Lets `rowSequenceKey` be absent or null in the query, which matches its nullable
            // `RowSequenceKey?` type.
            nullable = true
        },
        navArgument("buttonsPageElementIds") {
            // Carries the whole list of button element ids in one path segment, using the
            // array-list nav type for encoding and decoding.
            type = pageElementIdArrayListNavType
        },
        navArgument("shouldOverrideColorThemesBasedOnOrdering") {
            type = DestinationsBooleanNavType
        },
        navArgument("firstButtonIndexInGroup") {
            type = DestinationsIntNavType
        },
        navArgument("rowIdOutputsWrapper") {
            type = rowIdOutputsWrapperNavType
        }
    )

    /**
     * Rebuilds the args from a possibly null `Bundle`. Each required key that `safeGet` cannot
     * supply throws a `RuntimeException` that names the key. The three optional keys simply stay
     * null when they are missing.
     */
    override fun argsFrom(bundle: Bundle?): InterfacesButtonsBottomSheetNavArgs {
        return InterfacesButtonsBottomSheetNavArgs(
            applicationId = applicationIdNavType.safeGet(bundle, "applicationId") ?: throw RuntimeException("'applicationId' argument is mandatory, but was not present!"),
            navEntryIdentifier = DestinationsStringNavType.safeGet(bundle, "navEntryIdentifier") ?: throw RuntimeException("'navEntryIdentifier' argument is mandatory, but was not present!"),
            pageBundleId = pageBundleIdNavType.safeGet(bundle, "pageBundleId") ?: throw RuntimeException("'pageBundleId' argument is mandatory, but was not present!"),
            pageId = pageIdNavType.safeGet(bundle, "pageId") ?: throw RuntimeException("'pageId' argument is mandatory, but was not present!"),
            entryPageId = pageIdNavType.safeGet(bundle, "entryPageId"),
            rowId = rowIdNavType.safeGet(bundle, "rowId"),
            rowSequenceKey = rowSequenceKeyNavType.safeGet(bundle, "rowSequenceKey"),
            buttonsPageElementIds = pageElementIdArrayListNavType.safeGet(bundle, "buttonsPageElementIds") ?: throw RuntimeException("'buttonsPageElementIds' argument is mandatory, but was not present!"),
            shouldOverrideColorThemesBasedOnOrdering = DestinationsBooleanNavType.safeGet(bundle, "shouldOverrideColorThemesBasedOnOrdering") ?: throw RuntimeException("'shouldOverrideColorThemesBasedOnOrdering' argument is mandatory, but was not present!"),
            firstButtonIndexInGroup = DestinationsIntNavType.safeGet(bundle, "firstButtonIndexInGroup") ?: throw RuntimeException("'firstButtonIndexInGroup' argument is mandatory, but was not present!"),
            rowIdOutputsWrapper = rowIdOutputsWrapperNavType.safeGet(bundle, "rowIdOutputsWrapper") ?: throw RuntimeException("'rowIdOutputsWrapper' argument is mandatory, but was not present!")
        )
    }

    /**
     * Same mapping as the `Bundle` reader, but from a `SavedStateHandle`, such as the one a view
     * model receives. It uses the same keys and the same mandatory-or-optional split, so both
     * readers yield equal args for one route.
     */
    override fun argsFrom(savedStateHandle: SavedStateHandle): InterfacesButtonsBottomSheetNavArgs {
        return InterfacesButtonsBottomSheetNavArgs(
            applicationId = applicationIdNavType.get(savedStateHandle, "applicationId") ?: throw RuntimeException("'applicationId' argument is mandatory, but was not present!"),
            navEntryIdentifier = DestinationsStringNavType.get(savedStateHandle, "navEntryIdentifier") ?: throw RuntimeException("'navEntryIdentifier' argument is mandatory, but was not present!"),
            pageBundleId = pageBundleIdNavType.get(savedStateHandle, "pageBundleId") ?: throw RuntimeException("'pageBundleId' argument is mandatory, but was not present!"),
            pageId = pageIdNavType.get(savedStateHandle, "pageId") ?: throw RuntimeException("'pageId' argument is mandatory, but was not present!"),
            entryPageId = pageIdNavType.get(savedStateHandle, "entryPageId"),
            rowId = rowIdNavType.get(savedStateHandle, "rowId"),
            rowSequenceKey = rowSequenceKeyNavType.get(savedStateHandle, "rowSequenceKey"),
            buttonsPageElementIds = pageElementIdArrayListNavType.get(savedStateHandle, "buttonsPageElementIds") ?: throw RuntimeException("'buttonsPageElementIds' argument is mandatory, but was not present!"),
            shouldOverrideColorThemesBasedOnOrdering = DestinationsBooleanNavType.get(savedStateHandle, "shouldOverrideColorThemesBasedOnOrdering") ?: throw RuntimeException("'shouldOverrideColorThemesBasedOnOrdering' argument is mandatory, but was not present!"),
            firstButtonIndexInGroup = DestinationsIntNavType.get(savedStateHandle, "firstButtonIndexInGroup") ?: throw RuntimeException("'firstButtonIndexInGroup' argument is mandatory, but was not present!"),
            rowIdOutputsWrapper = rowIdOutputsWrapperNavType.get(savedStateHandle, "rowIdOutputsWrapper") ?: throw RuntimeException("'rowIdOutputsWrapper' argument is mandatory, but was not present!")
        )
    }

    @Composable
    override fun DestinationScope<InterfacesButtonsBottomSheetNavArgs>.Content() {
        // `hiltViewModel` gives a view model scoped to this back-stack entry.
        // `collectAsStateWithLifecycle` collects `buttonsStates` only while the lifecycle is at
        // least started, and recomposes the sheet on each new list.
        val buttons by hiltViewModel<InterfacesButtonsBottomSheetViewModel>().buttonsStates.collectAsStateWithLifecycle()
        // `showSheet` is passed as true because the sheet's visibility follows this entry being on
        // the back stack. Dismissing it pops the entry, which removes the sheet.
        InterfacesButtonsBottomSheet(showSheet = true, onDismissRequest = { navController.popBackStack() }, buttons = buttons)
    }
}
