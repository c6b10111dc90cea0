package com.telsavik.airtable.app

import com.telsavik.airtable.sync.WebClientContainer
import com.telsavik.http.realtime.RealtimePushRouter
import javax.inject.Inject

/**
 * Holds these dependencies so that they are created together with this class.
 */
class MainThreadStartDependencies @Inject constructor(
    private val webClientContainer: WebClientContainer,
    private val realtimePushRouter: RealtimePushRouter
)
