@file:JvmName("ViewInjectorProviderKt")

package com.telsavik.airtable.dagger

import android.view.View

/**
 * Walks up the parent chain until some ancestor implements ViewInjectorProvider. Returns null when
 * the chain ends at a non-View parent or when the view is detached.
 */
@Suppress("RECURSIVE_PROPERTY_ACCESSOR") // the recursion is on the parent view, not on this receiver
val View.injector: LoggedInViewComponent?
    get() = when (val parent = parent) {
        is ViewInjectorProvider -> parent.injector
        is View -> parent.injector // We use the recursive property accessor here to traverse the parent hierarchy.
        else -> null
    }
