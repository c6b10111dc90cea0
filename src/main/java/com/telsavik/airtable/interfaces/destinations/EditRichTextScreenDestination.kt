/*
 * Defines the navigation destination for the rich-text editing screen and converts between a
 * StartEditRichTextOnWebViewSessionConfig and a six-segment route path. A caller passes a config
 * or its six values to invoke, which turns each value into a path segment. The navigation library
 * matches that path against the route template and parses the segments using the types listed in
 * arguments. argsFrom then rebuilds the config from a Bundle or SavedStateHandle, and Content
 * gives it to EditRichTextScreen. The segment names and their order in route, invoke, arguments
 * and both argsFrom methods must stay in step, or values will be parsed into the wrong fields or
 * reported as missing.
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
import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.interfaces.feat.richtext.editor.StartEditRichTextOnWebViewSessionConfig
import com.telsavik.airtable.interfaces.navtype.applicationIdNavType
import com.telsavik.airtable.interfaces.navtype.pageBundleIdNavType
import com.telsavik.airtable.interfaces.navtype.pageElementIdNavType
import com.telsavik.airtable.interfaces.navtype.pageIdNavType
import com.telsavik.airtable.interfaces.navtype.rowIdNavType
import com.telsavik.airtable.interfaces.screens.columns.EditRichTextScreen
import com.ramcosta.composedestinations.navargs.primitives.DestinationsStringNavType
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction

/**
 * A singleton, so every navigation to this screen uses the same route template and argument list.
 */
object EditRichTextScreenDestination : AppTypedDestination<StartEditRichTextOnWebViewSessionConfig> {
    override val baseRoute = "EditRichText"

    /**
     * Each placeholder name must match a navArgument name and an argsFrom key exactly, and the
     * placeholder order must match the order in which invoke joins the segments.
     */
    override val route = "$baseRoute/{applicationId}/{rowId}/{pageBundleId}/{pageId}/{cellElementId}/{appBarTitle}"

    /**
     * Unpacks the config field by field into the overload below, so both entry points build
     * exactly the same path.
     */
    override operator fun invoke(navArgs: StartEditRichTextOnWebViewSessionConfig): Direction = invoke(
        applicationId = navArgs.applicationId,
        rowId = navArgs.rowId,
        pageBundleId = navArgs.pageBundleId,
        pageId = navArgs.pageId,
        cellElementId = navArgs.cellElementId,
        appBarTitle = navArgs.appBarTitle,
    )

    /**
     * Serializes each value with the same nav type that arguments declares for that segment, so
     * parsing undoes the serialization. With six values the result has the form
     * EditRichText/a/r/b/p/c/t, with one segment for each placeholder in route.
     */
    operator fun invoke(
        applicationId: ApplicationId,
        rowId: RowId,
        pageBundleId: PageBundleId,
        pageId: PageId,
        cellElementId: LayoutNodeId.PageElementId,
        appBarTitle: String,
    ): Direction = Direction(
        "$baseRoute/" +
                applicationIdNavType.serializeValue(applicationId) +
                "/" + rowIdNavType.serializeValue(rowId) +
                "/" + pageBundleIdNavType.serializeValue(pageBundleId) +
                "/" + pageIdNavType.serializeValue(pageId) +
                "/" + pageElementIdNavType.serializeValue(cellElementId) +
                "/" + DestinationsStringNavType.serializeValue("appBarTitle", appBarTitle)
    )

    /**
     * The getter builds a new list on every read. No argument sets a default value or allows null,
     * so a path missing any segment does not supply all six values that argsFrom requires.
     */
    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("applicationId") {
                type = applicationIdNavType
            },
            navArgument("rowId") {
                type = rowIdNavType
            },
            navArgument("pageBundleId") {
                type = pageBundleIdNavType
            },
            navArgument("pageId") {
                type = pageIdNavType
            },
            navArgument("cellElementId") {
                type = pageElementIdNavType
            },
            navArgument("appBarTitle") {
                type = DestinationsStringNavType
            },
        )

    /**
     * navArgs is the config that the scope builds from the current entry's arguments.
     * navController is passed through so the screen can navigate on its own.
     */
    @Composable
    override fun DestinationScope<StartEditRichTextOnWebViewSessionConfig>.Content() {
        EditRichTextScreen(navArgs, navController)
    }

    /**
     * Reads the fields in parameter order with the same nav types used to serialize them. The
     * first field that comes back null stops construction with a RuntimeException naming its key,
     * so no config is ever built with a missing field.
     */
    override fun argsFrom(bundle: Bundle?): StartEditRichTextOnWebViewSessionConfig {
        return StartEditRichTextOnWebViewSessionConfig(
            applicationId = applicationIdNavType.safeGet(bundle, "applicationId")
                ?: throw RuntimeException("'applicationId' argument is mandatory, but was not present!"),
            rowId = rowIdNavType.safeGet(bundle, "rowId")
                ?: throw RuntimeException("'rowId' argument is mandatory, but was not present!"),
            pageBundleId = pageBundleIdNavType.safeGet(bundle, "pageBundleId")
                ?: throw RuntimeException("'pageBundleId' argument is mandatory, but was not present!"),
            pageId = pageIdNavType.safeGet(bundle, "pageId")
                ?: throw RuntimeException("'pageId' argument is mandatory, but was not present!"),
            cellElementId = pageElementIdNavType.safeGet(bundle, "cellElementId")
                ?: throw RuntimeException("'cellElementId' argument is mandatory, but was not present!"),
            appBarTitle = DestinationsStringNavType.safeGet(bundle, "appBarTitle")
                ?: throw RuntimeException("'appBarTitle' argument is mandatory, but was not present!"),
        )
    }

    /**
     * Same checks as the Bundle version but reads from a SavedStateHandle, so code holding only
     * that handle rebuilds an identical config under the same keys.
     */
    override fun argsFrom(savedStateHandle: SavedStateHandle): StartEditRichTextOnWebViewSessionConfig {
        return StartEditRichTextOnWebViewSessionConfig(
            applicationId = applicationIdNavType.get(savedStateHandle, "applicationId")
                ?: throw RuntimeException("'applicationId' argument is mandatory, but was not present!"),
            rowId = rowIdNavType.get(savedStateHandle, "rowId")
                ?: throw RuntimeException("'rowId' argument is mandatory, but was not present!"),
            pageBundleId = pageBundleIdNavType.get(savedStateHandle, "pageBundleId")
                ?: throw RuntimeException("'pageBundleId' argument is mandatory, but was not present!"),
            pageId = pageIdNavType.get(savedStateHandle, "pageId")
                ?: throw RuntimeException("'pageId' argument is mandatory, but was not present!"),
            cellElementId = pageElementIdNavType.get(savedStateHandle, "cellElementId")
                ?: throw RuntimeException("'cellElementId' argument is mandatory, but was not present!"),
            appBarTitle = DestinationsStringNavType.get(savedStateHandle, "appBarTitle")
                ?: throw RuntimeException("'appBarTitle' argument is mandatory, but was not present!"),
        )
    }
}
