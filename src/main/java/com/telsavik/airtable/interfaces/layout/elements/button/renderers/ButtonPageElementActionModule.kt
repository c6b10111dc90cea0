/*
 * Registers one button renderer per button action class into a Dagger multibound map, which
 * ButtonPageElementRendererFactory injects and looks up by the action's runtime class. Each
 * provider function pairs a ButtonPageElementActionKey naming an action subtype with the renderer
 * it returns. Supporting a new action needs a renderer plus a provider here carrying its key; the
 * interface itself declares no bindings.
 */
package com.telsavik.airtable.interfaces.layout.elements.button.renderers

import com.telsavik.airtable.model.lib.interfaces.buttons.ButtonPageElementAction
import dagger.Provides
import dagger.multibindings.IntoMap

@dagger.Module
interface ButtonPageElementActionModule {
    companion object {
        /**
         * The Unknown action gets the same unsupported renderer the factory falls back to for
         * classes with no map entry, so both paths render alike.
         */
        @ButtonPageElementActionKey(ButtonPageElementAction.Unknown::class)
        @Provides
        @IntoMap
        fun provideUnknownButtonRenderer(): ButtonPageElementRenderer {
            return UnsupportedButtonPageElementRenderer
        }

        /**
         * Every key must be a distinct class, because Dagger rejects two map entries with the same
         * key when it builds the graph.
         */
        @ButtonPageElementActionKey(ButtonPageElementAction.NavigateToStaticUrl::class)
        @Provides
        @IntoMap
        fun provideNavigateToStaticUrlButtonPageElementRenderer(): ButtonPageElementRenderer {
            return NavigateToStaticUrlButtonPageElementRenderer
        }

        @ButtonPageElementActionKey(ButtonPageElementAction.UpdateRow::class)
        @Provides
        @IntoMap
        fun provideUpdateRowButtonPageElementRenderer(): ButtonPageElementRenderer {
            return UpdateRowButtonPageElementRenderer
        }

        @ButtonPageElementActionKey(ButtonPageElementAction.CopyLinkToRow::class)
        @Provides
        @IntoMap
        fun provideCopyLinkToRecordButtonPageElementRenderer(): ButtonPageElementRenderer {
            return CopyLinkToRecordButtonPageElementRenderer
        }

        @ButtonPageElementActionKey(ButtonPageElementAction.NavigateToRowUrl::class)
        @Provides
        @IntoMap
        fun provideNavigateToRowUrlButtonPageElementRenderer(): ButtonPageElementRenderer {
            return NavigateToRowUrlButtonPageElementRenderer
        }

        @ButtonPageElementActionKey(ButtonPageElementAction.DeleteRow::class)
        @Provides
        @IntoMap
        fun providesDeleteRowButtonPageElementRenderer(): ButtonPageElementRenderer {
            return DeleteRowButtonPageElementRenderer
        }

        @ButtonPageElementActionKey(ButtonPageElementAction.NavigateToSelectedPage::class)
        @Provides
        @IntoMap
        fun provideNavigateToSelectedPageButtonPageElementRenderer(): ButtonPageElementRenderer {
            return NavigateToSelectedPageButtonPageElementRenderer
        }

        @ButtonPageElementActionKey(ButtonPageElementAction.TriggerWorkflow::class)
        @Provides
        @IntoMap
        fun provideTriggerWorkflowButtonPageElementRenderer(): ButtonPageElementRenderer {
            return TriggerWorkflowButtonPageElementRenderer
        }

        @ButtonPageElementActionKey(ButtonPageElementAction.AddForeignRow::class)
        @Provides
        @IntoMap
        fun provideAddForeignRowButtonPageElementRenderer(): ButtonPageElementRenderer {
            return AddForeignRowButtonPageElementRenderer
        }
    }
}
