/*
 * String preference stored as String, passing the String class so BaseSharedPreference reads and
 * writes that type.
 */
package com.telsavik.airtable.android.core.lib.interfaces

class StringSharedPreference(
    key: SharedPrefsKey.BasicSharedPrefsKey<String>,
    defaultValue: String,
    sharedPrefsStorage: SharedPrefsStorage,
) : BaseSharedPreference<String, String>(key, defaultValue, String::class.java, sharedPrefsStorage)
