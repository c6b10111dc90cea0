/*
 * Stores and reads typed values in Android SharedPreferences under SharedPrefsKey keys. Each key
 * converts between a caller-facing type and a backing primitive or String through its
 * transformToStore and transformFromStore. Reads check that the key exists, pick the getter from
 * the backing class, then transform the result. Writes transform the value, pick the matching
 * putter, or remove the entry when the value is null. String sets use separate overloads that skip
 * transformation, and every write finishes its editor with apply.
 */
package com.telsavik.airtable.corelib.interfaces

import android.content.SharedPreferences

class SharedPrefsStorage(private val sharedPreferences: SharedPreferences) : PrefsWriter, PrefsReader {

    override fun <INPUT_TYPE, BACKING_TYPE : Any> getOrDefault(
        key: SharedPrefsKey<BACKING_TYPE, INPUT_TYPE>,
        defaultValue: INPUT_TYPE,
        typeStoredInSharedPrefs: Class<BACKING_TYPE>
    ): INPUT_TYPE {
        // A missing key, or a transform that yields null, falls back to defaultValue.
        return getOrNull(key, typeStoredInSharedPrefs) ?: defaultValue
    }

    override fun <INPUT_TYPE, BACKING_TYPE : Any> getOrNull(
        key: SharedPrefsKey<BACKING_TYPE, INPUT_TYPE>,
        typeStoredInSharedPrefs: Class<BACKING_TYPE>
    ): INPUT_TYPE? {
        // Without the contains check, the getter defaults below (0L, false, 0f) could not be told
        // apart from stored values, so an absent key yields null instead.
        val backingValue = if (sharedPreferences.contains(key.key)) {
            // Both the primitive and the boxed class may be passed in for numeric/boolean types.
            when (typeStoredInSharedPrefs) {
                Long::class.java,
                Long::class.javaObjectType,
                Long::class.javaPrimitiveType -> sharedPreferences.getLong(key.key, 0L)
                Boolean::class.java,
                Boolean::class.javaObjectType,
                Boolean::class.javaPrimitiveType -> sharedPreferences.getBoolean(key.key, false)
                Float::class.java,
                Float::class.javaObjectType,
                Float::class.javaPrimitiveType -> sharedPreferences.getFloat(key.key, 0f)
                String::class.java -> sharedPreferences.getString(key.key, "")
                else -> throw IllegalStateException("Type not supported in shared prefs")
            } as BACKING_TYPE?
        } else {
            null
        }
        // transformFromStore runs only on a present value, so a null backing value stays null.
        return backingValue?.let { key.transformFromStore(it) }
    }

    override fun get(
        key: SharedPrefsKey.BasicSharedPrefsKey<Set<String>>,
        defaultValue: Set<String>
    ): Set<String> {
        // getStringSet returns defaultValue when the key is absent, and toSet copies the result so
        // callers do not keep the set instance that SharedPreferences handed out.
        val existing = sharedPreferences.getStringSet(key.key, defaultValue)
        return existing?.toSet() ?: emptySet()
    }

    override fun <INPUT_TYPE, BACKING_TYPE : Any> set(
        key: SharedPrefsKey<BACKING_TYPE, INPUT_TYPE>,
        value: INPUT_TYPE,
        typeToStoreInSharedPrefs: Class<BACKING_TYPE>
    ) {
        val prefsEditor = sharedPreferences.edit()
        // Writing null deletes the entry, so a later getOrNull reports it as absent.
        if (value == null) {
            prefsEditor.remove(key.key)
        } else {
            when (typeToStoreInSharedPrefs) {
                Long::class.java,
                Long::class.javaObjectType,
                Long::class.javaPrimitiveType -> {
                    prefsEditor.putLong(key.key, key.transformToStore(value) as Long)
                }
                Boolean::class.java,
                Boolean::class.javaObjectType,
                Boolean::class.javaPrimitiveType -> {
                    prefsEditor.putBoolean(key.key, key.transformToStore(value) as Boolean)
                }
                Float::class.java,
                Float::class.javaObjectType,
                Float::class.javaPrimitiveType -> {
                    prefsEditor.putFloat(key.key, key.transformToStore(value) as Float)
                }
                String::class.java -> {
                    prefsEditor.putString(key.key, key.transformToStore(value) as String)
                }
            }
        }
        prefsEditor.apply()
    }

    override fun <T : Set<String>> set(key: SharedPrefsKey.BasicSharedPrefsKey<T>, value: T?) {
        val prefsEditor = sharedPreferences.edit()
        // Passing a null set to putStringSet removes the key.
        prefsEditor.putStringSet(key.key, value)
        prefsEditor.apply()
    }

    override fun clearDataForKey(keyData: SharedPrefsKey.Data) {
        // Matching is by prefix, so a prefix of "user_" removes both "user_name" and "user_id" but
        // not "name".
        val keysToRemove = sharedPreferences.all.keys.filter { it.startsWith(keyData.keyNamePrefix) }
        val editor = sharedPreferences.edit()
        keysToRemove.forEach(editor::remove)
        editor.apply()
    }
}
