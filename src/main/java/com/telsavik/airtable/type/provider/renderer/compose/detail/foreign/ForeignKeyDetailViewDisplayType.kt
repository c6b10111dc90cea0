/*
 * Defines exactly two constant choices, CHIP and CARD, carrying no data or behavior.
 */
package com.telsavik.airtable.type.provider.renderer.compose.detail.foreign

enum class ForeignKeyDetailViewDisplayType {
    CHIP,
    CARD
}
