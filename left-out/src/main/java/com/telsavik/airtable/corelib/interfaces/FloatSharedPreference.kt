/*
 * Float preference whose input type and stored class are both Float.
 */
package com.telsavik.airtable.corelib.interfaces

class FloatSharedPreference(
  key: SharedPrefsKey.BasicSharedPrefsKey<Float>,
  defaultValue: Float,
  sharedPrefsStorage: SharedPrefsStorage
) : BaseSharedPreference<Float, Float>(key, defaultValue, Float::class.java, sharedPrefsStorage)
