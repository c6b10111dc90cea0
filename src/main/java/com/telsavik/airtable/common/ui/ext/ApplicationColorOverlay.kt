/*
 * Text overlay tone for a background; LIGHT is chosen for dark colors.
 */
package com.telsavik.airtable.common.ui.ext

enum class ApplicationColorOverlay {
    DARK,
    LIGHT
}
