/*
 * Keeps a single JSON value in the file that temporaryFileProvider returns for cacheName, and
 * looks that file up again on every call. A write encodes outside the lock, then replaces the
 * whole file while holding the lock on this instance. A read decodes the file under the same lock,
 * so it never interleaves with a write made through the same object. Clearing deletes the file
 * without taking the lock.
 */
package com.telsavik.airtable.model.lib.tools

import java.io.EOFException
import java.io.File

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.SerializationException
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.decodeFromStream

import okio.buffer
import okio.source

class PersistentJsonStoreImpl(
	val cacheName: String,
	val json: Json,
	val temporaryFileProvider: (String) -> File
) : PersistentJsonStore {

	override fun <T : Any> writeToStore(data: T, serializer: SerializationStrategy<T>) {
		val jsonString = json.encodeToString(serializer, data)
		val file = temporaryFileProvider(cacheName)
		synchronized(this) {
			file.writeText(jsonString) // writes and doesn't append!
		}
	}

	override fun <T> readFromStore(deserializer: DeserializationStrategy<out T>): T? {
		val file = temporaryFileProvider(cacheName)
		return synchronized(this) {
			try {
				file.source().buffer().inputStream().use { inputStream ->
					json.decodeFromStream(deserializer, inputStream)
				}
			} catch (e: EOFException) {
				// An empty or truncated file ends decoding early, and that case is reported as
				// having no stored value.
				null
			} catch (e: SerializationException) {
				// Malformed JSON, or JSON that doesn't match the deserializer, yields null instead
				// of propagating the error.
				null
			}
		}
	}

	override fun clearStore() {
		temporaryFileProvider(cacheName).delete()
	}
}
