/*
 * Ties app destinations to the library's DestinationSpec and keeps argument type T.
 */
package com.telsavik.airtable.interfaces.destinations

import com.ramcosta.composedestinations.spec.DestinationSpec

interface AppTypedDestination<T>: DestinationSpec<T>
