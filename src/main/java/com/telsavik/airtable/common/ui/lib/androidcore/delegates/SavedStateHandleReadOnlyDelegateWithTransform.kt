/*
 * A read-only delegate that fetches the raw value under a key in a SavedStateHandle on every read
 * and passes it through transform, so the property's type can differ from the stored one.
 */
package com.telsavik.airtable.common.ui.lib.androidcore.delegates

import androidx.lifecycle.SavedStateHandle

import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class SavedStateHandleReadOnlyDelegateWithTransform<RAW_TYPE, VALUE>(
    private val savedStateHandle: SavedStateHandle,
    private val key: String,
    private val transform: (RAW_TYPE) -> VALUE
): ReadOnlyProperty<Any, VALUE> {
    override operator fun getValue(thisRef: Any, property: KProperty<*>): VALUE {
        // A missing key gives null, and the erased cast lets it through, so transform must accept
        // null, as the String? lambdas in the model id helpers do.
        @Suppress("UNCHECKED_CAST")
        val rawValue = savedStateHandle.get<RAW_TYPE>(key) as RAW_TYPE
        return transform(rawValue)
    }
}
