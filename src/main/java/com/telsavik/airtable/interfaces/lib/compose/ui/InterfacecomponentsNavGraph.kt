/*
 * Declares the "interfacecomponents" navigation graph for the compose-destinations library, which
 * opens at the navigation start destination and lists its two destinations keyed by route.
 */
package com.telsavik.airtable.interfaces.lib.compose.ui

import com.telsavik.airtable.interfaces.lib.compose.ui.destinations.InterfacecomponentsTypedDestination
import com.telsavik.airtable.interfaces.lib.compose.ui.destinations.InterfacesErrorDialogDestination
import com.telsavik.airtable.interfaces.lib.compose.ui.destinations.NavigationStartDestinationDestination
import com.ramcosta.composedestinations.spec.DestinationSpec
import com.ramcosta.composedestinations.spec.NavGraphSpec
import com.ramcosta.composedestinations.spec.Route

object InterfacecomponentsNavGraph : NavGraphSpec {
    override val route: String = "interfacecomponents"

    /**
     * The start destination also appears in destinationsByRoute below.
     */
    override val startRoute: Route = NavigationStartDestinationDestination

    /**
     * associateBy keys each destination by its own route; if two routes were equal, the later
     * entry would replace the earlier one.
     */
    override val destinationsByRoute: Map<String, DestinationSpec<*>> = listOf<InterfacecomponentsTypedDestination<*>>(
        InterfacesErrorDialogDestination,
        NavigationStartDestinationDestination,
    ).associateBy { it.route }
}
