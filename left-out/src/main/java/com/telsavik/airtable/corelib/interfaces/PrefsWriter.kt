/*
 * Write side matching PrefsReader: clears a key's data, stores a nullable string set, or stores a
 * typed value.
 */
package com.telsavik.airtable.corelib.interfaces

interface PrefsWriter {
  fun clearDataForKey(keyData: SharedPrefsKey.Data)

  fun <T : Set<String>> set(key: SharedPrefsKey.BasicSharedPrefsKey<T>, value: T?)
  fun <INPUT_TYPE, BACKING_TYPE : Any> set(
    key: SharedPrefsKey<BACKING_TYPE, INPUT_TYPE>,
    value: INPUT_TYPE,
    typeToStoreInSharedPrefs: Class<BACKING_TYPE>
  )
}
