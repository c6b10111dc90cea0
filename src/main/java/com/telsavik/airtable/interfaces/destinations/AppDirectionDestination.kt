/*
 * Destinations that take no arguments: typed over Unit and usable as directions.
 */
package com.telsavik.airtable.interfaces.destinations

import com.ramcosta.composedestinations.spec.DirectionDestinationSpec
import kotlin.Unit

interface AppDirectionDestination: AppTypedDestination<Unit>, DirectionDestinationSpec
