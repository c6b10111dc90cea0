/*
 * Defines a closed set of four stateless states: idle, redirecting, ready to redirect and
 * redirected.
 */
package com.telsavik.airtable.component.view

internal sealed interface SecureBrowserManagerState {
    data object Idle : SecureBrowserManagerState
    data object Redirecting : SecureBrowserManagerState
    data object ReadyToRedirect : SecureBrowserManagerState
    data object Redirected : SecureBrowserManagerState
}
