package com.telsavik.airtable.common.ui.lib.androidcore.companions

import android.os.Parcelable

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner

/**
 * Listens for a [RESULT] posted under the companion's result key and passes it to [callback].
 */
fun <FRAGMENT: Fragment, RESULT: Parcelable, FRAGMENT_COMPANION: FragmentCompanionWithResults<FRAGMENT, RESULT>> FragmentManager.listenForResultFromFragment(
    fragmentCompanion: FRAGMENT_COMPANION,
    lifecycleOwner: LifecycleOwner,
    callback: (RESULT) -> Unit,
) {
    // The listener is tied to lifecycleOwner, so results are delivered only while it is at least
    // started and the registration is removed when it is destroyed.
    setFragmentResultListener(
        fragmentCompanion.fragmentResultKey,
        lifecycleOwner,
        { key, bundle ->
            val result = bundle.getParcelable<RESULT>(fragmentCompanion.fragmentBundleKey)
                ?: throw IllegalArgumentException("Received a result from the key $key, but the parcelable was not found in the Bundle.")
            // A result posted under the right key but without the bundle entry throws rather than
            // being dropped silently.
            callback(result)
        }
    )
}
