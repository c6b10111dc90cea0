/*
 * Names three sharing steps, and their declaration order gives them the ordinals 0, 1 and 2.
 */
package com.telsavik.airtable.interfaces.bottomsheets.sharing

enum class InterfaceSharingStep {
    SELECT_COLLABORATORS,
    SELECT_INTERFACES,
    SET_MESSAGE_AND_SHARE
}
