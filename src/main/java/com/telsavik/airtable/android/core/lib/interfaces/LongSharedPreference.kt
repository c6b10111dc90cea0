/*
 * Long preference stored as Long, passing the Long class so BaseSharedPreference reads and writes
 * that type.
 */
package com.telsavik.airtable.android.core.lib.interfaces

class LongSharedPreference(
    key: SharedPrefsKey.BasicSharedPrefsKey<Long>,
    defaultValue: Long,
    sharedPrefsStorage: SharedPrefsStorage,
) : BaseSharedPreference<Long, Long>(key, defaultValue, Long::class.java, sharedPrefsStorage)
