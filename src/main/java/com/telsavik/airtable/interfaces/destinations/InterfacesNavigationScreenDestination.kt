/*
 * Declares the navigation destination for the interfaces page bundle screen. It turns typed
 * arguments into a route string, declares the argument types and defaults the navigation graph
 * parses, and rebuilds the typed argument object from a Bundle or a SavedStateHandle. The route
 * template, the invoke builder, the arguments list and both argsFrom methods must use the same six
 * keys. Each value is written and read back with the same nav type. Content passes only
 * navController to the screen, not the parsed arguments.
 */
package com.telsavik.airtable.interfaces.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import com.telsavik.airtable.interfaces.screens.pagebundle.InterfaceNavigationScreenNavArgs
import com.telsavik.airtable.interfaces.screens.pagebundle.InterfacesNavigationScreen
import com.telsavik.airtable.navigation.core.PageNavigationOrigin
import com.ramcosta.composedestinations.navargs.primitives.DestinationsBooleanNavType
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction

object InterfacesNavigationScreenDestination : AppTypedDestination<InterfaceNavigationScreenNavArgs> {
    /**
     * applicationId is a path segment, so every concrete route must supply it. The other five are
     * query parameters, which a route may leave out; they then take the defaults declared in
     * arguments.
     */
    override val route: String = "PageBundle/{applicationId}" +
        "?pageBundleId={pageBundleId}&pageId={pageId}&origin={origin}&fromTemplateOnboarding={fromTemplateOnboarding}&expandInitialPageBundle={expandInitialPageBundle}"

    /**
     * Prefix that invoke builds concrete routes from; it must stay equal to the start of route.
     */
    override val baseRoute: String  = "PageBundle"

    /**
     * Unpacks a nav args object into the named-parameter overload, so both ways of navigating
     * build the route the same way.
     */
    override fun invoke(navArgs: InterfaceNavigationScreenNavArgs): Direction = invoke(applicationId = navArgs.applicationId, pageBundleId = navArgs.pageBundleId, pageId = navArgs.pageId, origin = navArgs.origin, fromTemplateOnboarding = navArgs.fromTemplateOnboarding, expandInitialPageBundle = navArgs.expandInitialPageBundle)

    /**
     * The defaults match the defaultValue entries in arguments (null, null, null, false, true). So
     * invoke(applicationId) yields the same values argsFrom would read from a route carrying only
     * the path segment.
     */
    operator fun invoke(applicationId: com.telsavik.airtable.core.lib.basevalues.ApplicationId, pageBundleId: com.telsavik.airtable.core.lib.basevalues.PageBundleId? = null, pageId: com.telsavik.airtable.core.lib.basevalues.PageId? = null, origin: PageNavigationOrigin? = null, fromTemplateOnboarding: Boolean = false, expandInitialPageBundle: Boolean = true): Direction {
        // Every query parameter is written, even when its value is null or the default, using what
        // that nav type's serializeValue returns. For example, invoke(id) ends in
        // fromTemplateOnboarding=false&expandInitialPageBundle=true. The origin nav type is cast
        // to DestinationsEnumNavType<PageNavigationOrigin> so its serializeValue accepts the enum.
        return com.ramcosta.composedestinations.spec.Direction(route = baseRoute +
            "/${com.telsavik.airtable.interfaces.navtype.applicationIdNavType.serializeValue(value =  applicationId)}" +
            "?pageBundleId=${com.telsavik.airtable.interfaces.navtype.pageBundleIdNavType.serializeValue(value =  pageBundleId)}&pageId=${com.telsavik.airtable.interfaces.navtype.pageIdNavType.serializeValue(value =  pageId)}&origin=${(com.telsavik.airtable.interfaces.navtype.pageNavigationOriginEnumNavType as com.ramcosta.composedestinations.navargs.primitives.DestinationsEnumNavType<PageNavigationOrigin>).serializeValue(value =  origin)}&fromTemplateOnboarding=${com.ramcosta.composedestinations.navargs.primitives.DestinationsBooleanNavType.serializeValue(value =  fromTemplateOnboarding)}&expandInitialPageBundle=${com.ramcosta.composedestinations.navargs.primitives.DestinationsBooleanNavType.serializeValue(value =  expandInitialPageBundle)}")
    }

    /**
     * The getter builds a new list on each access. Keys and types here must match the placeholders
     * in route.
     */
    override val arguments: List<NamedNavArgument>
        get() = listOf(
    navArgument("applicationId") { type = com.telsavik.airtable.interfaces.navtype.applicationIdNavType },
navArgument("pageBundleId") { type = com.telsavik.airtable.interfaces.navtype.pageBundleIdNavType
// Being nullable with a null default lets this argument be absent from the route; the same holds
// for pageId and origin below.
nullable = true
defaultValue = null },
navArgument("pageId") { type = com.telsavik.airtable.interfaces.navtype.pageIdNavType
nullable = true
defaultValue = null },
navArgument("origin") { type = com.telsavik.airtable.interfaces.navtype.pageNavigationOriginEnumNavType
nullable = true
defaultValue = null },
navArgument("fromTemplateOnboarding") { type = com.ramcosta.composedestinations.navargs.primitives.DestinationsBooleanNavType
// The Boolean arguments are not nullable. Their defaults are what fill them in when the route
// omits them.
defaultValue = false },
navArgument("expandInitialPageBundle") { type = com.ramcosta.composedestinations.navargs.primitives.DestinationsBooleanNavType
defaultValue = true }
        )

        /**
         * Content shows the screen for this destination and hands it the navController from the
         * destination scope.
         */
        @Composable
    override fun DestinationScope<InterfaceNavigationScreenNavArgs>.Content() {
        InterfacesNavigationScreen(navController = navController)
    }

    /**
     * Reads each argument from the bundle by its route key. A missing applicationId throws. The
     * two Booleans also throw if absent, so this relies on their declared defaults having been
     * applied to the bundle. The three optional ids stay null when absent.
     */
    override fun argsFrom(bundle: Bundle?): InterfaceNavigationScreenNavArgs  {
        val applicationId: com.telsavik.airtable.core.lib.basevalues.ApplicationId = com.telsavik.airtable.interfaces.navtype.applicationIdNavType.safeGet(bundle, "applicationId") ?: throw RuntimeException("'applicationId' argument is mandatory, but was not present!")
        val pageBundleId: com.telsavik.airtable.core.lib.basevalues.PageBundleId? = com.telsavik.airtable.interfaces.navtype.pageBundleIdNavType.safeGet(bundle, "pageBundleId")
        val pageId: com.telsavik.airtable.core.lib.basevalues.PageId? = com.telsavik.airtable.interfaces.navtype.pageIdNavType.safeGet(bundle, "pageId")
        val origin: PageNavigationOrigin? = com.telsavik.airtable.interfaces.navtype.pageNavigationOriginEnumNavType.safeGet(bundle, "origin")
        val fromTemplateOnboarding: Boolean = DestinationsBooleanNavType.safeGet(bundle, "fromTemplateOnboarding") ?: throw RuntimeException("'fromTemplateOnboarding' argument is not mandatory and not nullable but was not present!")
        val expandInitialPageBundle: Boolean = DestinationsBooleanNavType.safeGet(bundle, "expandInitialPageBundle") ?: throw RuntimeException("'expandInitialPageBundle' argument is not mandatory and not nullable but was not present!")
        return InterfaceNavigationScreenNavArgs(applicationId, pageBundleId, pageId, origin, fromTemplateOnboarding, expandInitialPageBundle)
    }

    /**
     * Same reads as the Bundle overload, for callers holding a SavedStateHandle, with the same
     * throwing rules. Here the origin nav type is cast to the enum type before get is called.
     */
    override fun argsFrom(savedStateHandle: SavedStateHandle): InterfaceNavigationScreenNavArgs  {
        val applicationId: com.telsavik.airtable.core.lib.basevalues.ApplicationId = com.telsavik.airtable.interfaces.navtype.applicationIdNavType.get(savedStateHandle, "applicationId") ?: throw RuntimeException("'applicationId' argument is mandatory, but was not present!")
        val pageBundleId: com.telsavik.airtable.core.lib.basevalues.PageBundleId? = com.telsavik.airtable.interfaces.navtype.pageBundleIdNavType.get(savedStateHandle, "pageBundleId")
        val pageId: com.telsavik.airtable.core.lib.basevalues.PageId? = com.telsavik.airtable.interfaces.navtype.pageIdNavType.get(savedStateHandle, "pageId")
        val origin: PageNavigationOrigin? = (com.telsavik.airtable.interfaces.navtype.pageNavigationOriginEnumNavType as com.ramcosta.composedestinations.navargs.primitives.DestinationsEnumNavType<PageNavigationOrigin>).get(savedStateHandle, "origin")
        val fromTemplateOnboarding: Boolean = com.ramcosta.composedestinations.navargs.primitives.DestinationsBooleanNavType.get(savedStateHandle, "fromTemplateOnboarding") ?: throw RuntimeException("'fromTemplateOnboarding' argument is not mandatory and not nullable but was not present!")
        val expandInitialPageBundle: Boolean = com.ramcosta.composedestinations.navargs.primitives.DestinationsBooleanNavType.get(savedStateHandle, "expandInitialPageBundle") ?: throw RuntimeException("'expandInitialPageBundle' argument is not mandatory and not nullable but was not present!")
        return InterfaceNavigationScreenNavArgs(applicationId = applicationId, pageBundleId = pageBundleId, pageId = pageId, origin = origin, fromTemplateOnboarding = fromTemplateOnboarding, expandInitialPageBundle = expandInitialPageBundle)
    }
}
