/*
 * Registers the navigation start screen as a destination that takes no arguments, under a fixed
 * route.
 */
package com.telsavik.airtable.interfaces.lib.compose.ui.destinations

import androidx.compose.runtime.Composable
import com.telsavik.airtable.interfaces.lib.compose.ui.navigation.NavigationStartDestination
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction

public object NavigationStartDestinationDestination : InterfacecomponentsDirectionDestination {
    override val baseRoute: String = "navigation_start_destination"

    /**
     * With no arguments there are no placeholders, so the route is just the base route.
     */
    override val route: String = baseRoute

    @Composable
    override fun DestinationScope<Unit>.Content() {
        NavigationStartDestination()
    }

    /**
     * Calling the object yields a Direction to navigate to, and that Direction is the object
     * itself.
     */
    public operator fun invoke(): Direction = this
}
