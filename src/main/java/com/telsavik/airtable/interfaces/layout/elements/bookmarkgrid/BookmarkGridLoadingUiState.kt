/*
 * Placeholder UI state that uiState exposes before any content is built.
 */
package com.telsavik.airtable.interfaces.layout.elements.bookmarkgrid

internal object BookmarkGridLoadingUiState : BookmarkGridUiState
