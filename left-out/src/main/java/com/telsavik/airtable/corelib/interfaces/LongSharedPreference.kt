/*
 * Long preference whose input type and stored class are both Long.
 */
package com.telsavik.airtable.corelib.interfaces

class LongSharedPreference(
  key: SharedPrefsKey.BasicSharedPrefsKey<Long>,
  defaultValue: Long,
  sharedPrefsStorage: SharedPrefsStorage
) : BaseSharedPreference<Long, Long>(key, defaultValue, Long::class.java, sharedPrefsStorage)
