/*
 * Defines the navigation destination for the interfaces page screen and converts typed arguments
 * to a route string and back. Callers build a Direction through either invoke overload. The
 * detailed overload serializes each value with its nav type and joins the results into the path
 * and query layout given by route. The navigation host reads arguments to learn each key's type,
 * nullability and default. Both argsFrom overloads rebuild an InterfacesPageScreenNavArgs from a
 * Bundle or a SavedStateHandle. The key names are plain text repeated in route, invoke, arguments
 * and both argsFrom overloads, so a rename must touch all five places.
 */
package com.telsavik.airtable.interfaces.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import com.telsavik.airtable.core.lib.basevalues.AirtableElementUtils
import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.LayoutNodeId
import com.telsavik.airtable.core.lib.basevalues.PageBundleId
import com.telsavik.airtable.core.lib.basevalues.PageId
import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.core.lib.basevalues.TableId
import com.telsavik.airtable.interfaces.navtype.apiForeignCellPrefillNavType
import com.telsavik.airtable.interfaces.navtype.applicationIdNavType
import com.telsavik.airtable.interfaces.navtype.pageBundleIdNavType
import com.telsavik.airtable.interfaces.navtype.pageElementIdNavType
import com.telsavik.airtable.interfaces.navtype.pageIdNavType
import com.telsavik.airtable.interfaces.navtype.rowIdNavType
import com.telsavik.airtable.interfaces.navtype.rowSequenceKeyNavType
import com.telsavik.airtable.interfaces.navtype.tableIdNavType
import com.telsavik.airtable.interfaces.screens.page.InterfacesPageScreen
import com.telsavik.airtable.interfaces.screens.page.InterfacesPageScreenNavArgs
import com.telsavik.airtable.model.lib.interfaces.rowsequence.RowSequenceKey
import com.telsavik.http.models.interfaces.forms.ApiForeignCellPrefill
import com.ramcosta.composedestinations.navargs.primitives.DestinationsBooleanNavType
import com.ramcosta.composedestinations.navargs.primitives.DestinationsStringNavType
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction

/**
 * A singleton whose type parameter ties this destination's arguments to
 * InterfacesPageScreenNavArgs; it keeps no mutable state, so every method works only from its
 * parameters.
 */
object InterfacesPageScreenDestination : AppTypedDestination<InterfacesPageScreenNavArgs> {
    /**
     * The fixed first path segment; route embeds it and invoke puts it in front of every Direction
     * it builds, so the two stay in step when it changes.
     */
    override val baseRoute: String = "Page"
    /**
     * Only applicationId and pageId sit in the path and must always be supplied. The other eleven
     * keys are query parameters, and each is declared in arguments with a default or as nullable,
     * so it may be left out of a route.
     */
    override val route: String =
        "$baseRoute/{applicationId}/{pageId}?originPageBundleId={originPageBundleId}&tableId={tableId}&isArtificialPageForInjectedElements={isArtificialPageForInjectedElements}&entryIdentifier={entryIdentifier}&rowId={rowId}&rowSequenceKey={rowSequenceKey}&entryPageId={entryPageId}&injectedFieldsOriginPageElementId={injectedFieldsOriginPageElementId}&forwardedUrlQuery={forwardedUrlQuery}&homePageId={homePageId}&parentForeignCellPrefill={parentForeignCellPrefill}"

    /**
     * Unpacks an already built args object field by field into the detailed overload, so both
     * entry points produce the same route string; a field added to InterfacesPageScreenNavArgs
     * must be forwarded here too.
     */
    override operator fun invoke(navArgs: InterfacesPageScreenNavArgs): Direction = invoke(
        applicationId = navArgs.applicationId,
        pageId = navArgs.pageId,
        originPageBundleId = navArgs.originPageBundleId,
        tableId = navArgs.tableId,
        isArtificialPageForInjectedElements = navArgs.isArtificialPageForInjectedElements,
        entryIdentifier = navArgs.entryIdentifier,
        rowId = navArgs.rowId,
        rowSequenceKey = navArgs.rowSequenceKey,
        entryPageId = navArgs.entryPageId,
        injectedFieldsOriginPageElementId = navArgs.injectedFieldsOriginPageElementId,
        forwardedUrlQuery = navArgs.forwardedUrlQuery,
        homePageId = navArgs.homePageId,
        parentForeignCellPrefill = navArgs.parentForeignCellPrefill,
    )

    /**
     * These defaults mirror the ones in arguments: nullable keys default to null and the flag
     * defaults to false. The entryIdentifier default is evaluated on each call that omits it, so
     * every such call makes its own AirtableElementUtils.generateUntypedId() call.
     */
    operator fun invoke(
        applicationId: ApplicationId,
        pageId: PageId,
        originPageBundleId: PageBundleId? = null,
        tableId: TableId? = null,
        isArtificialPageForInjectedElements: Boolean = false,
        entryIdentifier: String = AirtableElementUtils.generateUntypedId(),
        rowId: RowId? = null,
        rowSequenceKey: RowSequenceKey? = null,
        entryPageId: PageId? = null,
        injectedFieldsOriginPageElementId: LayoutNodeId.PageElementId? = null,
        forwardedUrlQuery: String? = null,
        homePageId: PageId? = null,
        parentForeignCellPrefill: ApiForeignCellPrefill? = null,
    ): Direction {
        // Concatenates in the same order as route. For example, invoke(applicationId = a, pageId =
        // p) yields Page, then the serialized a and p as path segments, then originPageBundleId=
        // followed by whatever pageBundleIdNavType writes for null, and so on through
        // parentForeignCellPrefill. The string nav type also receives the argument name, unlike
        // the custom nav types.
        return Direction(
            baseRoute +
                    "/" + applicationIdNavType.serializeValue(applicationId) +
                    "/" + pageIdNavType.serializeValue(pageId) +
                    "?originPageBundleId=" + pageBundleIdNavType.serializeValue(originPageBundleId) +
                    "&tableId=" + tableIdNavType.serializeValue(tableId) +
                    "&isArtificialPageForInjectedElements=" + DestinationsBooleanNavType.serializeValue(isArtificialPageForInjectedElements) +
                    "&entryIdentifier=" + DestinationsStringNavType.serializeValue("entryIdentifier", entryIdentifier) +
                    "&rowId=" + rowIdNavType.serializeValue(rowId) +
                    "&rowSequenceKey=" + rowSequenceKeyNavType.serializeValue(rowSequenceKey) +
                    "&entryPageId=" + pageIdNavType.serializeValue(entryPageId) +
                    "&injectedFieldsOriginPageElementId=" + pageElementIdNavType.serializeValue(injectedFieldsOriginPageElementId) +
                    "&forwardedUrlQuery=" + DestinationsStringNavType.serializeValue("forwardedUrlQuery", forwardedUrlQuery) +
                    "&homePageId=" + pageIdNavType.serializeValue(homePageId) +
                    "&parentForeignCellPrefill=" + apiForeignCellPrefillNavType.serializeValue(parentForeignCellPrefill)
        )
    }
    
    /**
     * A getter rather than a stored list, so the list and every argument object in it are rebuilt
     * each time the property is read.
     */
    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("applicationId") {
                // Has no nullable flag or default, which matches its place as a required path
                // segment.
                type = applicationIdNavType
            },
            navArgument("pageId") {
                type = pageIdNavType
            },
            navArgument("originPageBundleId") {
                type = pageBundleIdNavType
                // Being nullable with a null default lets this query key be absent; argsFrom keeps
                // such keys nullable and never throws for them.
                nullable = true
                defaultValue = null
            },
            navArgument("tableId") {
                type = tableIdNavType
                nullable = true
                defaultValue = null
            },
            navArgument("isArtificialPageForInjectedElements") {
                type = DestinationsBooleanNavType
                // Not nullable but defaulted, so a route without this query key resolves to false
                // rather than failing to match.
                defaultValue = false
            },
            navArgument("entryIdentifier") {
                type = DestinationsStringNavType
                // Because arguments is a getter, this default is recomputed on every read of the
                // list and is not one fixed value shared across reads.
                defaultValue = AirtableElementUtils.generateUntypedId()
            },
            navArgument("rowId") {
                type = rowIdNavType
                nullable = true
                defaultValue = null
            },
            navArgument("rowSequenceKey") {
                type = rowSequenceKeyNavType
                nullable = true
                defaultValue = null
            },
            navArgument("entryPageId") {
                type = pageIdNavType
                nullable = true
                defaultValue = null
            },
            navArgument("injectedFieldsOriginPageElementId") {
                type = pageElementIdNavType
                nullable = true
                defaultValue = null
            },
            navArgument("forwardedUrlQuery") {
                type = DestinationsStringNavType
                // Unlike entryIdentifier, this string key is nullable with no generated default,
                // so an omitted forwardedUrlQuery stays null all the way to the screen.
                nullable = true
                defaultValue = null
            },
            navArgument("homePageId") {
                type = pageIdNavType
                nullable = true
                defaultValue = null
            },
            navArgument("parentForeignCellPrefill") {
                // Prefill objects travel through the route as text produced by
                // apiForeignCellPrefillNavType, and the same nav type reads them back in both
                // argsFrom overloads.
                type = apiForeignCellPrefillNavType
                nullable = true
                defaultValue = null
            },
        )

    @Composable
    override fun DestinationScope<InterfacesPageScreenNavArgs>.Content() {
        // Hands the scope's navController and navArgs to InterfacesPageScreen unchanged; the
        // screen gets no other input from this destination.
        InterfacesPageScreen(
                navController,
                navArgs
        )
    }

    /**
     * Reads each key with the same nav type that serialized it in invoke, then assembles the args
     * object. The two path keys and the two defaulted non-null keys throw RuntimeException when
     * missing, and the other nine stay null when absent.
     */
    override fun argsFrom(bundle: Bundle?): InterfacesPageScreenNavArgs {

        // Throws rather than defaulting because applicationId has no default declared in
        // arguments.
        val applicationId = applicationIdNavType.safeGet(bundle, "applicationId")
                ?: throw RuntimeException("'applicationId' argument is mandatory, but was not present!")

        val pageId = pageIdNavType.safeGet(bundle, "pageId")
                ?: throw RuntimeException("'pageId' argument is mandatory, but was not present!")

        val originPageBundleId = pageBundleIdNavType.safeGet(bundle, "originPageBundleId")

        val tableId = tableIdNavType.safeGet(bundle, "tableId")

        // This key is declared with a default, and the navigation host normally fills declared
        // defaults into the arguments, so this throw only covers a Bundle that lacks the key
        // anyway.
        val isArtificialPageForInjectedElements = DestinationsBooleanNavType.safeGet(bundle, "isArtificialPageForInjectedElements")
                ?: throw RuntimeException("'isArtificialPageForInjectedElements' argument is not mandatory and not nullable but was not present!")

        // The same rule applies as for the flag above: the generated default normally fills this
        // key, and its absence throws instead of creating a fresh identifier here.
        val entryIdentifier = DestinationsStringNavType.safeGet(bundle, "entryIdentifier")
                ?: throw RuntimeException("'entryIdentifier' argument is not mandatory and not nullable but was not present!")

        val rowId = rowIdNavType.safeGet(bundle, "rowId")

        val rowSequenceKey = rowSequenceKeyNavType.safeGet(bundle, "rowSequenceKey")

        val entryPageId = pageIdNavType.safeGet(bundle, "entryPageId")

        val injectedFieldsOriginPageElementId = pageElementIdNavType.safeGet(bundle, "injectedFieldsOriginPageElementId")

        val forwardedUrlQuery = DestinationsStringNavType.safeGet(bundle, "forwardedUrlQuery")

        val homePageId = pageIdNavType.safeGet(bundle, "homePageId")

        val parentForeignCellPrefill = apiForeignCellPrefillNavType.safeGet(bundle, "parentForeignCellPrefill")

        return InterfacesPageScreenNavArgs(
            applicationId = applicationId,
            pageId = pageId,
            originPageBundleId = originPageBundleId,
            tableId = tableId,
            isArtificialPageForInjectedElements = isArtificialPageForInjectedElements,
            entryIdentifier = entryIdentifier,
            rowId = rowId,
            rowSequenceKey = rowSequenceKey,
            entryPageId = entryPageId,
            injectedFieldsOriginPageElementId = injectedFieldsOriginPageElementId,
            forwardedUrlQuery = forwardedUrlQuery,
            homePageId = homePageId,
            parentForeignCellPrefill = parentForeignCellPrefill,
        )
    }
    
    /**
     * Mirrors the Bundle overload and keeps the same mandatory and throw rules.
     */
    override fun argsFrom(savedStateHandle: SavedStateHandle): InterfacesPageScreenNavArgs {

        // Uses get rather than safeGet, reading from the handle that backs a view model; the keys
        // and nav types are the same ones the Bundle overload uses.
        val applicationId = applicationIdNavType.get(savedStateHandle, "applicationId")
                ?: throw RuntimeException("'applicationId' argument is mandatory, but was not present!")

        val pageId = pageIdNavType.get(savedStateHandle, "pageId")
                ?: throw RuntimeException("'pageId' argument is mandatory, but was not present!")

        val originPageBundleId = pageBundleIdNavType.get(savedStateHandle, "originPageBundleId")

        val tableId = tableIdNavType.get(savedStateHandle, "tableId")

        // This throws even though a default is declared, so a handle without this key fails while
        // the args are being built instead of producing a partly filled object.
        val isArtificialPageForInjectedElements = DestinationsBooleanNavType.get(savedStateHandle, "isArtificialPageForInjectedElements")
                ?: throw RuntimeException("'isArtificialPageForInjectedElements' argument is not mandatory and not nullable but was not present!")

        val entryIdentifier = DestinationsStringNavType.get(savedStateHandle, "entryIdentifier")
                ?: throw RuntimeException("'entryIdentifier' argument is not mandatory and not nullable but was not present!")

        val rowId = rowIdNavType.get(savedStateHandle, "rowId")

        val rowSequenceKey = rowSequenceKeyNavType.get(savedStateHandle, "rowSequenceKey")

        val entryPageId = pageIdNavType.get(savedStateHandle, "entryPageId")

        val injectedFieldsOriginPageElementId = pageElementIdNavType.get(savedStateHandle, "injectedFieldsOriginPageElementId")

        val forwardedUrlQuery = DestinationsStringNavType.get(savedStateHandle, "forwardedUrlQuery")

        val homePageId = pageIdNavType.get(savedStateHandle, "homePageId")

        val parentForeignCellPrefill = apiForeignCellPrefillNavType.get(savedStateHandle, "parentForeignCellPrefill")

        // Uses the same field mapping as the Bundle overload's return; a new argument must be
        // added to both, or the two overloads would produce different args objects.
        return InterfacesPageScreenNavArgs(
            applicationId = applicationId,
            pageId = pageId,
            originPageBundleId = originPageBundleId,
            tableId = tableId,
            isArtificialPageForInjectedElements = isArtificialPageForInjectedElements,
            entryIdentifier = entryIdentifier,
            rowId = rowId,
            rowSequenceKey = rowSequenceKey,
            entryPageId = entryPageId,
            injectedFieldsOriginPageElementId = injectedFieldsOriginPageElementId,
            forwardedUrlQuery = forwardedUrlQuery,
            homePageId = homePageId,
            parentForeignCellPrefill = parentForeignCellPrefill,
        )
    }

}
