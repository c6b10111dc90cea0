/*
 * Marks destinations that take no navigation arguments by joining the module's typed destination
 * with the library's direction spec.
 */
package com.telsavik.airtable.interfaces.lib.compose.ui.destinations

import com.ramcosta.composedestinations.spec.DirectionDestinationSpec

public interface InterfacecomponentsDirectionDestination :
  InterfacecomponentsTypedDestination<Unit>,
  DirectionDestinationSpec
