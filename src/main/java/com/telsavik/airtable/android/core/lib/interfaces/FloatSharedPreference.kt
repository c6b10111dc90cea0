/*
 * Float preference stored as Float, passing the Float class so BaseSharedPreference reads and
 * writes that type.
 */
package com.telsavik.airtable.android.core.lib.interfaces

class FloatSharedPreference(
    key: SharedPrefsKey.BasicSharedPrefsKey<Float>,
    defaultValue: Float,
    sharedPrefsStorage: SharedPrefsStorage,
) : BaseSharedPreference<Float, Float>(key, defaultValue, Float::class.java, sharedPrefsStorage)
