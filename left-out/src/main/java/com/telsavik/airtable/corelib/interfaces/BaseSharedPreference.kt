/*
 * Binds one key, its default and its stored class to a SharedPrefsStorage, so callers read or
 * write a single preference without passing those three each time.
 */
package com.telsavik.airtable.corelib.interfaces

open class BaseSharedPreference<INPUT_TYPE : Any, BACKING_TYPE: Any>(
    private val key: SharedPrefsKey<BACKING_TYPE, INPUT_TYPE>,
    private val defaultValue: INPUT_TYPE,
    private val typeToStoreInSharedPrefs: Class<BACKING_TYPE>,
    private val sharedPrefsStorage: SharedPrefsStorage
) {
  fun getOrDefault(): INPUT_TYPE = sharedPrefsStorage.getOrDefault(key, defaultValue, typeToStoreInSharedPrefs)
  fun getOrNull(): INPUT_TYPE? = sharedPrefsStorage.getOrNull(key, typeToStoreInSharedPrefs)
  fun setValue(value: INPUT_TYPE) = sharedPrefsStorage.set(key, value, typeToStoreInSharedPrefs)
}
