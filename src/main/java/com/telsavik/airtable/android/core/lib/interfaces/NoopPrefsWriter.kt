/*
 * Implements PrefsWriter with empty bodies, so every set and clear call is discarded, nothing is
 * stored, and no call fails.
 */
package com.telsavik.airtable.android.core.lib.interfaces

class NoopPrefsWriter : PrefsWriter {
    override fun <T : Set<String>> set(key: SharedPrefsKey.BasicSharedPrefsKey<T>, value: T?) {
        // noop
    }

    override fun <INPUT_TYPE : Any, BACKING_TYPE : Any> set(key: SharedPrefsKey<BACKING_TYPE, INPUT_TYPE>, value: INPUT_TYPE?, typeToStoreInSharedPrefs: Class<BACKING_TYPE>) {
        // noop
    }

    override fun clearDataForKey(keyData: SharedPrefsKey.Data) {
        // noop
    }
}
