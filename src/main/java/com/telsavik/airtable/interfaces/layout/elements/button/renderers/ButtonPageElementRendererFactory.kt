/*
 * Picks the renderer for a button action from the Dagger map, falling back to the unsupported
 * renderer when no entry exists.
 */
package com.telsavik.airtable.interfaces.layout.elements.button.renderers

import com.telsavik.airtable.model.lib.interfaces.buttons.ButtonPageElementAction
import dagger.Reusable
import javax.inject.Inject
import javax.inject.Provider

@Reusable
class ButtonPageElementRendererFactory @Inject constructor(
    private val rendererMap: Map<Class<out ButtonPageElementAction>, @JvmSuppressWildcards Provider<ButtonPageElementRenderer>>
) {
    fun <ACTION : ButtonPageElementAction> create(action: ACTION): ButtonPageElementRenderer {
        // The lookup uses the exact runtime class, so a subclass of a registered action finds no
        // entry.
        return rendererMap[action.javaClass]?.get() ?: UnsupportedButtonPageElementRenderer
    }
}
