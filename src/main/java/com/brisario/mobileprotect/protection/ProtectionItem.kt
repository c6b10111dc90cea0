/*
 * Subclasses supply a key; its config entry is looked up lazily only once, so it stays null if
 * MobileProtect's config was unset at first use.
 */
package com.brisario.mobileprotect.protection

import com.brisario.mobileprotect.IndividualConfig
import com.brisario.mobileprotect.MobileProtect

abstract class ProtectionItem {
    abstract val protectionItem: String
    val config: IndividualConfig? by lazy { MobileProtect._config?.individualConfigMap?.get(protectionItem) }
    val shouldBlock: Boolean
        get() = config?.isEnabled == true
}
