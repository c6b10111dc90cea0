/*
 * Sealed root of this module's destination specs, typed by their navigation argument.
 */
package com.telsavik.airtable.interfaces.lib.compose.ui.destinations

import com.ramcosta.composedestinations.spec.DestinationSpec

public sealed interface InterfacecomponentsTypedDestination<T> : DestinationSpec<T>
