/*
 * Hilt-injected view model whose one method passes a button action to
 * ButtonPageElementRendererFactory and returns the renderer it creates, which ButtonPageElement
 * then draws. It holds no state of its own between calls.
 */
package com.telsavik.airtable.interfaces.layout.elements.button

import androidx.lifecycle.ViewModel
import com.telsavik.airtable.interfaces.layout.elements.button.renderers.ButtonPageElementRenderer
import com.telsavik.airtable.interfaces.layout.elements.button.renderers.ButtonPageElementRendererFactory
import com.telsavik.airtable.model.lib.interfaces.buttons.ButtonPageElementAction
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class ButtonPageElementViewModel @Inject constructor(
    private val buttonPageElementRendererFactory: ButtonPageElementRendererFactory,
) : ViewModel() {

    /**
     * Create a renderer for the given action.
     */
    fun createRenderer(action: ButtonPageElementAction): ButtonPageElementRenderer =
        buttonPageElementRendererFactory.create(action)
}
