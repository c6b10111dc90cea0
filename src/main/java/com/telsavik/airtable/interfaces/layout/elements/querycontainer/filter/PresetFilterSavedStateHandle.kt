package com.telsavik.airtable.interfaces.layout.elements.querycontainer.filter

import androidx.lifecycle.SavedStateHandle
import com.telsavik.airtable.android.core.lib.interfaces.ExceptionLogger
import com.telsavik.airtable.core.lib.basevalues.FilterId
import com.telsavik.airtable.interfaces.lib.compose.ui.querycontainers.QueryContainerSavedStateKeys
import com.telsavik.airtable.model.lib.interfaces.PageElement
import dagger.Reusable
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

/**
 * Directly interacts with [SavedStateHandle] to manage the state of the filter map.  This class
 * is responsible for encoding the map to a string and decoding it back to a map. Methods in this
 * class provide a means of accessing data of the map:
 *
 * * [getAsFlow] - Returns the saved state as a flow. Preferred.
 * * Mutate the map via [mutateMapInState] - Performs a callback with a mutable representation of the map.
 */
@Reusable
class PresetFilterSavedStateHandle @Inject constructor(
    private val json: Json,
    private val exceptionLogger: ExceptionLogger,
) {
    /**
     * Returns the saved state as a flow.  If the value is not set, saves the [default] value and
     * returns it.
     */
    fun getAsFlow(
        keys: QueryContainerSavedStateKeys,
        savedStateHandle: SavedStateHandle,
        default: Map<FilterId, PageElement.QueryContainer.QueryContainerPresetFilters> = emptyMap(),
    ): Flow<Map<FilterId, PageElement.QueryContainer.QueryContainerPresetFilters>> {
        // getStateFlow stores the encoded default under the key only when nothing is saved there
        // yet; an existing value, even an undecodable one, is kept as is.
        val stateFlow = savedStateHandle
            .getStateFlow(keys.presetSavedFilterKey, json.encodeToString(default))

        // A stored string that fails to decode is reported and replaced by the default, so
        // collectors never see null or an exception.
        return stateFlow
            .map { decodeFilterMapFromRawValue(it) ?: default }
    }

    /**
     * Performs a [mutation] on the map, applying it and then saving the state.
     */
    fun mutateMapInState(
        keys: QueryContainerSavedStateKeys,
        savedStateHandle: SavedStateHandle,
        mutation: (MutableMap<FilterId, PageElement.QueryContainer.QueryContainerPresetFilters>) -> Unit,
    ) {
        // This is a fresh copy decoded from the saved string, so the mutation cannot touch any map
        // a collector already holds; changes become visible only through the set below.
        val mutableFilters = getAsMutableMap(keys, savedStateHandle)
        // The map is saved after the mutation runs, even if it changed nothing; if the mutation
        // throws, nothing is saved.
        return mutation(mutableFilters)
            .also { saveMapState(keys, savedStateHandle, mutableFilters) }
    }

    /**
     * Saves a [map] to the state.
     */
    fun saveMapState(
        keys: QueryContainerSavedStateKeys,
        savedStateHandle: SavedStateHandle,
        map: Map<FilterId, PageElement.QueryContainer.QueryContainerPresetFilters>,
    ) {
        // Values are stored as JSON strings so the map fits in the saved state bundle; setting the
        // key also emits to flows from getAsFlow.
        savedStateHandle.set(keys.presetSavedFilterKey, json.encodeToString(map))
    }

    /**
     * Decodes a [QueryContainerPresetFilters] map from the saved state.
     */
    private fun decodeFilterMapFromSavedState(
        keys: QueryContainerSavedStateKeys,
        savedStateHandle: SavedStateHandle,
    ): Map<FilterId, PageElement.QueryContainer.QueryContainerPresetFilters>?
        = decodeFilterMapFromRawValue(savedStateHandle[keys.presetSavedFilterKey])

    /**
     * Converts a [rawValue] to a [QueryContainerPresetFilters] map and returns null if it fails.
     */
    internal fun decodeFilterMapFromRawValue(rawValue: String?): Map<FilterId, PageElement.QueryContainer.QueryContainerPresetFilters>? {
        // A missing key is not an error and is not reported.
        if (rawValue == null) return null
        return try {
            json.decodeFromString(rawValue)
        } catch (e: IllegalArgumentException) {
            // Only IllegalArgumentException is caught, which covers kotlinx.serialization decoding
            // failures; other exceptions propagate to the caller.
            exceptionLogger.reportNonFatalException(e)
            null
        }
    }

    /**
     * Returns a mutable copy of the [QueryContainerPresetFilters] map from the saved state.
     * If the saved state is null, returns an empty map.
     */
    private fun getAsMutableMap(
        keys: QueryContainerSavedStateKeys,
        savedStateHandle: SavedStateHandle,
    ): MutableMap<FilterId, PageElement.QueryContainer.QueryContainerPresetFilters>
        = decodeFilterMapFromSavedState(keys, savedStateHandle)
            .orEmpty()
            .toMutableMap()
}
