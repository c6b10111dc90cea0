package com.telsavik.airtable.interfaces.layout.elements.recordcontainer

/**
 * Tracks whether a tab tap, not the user, drove the current scroll.
 */
enum class AnchorTriggeredScrollStatus {
    NotTriggered, //default state - hasn't been triggered or already reset
    Triggered,
    Finished, //reset to NotTriggered once the user scrolls again
}
