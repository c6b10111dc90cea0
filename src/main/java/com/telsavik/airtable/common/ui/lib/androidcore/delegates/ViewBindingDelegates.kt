/*
 * Builds view bindings from caller-supplied factories: activity and dialog fragment bindings are
 * made once on first access, the fragment binding is cached only while its view lifecycle lives,
 * and the view group variant makes a new binding on each call.
 */
package com.telsavik.airtable.common.ui.lib.androidcore.delegates

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * [viewBinding] for AppCompatActivity. Inflates with the activity's layout inflater.
 */
inline fun <T : ViewBinding> AppCompatActivity.viewBinding(
    crossinline factory: (LayoutInflater) -> T,
): Lazy<T> {
    // NONE skips locking, so the first access must come from one thread; the factory then runs
    // once and the same binding is returned afterwards.
    return lazy(LazyThreadSafetyMode.NONE) { factory.invoke(layoutInflater) }
}

/**
 * [viewBinding] for Fragment. Binds to the fragment's view and caches the binding until the
 * view lifecycle is destroyed.
 */
inline fun <T : ViewBinding> Fragment.viewBinding(
    crossinline factory: (View) -> T,
): ReadOnlyProperty<Fragment, T> = object : ReadOnlyProperty<Fragment, T>, DefaultLifecycleObserver {
    private var binding: T? = null
    override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        return binding ?: run {
            val view = this@viewBinding.requireView()
            val newViewBinding = factory.invoke(view)
            // Every state but DESTROYED is at least INITIALIZED, so a live view lifecycle gets
            // this observer and the binding is cached; otherwise the binding is returned uncached
            // and rebuilt on each read.
            if (this@viewBinding.viewLifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.INITIALIZED)) {
                this@viewBinding.viewLifecycleOwner.lifecycle.addObserver(this)
                binding = newViewBinding
            }
            return newViewBinding
        }
    }

    // Clearing here makes the next read after the view is recreated bind the new view.
    override fun onDestroy(owner: LifecycleOwner) {
        binding = null
    }
}

/**
 * [viewBinding] for DialogFragment. Inflates with the dialog fragment's layout inflater.
 */
inline fun <T : ViewBinding> DialogFragment.viewBinding(
    crossinline factory: (LayoutInflater) -> T,
): Lazy<T> {
    return lazy(LazyThreadSafetyMode.NONE) { factory.invoke(layoutInflater) }
}

/**
* [viewBinding] for ViewGroup.
*/
inline fun <T : ViewBinding> ViewGroup.viewBinding(
    crossinline factory: (LayoutInflater, ViewGroup, Boolean) -> T
): T = factory.invoke(LayoutInflater.from(context), this, false)
