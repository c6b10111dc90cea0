/*
 * Read side of preference storage: a string-set read with a caller-supplied default, plus typed
 * reads that return either a default or null.
 */
package com.telsavik.airtable.corelib.interfaces

interface PrefsReader {
  fun get(key: SharedPrefsKey.BasicSharedPrefsKey<Set<String>>, defaultValue: Set<String>): Set<String>
  fun <INPUT_TYPE, BACKING_TYPE : Any> getOrDefault(
    key: SharedPrefsKey<BACKING_TYPE, INPUT_TYPE>,
    defaultValue: INPUT_TYPE,
    typeStoredInSharedPrefs: Class<BACKING_TYPE>
  ): INPUT_TYPE

  fun <INPUT_TYPE, BACKING_TYPE : Any> getOrNull(
    key: SharedPrefsKey<BACKING_TYPE, INPUT_TYPE>,
    typeStoredInSharedPrefs: Class<BACKING_TYPE>
  ): INPUT_TYPE?
}
