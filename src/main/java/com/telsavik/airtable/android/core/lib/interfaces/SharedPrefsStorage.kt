/*
 * Reads and writes SharedPrefsKey values through an Android SharedPreferences instance. Typed
 * reads and writes take the key's backing Class to pick the matching getter or putter, and run the
 * value through the key's transforms on the way out or in; the reified helpers at the end supply
 * that Class from the type argument. Sets of strings use their own get and set overloads. Every
 * write goes through an editor committed with apply.
 */
package com.telsavik.airtable.android.core.lib.interfaces

import android.content.SharedPreferences

class SharedPrefsStorage(
    private val sharedPreferences: SharedPreferences
): PrefsWriter,
    PrefsReader {
    override fun <INPUT_TYPE: Any, BACKING_TYPE: Any> getOrDefault(
        key: SharedPrefsKey<BACKING_TYPE, INPUT_TYPE>,
        defaultValue: INPUT_TYPE,
        typeStoredInSharedPrefs: Class<BACKING_TYPE>
    ): INPUT_TYPE {
        // Falls back only when getOrNull gives null, as for a missing entry; a stored value equal
        // to the default is returned as stored.
        return getOrNull(key, typeStoredInSharedPrefs) ?: defaultValue
    }

    override fun <INPUT_TYPE: Any, BACKING_TYPE: Any> getOrNull(
        key: SharedPrefsKey<BACKING_TYPE, INPUT_TYPE>,
        typeStoredInSharedPrefs: Class<BACKING_TYPE>
    ): INPUT_TYPE? =
        (when {
            // Checking presence first means the fallback arguments below, such as 0L or false, are
            // never returned for a missing entry.
            sharedPreferences.contains(key.key).not() -> null
            // Each check accepts both the boxed and primitive Class objects, since a reified type
            // argument arrives as the boxed class, e.g. java.lang.Long.
            typeStoredInSharedPrefs == Long::class.java ||
            typeStoredInSharedPrefs == Long::class.javaObjectType ||
            typeStoredInSharedPrefs == Long::class.javaPrimitiveType ->
                sharedPreferences.getLong(key.key, 0L)
            typeStoredInSharedPrefs == Boolean::class.java ||
            typeStoredInSharedPrefs == Boolean::class.javaObjectType ||
            typeStoredInSharedPrefs == Boolean::class.javaPrimitiveType ->
                sharedPreferences.getBoolean(key.key, false)
            typeStoredInSharedPrefs == Float::class.java ||
            typeStoredInSharedPrefs == Float::class.javaObjectType ||
            typeStoredInSharedPrefs == Float::class.javaPrimitiveType ->
                sharedPreferences.getFloat(key.key, 0f)
            typeStoredInSharedPrefs == Int::class.javaObjectType ||
            typeStoredInSharedPrefs == Int::class.javaPrimitiveType ->
                sharedPreferences.getInt(key.key, 0)
            // Any other backing class, Set included, ends in error, which throws
            // IllegalStateException; string sets are read through get instead.
            typeStoredInSharedPrefs == String::class.java ||
            typeStoredInSharedPrefs == String::class.java ->
                sharedPreferences.getString(key.key, "")
            else -> error("Type not supported in shared prefs")
        }?.let { storedValue ->
            @Suppress("UNCHECKED_CAST")
            key.transformFromStore(storedValue as BACKING_TYPE)
        })


    /**
     * Copies the returned set with toSet, since SharedPreferences documents that its returned set
     * must not be modified; a null result becomes an empty set.
     */
    override fun get(key: SharedPrefsKey.BasicSharedPrefsKey<Set<String>>, defaultValue: Set<String>): Set<String> =
        sharedPreferences.getStringSet(key.key, defaultValue)?.toSet() ?: setOf()

    override fun <INPUT_TYPE: Any, BACKING_TYPE: Any> set(
        key: SharedPrefsKey<BACKING_TYPE, INPUT_TYPE>,
        value: INPUT_TYPE?,
        typeToStoreInSharedPrefs: Class<BACKING_TYPE>
    ) {
        // All branches share one editor, and the trailing apply updates memory at once and writes
        // to disk in the background.
        sharedPreferences.edit().also { sharedPrefsEditor ->
            when {
                // A null value removes the entry instead of storing anything.
                value == null ->
                    sharedPrefsEditor.remove(key.key)
                // The transformed value is cast to the Java type the Class selected, so a
                // transform returning another type fails here with ClassCastException.
                typeToStoreInSharedPrefs == Long::class.java ||
                typeToStoreInSharedPrefs == Long::class.javaObjectType ||
                typeToStoreInSharedPrefs == Long::class.javaPrimitiveType ->
                    @Suppress("UNCHECKED_CAST") sharedPrefsEditor.putLong(
                        key.key,
                        key.transformToStore(value) as Long
                )
                typeToStoreInSharedPrefs == Boolean::class.java ||
                typeToStoreInSharedPrefs == Boolean::class.javaObjectType ||
                typeToStoreInSharedPrefs == Boolean::class.javaPrimitiveType ->
                    @Suppress("UNCHECKED_CAST") sharedPrefsEditor.putBoolean(
                        key.key,
                        key.transformToStore(value) as Boolean
                    )
                typeToStoreInSharedPrefs == Float::class.java ||
                typeToStoreInSharedPrefs == Float::class.javaObjectType ||
                typeToStoreInSharedPrefs == Float::class.javaPrimitiveType ->
                    @Suppress("UNCHECKED_CAST") sharedPrefsEditor.putFloat(
                        key.key,
                        key.transformToStore(value) as Float
                    )
                typeToStoreInSharedPrefs == Int::class.javaObjectType ||
                typeToStoreInSharedPrefs == Int::class.javaPrimitiveType ->
                    @Suppress("UNCHECKED_CAST") sharedPrefsEditor.putInt(
                        key.key,
                        key.transformToStore(value) as Int
                    )
                typeToStoreInSharedPrefs == String::class.java ||
                typeToStoreInSharedPrefs == String::class.java ->
                    @Suppress("UNCHECKED_CAST") sharedPrefsEditor.putString(
                        key.key,
                        key.transformToStore(value) as String
                    )

            }
        }.apply()
    }

    /**
     * Per the SharedPreferences editor contract, a null value removes the entry.
     */
    override fun <T: Set<String>> set(key: SharedPrefsKey.BasicSharedPrefsKey<T>, value: T?) {
        sharedPreferences.edit()
            .putStringSet(key.key, value)
            .apply()
    }

    override fun clearDataForKey(keyData: SharedPrefsKey.Data) {
        // Removes every entry whose name starts with the prefix, e.g. UserUploadToastCount's Data
        // clears "USER_UPLOAD_TOAST_COUNT_u1" and "USER_UPLOAD_TOAST_COUNT_u2" alike, all in one
        // apply.
        sharedPreferences.all.keys.filter {
            it.startsWith(keyData.keyNamePrefix)
        }.apply {
            sharedPreferences.edit().apply {
                forEach { removeKey ->
                    remove(removeKey)
                }
            }.apply()
        }
    }
}

inline fun <INPUT_TYPE : Any, reified BACKING_TYPE : Any> PrefsReader.getOrNull(
  key: SharedPrefsKey<BACKING_TYPE, INPUT_TYPE>
): INPUT_TYPE? {
  // BACKING_TYPE::class.java yields the boxed Class for primitive types, which the checks in
  // getOrNull accept.
  return getOrNull(key = key, typeStoredInSharedPrefs = BACKING_TYPE::class.java)
}


inline fun <INPUT_TYPE: Any, reified BACKING_TYPE: Any> PrefsReader.getOrDefault(
  key: SharedPrefsKey<BACKING_TYPE, INPUT_TYPE>,
  defaultValue: INPUT_TYPE
): INPUT_TYPE = getOrDefault(key, defaultValue, BACKING_TYPE::class.java)

/**
 * Takes a non-null value; storing null goes through the Class-taking set.
 */
inline fun <INPUT_TYPE: Any, reified BACKING_TYPE: Any> PrefsWriter.set(key: SharedPrefsKey<BACKING_TYPE, INPUT_TYPE>, value: INPUT_TYPE) {
  set(key, value, BACKING_TYPE::class.java)
}

fun PrefsWriter.delete(key: SharedPrefsKey<*, *>) {
  // Clears by the key's Data, so deleting UserUploadToastCount("u1") also removes the counts of
  // every other user sharing that prefix.
  clearDataForKey(keyData = key.data)
}
