@file:JvmName("ViewModelConfigurationSubscriberKt")

package com.telsavik.airtable.common.ui.lib.androidcore.viewmodel

/**
 * Returns a fresh subscriber with no configuration yet; configStream emits nothing until one is
 * set.
 */
fun <T : Any> ViewModelConfigurationSubscriber(): ViewModelConfigurationSubscriber<T> =
    ViewModelConfigurationSubscriberPlugin<T>()
