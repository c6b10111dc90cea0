/*
 * Three scroll states: Idle, Horizontal or Vertical.
 */
package com.telsavik.airtable.common.ui.compose.lazygrid

enum class ScrollDirection {
    Idle, Horizontal, Vertical
}
