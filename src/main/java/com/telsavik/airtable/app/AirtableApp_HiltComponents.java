package com.telsavik.airtable.app;

import androidx.hilt.work.HiltWrapper_WorkerFactoryModule;

import com.telsavik.airtable.activity.homescreen.favorites.FavoritesViewModel_HiltModules;
import com.telsavik.airtable.activity.homescreen.home.HomescreenHomeFragment_GeneratedInjector;
import com.telsavik.airtable.activity.search.AirtableViewUiEventViewModel_HiltModules;
import com.telsavik.airtable.activity.search.ui.fragments.SearchNoResultsFragment_GeneratedInjector;
import com.telsavik.airtable.activity.search.ui.fragments.SearchNoResultsViewModel_HiltModules;
import com.telsavik.airtable.activity.search.ui.fragments.SearchSuggestionSelectionViewModel_HiltModules;
import com.telsavik.airtable.activity.search.ui.fragments.SearchSuggestionsFragment_GeneratedInjector;
import com.telsavik.airtable.android.lib.datastore.di.DataStoreModule;
import com.telsavik.airtable.android.vegachart.VegaChartEntryPoint;
import com.telsavik.airtable.annotations.PerActivity;
import com.telsavik.airtable.annotations.PerFragment;
import com.telsavik.airtable.component.view.ApplicationIconPickerView_GeneratedInjector;
import com.telsavik.airtable.component.view.airtableviews.gallery.fragment.GalleryViewFragmentViewModel_HiltModules;
import com.telsavik.airtable.component.view.airtableviews.kanban.fragment.KanbanFragmentViewModel_HiltModules;
import com.telsavik.airtable.component.view.applicationcolorpicker.ApplicationColorPickerViewModel_HiltModules;
import com.telsavik.airtable.dagger.ApplicationCoreModule;
import com.telsavik.airtable.dagger.ApplicationModule;
import com.telsavik.airtable.dagger.ColumnDataProviderModule;
import com.telsavik.airtable.dagger.HttpClientsModule;
import com.telsavik.airtable.dagger.feature.LoggedInFeatureSingleton;
import com.telsavik.airtable.dagger.logging.LoggingModule;
import com.telsavik.airtable.dagger.sar.HiltWrapper_SarModule;
import com.telsavik.airtable.dagger.schedulers.AirtableSchedulersModule;
import com.telsavik.airtable.dagger.session.SessionModule;
import com.telsavik.airtable.dagger.session.bridges.UserSessionActiveModelsBridgeModule;
import com.telsavik.airtable.dagger.session.bridges.UserSessionObservableBridgeModule;
import com.telsavik.airtable.dagger.sharedprefs.SharedPrefsModule;
import com.telsavik.airtable.dependencytools.components.CommonAirtableModule;
import com.telsavik.airtable.dependencytools.components.ReleaseCommonAirtableModule;
import com.telsavik.airtable.di.ReleaseAppInitModule;
import com.telsavik.airtable.di.ReleaseHttpClientsModule;
import com.telsavik.airtable.di.ReleaseMobileProtectModule;
import com.telsavik.airtable.feat.homescreen.favorites.FavoritesScreenViewModel_HiltModules;
import com.telsavik.airtable.feat.homescreen.recentapps.RecentAppsScreenViewModel_HiltModules;
import com.telsavik.airtable.feat.homescreen.shared.contextactions.ContextActionMenuViewModel_HiltModules;
import com.telsavik.airtable.feat.interfaces.template.onboarding.InterfaceTemplateOnboardingViewModel_HiltModules;
import com.telsavik.airtable.feat.rowactivity.CommentInputViewModel_HiltModules;
import com.telsavik.airtable.feat.rowactivity.EmojiPickerBottomSheetFragment_GeneratedInjector;
import com.telsavik.airtable.interfaces.feat.lib.richtext.editor.HiltWrapper_RichTextCellEditorLibModule;
import com.telsavik.airtable.interfaces.layout.LayoutNodeViewModel_HiltModules;
import com.telsavik.airtable.interfaces.layout.elements.PageElementExposureLoggerViewModel_HiltModules;
import com.telsavik.airtable.interfaces.layout.elements.bookmarkgrid.BookmarkGridElementViewModel_HiltModules;
import com.telsavik.airtable.interfaces.layout.elements.button.renderers.CopyLinkToRecordButtonPageElementViewModel_HiltModules;
import com.telsavik.airtable.interfaces.layout.elements.button.renderers.NavigateToSelectedPageButtonPageElementViewModel_HiltModules;
import com.telsavik.airtable.interfaces.layout.elements.button.renderers.TriggerWorkflowButtonPageElementViewModel_HiltModules;
import com.telsavik.airtable.interfaces.layout.elements.calendar.week.CalendarWeekViewModel_HiltModules;
import com.telsavik.airtable.interfaces.layout.elements.injected.celleditor.InjectedCellEditorPageElementViewModel_HiltModules;
import com.telsavik.airtable.interfaces.layout.elements.levels.LevelsPageElementVersionSwitcherViewModel_HiltModules;
import com.telsavik.airtable.interfaces.root.InterfaceScreenViewModel_HiltModules;
import com.telsavik.airtable.lib.repositories.di.HiltWrapper_RepositoryModule;
import com.telsavik.airtable.libcouroutine.AirtableCoroutineDispatchersModule;
import com.telsavik.airtable.libcouroutine.AirtableCoroutineScopesModule;
import com.telsavik.airtable.libdb.DatabaseModule;
import com.telsavik.airtable.metrics.di.MetricsDependenciesEntryPoint;
import com.telsavik.airtable.model.lib.delegates.HiltWrapper_LibModelDelegateModule;
import com.telsavik.airtable.navigation.core.SystemIntentNavigationModule;
import com.telsavik.airtable.repositories.AppRepositoriesModule;
import com.telsavik.airtable.sync.di.SyncObservableModule;
import com.telsavik.airtable.sync.di.SyncProxyModule;
import com.telsavik.airtable.sync.di.SyncRepositoryModule;
import com.telsavik.airtable.type.provider.renderer.compose.detail.asynccell.AsyncCellViewModel_HiltModules;
import com.telsavik.airtable.type.provider.renderer.compose.detail.date.dropdownfilter.DateFilterBottomSheetContentViewModel_HiltModules;
import com.telsavik.airtable.type.provider.renderer.compose.detail.multipleattachments.MultipleAttachmentsCardElementViewModel_HiltModules;
import com.telsavik.airtable.type.provider.renderer.compose.detail.multipleattachments.MultipleAttachmentsDetailViewModel_HiltModules;
import com.telsavik.airtable.type.provider.renderer.compose.detail.multipleattachments.cardcoverimage.MultipleAttachmentsCardCoverViewModel_HiltModules;
import com.telsavik.airtable.upload.uploader.NativeAttachmentUploadWorker_HiltModule;
import com.telsavik.airtable.upload.worker.UpdateCellValueWorker_HiltModule;
import com.telsavik.airtable.usersession.UserSessionModule;
import com.telsavik.airtable.usersession.airtableapplication.di.ApplicationEventRelayModule;
import com.telsavik.airtable.util.SubstantialUndoableActionSnackbarViewModel_HiltModules;
import com.telsavik.http.HiltWrapper_HttpModule;

import dagger.Binds;
import dagger.Component;
import dagger.Module;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivitySavedStateHandleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import dagger.hilt.android.scopes.ActivityRetainedScoped;
import javax.inject.Singleton;

/**
 * The Hilt component hierarchy of the application, from the singleton component down to the
 * view components.
 */
public final class AirtableApp_HiltComponents {
  /**
   * Holder for the component classes only and never instantiated. Each nested component reaches
   * its parent only through the builder modules below, so the nesting is declared by which
   * component lists which builder module.
   */
  private AirtableApp_HiltComponents() {
  }

  /**
   * Installed in FragmentC, so a view that has a fragment gets a child of that fragment's
   * component. It can see fragment, activity and singleton bindings.
   */
  @Module(
      subcomponents = ViewWithFragmentC.class
  )
  interface ViewWithFragmentCBuilderModule {
    /**
     * Lets code that asks for the library's ViewWithFragmentComponentBuilder receive this
     * component's builder. ViewComponentManager reaches it through the
     * ViewWithFragmentComponentBuilderEntryPoint that FragmentC implements.
     */
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * Installed in ActivityC, which makes FragmentC a child of the activity component. A fragment
   * therefore cannot be injected without its host activity's component.
   */
  @Module(
      subcomponents = FragmentC.class
  )
  interface FragmentCBuilderModule {
    /**
     * FragmentComponentManager gets this builder through the FragmentComponentBuilderEntryPoint
     * that ActivityC implements. If either the binding or the entry point is removed, fragment
     * injection fails.
     */
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Also installed in ActivityC. Plain views get a child of the activity component, not of any
   * fragment, so fragment-scoped bindings are out of their reach.
   */
  @Module(
      subcomponents = ViewC.class
  )
  interface ViewCBuilderModule {
    /**
     * Reached through ViewComponentManager.ViewComponentBuilderEntryPoint on ActivityC.
     */
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Installed in ActivityRetainedC, not ActivityC. A view model's component lives as long as the
   * retained component, so it survives configuration changes, and it can never see activity,
   * fragment or view bindings.
   */
  @Module(
      subcomponents = ViewModelC.class
  )
  interface ViewModelCBuilderModule {
    /**
     * HiltViewModelFactory obtains this builder by its library type. That factory is in turn
     * reached through the activity and fragment entry points.
     */
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Installed in ActivityRetainedC. Every ActivityC is therefore built as a child of the retained
   * component, and a new one is made for each activity instance.
   */
  @Module(
      subcomponents = ActivityC.class
  )
  interface ActivityCBuilderModule {
    /**
     * Reached through ActivityComponentManager.ActivityComponentBuilderEntryPoint, which
     * ActivityRetainedC implements.
     */
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Installed in SingletonC. This is the only route from the application component to anything
   * activity-related.
   */
  @Module(
      subcomponents = ActivityRetainedC.class
  )
  interface ActivityRetainedCBuilderModule {
    /**
     * Obtained through the
     * HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint on
     * SingletonC.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Installed in SingletonC, so services hang directly off the application component. They see no
   * activity-retained bindings, including LoggedInModule, which is only in ActivityRetainedC.
   */
  @Module(
      subcomponents = ServiceC.class
  )
  interface ServiceCBuilderModule {
    /**
     * ServiceComponentManager reaches this builder through ServiceComponentBuilderEntryPoint on
     * SingletonC.
     */
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  @LoggedInFeatureSingleton
  @Component(
      modules = {
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class,
          AirtableCoroutineDispatchersModule.class,
          AirtableCoroutineScopesModule.class,
          AirtableSchedulersModule.class,
          AppRepositoriesModule.class,
          ApplicationContextModule.class,
          ApplicationCoreModule.class,
          ApplicationEventRelayModule.class,
          ApplicationModule.class,
          ColumnDataProviderModule.class,
          CommonAirtableModule.class,
          DataStoreModule.class,
          DatabaseModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          HiltWrapper_HttpModule.class,
          HiltWrapper_LibModelDelegateModule.class,
          HiltWrapper_RepositoryModule.class,
          HiltWrapper_RichTextCellEditorLibModule.class,
          HiltWrapper_SarModule.class,
          HiltWrapper_WorkerFactoryModule.class,
          HttpClientsModule.class,
          LoggingModule.class,
          NativeAttachmentUploadWorker_HiltModule.class,
          ReleaseAppInitModule.class,
          ReleaseCommonAirtableModule.class,
          ReleaseHttpClientsModule.class,
          ReleaseMobileProtectModule.class,
          SessionModule.class,
          SharedPrefsModule.class,
          SyncObservableModule.class,
          SyncProxyModule.class,
          SyncRepositoryModule.class,
          SystemIntentNavigationModule.class,
          UpdateCellValueWorker_HiltModule.class,
          UserSessionActiveModelsBridgeModule.class,
          UserSessionModule.class,
          UserSessionObservableBridgeModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC
      implements
      VegaChartEntryPoint,
      MetricsDependenciesEntryPoint,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }

  /**
   * Holds the BindsModule half of each view model's pair of modules. Every entry here must have a
   * matching KeyModule entry in ActivityRetainedC. The key list decides which view models the
   * factory may create, and the binds list supplies how to build them, so adding only one half
   * leaves that view model unavailable.
   */
  @Subcomponent(
      modules = {
          AirtableViewUiEventViewModel_HiltModules.BindsModule.class,
          ApplicationColorPickerViewModel_HiltModules.BindsModule.class,
          AsyncCellViewModel_HiltModules.BindsModule.class,
          BookmarkGridElementViewModel_HiltModules.BindsModule.class,
          CalendarWeekViewModel_HiltModules.BindsModule.class,
          CommentInputViewModel_HiltModules.BindsModule.class,
          ContextActionMenuViewModel_HiltModules.BindsModule.class,
          CopyLinkToRecordButtonPageElementViewModel_HiltModules.BindsModule.class,
          DateFilterBottomSheetContentViewModel_HiltModules.BindsModule.class,
          FavoritesScreenViewModel_HiltModules.BindsModule.class,
          FavoritesViewModel_HiltModules.BindsModule.class,
          GalleryViewFragmentViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          InjectedCellEditorPageElementViewModel_HiltModules.BindsModule.class,
          InterfaceScreenViewModel_HiltModules.BindsModule.class,
          InterfaceTemplateOnboardingViewModel_HiltModules.BindsModule.class,
          KanbanFragmentViewModel_HiltModules.BindsModule.class,
          LayoutNodeViewModel_HiltModules.BindsModule.class,
          LevelsPageElementVersionSwitcherViewModel_HiltModules.BindsModule.class,
          MultipleAttachmentsCardCoverViewModel_HiltModules.BindsModule.class,
          MultipleAttachmentsCardElementViewModel_HiltModules.BindsModule.class,
          MultipleAttachmentsDetailViewModel_HiltModules.BindsModule.class,
          NavigateToSelectedPageButtonPageElementViewModel_HiltModules.BindsModule.class,
          PageElementExposureLoggerViewModel_HiltModules.BindsModule.class,
          RecentAppsScreenViewModel_HiltModules.BindsModule.class,
          SearchNoResultsViewModel_HiltModules.BindsModule.class,
          SearchSuggestionSelectionViewModel_HiltModules.BindsModule.class,
          SubstantialUndoableActionSnackbarViewModel_HiltModules.BindsModule.class,
          TriggerWorkflowButtonPageElementViewModel_HiltModules.BindsModule.class
      }
  )
  public abstract static class ViewModelC
      implements
      ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    // Builder type bound to ViewModelComponentBuilder by ViewModelCBuilderModule. Renaming or
    // removing it breaks that binding.
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  @PerActivity
  @Subcomponent(
      modules = {
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class,
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class
      }
  )
  public abstract static class ActivityC
      implements
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    // Bound by ActivityCBuilderModule. The retained component creates one ActivityC per activity
    // through it.
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Holds the KeyModule half of each view model pair, and keeps it apart from the BindsModule half
   * in ViewModelC. LoggedInModule is installed here, so its bindings are visible to activities,
   * fragments, views and view models. Services and the singleton component cannot see them.
   */
  @ActivityRetainedScoped
  @Subcomponent(
      modules = {
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          AirtableViewUiEventViewModel_HiltModules.KeyModule.class,
          ApplicationColorPickerViewModel_HiltModules.KeyModule.class,
          AsyncCellViewModel_HiltModules.KeyModule.class,
          BookmarkGridElementViewModel_HiltModules.KeyModule.class,
          CalendarWeekViewModel_HiltModules.KeyModule.class,
          CommentInputViewModel_HiltModules.KeyModule.class,
          ContextActionMenuViewModel_HiltModules.KeyModule.class,
          CopyLinkToRecordButtonPageElementViewModel_HiltModules.KeyModule.class,
          DateFilterBottomSheetContentViewModel_HiltModules.KeyModule.class,
          FavoritesScreenViewModel_HiltModules.KeyModule.class,
          FavoritesViewModel_HiltModules.KeyModule.class,
          GalleryViewFragmentViewModel_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          HiltWrapper_ActivitySavedStateHandleModule.class,
          InjectedCellEditorPageElementViewModel_HiltModules.KeyModule.class,
          InterfaceScreenViewModel_HiltModules.KeyModule.class,
          InterfaceTemplateOnboardingViewModel_HiltModules.KeyModule.class,
          KanbanFragmentViewModel_HiltModules.KeyModule.class,
          LayoutNodeViewModel_HiltModules.KeyModule.class,
          LevelsPageElementVersionSwitcherViewModel_HiltModules.KeyModule.class,
          MultipleAttachmentsCardCoverViewModel_HiltModules.KeyModule.class,
          MultipleAttachmentsCardElementViewModel_HiltModules.KeyModule.class,
          MultipleAttachmentsDetailViewModel_HiltModules.KeyModule.class,
          NavigateToSelectedPageButtonPageElementViewModel_HiltModules.KeyModule.class,
          PageElementExposureLoggerViewModel_HiltModules.KeyModule.class,
          RecentAppsScreenViewModel_HiltModules.KeyModule.class,
          SearchNoResultsViewModel_HiltModules.KeyModule.class,
          SearchSuggestionSelectionViewModel_HiltModules.KeyModule.class,
          SubstantialUndoableActionSnackbarViewModel_HiltModules.KeyModule.class,
          TriggerWorkflowButtonPageElementViewModel_HiltModules.KeyModule.class
      }
  )
  public abstract static class ActivityRetainedC
      implements
      ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    // Bound by ActivityRetainedCBuilderModule in SingletonC.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Has no modules and no scope annotation. Services can inject only bindings reachable from
   * SingletonC.
   */
  @Subcomponent
  public abstract static class ServiceC
      implements
      ServiceComponent,
      GeneratedComponent {
    /**
     * Bound by ServiceCBuilderModule.
     */
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  /**
   * Child of ActivityC with no modules or scope of its own. The listed views see only activity-
   * and singleton-level bindings, not fragment ones.
   */
  @Subcomponent
  public abstract static class ViewC
      implements
      ApplicationIconPickerView_GeneratedInjector,
      ViewComponent,
      GeneratedComponent {
    /**
     * Bound by ViewCBuilderModule in ActivityC.
     */
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  @PerFragment
  @Subcomponent(
      modules = {
          ViewWithFragmentCBuilderModule.class
      }
  )
  public abstract static class FragmentC
      implements
      HomescreenHomeFragment_GeneratedInjector,
      SearchNoResultsFragment_GeneratedInjector,
      SearchSuggestionsFragment_GeneratedInjector,
      EmojiPickerBottomSheetFragment_GeneratedInjector,
      FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    // Bound by FragmentCBuilderModule in ActivityC.
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Has no modules and no scope. It adds nothing beyond what its parent FragmentC provides.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC
      implements
      ViewWithFragmentComponent,
      GeneratedComponent {
    /**
     * Bound by ViewWithFragmentCBuilderModule in FragmentC.
     */
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }
}
