package com.telsavik.airtable.android.core.lib.interfaces

/**
 * Reified BACKING_TYPE supplies its Class at the call site, so callers name only the key and never
 * pass the stored type.
 */
inline fun <INPUT_TYPE : Any, reified BACKING_TYPE : Any> PrefsReader.getOrNull(
  key: SharedPrefsKey<BACKING_TYPE, INPUT_TYPE>
): INPUT_TYPE? {
  return getOrNull(key = key, typeStoredInSharedPrefs = BACKING_TYPE::class.java)
}


inline fun <INPUT_TYPE: Any, reified BACKING_TYPE: Any> PrefsReader.getOrDefault(
  key: SharedPrefsKey<BACKING_TYPE, INPUT_TYPE>,
  defaultValue: INPUT_TYPE
): INPUT_TYPE = getOrDefault(key, defaultValue, BACKING_TYPE::class.java)

inline fun <INPUT_TYPE: Any, reified BACKING_TYPE: Any> PrefsWriter.set(key: SharedPrefsKey<BACKING_TYPE, INPUT_TYPE>, value: INPUT_TYPE) {
  set(key, value, BACKING_TYPE::class.java)
}

/**
 * Removes whatever is stored under key.data, regardless of both type parameters.
 */
fun PrefsWriter.delete(key: SharedPrefsKey<*, *>) {
  clearDataForKey(keyData = key.data)
}
