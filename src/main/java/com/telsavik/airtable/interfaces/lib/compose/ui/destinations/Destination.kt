/*
 * Shorthand for any destination spec of this module, whatever its argument type.
 */
package com.telsavik.airtable.interfaces.lib.compose.ui.destinations

public typealias Destination = InterfacecomponentsTypedDestination<*>
