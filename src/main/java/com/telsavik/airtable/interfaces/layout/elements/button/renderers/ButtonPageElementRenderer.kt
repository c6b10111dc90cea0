package com.telsavik.airtable.interfaces.layout.elements.button.renderers

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.telsavik.airtable.model.lib.interfaces.PageElement

/**
 * To add support for a new button action:
 * 1. implement this interface and add it as @Provide function to ButtonPageElementActionModule
 * 2. add a type key annotation for the button page element action to ButtonPageElementActionKey
 */
interface ButtonPageElementRenderer {
    /**
     * Called from composition, so implementations may read composition locals and create scoped
     * view models.
     */
    @Composable
    fun Content(element: PageElement.Button, modifier: Modifier)
}
