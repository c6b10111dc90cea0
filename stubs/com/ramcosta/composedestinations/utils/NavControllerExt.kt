// Stand-in for toDestinationsNavigator() and rememberDestinationsNavigator() of compose-destinations 1.11 (utils),
// which no registry serves (1.10.2 is used): a DestinationsNavigator that hands each call to this NavController.
package com.ramcosta.composedestinations.utils

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.Navigator
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.spec.Route

fun NavController.toDestinationsNavigator(): DestinationsNavigator = object : DestinationsNavigator {
    override fun navigate(direction: Direction, onlyIfResumed: Boolean, builder: NavOptionsBuilder.() -> Unit) =
        navigate(direction.route, onlyIfResumed, builder)

    // onlyIfResumed is ignored, so every call navigates; compose-destinations drops the call when
    // the caller's back stack entry is not resumed.
    override fun navigate(route: String, onlyIfResumed: Boolean, builder: NavOptionsBuilder.() -> Unit) =
        this@toDestinationsNavigator.navigate(route, builder)

    override fun navigate(direction: Direction, onlyIfResumed: Boolean, navOptions: NavOptions?, navigatorExtras: Navigator.Extras?) =
        navigate(direction.route, onlyIfResumed, navOptions, navigatorExtras)

    // Here too onlyIfResumed is ignored.
    override fun navigate(route: String, onlyIfResumed: Boolean, navOptions: NavOptions?, navigatorExtras: Navigator.Extras?) =
        this@toDestinationsNavigator.navigate(route, navOptions, navigatorExtras)

    override fun navigateUp(): Boolean = this@toDestinationsNavigator.navigateUp()

    override fun popBackStack(): Boolean = this@toDestinationsNavigator.popBackStack()

    override fun popBackStack(route: Route, inclusive: Boolean, saveState: Boolean): Boolean =
        popBackStack(route.route, inclusive, saveState)

    override fun popBackStack(route: String, inclusive: Boolean, saveState: Boolean): Boolean =
        this@toDestinationsNavigator.popBackStack(route, inclusive, saveState)

    override fun clearBackStack(route: Route): Boolean = clearBackStack(route.route)

    override fun clearBackStack(route: String): Boolean = this@toDestinationsNavigator.clearBackStack(route)
}

@Composable
fun NavController.rememberDestinationsNavigator(): DestinationsNavigator = remember(this) { toDestinationsNavigator() }
