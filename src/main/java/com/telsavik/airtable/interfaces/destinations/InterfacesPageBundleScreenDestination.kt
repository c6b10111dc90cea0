/*
 * Defines the page-bundle screen destination. Its route carries the application id as a required
 * path segment and the page bundle id, page id and navigation origin as optional query parameters.
 * invoke turns typed values into a Direction, and the two argsFrom overloads parse them back under
 * the same keys. Only the application id is mandatory, and each of the other three stays null when
 * absent. Content shows the screen and passes it the navController.
 */
package com.telsavik.airtable.interfaces.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.PageBundleId
import com.telsavik.airtable.core.lib.basevalues.PageId
import com.telsavik.airtable.interfaces.navtype.applicationIdNavType
import com.telsavik.airtable.interfaces.navtype.pageBundleIdNavType
import com.telsavik.airtable.interfaces.navtype.pageIdNavType
import com.telsavik.airtable.interfaces.navtype.pageNavigationOriginEnumNavType
import com.telsavik.airtable.interfaces.screens.pagebundle.InterfacesPageBundleScreen
import com.telsavik.airtable.interfaces.screens.pagebundle.InterfacesPageBundleScreenNavArgs
import com.telsavik.airtable.navigation.core.PageNavigationOrigin
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction

object InterfacesPageBundleScreenDestination : AppTypedDestination<InterfacesPageBundleScreenNavArgs> {
    override val baseRoute: String = "PageBundle"

    /**
     * The application id is a path segment, so it is always required. The other three values are
     * query parameters, and their names must match the keys in arguments and in argsFrom.
     */
    override val route: String = "$baseRoute/{applicationId}?pageBundleId={pageBundleId}&pageId={pageId}&origin={origin}"

    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("applicationId") {
                type = applicationIdNavType
            },
            navArgument("pageBundleId") {
                type = pageBundleIdNavType
                // Marking the argument nullable with a null default lets a route that lacks a
                // value for this key still match.
                nullable = true
                defaultValue = null
            },
            navArgument("pageId") {
                type = pageIdNavType
                nullable = true
                defaultValue = null
            },
            navArgument("origin") {
                type = pageNavigationOriginEnumNavType
                nullable = true
                defaultValue = null
            },
        )

    override fun invoke(navArgs: InterfacesPageBundleScreenNavArgs): Direction = with(navArgs) {
        invoke(applicationId, pageBundleId, pageId, origin)
    }

    /**
     * Because of the null defaults, a caller can pass only the application id. The built route
     * still contains all three query keys, each holding whatever the nav type's serializeValue
     * returns for null.
     */
    operator fun invoke(
        applicationId: ApplicationId,
        pageBundleId: PageBundleId? = null,
        pageId: PageId? = null,
        origin: PageNavigationOrigin? = null,
    ): Direction {
        // The query keys and their order mirror the route template. Renaming a key here without
        // changing route would leave that value unread on arrival.
        return Direction(
            baseRoute +
                "/${applicationIdNavType.serializeValue(applicationId)}" +
                "?pageBundleId=${pageBundleIdNavType.serializeValue(pageBundleId)}" +
                "&pageId=${pageIdNavType.serializeValue(pageId)}" +
                "&origin=${pageNavigationOriginEnumNavType.serializeValue(origin)}"
        )
    }

    @Composable
    override fun DestinationScope<InterfacesPageBundleScreenNavArgs>.Content() {
        InterfacesPageBundleScreen(navController)
    }

    /**
     * Only a missing applicationId throws. An absent page bundle id, page id or origin simply
     * becomes null in the returned args.
     */
    override fun argsFrom(bundle: Bundle?): InterfacesPageBundleScreenNavArgs {
        return InterfacesPageBundleScreenNavArgs(
            applicationId = applicationIdNavType.safeGet(bundle, "applicationId")
                ?: throw RuntimeException("'applicationId' argument is mandatory, but was not present!"),
            pageBundleId = pageBundleIdNavType.safeGet(bundle, "pageBundleId"),
            pageId = pageIdNavType.safeGet(bundle, "pageId"),
            origin = pageNavigationOriginEnumNavType.safeGet(bundle, "origin"),
        )
    }

    /**
     * Applies the same keys and nullability as the Bundle overload, but reads the values from the
     * SavedStateHandle.
     */
    override fun argsFrom(savedStateHandle: SavedStateHandle): InterfacesPageBundleScreenNavArgs {
        return InterfacesPageBundleScreenNavArgs(
            applicationId = applicationIdNavType.get(savedStateHandle, "applicationId")
                ?: throw RuntimeException("'applicationId' argument is mandatory, but was not present!"),
            pageBundleId = pageBundleIdNavType.get(savedStateHandle, "pageBundleId"),
            pageId = pageIdNavType.get(savedStateHandle, "pageId"),
            origin = pageNavigationOriginEnumNavType.get(savedStateHandle, "origin"),
        )
    }
}
