/*
 * Session-scoped graph built from ApplicationComponent, an AirtableBus and a MobileSession;
 * SessionModule adds the session manager, mutator and foreign-table-rows access, and each
 * @SessionSingleton binding lives exactly as long as one built component.
 */
package com.telsavik.airtable.dagger

import com.telsavik.airtable.model.api.MobileSession
import com.telsavik.airtable.sync.AirtableBus
import dagger.BindsInstance
import dagger.Component

/** The dagger component for a Mobile Session */
@SessionSingleton
@Component(
    modules = [SessionModule::class],
    dependencies = [ApplicationComponent::class]
)
interface SessionComponent : SessionDependencies {

    @Component.Builder
    interface Builder {
        @BindsInstance
        fun airtableBus(airtableBus: AirtableBus): SessionComponent.Builder

        fun applicationComponent(applicationComponent: ApplicationComponent): SessionComponent.Builder

        @BindsInstance
        fun mobileSession(mobileSession: MobileSession): SessionComponent.Builder

        fun build(): SessionComponent
    }
}
