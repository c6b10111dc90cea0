/*
 * Wraps one preference: each method forwards the fixed key and backing class to
 * SharedPrefsStorage, and getOrDefault also passes the default given at construction, so
 * subclasses only choose types.
 */
package com.telsavik.airtable.android.core.lib.interfaces

open class BaseSharedPreference<INPUT_TYPE : Any, BACKING_TYPE : Any>(
    private val key: SharedPrefsKey<BACKING_TYPE, INPUT_TYPE>,
    private val defaultValue: INPUT_TYPE,
    private val typeToStoreInSharedPrefs: Class<BACKING_TYPE>,
    private val sharedPrefsStorage: SharedPrefsStorage,
) {
    fun getOrDefault(): INPUT_TYPE = sharedPrefsStorage.getOrDefault(key, defaultValue, typeToStoreInSharedPrefs)

    fun getOrNull(): INPUT_TYPE? = sharedPrefsStorage.getOrNull(key, typeToStoreInSharedPrefs)

    fun setValue(value: INPUT_TYPE) = sharedPrefsStorage.set(key, value, typeToStoreInSharedPrefs)
}
