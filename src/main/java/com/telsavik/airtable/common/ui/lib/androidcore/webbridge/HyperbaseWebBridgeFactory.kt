/*
 * Lets Dagger build a HyperbaseWebBridge from a caller-given bridge name and weak web view
 * reference, injecting its remaining dependencies.
 */
package com.telsavik.airtable.common.ui.lib.androidcore.webbridge

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import java.lang.ref.WeakReference

@AssistedFactory
interface HyperbaseWebBridgeFactory {
    /**
     * The "bridgeName" and "webView" keys must match the bridge constructor's assisted parameters.
     */
    fun create(
        @Assisted("bridgeName") bridgeName: String,
        @Assisted("webView") webViewRef: WeakReference<BridgeWebViewContract>
    ): HyperbaseWebBridge
}
