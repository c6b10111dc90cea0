/*
 * Boolean preference stored as Boolean, passing the Boolean class so BaseSharedPreference reads
 * and writes that type.
 */
package com.telsavik.airtable.android.core.lib.interfaces

class BooleanSharedPreference(
    key: SharedPrefsKey.BasicSharedPrefsKey<Boolean>,
    defaultValue: Boolean,
    sharedPrefsStorage: SharedPrefsStorage,
) : BaseSharedPreference<Boolean, Boolean>(key, defaultValue, Boolean::class.java, sharedPrefsStorage)
