/*
 * Declares a navigation destination with no arguments for the screen shown when interfaces are not
 * supported; its route is a fixed string.
 */
package com.telsavik.airtable.interfaces.destinations

import androidx.compose.runtime.Composable
import com.telsavik.airtable.interfaces.screens.InterfacesNotSupportedScreen
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction

object InterfacesNotSupportedScreenDestination : AppDirectionDestination {
    override val route: String = "InterfacesNotSupported"

    override val baseRoute: String  = route

    /**
     * With no placeholders in route, the object itself serves as the Direction.
     */
    operator fun invoke(): Direction = this

        @Composable
    override fun DestinationScope<Unit>.Content() {
        InterfacesNotSupportedScreen(navController = navController)
    }
}
