package com.telsavik.airtable.model.lib.tools

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.SerializationStrategy

/**
 * Persists a single JSON value that can be written, read back and cleared.
 *
 * [readFromStore] returns null when the stored data is empty or cannot be deserialized.
 */
interface PersistentJsonStore {
	/**
	 * Replaces any previously stored value rather than appending to it.
	 */
	fun <T : Any> writeToStore(data: T, serializer: SerializationStrategy<T>)
	fun <T> readFromStore(deserializer: DeserializationStrategy<out T>): T?
	fun clearStore()
}
