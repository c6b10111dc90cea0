package com.telsavik.airtable.common.ui.lib.androidcore.delegates

import androidx.appcompat.app.AppCompatActivity

/**
 * Lazily reads the string extra stored under [extraKey] from the activity's intent.
 */
fun AppCompatActivity.stringExtra(extraKey: String) = lazy(mode = LazyThreadSafetyMode.NONE) {
    // The intent is read on first access only; later changes to the intent are not seen. NONE
    // skips locking, so access is expected from one thread.
    intent.getStringExtra(extraKey)
}
