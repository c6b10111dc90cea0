/*
 * Describes the navigation destination that opens the calendar day modal, with seven typed
 * arguments carried as path segments. The route template, the argument list, the concrete route
 * built by invoke and both argsFrom readers all use the same key names in the same order. Changing
 * one of them means changing all of them. Content hands the parsed arguments and the nav
 * controller to CalendarDayViewModal.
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
import com.telsavik.airtable.interfaces.layout.elements.calendar.daymodal.CalendarDayViewModal
import com.telsavik.airtable.interfaces.layout.elements.calendar.daymodal.CalendarDayViewModalNavArgs
import com.telsavik.airtable.interfaces.navtype.apiQuerySpecNavType
import com.telsavik.airtable.interfaces.navtype.applicationIdNavType
import com.telsavik.airtable.interfaces.navtype.localDateNavType
import com.telsavik.airtable.interfaces.navtype.pageBundleIdNavType
import com.telsavik.airtable.interfaces.navtype.pageElementIdNavType
import com.telsavik.airtable.interfaces.navtype.pageIdNavType
import com.telsavik.http.models.query.ApiQuerySpec
import com.ramcosta.composedestinations.navargs.primitives.DestinationsStringNavType
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction
import java.time.LocalDate

object CalendarDayViewModalDestination: AppTypedDestination<CalendarDayViewModalNavArgs> {
    /**
     * Shared prefix of both the route template and every concrete route that invoke builds, so the
     * two stay matched.
     */
    override val baseRoute = "CalendarDayView"
    /**
     * Each brace placeholder must equal a navArgument name below and a key read in argsFrom. The
     * segment order must match the order in which invoke appends serialized values.
     */
    override val route =
        baseRoute + "/{pageElementId}/{apiQuerySpec}/{applicationId}/{entryIdentifier}/{date}/{pageBundleId}/{pageId}"
    /**
     * The getter builds a new list on each access. No argument declares a default or nullability,
     * so all seven are required path segments.
     */
    override val arguments: List<NamedNavArgument> get() = listOf(
        navArgument("pageElementId") {
            // Each custom nav type parses its own segment back into the value that its
            // serializeValue wrote in invoke.
            type = pageElementIdNavType
        },
        navArgument("apiQuerySpec") {
            type = apiQuerySpecNavType
        },
        navArgument("applicationId") {
            type = applicationIdNavType
        },
        navArgument("entryIdentifier") {
            // entryIdentifier is the only argument that uses the library's plain string nav type
            // instead of a project-specific one.
            type = DestinationsStringNavType
        },
        navArgument("date") {
            type = localDateNavType
        },
        navArgument("pageBundleId") {
            type = pageBundleIdNavType
        },
        navArgument("pageId") {
            type = pageIdNavType
        }
    )

    /**
     * Typed-args entry point; it unpacks every field of the args object into the operator invoke
     * below, so both paths build the same route.
     */
    override fun invoke(navArgs: CalendarDayViewModalNavArgs): Direction =
        invoke(
            pageElementId = navArgs.pageElementId, apiQuerySpec = navArgs.apiQuerySpec,
            applicationId = navArgs.applicationId, entryIdentifier = navArgs.entryIdentifier,
            date = navArgs.date, pageBundleId = navArgs.pageBundleId, pageId = navArgs.pageId
        )

    /**
     * Builds the concrete route from baseRoute plus one slash-prefixed serialized value per
     * argument. The result has seven segments after the prefix, which is eight slash-separated
     * parts in all, in template order.
     */
    operator fun invoke(
        pageElementId: LayoutNodeId.PageElementId,
        apiQuerySpec: ApiQuerySpec,
        applicationId: ApplicationId,
        entryIdentifier: String,
        date: LocalDate,
        pageBundleId: PageBundleId,
        pageId: PageId
    ): Direction = Direction(
        baseRoute +
                "/${pageElementIdNavType.serializeValue(pageElementId)}" +
                "/${apiQuerySpecNavType.serializeValue(apiQuerySpec)}" +
                "/${applicationIdNavType.serializeValue(applicationId)}" +
                "/${DestinationsStringNavType.serializeValue("entryIdentifier", entryIdentifier)}" +
                "/${localDateNavType.serializeValue(date)}" +
                "/${pageBundleIdNavType.serializeValue(pageBundleId)}" +
                "/${pageIdNavType.serializeValue(pageId)}"
    )

    /**
     * Runs inside the destination scope, which supplies the already parsed navArgs and the
     * navController that the modal uses to navigate.
     */
    @Composable
    override fun DestinationScope<CalendarDayViewModalNavArgs>.Content() {
        CalendarDayViewModal(navArgs, navController)
    }

    /**
     * Reads each key from the bundle with safeGet. A null result hits the elvis and throws a
     * RuntimeException that names the key, so the first absent argument in declaration order is
     * the one reported.
     */
    override fun argsFrom(bundle: Bundle?): CalendarDayViewModalNavArgs {
        return CalendarDayViewModalNavArgs(
            pageElementId = pageElementIdNavType.safeGet(bundle, "pageElementId") ?: throw RuntimeException("'pageElementId' argument is mandatory, but was not present!"),
            apiQuerySpec = apiQuerySpecNavType.safeGet(bundle, "apiQuerySpec") ?: throw RuntimeException("'apiQuerySpec' argument is mandatory, but was not present!"),
            applicationId = applicationIdNavType.safeGet(bundle, "applicationId") ?: throw RuntimeException("'applicationId' argument is mandatory, but was not present!"),
            entryIdentifier = (DestinationsStringNavType.safeGet(bundle, "entryIdentifier")) ?: throw RuntimeException("'entryIdentifier' argument is mandatory, but was not present!"),
            date = localDateNavType.safeGet(bundle, "date") ?: throw RuntimeException("'date' argument is mandatory, but was not present!"),
            pageBundleId = pageBundleIdNavType.safeGet(bundle, "pageBundleId") ?: throw RuntimeException("'pageBundleId' argument is mandatory, but was not present!"),
            pageId = pageIdNavType.safeGet(bundle, "pageId") ?: throw RuntimeException("'pageId' argument is mandatory, but was not present!")
        )
    }

    /**
     * Same contract as the bundle reader, but reads from a SavedStateHandle with get. The keys
     * must match the route placeholders, or every read fails with the mandatory-argument
     * exception.
     */
    override fun argsFrom(savedStateHandle: SavedStateHandle): CalendarDayViewModalNavArgs {
        return CalendarDayViewModalNavArgs(
            pageElementId = pageElementIdNavType.get(savedStateHandle, "pageElementId") ?: throw RuntimeException("'pageElementId' argument is mandatory, but was not present!"),
            apiQuerySpec = apiQuerySpecNavType.get(savedStateHandle, "apiQuerySpec") ?: throw RuntimeException("'apiQuerySpec' argument is mandatory, but was not present!"),
            applicationId = applicationIdNavType.get(savedStateHandle, "applicationId") ?: throw RuntimeException("'applicationId' argument is mandatory, but was not present!"),
            entryIdentifier = (DestinationsStringNavType.get(savedStateHandle, "entryIdentifier")) ?: throw RuntimeException("'entryIdentifier' argument is mandatory, but was not present!"),
            date = localDateNavType.get(savedStateHandle, "date") ?: throw RuntimeException("'date' argument is mandatory, but was not present!"),
            pageBundleId = pageBundleIdNavType.get(savedStateHandle, "pageBundleId") ?: throw RuntimeException("'pageBundleId' argument is mandatory, but was not present!"),
            pageId = pageIdNavType.get(savedStateHandle, "pageId") ?: throw RuntimeException("'pageId' argument is mandatory, but was not present!")
        )
    }

}
