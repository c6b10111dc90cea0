package com.telsavik.airtable.android.core.lib.interfaces

interface PrefsWriter {
    /**
     * NOTE: when using this, be sure to set the [typeToStoreInSharedPrefs] to the
     * [BACKING_TYPE] the value is stored as in shared preferences.
     * You can use a [SharedPrefsKey.BasicSharedPrefsKey] if your only operation
     * on this key is to read / write a StringSet; it will type check for you.
     */
    operator fun <INPUT_TYPE : Any, BACKING_TYPE : Any> set(
        key: SharedPrefsKey<BACKING_TYPE, INPUT_TYPE>,
        value: INPUT_TYPE?,
        typeToStoreInSharedPrefs: Class<BACKING_TYPE>,
    )

    /**
     * The Set<String> bound lets the compiler check the value type, so no backing class is passed.
     */
    operator fun <T : Set<String>> set(key: SharedPrefsKey.BasicSharedPrefsKey<T>, value: T?)

    /**
     * Takes the key's Data rather than a typed key, so any key can be cleared whatever its types.
     */
    fun clearDataForKey(keyData: SharedPrefsKey.Data)
}
