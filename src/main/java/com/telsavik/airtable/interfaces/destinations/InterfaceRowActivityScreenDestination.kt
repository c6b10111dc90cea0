/*
 * Defines the navigation destination for the row activity screen. It builds a route string from
 * six typed values, declares how each path segment is parsed back, renders the screen, and
 * rebuilds the argument object from a Bundle or SavedStateHandle. Values go out through invoke,
 * which writes them as path segments, and come back through argsFrom, which reads the same six
 * keys with the matching nav types. The placeholder names must stay identical across route,
 * arguments and both argsFrom overloads, or values will not line up.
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
import com.telsavik.airtable.interfaces.navtype.rowIdOutputsWrapperNavType
import com.telsavik.airtable.interfaces.screens.rowactivity.InterfaceRowActivityNavArgs
import com.telsavik.airtable.interfaces.screens.rowactivity.InterfaceRowActivityScreen
import com.telsavik.airtable.model.lib.interfaces.RowIdOutputsWrapper
import com.ramcosta.composedestinations.navargs.primitives.DestinationsStringNavType
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction

object InterfaceRowActivityScreenDestination : AppTypedDestination<InterfaceRowActivityNavArgs> {

    /**
     * Shared prefix of both the route pattern and every Direction built by invoke, so a Direction
     * from invoke begins with the same segment as the pattern it has to match.
     */
    override val baseRoute = "rowActivity"

    /**
     * Each braced name is a required path argument that must equal a navArgument name and an
     * argsFrom key. All six are path segments, so none is optional.
     */
    override val route =
        "$baseRoute/{applicationId}/{pageBundleId}/{pageId}/{rowActivityFeedElementId}/{forPageWithNavEntryIdentifier}/{rowIdOutputsWrapper}"

    /**
     * Forwards the fields to the operator overload in route order, so a Direction built from a
     * whole args object and one built from separate values come out the same.
     */
    override fun invoke(navArgs: InterfaceRowActivityNavArgs): Direction = with(navArgs) {
        invoke(
            applicationId,
            pageBundleId,
            pageId,
            rowActivityFeedElementId,
            forPageWithNavEntryIdentifier,
            rowIdOutputsWrapper,
        )
    }

    /**
     * A call yields a string shaped like rowActivity/a/b/c/d/e/f, where a to f are the serialized
     * arguments, giving six slash-separated segments after the base route.
     */
    operator fun invoke(
        applicationId: ApplicationId,
        pageBundleId: PageBundleId,
        pageId: PageId,
        rowActivityFeedElementId: LayoutNodeId.PageElementId,
        forPageWithNavEntryIdentifier: String,
        rowIdOutputsWrapper: RowIdOutputsWrapper,
    ): Direction {
        // Each argument is serialized into its path segment, in the same order as in route.
        return Direction(
            baseRoute +
                "/" + applicationIdNavType.serializeValue(applicationId) +
                "/" + pageBundleIdNavType.serializeValue(pageBundleId) +
                "/" + pageIdNavType.serializeValue(pageId) +
                "/" + pageElementIdNavType.serializeValue(rowActivityFeedElementId) +
                "/" + DestinationsStringNavType.serializeValue("forPageWithNavEntryIdentifier", forPageWithNavEntryIdentifier) +
                "/" + rowIdOutputsWrapperNavType.serializeValue(rowIdOutputsWrapper)
        )
    }

    /**
     * The getter builds a new list on every access. Each entry links a placeholder to the nav type
     * that parses its segment, and that type must be the same one invoke used to serialize the
     * value, so parsing reverses serialization.
     */
    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("applicationId") {
                type = applicationIdNavType
            },
            navArgument("pageBundleId") {
                type = pageBundleIdNavType
            },
            navArgument("pageId") {
                type = pageIdNavType
            },
            navArgument("rowActivityFeedElementId") {
                type = pageElementIdNavType
            },
            navArgument("forPageWithNavEntryIdentifier") {
                // The one plain string argument, so it uses the library's string nav type in
                // invoke, here, and both argsFrom overloads.
                type = DestinationsStringNavType
            },
            navArgument("rowIdOutputsWrapper") {
                type = rowIdOutputsWrapperNavType
            },
        )

    @Composable
    override fun DestinationScope<InterfaceRowActivityNavArgs>.Content() {
        // The screen receives the navController and the navArgs that the scope decodes for this
        // destination.
        InterfaceRowActivityScreen(navController, navArgs)
    }

    /**
     * Reads each value with the same nav type that declared it. Any value that comes back null
     * makes the elvis throw a RuntimeException naming that key. Arguments are evaluated in order,
     * so a bundle missing both pageId and rowIdOutputsWrapper fails on pageId.
     */
    override fun argsFrom(bundle: Bundle?): InterfaceRowActivityNavArgs {
        return InterfaceRowActivityNavArgs(
            applicationId = applicationIdNavType.safeGet(bundle, "applicationId")
                ?: throw RuntimeException("'applicationId' argument is mandatory, but was not present!"),
            pageBundleId = pageBundleIdNavType.safeGet(bundle, "pageBundleId")
                ?: throw RuntimeException("'pageBundleId' argument is mandatory, but was not present!"),
            pageId = pageIdNavType.safeGet(bundle, "pageId")
                ?: throw RuntimeException("'pageId' argument is mandatory, but was not present!"),
            rowActivityFeedElementId = pageElementIdNavType.safeGet(bundle, "rowActivityFeedElementId")
                ?: throw RuntimeException("'rowActivityFeedElementId' argument is mandatory, but was not present!"),
            forPageWithNavEntryIdentifier = DestinationsStringNavType.safeGet(bundle, "forPageWithNavEntryIdentifier")
                ?: throw RuntimeException("'forPageWithNavEntryIdentifier' argument is mandatory, but was not present!"),
            rowIdOutputsWrapper = rowIdOutputsWrapperNavType.safeGet(bundle, "rowIdOutputsWrapper")
                ?: throw RuntimeException("'rowIdOutputsWrapper' argument is mandatory, but was not present!"),
        )
    }

    /**
     * Does the same as the Bundle overload but reads through get on a SavedStateHandle. It uses
     * the same keys, and a null value fails in the same way.
     */
    override fun argsFrom(savedStateHandle: SavedStateHandle): InterfaceRowActivityNavArgs {
        return InterfaceRowActivityNavArgs(
            applicationId = applicationIdNavType.get(savedStateHandle, "applicationId")
                ?: throw RuntimeException("'applicationId' argument is mandatory, but was not present!"),
            pageBundleId = pageBundleIdNavType.get(savedStateHandle, "pageBundleId")
                ?: throw RuntimeException("'pageBundleId' argument is mandatory, but was not present!"),
            pageId = pageIdNavType.get(savedStateHandle, "pageId")
                ?: throw RuntimeException("'pageId' argument is mandatory, but was not present!"),
            rowActivityFeedElementId = pageElementIdNavType.get(savedStateHandle, "rowActivityFeedElementId")
                ?: throw RuntimeException("'rowActivityFeedElementId' argument is mandatory, but was not present!"),
            forPageWithNavEntryIdentifier = DestinationsStringNavType.get(savedStateHandle, "forPageWithNavEntryIdentifier")
                ?: throw RuntimeException("'forPageWithNavEntryIdentifier' argument is mandatory, but was not present!"),
            rowIdOutputsWrapper = rowIdOutputsWrapperNavType.get(savedStateHandle, "rowIdOutputsWrapper")
                ?: throw RuntimeException("'rowIdOutputsWrapper' argument is mandatory, but was not present!"),
        )
    }
}
