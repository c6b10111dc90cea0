/*
 * Declares typed preference reads. Each key pairs a backing type, passed in as a Class for the
 * stored value, with the input type handed back to callers.
 */
package com.telsavik.airtable.android.core.lib.interfaces

interface PrefsReader {
  fun <INPUT_TYPE : Any, BACKING_TYPE : Any> getOrDefault(
    key: SharedPrefsKey<BACKING_TYPE, INPUT_TYPE>,
    defaultValue: INPUT_TYPE,
    typeStoredInSharedPrefs: Class<BACKING_TYPE>,
  ): INPUT_TYPE

  fun <INPUT_TYPE : Any, BACKING_TYPE : Any> getOrNull(
    key: SharedPrefsKey<BACKING_TYPE, INPUT_TYPE>,
    typeStoredInSharedPrefs: Class<BACKING_TYPE>,
  ): INPUT_TYPE?

  operator fun get(
    key: SharedPrefsKey.BasicSharedPrefsKey<Set<String>>,
    defaultValue: Set<String>,
  ): Set<String>
}
