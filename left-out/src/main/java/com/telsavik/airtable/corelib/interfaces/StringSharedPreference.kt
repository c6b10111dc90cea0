/*
 * Binds a String preference key and default to a SharedPrefsStorage, storing the value directly as
 * a String.
 */
package com.telsavik.airtable.corelib.interfaces

class StringSharedPreference(
    key: SharedPrefsKey.BasicSharedPrefsKey<String>,
    defaultValue: String,
    sharedPrefsStorage: SharedPrefsStorage,
) : BaseSharedPreference<String, String>(
    key = key,
    defaultValue = defaultValue,
    typeToStoreInSharedPrefs = String::class.java,
    sharedPrefsStorage = sharedPrefsStorage
)
