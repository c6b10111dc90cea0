/*
 * Names the two button styles, outline and solid.
 */
package com.telsavik.airtable.common.ui.compose.component.button

enum class AirtableButtonStyle {
    OUTLINE,
    SOLID,
}
