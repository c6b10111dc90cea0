/*
 * Keeps one current SessionComponent, starting with one built on MobileSession.EMPTY_SESSION and a
 * new main-thread AirtableBus. Setting or clearing a session builds a fresh component but passes
 * in the current bus, so the same bus object stays in use across session changes while the
 * session-scoped objects are rebuilt.
 */
package com.telsavik.airtable.dagger

import com.telsavik.airtable.model.api.MobileSession
import com.telsavik.airtable.sync.AirtableBus
import com.squareup.otto.ThreadEnforcer
import javax.inject.Inject

@AppSingleton
class SessionComponentProviderImpl @Inject constructor(
    private val applicationComponent: ApplicationComponent
) : SessionComponentProvider {

    private var component: SessionComponent = buildDefaultSessionComponent()

    override fun getActiveSessionComponent(): SessionComponent = component

    override fun clearSessionComponent() {
        // Reads the bus from the old component before reassigning, so the empty-session graph
        // keeps the existing bus.
        component = buildDefaultSessionComponent(bus = component.bus())
    }

    override fun setActiveSession(mobileSession: MobileSession) {
        component = DaggerSessionComponent.builder()
            .applicationComponent(applicationComponent)
            .mobileSession(mobileSession)
            .airtableBus(component.bus())
            .build()
    }

    private fun buildDefaultSessionComponent(): SessionComponent {
        return buildDefaultSessionComponent(AirtableBus(ThreadEnforcer.MAIN))
    }

    private fun buildDefaultSessionComponent(bus: AirtableBus): SessionComponent {
        return DaggerSessionComponent.builder()
            .applicationComponent(applicationComponent)
            .mobileSession(MobileSession.EMPTY_SESSION)
            .airtableBus(bus)
            .build()

    }
}
