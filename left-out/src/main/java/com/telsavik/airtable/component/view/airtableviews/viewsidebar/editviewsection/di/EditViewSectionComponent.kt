/*
 * Dagger component that builds an EditViewSectionPresenter from the bindings in
 * EditViewSectionModule plus whatever SessionComponent exposes. Objects scoped with
 * EditViewSectionSingleton exist once per built component.
 */
package com.telsavik.airtable.component.view.airtableviews.viewsidebar.editviewsection.di

import com.telsavik.airtable.component.view.airtableviews.viewsidebar.editviewsection.EditViewSectionPresenter
import com.telsavik.airtable.dagger.SessionComponent
import dagger.Component

@EditViewSectionSingleton
@Component(
    dependencies = [SessionComponent::class],
    modules = [EditViewSectionModule::class]
)
interface EditViewSectionComponent {

    fun editViewSectionPresenter(): EditViewSectionPresenter

    /**
     * Dagger's generated builder throws IllegalStateException from build() if sessionComponent()
     * was never called.
     */
    @Component.Builder
    interface Builder {
        fun sessionComponent(sessionComponent: SessionComponent): Builder

        fun build(): EditViewSectionComponent
    }

}
