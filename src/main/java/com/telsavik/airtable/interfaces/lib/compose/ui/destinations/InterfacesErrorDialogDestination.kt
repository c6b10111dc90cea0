/*
 * Routes to the interfaces error dialog, with its text as the only, mandatory argument. invoke
 * serializes the text through interfacesErrorDialogTextNavType into the path segment after the
 * base route, and the same nav type, declared in arguments, parses it back when the route is
 * matched. argsFrom rebuilds NavArgs from a Bundle or a SavedStateHandle and throws if the text is
 * missing. Content hands the text and the destinations navigator to the dialog.
 */
package com.telsavik.airtable.interfaces.lib.compose.ui.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import com.telsavik.airtable.interfaces.lib.compose.ui.dialog.InterfacesErrorDialog
import com.telsavik.airtable.interfaces.lib.compose.ui.dialog.InterfacesErrorDialogText
import com.telsavik.airtable.interfaces.lib.compose.ui.navtype.interfacesErrorDialogTextNavType
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction

/**
 * Destination of [InterfacesErrorDialog], shown as a dialog over the current screen.
 */
public object InterfacesErrorDialogDestination :
    InterfacecomponentsTypedDestination<InterfacesErrorDialogDestination.NavArgs> {

    /**
     * Holds the decoded text; invoke(navArgs) reads it, and both argsFrom overloads build it.
     */
    public data class NavArgs(
        val text: InterfacesErrorDialogText,
    )

    override val baseRoute: String = "interfaces_error_dialog"

    /**
     * The {text} placeholder, the argument name and the keys read in argsFrom must be the same
     * string, or the text is never found.
     */
    override val route: String = "$baseRoute/{text}"

    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("text") {
                type = interfacesErrorDialogTextNavType
            },
        )

    override val style: DestinationStyle = DestinationStyle.Dialog.Default

    override fun invoke(navArgs: NavArgs): Direction = invoke(navArgs.text)

    public operator fun invoke(
        text: InterfacesErrorDialogText,
    ): Direction = Direction("$baseRoute/${interfacesErrorDialogTextNavType.serializeValue(text)}")

    @Composable
    override fun DestinationScope<NavArgs>.Content() {
        InterfacesErrorDialog(
            text = navArgs.text,
            destinationsNavigator = destinationsNavigator,
        )
    }

    override fun argsFrom(bundle: Bundle?): NavArgs = NavArgs(
        text = interfacesErrorDialogTextNavType.safeGet(bundle, "text")
            ?: throw RuntimeException("'text' argument is mandatory, but was not present!"),
    )

    override fun argsFrom(savedStateHandle: SavedStateHandle): NavArgs = NavArgs(
        text = interfacesErrorDialogTextNavType.get(savedStateHandle, "text")
            ?: throw RuntimeException("'text' argument is mandatory, but was not present!"),
    )
}
