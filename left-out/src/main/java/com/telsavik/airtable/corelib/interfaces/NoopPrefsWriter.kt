/*
 * PrefsWriter whose every method returns Unit and does nothing, so all writes and clears passed to
 * it are dropped.
 */
package com.telsavik.airtable.corelib.interfaces

class NoopPrefsWriter : PrefsWriter {
  override fun clearDataForKey(keyData: SharedPrefsKey.Data) = Unit

  override fun <T : Set<String>> set(key: SharedPrefsKey.BasicSharedPrefsKey<T>, value: T?) = Unit

  override fun <INPUT_TYPE, BACKING_TYPE : Any> set(
    key: SharedPrefsKey<BACKING_TYPE, INPUT_TYPE>,
    value: INPUT_TYPE,
    typeToStoreInSharedPrefs: Class<BACKING_TYPE>
  ) = Unit
}
