/*
 * Vertical direction a view moves when it slides in or out.
 */
package com.telsavik.airtable.util.ui

enum class SlideDirection {
    UP, DOWN
}
