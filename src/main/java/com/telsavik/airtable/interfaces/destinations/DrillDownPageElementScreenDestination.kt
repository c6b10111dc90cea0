/*
 * Defines the navigation destination for the drill-down page element screen, tying a route
 * template, its typed arguments and the screen's content together. A caller builds a Direction
 * through invoke, which writes seven values as slash-separated path segments using each value's
 * NavType. The navigation library parses those segments back with the NavTypes declared in
 * arguments, and argsFrom rebuilds DrillDownPageElementNavArgs from a Bundle or SavedStateHandle.
 * Content then hands those args and the nav controller to the screen. The argument names and
 * segment order must agree across route, arguments, invoke and both argsFrom methods.
 */
package com.telsavik.airtable.interfaces.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.LayoutNodeId
import com.telsavik.airtable.core.lib.basevalues.PageBundleId
import com.telsavik.airtable.core.lib.basevalues.PageId
import com.telsavik.airtable.interfaces.navtype.applicationIdNavType
import com.telsavik.airtable.interfaces.navtype.pageBundleIdNavType
import com.telsavik.airtable.interfaces.navtype.pageElementIdNavType
import com.telsavik.airtable.interfaces.navtype.pageIdNavType
import com.telsavik.airtable.interfaces.navtype.queryContainerSourcesWrapperNavType
import com.telsavik.airtable.interfaces.navtype.rowIdOutputsWrapperNavType
import com.telsavik.airtable.interfaces.screens.drilldown.DrillDownPageElementNavArgs
import com.telsavik.airtable.interfaces.screens.drilldown.DrillDownPageElementScreen
import com.telsavik.airtable.model.lib.interfaces.QueryContainerSourcesWrapper
import com.telsavik.airtable.model.lib.interfaces.RowIdOutputsWrapper
import com.ramcosta.composedestinations.navargs.primitives.DestinationsStringNavType
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction

internal object DrillDownPageElementScreenDestination : AppTypedDestination<DrillDownPageElementNavArgs> {

    /**
     * Shared prefix of both the route template and every concrete route built by invoke, so
     * changing it changes both.
     */
    override val baseRoute = "drillDownPageElementScreen"

    /**
     * Each placeholder name must match a navArgument name below, and its position must match the
     * segment order in invoke. All seven values are path segments rather than query parameters, so
     * every one must be present for a route to match.
     */
    override val route: String = "$baseRoute/{applicationId}/{pageBundleId}/{pageId}/{drillDownPageElementId}/{parentNavEntryIdentifier}/{parentQueryContainerSourcesWrapper}/{parentRowIdOutputs}"

    /**
     * The custom getter builds a new list on each access. Each argument's type is the same NavType
     * object that invoke uses to serialize that value and that argsFrom uses to read it back.
     */
    override val arguments: List<NamedNavArgument> get() = listOf(
        navArgument("applicationId") {
            type = applicationIdNavType
        },

        navArgument("pageBundleId") {
            type = pageBundleIdNavType
        },

        navArgument("pageId") {
            type = pageIdNavType
        },

        navArgument("drillDownPageElementId") {
            type = pageElementIdNavType
        },

        navArgument("parentNavEntryIdentifier") {
            // The only plain String argument; it uses the library's string NavType, whose
            // serializeValue also takes the argument name.
            type = DestinationsStringNavType
        },
        navArgument("parentQueryContainerSourcesWrapper") {
            type = queryContainerSourcesWrapperNavType
        },
        navArgument("parentRowIdOutputs") {
            type = rowIdOutputsWrapperNavType
        }
    )

    /**
     * Fills the template's slots in order with serialized values. For example, the result is
     * "drillDownPageElementScreen/" followed by the application, bundle, page, element, parent
     * entry, query sources and row output segments, each joined by "/".
     */
    operator fun invoke(
        applicationId: ApplicationId,
        pageBundleId: PageBundleId,
        pageId: PageId,
        drillDownPageElementId: LayoutNodeId.PageElementId,
        parentNavEntryIdentifier: String,
        parentQueryContainerSourcesWrapper: QueryContainerSourcesWrapper,
        parentRowIdOutputs: RowIdOutputsWrapper
    ): Direction = Direction(
        route = "$baseRoute/${applicationIdNavType.serializeValue(applicationId)}/${pageBundleIdNavType.serializeValue(pageBundleId)}/${pageIdNavType.serializeValue(pageId)}/${pageElementIdNavType.serializeValue(drillDownPageElementId)}/${DestinationsStringNavType.serializeValue("parentNavEntryIdentifier", parentNavEntryIdentifier)}/${queryContainerSourcesWrapperNavType.serializeValue(parentQueryContainerSourcesWrapper)}/${
            rowIdOutputsWrapperNavType.serializeValue(
                parentRowIdOutputs
            )
        }"
    )

    /**
     * Unpacks the seven fields of the args object into the typed overload, so both overloads build
     * identical routes for the same values.
     */
    override operator fun invoke(navArgs: DrillDownPageElementNavArgs): Direction = invoke(
        applicationId = navArgs.applicationId,
        pageBundleId = navArgs.pageBundleId,
        pageId = navArgs.pageId,
        drillDownPageElementId = navArgs.drillDownPageElementId,
        parentNavEntryIdentifier = navArgs.parentNavEntryIdentifier,
        parentQueryContainerSourcesWrapper = navArgs.parentQueryContainerSourcesWrapper,
        parentRowIdOutputs = navArgs.parentRowIdOutputs
    )

    /**
     * Renders the screen with the scope's parsed navArgs and its navController.
     */
    @Composable
    override fun DestinationScope<DrillDownPageElementNavArgs>.Content() = DrillDownPageElementScreen(navArgs, navController)

    /**
     * Reads each key with safeGet and passes the possibly null bundle straight through. Any
     * argument that comes back null makes the method throw a RuntimeException naming that key, so
     * a partial bundle never yields an args object.
     */
    @Suppress("DEPRECATION")
    override fun argsFrom(bundle: Bundle?): DrillDownPageElementNavArgs = DrillDownPageElementNavArgs(
        applicationId = applicationIdNavType.safeGet(bundle, "applicationId") ?: throw RuntimeException("'applicationId' argument is mandatory, but was not present!"),
        pageBundleId = pageBundleIdNavType.safeGet(bundle, "pageBundleId") ?: throw RuntimeException("'pageBundleId' argument is mandatory, but was not present!"),
        pageId = pageIdNavType.safeGet(bundle, "pageId") ?: throw RuntimeException("'pageId' argument is mandatory, but was not present!"),
        drillDownPageElementId = pageElementIdNavType.safeGet(bundle, "drillDownPageElementId") ?: throw RuntimeException("'drillDownPageElementId' argument is mandatory, but was not present!"),
        parentNavEntryIdentifier = DestinationsStringNavType.safeGet(bundle, "parentNavEntryIdentifier") ?: throw RuntimeException("'parentNavEntryIdentifier' argument is mandatory, but was not present!"),
        parentQueryContainerSourcesWrapper = queryContainerSourcesWrapperNavType.safeGet(bundle, "parentQueryContainerSourcesWrapper") ?: throw RuntimeException("'parentQueryContainerSourcesWrapper' argument is mandatory, but was not present!"),
        parentRowIdOutputs = rowIdOutputsWrapperNavType.safeGet(bundle, "parentRowIdOutputs") ?: throw RuntimeException("'parentRowIdOutputs' argument is mandatory, but was not present!")
    )

    /**
     * Same checks as the Bundle overload, but read from a SavedStateHandle with get. The keys must
     * stay identical to the names declared in arguments, or the lookup returns null and the method
     * throws.
     */
    override fun argsFrom(savedStateHandle: SavedStateHandle): DrillDownPageElementNavArgs = DrillDownPageElementNavArgs(
        applicationId = applicationIdNavType.get(savedStateHandle, "applicationId") ?: throw RuntimeException("'applicationId' argument is mandatory, but was not present!"),
        pageBundleId = pageBundleIdNavType.get(savedStateHandle, "pageBundleId") ?: throw RuntimeException("'pageBundleId' argument is mandatory, but was not present!"),
        pageId = pageIdNavType.get(savedStateHandle, "pageId") ?: throw RuntimeException("'pageId' argument is mandatory, but was not present!"),
        drillDownPageElementId = pageElementIdNavType.get(savedStateHandle, "drillDownPageElementId") ?: throw RuntimeException("'drillDownPageElementId' argument is mandatory, but was not present!"),
        parentNavEntryIdentifier = DestinationsStringNavType.get(savedStateHandle, "parentNavEntryIdentifier") ?: throw RuntimeException("'parentNavEntryIdentifier' argument is mandatory, but was not present!"),
        parentQueryContainerSourcesWrapper = queryContainerSourcesWrapperNavType.get(savedStateHandle, "parentQueryContainerSourcesWrapper") ?: throw RuntimeException("'parentQueryContainerSourcesWrapper' argument is mandatory, but was not present!"),
        parentRowIdOutputs = rowIdOutputsWrapperNavType.get(savedStateHandle, "parentRowIdOutputs") ?: throw RuntimeException("'parentRowIdOutputs' argument is mandatory, but was not present!")
    )
}
