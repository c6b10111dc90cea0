package com.telsavik.airtable.type.provider.renderer.compose.detail.collaborator

/**
 * Milliseconds between a selection and the bottom sheet closing; raising it keeps the sheet open
 * longer after each pick.
 */
internal const val PostSelectCloseDelayMs = 200L
