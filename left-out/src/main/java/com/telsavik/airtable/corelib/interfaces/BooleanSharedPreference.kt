/*
 * Boolean preference whose input type and stored class are both Boolean.
 */
package com.telsavik.airtable.corelib.interfaces

class BooleanSharedPreference(
  key: SharedPrefsKey.BasicSharedPrefsKey<Boolean>,
  defaultValue: Boolean,
  sharedPrefsStorage: SharedPrefsStorage
) : BaseSharedPreference<Boolean, Boolean>(key, defaultValue, Boolean::class.java, sharedPrefsStorage)
