/*
 * Declares the navigation graph with route "app", which opens on the interface loading screen. Its
 * route table is built once, when the object is initialized, by keying each listed destination on
 * its own route string.
 */
package com.telsavik.airtable.interfaces

import com.telsavik.airtable.interfaces.destinations.AppTypedDestination
import com.telsavik.airtable.interfaces.destinations.CalendarDayViewModalDestination
import com.telsavik.airtable.interfaces.destinations.DrillDownPageElementScreenDestination
import com.telsavik.airtable.interfaces.destinations.EditRichTextScreenDestination
import com.telsavik.airtable.interfaces.destinations.InterfaceLoadingScreenDestination
import com.telsavik.airtable.interfaces.destinations.InterfaceRowActivityScreenDestination
import com.telsavik.airtable.interfaces.destinations.InterfacesNavigationScreenDestination
import com.telsavik.airtable.interfaces.destinations.InterfacesNotSupportedScreenDestination
import com.telsavik.airtable.interfaces.destinations.InterfacesPageScreenDestination
import com.telsavik.airtable.interfaces.destinations.InterfacesSharingScreenDestination
import com.telsavik.airtable.interfaces.destinations.RowPreviewListScreenDestination
import com.ramcosta.composedestinations.spec.DestinationSpec
import com.ramcosta.composedestinations.spec.NavGraphSpec
import com.ramcosta.composedestinations.spec.Route

object AppNavGraph : NavGraphSpec {

    override val route: String = "app"

    /**
     * The loading screen is also listed in the table below, so a lookup by the start route finds
     * it.
     */
    override val startRoute: Route = InterfaceLoadingScreenDestination

    /**
     * associateBy keeps the last destination for a repeated route, so each listed destination
     * needs a distinct route or an earlier entry is silently dropped; list order otherwise has no
     * effect on lookups.
     */
    override val destinationsByRoute: Map<String, DestinationSpec<*>> = listOf<AppTypedDestination<*>>(
        CalendarDayViewModalDestination,
        InterfacesSharingScreenDestination,
        InterfaceLoadingScreenDestination,
        RowPreviewListScreenDestination,
        InterfacesNotSupportedScreenDestination,
        EditRichTextScreenDestination,
        InterfaceRowActivityScreenDestination,
        DrillDownPageElementScreenDestination,
        InterfacesNavigationScreenDestination,
        InterfacesPageScreenDestination,
    ).associateBy { it.route }
}
