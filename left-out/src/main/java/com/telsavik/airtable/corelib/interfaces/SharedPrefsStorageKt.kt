/*
 * Lets callers read and write preferences without passing a Class. Each inline function uses its
 * reified BACKING_TYPE to supply BACKING_TYPE::class.java to the matching PrefsReader or
 * PrefsWriter method. delete clears every stored entry whose name starts with the key's data
 * prefix.
 */
@file:JvmName("SharedPrefsStorageKt")

package com.telsavik.airtable.corelib.interfaces

inline fun <INPUT_TYPE : Any, reified BACKING_TYPE : Any> PrefsReader.getOrNull(
    key: SharedPrefsKey<BACKING_TYPE, INPUT_TYPE>
): INPUT_TYPE? {
    return getOrNull(
        key = key,
        typeStoredInSharedPrefs = BACKING_TYPE::class.java
    )
}

inline fun <INPUT_TYPE : Any, reified BACKING_TYPE : Any> PrefsReader.getOrDefault(
    key: SharedPrefsKey<BACKING_TYPE, INPUT_TYPE>,
    defaultValue: INPUT_TYPE,
): INPUT_TYPE {
    return getOrDefault(
        key = key,
        defaultValue = defaultValue,
        typeStoredInSharedPrefs = BACKING_TYPE::class.java
    )
}

inline fun <INPUT_TYPE : Any, reified BACKING_TYPE : Any> PrefsWriter.set(
    key: SharedPrefsKey<BACKING_TYPE, INPUT_TYPE>,
    value: INPUT_TYPE?,
) {
    set(
        key = key,
        value = value,
        typeToStoreInSharedPrefs = BACKING_TYPE::class.java
    )
}

fun PrefsWriter.delete(key: SharedPrefsKey<*, *>) = clearDataForKey(key.data)
