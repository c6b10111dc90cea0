/*
 * Defines the Dagger and Hilt component tree that supplies this app's dependencies. One root
 * component holds app-wide bindings; child subcomponents cover activity-retained state,
 * ViewModels, activities, fragments, services and views. A parent installs a builder module naming
 * each child, so children are built only from their parent and inherit its bindings, while sibling
 * branches stay hidden from each other. Injector interfaces let Android classes receive members
 * from the right component, and entry-point interfaces let Hilt's managers fetch child builders.
 * Creation flows from the root to activity-retained, then to activity or ViewModel, then to
 * fragment, then to view.
 */
package com.telsavik.airtable.app;

import androidx.hilt.work.HiltWrapper_WorkerFactoryModule;

import com.telsavik.airtable.activity.ApplicationActivity_GeneratedInjector;
import com.telsavik.airtable.activity.HelpActivity_GeneratedInjector;
import com.telsavik.airtable.activity.ViewNotificationsActivity_GeneratedInjector;
import com.telsavik.airtable.activity.WebViewActivity_GeneratedInjector;
import com.telsavik.airtable.activity.addapplication.CategoryActivity_GeneratedInjector;
import com.telsavik.airtable.activity.addapplication.PreviewApplicationActivity_GeneratedInjector;
import com.telsavik.airtable.activity.addapplication.TemplateGalleryActivity_GeneratedInjector;
import com.telsavik.airtable.activity.applicationia.TableViewSwitcherActivity_GeneratedInjector;
import com.telsavik.airtable.activity.applicationia.TableViewSwitcherViewModel_HiltModules;
import com.telsavik.airtable.activity.applicationia.metadata.EditViewMetadataActivityV2_GeneratedInjector;
import com.telsavik.airtable.activity.applicationia.metadata.EditViewMetadataV2ViewModel_HiltModules;
import com.telsavik.airtable.activity.applicationia.ui.ViewsListFragmentViewModel_HiltModules;
import com.telsavik.airtable.activity.applicationia.ui.ViewsListFragment_GeneratedInjector;
import com.telsavik.airtable.activity.base.ReceivesRecordUpdatesActivity_GeneratedInjector;
import com.telsavik.airtable.activity.collab.CreateInviteLinkActivity_GeneratedInjector;
import com.telsavik.airtable.activity.collab.CreatorPlanPostInviteActivity_GeneratedInjector;
import com.telsavik.airtable.activity.collab.EditSingleCollaboratorActivity_GeneratedInjector;
import com.telsavik.airtable.activity.collab.ManageApplicationCollaboratorsActivity_GeneratedInjector;
import com.telsavik.airtable.activity.collab.ManageWorkspaceCollaboratorsActivity_GeneratedInjector;
import com.telsavik.airtable.activity.collab.add.AddNewCollaboratorActivity_GeneratedInjector;
import com.telsavik.airtable.activity.debug.DebugSettingsActivity_GeneratedInjector;
import com.telsavik.airtable.activity.deeplink.DeeplinkActivity_GeneratedInjector;
import com.telsavik.airtable.activity.deeplink.DeeplinkViewModel_HiltModules;
import com.telsavik.airtable.activity.detail.AllLinkedRecordsActivity_GeneratedInjector;
import com.telsavik.airtable.activity.detail.LinkForeignKeyActivity_GeneratedInjector;
import com.telsavik.airtable.activity.detail.attachment.FullscreenAttachmentActivity_GeneratedInjector;
import com.telsavik.airtable.activity.detail.attachment.addannotation.AddAnnotationBottomSheet_GeneratedInjector;
import com.telsavik.airtable.activity.detail.attachment.comments.AttachmentCommentsBottomSheet_GeneratedInjector;
import com.telsavik.airtable.activity.detail.barcode.BarcodeScannerActivity_GeneratedInjector;
import com.telsavik.airtable.activity.homescreen.HomescreenActivity_GeneratedInjector;
import com.telsavik.airtable.activity.homescreen.HomescreenV2ViewModel_HiltModules;
import com.telsavik.airtable.activity.homescreen.favorites.FavoritesViewModel_HiltModules;
import com.telsavik.airtable.activity.homescreen.home.HomescreenHomeFragment_GeneratedInjector;
import com.telsavik.airtable.activity.homescreen.home.HomescreenHomeViewModel_HiltModules;
import com.telsavik.airtable.activity.homescreen.notifications.HomescreenNotificationsFragment_GeneratedInjector;
import com.telsavik.airtable.activity.homescreen.notifications.HomescreenNotificationsViewModel_HiltModules;
import com.telsavik.airtable.activity.homescreen.recentapplications.RecentApplicationsViewModel_HiltModules;
import com.telsavik.airtable.activity.login.LoginActivity_GeneratedInjector;
import com.telsavik.airtable.activity.logout.LogoutActivity_GeneratedInjector;
import com.telsavik.airtable.activity.logout.LogoutViewModel_HiltModules;
import com.telsavik.airtable.activity.metadata.EditSingleColumnActivity_GeneratedInjector;
import com.telsavik.airtable.activity.metadata.EditTableColumnConfigActivity_GeneratedInjector;
import com.telsavik.airtable.activity.metadata.EditTableMetadataActivity_GeneratedInjector;
import com.telsavik.airtable.activity.onboarding.legacy.OnboardingTemplateGalleryActivity_GeneratedInjector;
import com.telsavik.airtable.activity.metadata.EditApplicationMetadataActivity_GeneratedInjector;
import com.telsavik.airtable.activity.metadata.EditApplicationMetadataViewModel_HiltModules;
import com.telsavik.airtable.activity.onboarding.OnboardingVideoActivity_GeneratedInjector;
import com.telsavik.airtable.activity.onboarding.TutorialVideoPlayerActivity_GeneratedInjector;
import com.telsavik.airtable.activity.metadata.EditWorkspaceMetadataActivity_GeneratedInjector;
import com.telsavik.airtable.activity.metadata.PickColumnTypeActivity_GeneratedInjector;
import com.telsavik.airtable.activity.metadata.datetime.SelectTimeZoneActivity_GeneratedInjector;
import com.telsavik.airtable.activity.recorddetail.RecordDetailV2Activity_GeneratedInjector;
import com.telsavik.airtable.activity.recorddetail.RecordDetailViewModel_HiltModules;
import com.telsavik.airtable.activity.recorddetail.activities.EditMultiLineTextActivity_GeneratedInjector;
import com.telsavik.airtable.activity.recorddetail.activities.EditMultiLineTextViewModel_HiltModules;
import com.telsavik.airtable.activity.rowactivity.InBaseRowActivityViewModel_HiltModules;
import com.telsavik.airtable.activity.rowactivity.RowActivityActivity_GeneratedInjector;
import com.telsavik.airtable.activity.search.AirtableViewUiEventViewModel_HiltModules;
import com.telsavik.airtable.activity.search.SearchActivity_GeneratedInjector;
import com.telsavik.airtable.activity.search.SearchViewModel_HiltModules;
import com.telsavik.airtable.activity.search.ui.fragments.SearchNoResultsFragment_GeneratedInjector;
import com.telsavik.airtable.activity.search.ui.fragments.SearchNoResultsViewModel_HiltModules;
import com.telsavik.airtable.activity.search.ui.fragments.SearchSuggestionSelectionViewModel_HiltModules;
import com.telsavik.airtable.activity.search.ui.fragments.SearchSuggestionsFragment_GeneratedInjector;
import com.telsavik.airtable.activity.search.ui.fragments.SearchSuggestionsViewModel_HiltModules;
import com.telsavik.airtable.activity.session.SessionLoaderActivity_GeneratedInjector;
import com.telsavik.airtable.activity.session.SessionLoaderViewModel_HiltModules;
import com.telsavik.airtable.activity.settings.SettingsActivity_GeneratedInjector;
import com.telsavik.airtable.android.lib.datastore.di.DataStoreModule;
import com.telsavik.airtable.android.vegachart.VegaChartEntryPoint;
import com.telsavik.airtable.annotations.PerActivity;
import com.telsavik.airtable.annotations.PerFragment;
import com.telsavik.airtable.common.ui.lib.androidcore.ui.ForceUpgradeActivity_GeneratedInjector;
import com.telsavik.airtable.common.ui.lib.androidcore.ui.NoNetworkActivity_GeneratedInjector;
import com.telsavik.airtable.component.applicationslist.ListApplicationsFragment_GeneratedInjector;
import com.telsavik.airtable.component.fragment.TemplateGalleryFragment_GeneratedInjector;
import com.telsavik.airtable.component.fragment.application.ApplicationFragment_GeneratedInjector;
import com.telsavik.airtable.component.fragment.bottomsheet.viewconfig.ViewConfigDatesBottomSheetFragment_GeneratedInjector;
import com.telsavik.airtable.component.fragment.bottomsheet.viewconfig.ViewConfigFilterBottomSheetFragment_GeneratedInjector;
import com.telsavik.airtable.component.fragment.bottomsheet.viewconfig.ViewConfigHideFieldsBottomSheet_GeneratedInjector;
import com.telsavik.airtable.component.view.ApplicationIconPickerView_GeneratedInjector;
import com.telsavik.airtable.component.view.airtableviews.AirtableViewWrapper_GeneratedInjector;
import com.telsavik.airtable.component.view.airtableviews.calendar.di.CalendarComponentEntryPoint;
import com.telsavik.airtable.component.view.airtableviews.gallery.GalleryView_GeneratedInjector;
import com.telsavik.airtable.component.view.airtableviews.gallery.fragment.GalleryViewFragmentViewModel_HiltModules;
import com.telsavik.airtable.component.view.airtableviews.gallery.fragment.GalleryViewFragment_GeneratedInjector;
import com.telsavik.airtable.component.view.airtableviews.grid.GridView_GeneratedInjector;
import com.telsavik.airtable.component.view.airtableviews.grid.fragment.GridDataViewFragmentViewModel_HiltModules;
import com.telsavik.airtable.component.view.airtableviews.grid.fragment.GridViewFragment_GeneratedInjector;
import com.telsavik.airtable.component.view.airtableviews.kanban.KanbanView_GeneratedInjector;
import com.telsavik.airtable.component.view.airtableviews.kanban.fragment.KanbanFragmentViewModel_HiltModules;
import com.telsavik.airtable.component.view.airtableviews.kanban.fragment.KanbanViewFragment_GeneratedInjector;
import com.telsavik.airtable.component.view.applicationcolorpicker.ApplicationColorPickerViewModel_HiltModules;
import com.telsavik.airtable.core.lib.columntypes.BaseColumnTypeProvider;
import com.telsavik.airtable.dagger.AppAggregatorEntryPoint;
import com.telsavik.airtable.dagger.ApplicationCoreModule;
import com.telsavik.airtable.dagger.ApplicationModule;
import com.telsavik.airtable.dagger.BottomSheetModule;
import com.telsavik.airtable.dagger.ColumnDataProviderModule;
import com.telsavik.airtable.dagger.ColumnTypeProviderModule;
import com.telsavik.airtable.dagger.HttpClientsModule;
import com.telsavik.airtable.dagger.LoggedInModule;
import com.telsavik.airtable.dagger.feature.LoggedInFeatureAggregatorModule;
import com.telsavik.airtable.dagger.feature.LoggedInFeatureEntryPoint;
import com.telsavik.airtable.dagger.feature.LoggedInFeatureSingleton;
import com.telsavik.airtable.dagger.feature.attachment.AttachmentModule;
import com.telsavik.airtable.dagger.feature.filter.FilterModule;
import com.telsavik.airtable.dagger.intentkey.AppNavigationModule;
import com.telsavik.airtable.dagger.logging.LoggingModule;
import com.telsavik.airtable.dagger.sar.HiltWrapper_SarModule;
import com.telsavik.airtable.dagger.schedulers.AirtableSchedulersModule;
import com.telsavik.airtable.dagger.session.SessionEntryPoint;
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
import com.telsavik.airtable.feat.homescreen.shared.contextactions.duplicateapp.DuplicateAppMenuViewModel_HiltModules;
import com.telsavik.airtable.feat.homescreen.shared.contextactions.moveapptoworkspace.MoveAppToWorkspaceBottomSheetViewModel_HiltModules;
import com.telsavik.airtable.feat.interfaces.template.onboarding.InterfaceTemplateOnboardingActivity_GeneratedInjector;
import com.telsavik.airtable.feat.interfaces.template.onboarding.InterfaceTemplateOnboardingViewModel_HiltModules;
import com.telsavik.airtable.feat.rowactivity.CommentInputViewModel_HiltModules;
import com.telsavik.airtable.feat.rowactivity.EmojiPickerBottomSheetFragment_GeneratedInjector;
import com.telsavik.airtable.feat.rowactivity.RowActivityScreenViewModel_HiltModules;
import com.telsavik.airtable.interfaces.InterfaceActivity_GeneratedInjector;
import com.telsavik.airtable.interfaces.bottomsheets.sharing.InterfaceSharingViewModel_HiltModules;
import com.telsavik.airtable.interfaces.bottomsheets.sharing.manageaccess.InterfaceManageAccessViewModel_HiltModules;
import com.telsavik.airtable.interfaces.feat.lib.richtext.editor.HiltWrapper_RichTextCellEditorLibModule;
import com.telsavik.airtable.interfaces.feat.richtext.editor.EditRichTextContentViewModel_HiltModules;
import com.telsavik.airtable.interfaces.layout.LayoutNodeViewModel_HiltModules;
import com.telsavik.airtable.interfaces.layout.elements.PageElementExposureLoggerViewModel_HiltModules;
import com.telsavik.airtable.interfaces.layout.elements.bookmarkgrid.BookmarkGridElementViewModel_HiltModules;
import com.telsavik.airtable.interfaces.layout.elements.button.ButtonPageElementViewModel_HiltModules;
import com.telsavik.airtable.interfaces.layout.elements.button.renderers.AddForeignRowButtonPageElementViewModel_HiltModules;
import com.telsavik.airtable.interfaces.layout.elements.button.renderers.ButtonPageElementActionModule;
import com.telsavik.airtable.interfaces.layout.elements.button.renderers.CopyLinkToRecordButtonPageElementViewModel_HiltModules;
import com.telsavik.airtable.interfaces.layout.elements.button.renderers.DeleteRowButtonPageElementViewModel_HiltModules;
import com.telsavik.airtable.interfaces.layout.elements.button.renderers.NavigateToRowUrlButtonPageElementViewModel_HiltModules;
import com.telsavik.airtable.interfaces.layout.elements.button.renderers.NavigateToSelectedPageButtonPageElementViewModel_HiltModules;
import com.telsavik.airtable.interfaces.layout.elements.button.renderers.TriggerWorkflowButtonPageElementViewModel_HiltModules;
import com.telsavik.airtable.interfaces.layout.elements.button.renderers.UpdateRowButtonPageElementViewModel_HiltModules;
import com.telsavik.airtable.interfaces.layout.elements.calendar.CalendarPageElementViewModel_HiltModules;
import com.telsavik.airtable.interfaces.layout.elements.calendar.daymodal.CalendarDayModalViewModel_HiltModules;
import com.telsavik.airtable.interfaces.layout.elements.calendar.week.CalendarWeekViewModel_HiltModules;
import com.telsavik.airtable.interfaces.layout.elements.celleditor.CellEditorPageElementRendererViewModel_HiltModules;
import com.telsavik.airtable.interfaces.layout.elements.dashboard.BigNumberPageElementViewModel_HiltModules;
import com.telsavik.airtable.interfaces.layout.elements.dashboard.ChartPageElementViewModel_HiltModules;
import com.telsavik.airtable.interfaces.layout.elements.gallery.GalleryPageElementViewModel_HiltModules;
import com.telsavik.airtable.interfaces.layout.elements.grid.InterfaceGridPageElementViewModel_HiltModules;
import com.telsavik.airtable.interfaces.layout.elements.inbox.InboxPageElementViewModel_HiltModules;
import com.telsavik.airtable.interfaces.layout.elements.injected.celleditor.InjectedCellEditorPageElementViewModel_HiltModules;
import com.telsavik.airtable.interfaces.layout.elements.injected.childrenlinkedrecords.InjectedChildrenLinkedRecordsPageElementViewModel_HiltModules;
import com.telsavik.airtable.interfaces.layout.elements.kanban.KanbanPageElementViewModel_HiltModules;
import com.telsavik.airtable.interfaces.layout.elements.levels.LevelsPageElementVersionSwitcherViewModel_HiltModules;
import com.telsavik.airtable.interfaces.layout.elements.levels.v1.LevelsPageElementV1ViewModel_HiltModules;
import com.telsavik.airtable.interfaces.layout.elements.levels.v2.LevelsPageElementV2ViewModel_HiltModules;
import com.telsavik.airtable.interfaces.layout.elements.pivottable.PivotTablePageElementViewModel_HiltModules;
import com.telsavik.airtable.interfaces.layout.elements.querycontainer.QueryContainerPageElementViewModel_HiltModules;
import com.telsavik.airtable.interfaces.layout.elements.querycontainer.filter.QueryContainerPresetFilterViewModel_HiltModules;
import com.telsavik.airtable.interfaces.layout.elements.recordcontainer.RecordContainerPageElementPagerViewModel_HiltModules;
import com.telsavik.airtable.interfaces.layout.elements.recordcontainer.RecordContainerPageElementRowViewModel_HiltModules;
import com.telsavik.airtable.interfaces.layout.elements.recordcontainer.title.TitleCellEditorTextViewModel_HiltModules;
import com.telsavik.airtable.interfaces.layout.elements.verticalstack.VerticalStackPageElementViewModel_HiltModules;
import com.telsavik.airtable.interfaces.navigation.InterfaceNavHostViewModel_HiltModules;
import com.telsavik.airtable.interfaces.root.InterfaceScreenViewModel_HiltModules;
import com.telsavik.airtable.interfaces.screens.drilldown.DrillDownPageElementScreenViewModel_HiltModules;
import com.telsavik.airtable.interfaces.screens.page.InterfacesArtificialPageForInjectedElementsViewModel_HiltModules;
import com.telsavik.airtable.interfaces.screens.page.PageScreenViewModel_HiltModules;
import com.telsavik.airtable.interfaces.screens.pagebundle.InterfaceNavigationScreenViewModel_HiltModules;
import com.telsavik.airtable.interfaces.screens.rowactivity.InterfaceRowActivityViewModel_HiltModules;
import com.telsavik.airtable.interfaces.screens.rowpreviewlist.RowPreviewListScreenViewModel_HiltModules;
import com.telsavik.airtable.interfaces.usecase.HiltWrapper_UseCaseBindImplementationModule;
import com.telsavik.airtable.lib.repositories.di.HiltWrapper_RepositoryModule;
import com.telsavik.airtable.libcouroutine.AirtableCoroutineDispatchersModule;
import com.telsavik.airtable.libcouroutine.AirtableCoroutineScopesModule;
import com.telsavik.airtable.libdb.DatabaseModule;
import com.telsavik.airtable.metrics.di.MetricsDependenciesEntryPoint;
import com.telsavik.airtable.model.lib.delegates.HiltWrapper_LibModelDelegateModule;
import com.telsavik.airtable.navigation.core.SystemIntentNavigationModule;
import com.telsavik.airtable.repositories.AppRepositoriesModule;
import com.telsavik.airtable.richText.activity.EditRichTextActivity_GeneratedInjector;
import com.telsavik.airtable.sync.di.SyncCoreModule;
import com.telsavik.airtable.sync.di.SyncObservableModule;
import com.telsavik.airtable.sync.di.SyncProxyModule;
import com.telsavik.airtable.sync.di.SyncRepositoryModule;
import com.telsavik.airtable.type.provider.renderer.compose.detail.asynccell.AsyncCellViewModel_HiltModules;
import com.telsavik.airtable.type.provider.renderer.compose.detail.collaborator.CollaboratorBottomSheetSearchViewModel_HiltModules;
import com.telsavik.airtable.type.provider.renderer.compose.detail.date.DatePickerV2Fragment_GeneratedInjector;
import com.telsavik.airtable.type.provider.renderer.compose.detail.date.TimePickerV2Fragment_GeneratedInjector;
import com.telsavik.airtable.type.provider.renderer.compose.detail.date.dropdownfilter.DateFilterBottomSheetContentViewModel_HiltModules;
import com.telsavik.airtable.type.provider.renderer.compose.detail.foreign.ForeignKeyDetailViewModel_HiltModules;
import com.telsavik.airtable.type.provider.renderer.compose.detail.foreign.ForeignKeyPresetFilterBottomSheetViewModel_HiltModules;
import com.telsavik.airtable.type.provider.renderer.compose.detail.foreign.LinkNewRecordViewModel_HiltModules;
import com.telsavik.airtable.type.provider.renderer.compose.detail.foreign.RecordCardViewModel_HiltModules;
import com.telsavik.airtable.type.provider.renderer.compose.detail.multipleattachments.MultipleAttachmentsCardElementViewModel_HiltModules;
import com.telsavik.airtable.type.provider.renderer.compose.detail.multipleattachments.MultipleAttachmentsDetailViewModel_HiltModules;
import com.telsavik.airtable.type.provider.renderer.compose.detail.multipleattachments.cardcoverimage.MultipleAttachmentsCardCoverViewModel_HiltModules;
import com.telsavik.airtable.type.provider.renderer.interfacecelleditor.asynctext.AsyncTextInterfaceCellEditorViewModel_HiltModules;
import com.telsavik.airtable.type.provider.renderer.interfacecelleditor.attachments.MultiInlineAttachmentsInterfaceCellEditorViewModel_HiltModules;
import com.telsavik.airtable.type.provider.renderer.interfacecelleditor.button.ButtonInterfaceCellEditorViewModel_HiltModules;
import com.telsavik.airtable.type.provider.renderer.interfacecelleditor.checkbox.CheckboxInterfaceCellEditorViewModel_HiltModules;
import com.telsavik.airtable.type.provider.renderer.interfacecelleditor.collaborator.CollaboratorInterfaceCellEditorViewModel_HiltModules;
import com.telsavik.airtable.type.provider.renderer.interfacecelleditor.collaborator.MultiInlineCollaboratorInterfaceCellEditorViewModel_HiltModules;
import com.telsavik.airtable.type.provider.renderer.interfacecelleditor.collaborator.bottomsheet.MultiCollaboratorCellEditorBottomSheetViewModel_HiltModules;
import com.telsavik.airtable.type.provider.renderer.interfacecelleditor.collaborator.bottomsheet.SingleCollaboratorCellEditorBottomSheetViewModel_HiltModules;
import com.telsavik.airtable.type.provider.renderer.interfacecelleditor.computation.ComputationInterfaceCellEditorViewModel_HiltModules;
import com.telsavik.airtable.type.provider.renderer.interfacecelleditor.date.DateInterfaceCellEditorViewModel_HiltModules;
import com.telsavik.airtable.type.provider.renderer.interfacecelleditor.foreignkey.ForeignInlineKeyInterfaceCellEditorViewModel_HiltModules;
import com.telsavik.airtable.type.provider.renderer.interfacecelleditor.foreignkey.bottomsheet.ForeignKeyCellEditorAddNewRecordBottomSheetContentViewModel_HiltModules;
import com.telsavik.airtable.type.provider.renderer.interfacecelleditor.foreignkey.bottomsheet.ForeignKeyCellEditorRecordListBottomSheetContentViewModel_HiltModules;
import com.telsavik.airtable.type.provider.renderer.interfacecelleditor.formula.FormulaInterfaceCellEditorViewModel_HiltModules;
import com.telsavik.airtable.type.provider.renderer.interfacecelleditor.lookup.LookupInlineCheckboxInterfaceCellEditorViewModel_HiltModules;
import com.telsavik.airtable.type.provider.renderer.interfacecelleditor.lookup.LookupInterfaceCellEditorViewModel_HiltModules;
import com.telsavik.airtable.type.provider.renderer.interfacecelleditor.multiline.MultiInlineLineTextInterfaceCellEditorViewModel_HiltModules;
import com.telsavik.airtable.type.provider.renderer.interfacecelleditor.rating.RatingInterfaceCellEditorViewModel_HiltModules;
import com.telsavik.airtable.type.provider.renderer.interfacecelleditor.richtext.RichInlineTextInterfaceCellEditorViewModel_HiltModules;
import com.telsavik.airtable.type.provider.renderer.interfacecelleditor.select.MultiInlineSelectInterfaceCellEditorViewModel_HiltModules;
import com.telsavik.airtable.type.provider.renderer.interfacecelleditor.select.SingleInlineSelectInterfaceCellEditorViewModel_HiltModules;
import com.telsavik.airtable.type.provider.renderer.interfacecelleditor.select.bottomsheet.MultiSelectCellEditorBottomSheetContentViewModel_HiltModules;
import com.telsavik.airtable.type.provider.renderer.interfacecelleditor.select.bottomsheet.SingleSelectCellEditorBottomSheetContentViewModel_HiltModules;
import com.telsavik.airtable.type.provider.renderer.interfacecelleditor.text.BarcodeInterfaceCellEditorViewModel_HiltModules;
import com.telsavik.airtable.type.provider.renderer.interfacecelleditor.text.NumberInterfaceCellEditorViewModel_HiltModules;
import com.telsavik.airtable.type.provider.renderer.interfacecelleditor.text.TextInlineOnlyInterfaceCellEditorViewModel_HiltModules;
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
   * Private constructor so the grouping class cannot be created. It has no fields, and all real
   * work happens in the nested component types.
   */
  private AirtableApp_HiltComponents() {
  }

  /**
   * A component that installs this module gets ViewWithFragmentC as a child and can inject its
   * builder. Only FragmentC installs it. So views inside a fragment get a component whose lookups
   * climb fragment, activity, activity-retained and root bindings, in that order.
   */
  @Module(
      subcomponents = ViewWithFragmentC.class
  )
  interface ViewWithFragmentCBuilderModule {
    /**
     * Points Hilt's library-level ViewWithFragmentComponentBuilder at ViewWithFragmentC.Builder
     * with no extra object in between. FragmentC's view-with-fragment entry point returns the
     * library type. Without this line, that request cannot be met and the Dagger graph check
     * fails.
     */
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * Declares FragmentC as a child of the installing component. ActivityC is the only installer, so
   * a fragment's component always sits under an activity's. Example: a fragment needing an
   * AttachmentModule binding finds it one level up in ActivityC.
   */
  @Module(
      subcomponents = FragmentC.class
  )
  interface FragmentCBuilderModule {
    /**
     * Connects the library FragmentComponentBuilder type to FragmentC.Builder. ActivityC hands out
     * the library type through its fragment-builder entry point. Hilt's fragment manager works
     * only with that type.
     */
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Makes ViewC a child of whoever installs this module, and only ActivityC does. Views hosted
   * straight on an activity therefore see activity bindings but not the fragment-only bottom-sheet
   * and filter bindings.
   */
  @Module(
      subcomponents = ViewC.class
  )
  interface ViewCBuilderModule {
    /**
     * Resolves the library ViewComponentBuilder to ViewC.Builder. ActivityC exposes it through its
     * view-builder entry point, which is how an injected view reaches its host activity's
     * component.
     */
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Declares ViewModelC as a child, installed in ActivityRetainedC rather than ActivityC. A
   * ViewModel can inject LoggedInModule bindings or objects scoped to the retained component. A
   * request for an AttachmentModule binding would fail the graph check, because that module lives
   * in ActivityC, a sibling branch.
   */
  @Module(
      subcomponents = ViewModelC.class
  )
  interface ViewModelCBuilderModule {
    /**
     * Binds the library ViewModelComponentBuilder type to ViewModelC.Builder. The ViewModel
     * factory asks for it through ActivityC's activity-creator entry point. ActivityC can reach it
     * because ActivityRetainedC, its parent, installs the module.
     */
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Declares ActivityC as a child. ActivityRetainedC installs it, so every activity component is
   * built under a retained component. Each activity component sees that component's scoped
   * objects, LoggedInModule bindings and ViewModel key contributions.
   */
  @Module(
      subcomponents = ActivityC.class
  )
  interface ActivityCBuilderModule {
    /**
     * Binds the library ActivityComponentBuilder type to ActivityC.Builder. ActivityRetainedC
     * returns it through its activity-builder entry point, which the activity component manager
     * calls when an activity instance first needs its component.
     */
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Declares ActivityRetainedC as a child of the root. Only SingletonC installs it. So the
   * retained component sees all app-wide bindings, while its own bindings stay out of reach of
   * SingletonC and ServiceC.
   */
  @Module(
      subcomponents = ActivityRetainedC.class
  )
  interface ActivityRetainedCBuilderModule {
    /**
     * Binds the library ActivityRetainedComponentBuilder to ActivityRetainedC.Builder. The root
     * publishes it through its retained-builder entry point, which the activity-retained manager
     * reads when an activity first needs a retained component.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Declares ServiceC as a child of the root, since SingletonC installs this module. Service
   * components see app-wide bindings only, none from the retained, activity or fragment branches.
   */
  @Module(
      subcomponents = ServiceC.class
  )
  interface ServiceCBuilderModule {
    /**
     * Resolves the library ServiceComponentBuilder to ServiceC.Builder, which
     * ServiceComponentManager fetches from SingletonC through the service-builder entry point.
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
          AppNavigationModule.class,
          AppRepositoriesModule.class,
          ApplicationContextModule.class,
          ApplicationCoreModule.class,
          ApplicationEventRelayModule.class,
          ApplicationModule.class,
          ButtonPageElementActionModule.class,
          ColumnDataProviderModule.class,
          ColumnTypeProviderModule.class,
          CommonAirtableModule.class,
          DataStoreModule.class,
          DatabaseModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          HiltWrapper_HttpModule.class,
          HiltWrapper_LibModelDelegateModule.class,
          HiltWrapper_RepositoryModule.class,
          HiltWrapper_RichTextCellEditorLibModule.class,
          HiltWrapper_SarModule.class,
          HiltWrapper_UseCaseBindImplementationModule.class,
          HiltWrapper_WorkerFactoryModule.class,
          HttpClientsModule.class,
          LoggedInFeatureAggregatorModule.class,
          LoggingModule.class,
          NativeAttachmentUploadWorker_HiltModule.class,
          ReleaseAppInitModule.class,
          ReleaseCommonAirtableModule.class,
          ReleaseHttpClientsModule.class,
          ReleaseMobileProtectModule.class,
          SessionModule.class,
          SharedPrefsModule.class,
          SyncCoreModule.class,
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
      AirtableApp_GeneratedInjector,
      CalendarComponentEntryPoint,
      BaseColumnTypeProvider.BaseColumnTypeProviderEntryPoint,
      AppAggregatorEntryPoint,
      LoggedInFeatureEntryPoint,
      SessionEntryPoint,
      MetricsDependenciesEntryPoint,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }

  /**
   * Per-ViewModel component. HiltViewModelFactory builds a new ViewModelC every time it creates a
   * ViewModel, so no state here crosses between ViewModels. Every BindsModule adds one provider to
   * a map keyed by the ViewModel's class name. HiltWrapper_HiltViewModelFactory_ViewModelModule
   * declares that map so it exists when empty, and ViewModelFactoriesEntryPoint hands it to the
   * factory. A ViewModel listed here needs its matching KeyModule in ActivityRetainedC, or the
   * factory passes it to the default factory instead.
   */
  @Subcomponent(
      modules = {
          AddForeignRowButtonPageElementViewModel_HiltModules.BindsModule.class,
          AirtableViewUiEventViewModel_HiltModules.BindsModule.class,
          ApplicationColorPickerViewModel_HiltModules.BindsModule.class,
          AsyncCellViewModel_HiltModules.BindsModule.class,
          AsyncTextInterfaceCellEditorViewModel_HiltModules.BindsModule.class,
          BarcodeInterfaceCellEditorViewModel_HiltModules.BindsModule.class,
          BigNumberPageElementViewModel_HiltModules.BindsModule.class,
          BookmarkGridElementViewModel_HiltModules.BindsModule.class,
          ButtonInterfaceCellEditorViewModel_HiltModules.BindsModule.class,
          ButtonPageElementViewModel_HiltModules.BindsModule.class,
          CalendarDayModalViewModel_HiltModules.BindsModule.class,
          CalendarPageElementViewModel_HiltModules.BindsModule.class,
          CalendarWeekViewModel_HiltModules.BindsModule.class,
          CellEditorPageElementRendererViewModel_HiltModules.BindsModule.class,
          ChartPageElementViewModel_HiltModules.BindsModule.class,
          CheckboxInterfaceCellEditorViewModel_HiltModules.BindsModule.class,
          CollaboratorBottomSheetSearchViewModel_HiltModules.BindsModule.class,
          CollaboratorInterfaceCellEditorViewModel_HiltModules.BindsModule.class,
          CommentInputViewModel_HiltModules.BindsModule.class,
          ComputationInterfaceCellEditorViewModel_HiltModules.BindsModule.class,
          ContextActionMenuViewModel_HiltModules.BindsModule.class,
          CopyLinkToRecordButtonPageElementViewModel_HiltModules.BindsModule.class,
          DateFilterBottomSheetContentViewModel_HiltModules.BindsModule.class,
          DateInterfaceCellEditorViewModel_HiltModules.BindsModule.class,
          DeeplinkViewModel_HiltModules.BindsModule.class,
          DeleteRowButtonPageElementViewModel_HiltModules.BindsModule.class,
          DrillDownPageElementScreenViewModel_HiltModules.BindsModule.class,
          DuplicateAppMenuViewModel_HiltModules.BindsModule.class,
          EditMultiLineTextViewModel_HiltModules.BindsModule.class,
          EditRichTextContentViewModel_HiltModules.BindsModule.class,
          EditViewMetadataV2ViewModel_HiltModules.BindsModule.class,
          EditApplicationMetadataViewModel_HiltModules.BindsModule.class,
          FavoritesScreenViewModel_HiltModules.BindsModule.class,
          FavoritesViewModel_HiltModules.BindsModule.class,
          ForeignInlineKeyInterfaceCellEditorViewModel_HiltModules.BindsModule.class,
          ForeignKeyCellEditorAddNewRecordBottomSheetContentViewModel_HiltModules.BindsModule.class,
          ForeignKeyCellEditorRecordListBottomSheetContentViewModel_HiltModules.BindsModule.class,
          ForeignKeyDetailViewModel_HiltModules.BindsModule.class,
          ForeignKeyPresetFilterBottomSheetViewModel_HiltModules.BindsModule.class,
          FormulaInterfaceCellEditorViewModel_HiltModules.BindsModule.class,
          GalleryPageElementViewModel_HiltModules.BindsModule.class,
          GalleryViewFragmentViewModel_HiltModules.BindsModule.class,
          GridDataViewFragmentViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          HomescreenHomeViewModel_HiltModules.BindsModule.class,
          HomescreenNotificationsViewModel_HiltModules.BindsModule.class,
          HomescreenV2ViewModel_HiltModules.BindsModule.class,
          InBaseRowActivityViewModel_HiltModules.BindsModule.class,
          InboxPageElementViewModel_HiltModules.BindsModule.class,
          InjectedCellEditorPageElementViewModel_HiltModules.BindsModule.class,
          InjectedChildrenLinkedRecordsPageElementViewModel_HiltModules.BindsModule.class,
          InterfaceGridPageElementViewModel_HiltModules.BindsModule.class,
          InterfaceManageAccessViewModel_HiltModules.BindsModule.class,
          InterfaceNavHostViewModel_HiltModules.BindsModule.class,
          InterfaceNavigationScreenViewModel_HiltModules.BindsModule.class,
          InterfaceRowActivityViewModel_HiltModules.BindsModule.class,
          InterfaceScreenViewModel_HiltModules.BindsModule.class,
          InterfaceSharingViewModel_HiltModules.BindsModule.class,
          InterfaceTemplateOnboardingViewModel_HiltModules.BindsModule.class,
          InterfacesArtificialPageForInjectedElementsViewModel_HiltModules.BindsModule.class,
          KanbanFragmentViewModel_HiltModules.BindsModule.class,
          KanbanPageElementViewModel_HiltModules.BindsModule.class,
          LayoutNodeViewModel_HiltModules.BindsModule.class,
          LevelsPageElementV1ViewModel_HiltModules.BindsModule.class,
          LevelsPageElementV2ViewModel_HiltModules.BindsModule.class,
          LevelsPageElementVersionSwitcherViewModel_HiltModules.BindsModule.class,
          LinkNewRecordViewModel_HiltModules.BindsModule.class,
          LogoutViewModel_HiltModules.BindsModule.class,
          LookupInlineCheckboxInterfaceCellEditorViewModel_HiltModules.BindsModule.class,
          LookupInterfaceCellEditorViewModel_HiltModules.BindsModule.class,
          MoveAppToWorkspaceBottomSheetViewModel_HiltModules.BindsModule.class,
          MultiCollaboratorCellEditorBottomSheetViewModel_HiltModules.BindsModule.class,
          MultiInlineAttachmentsInterfaceCellEditorViewModel_HiltModules.BindsModule.class,
          MultiInlineCollaboratorInterfaceCellEditorViewModel_HiltModules.BindsModule.class,
          MultiInlineLineTextInterfaceCellEditorViewModel_HiltModules.BindsModule.class,
          MultiInlineSelectInterfaceCellEditorViewModel_HiltModules.BindsModule.class,
          MultiSelectCellEditorBottomSheetContentViewModel_HiltModules.BindsModule.class,
          MultipleAttachmentsCardCoverViewModel_HiltModules.BindsModule.class,
          MultipleAttachmentsCardElementViewModel_HiltModules.BindsModule.class,
          MultipleAttachmentsDetailViewModel_HiltModules.BindsModule.class,
          NavigateToRowUrlButtonPageElementViewModel_HiltModules.BindsModule.class,
          NavigateToSelectedPageButtonPageElementViewModel_HiltModules.BindsModule.class,
          NumberInterfaceCellEditorViewModel_HiltModules.BindsModule.class,
          PageElementExposureLoggerViewModel_HiltModules.BindsModule.class,
          PageScreenViewModel_HiltModules.BindsModule.class,
          PivotTablePageElementViewModel_HiltModules.BindsModule.class,
          QueryContainerPageElementViewModel_HiltModules.BindsModule.class,
          QueryContainerPresetFilterViewModel_HiltModules.BindsModule.class,
          RatingInterfaceCellEditorViewModel_HiltModules.BindsModule.class,
          RecentApplicationsViewModel_HiltModules.BindsModule.class,
          RecentAppsScreenViewModel_HiltModules.BindsModule.class,
          RecordCardViewModel_HiltModules.BindsModule.class,
          RecordContainerPageElementPagerViewModel_HiltModules.BindsModule.class,
          RecordContainerPageElementRowViewModel_HiltModules.BindsModule.class,
          RecordDetailViewModel_HiltModules.BindsModule.class,
          RichInlineTextInterfaceCellEditorViewModel_HiltModules.BindsModule.class,
          RowActivityScreenViewModel_HiltModules.BindsModule.class,
          RowPreviewListScreenViewModel_HiltModules.BindsModule.class,
          SearchNoResultsViewModel_HiltModules.BindsModule.class,
          SearchSuggestionSelectionViewModel_HiltModules.BindsModule.class,
          SearchSuggestionsViewModel_HiltModules.BindsModule.class,
          SearchViewModel_HiltModules.BindsModule.class,
          SessionLoaderViewModel_HiltModules.BindsModule.class,
          SingleCollaboratorCellEditorBottomSheetViewModel_HiltModules.BindsModule.class,
          SingleInlineSelectInterfaceCellEditorViewModel_HiltModules.BindsModule.class,
          SingleSelectCellEditorBottomSheetContentViewModel_HiltModules.BindsModule.class,
          SubstantialUndoableActionSnackbarViewModel_HiltModules.BindsModule.class,
          TableViewSwitcherViewModel_HiltModules.BindsModule.class,
          TextInlineOnlyInterfaceCellEditorViewModel_HiltModules.BindsModule.class,
          TitleCellEditorTextViewModel_HiltModules.BindsModule.class,
          TriggerWorkflowButtonPageElementViewModel_HiltModules.BindsModule.class,
          UpdateRowButtonPageElementViewModel_HiltModules.BindsModule.class,
          VerticalStackPageElementViewModel_HiltModules.BindsModule.class,
          ViewsListFragmentViewModel_HiltModules.BindsModule.class
      }
  )
  public abstract static class ViewModelC
      implements
      ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    // Hilt's factory supplies the SavedStateHandle and the lifecycle object of the ViewModel being
    // created, then calls build(). Because these come through the builder, a ViewModel can inject
    // them though no module above provides them.
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  @PerActivity
  @Subcomponent(
      modules = {
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class,
          AttachmentModule.class,
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class
      }
  )
  public abstract static class ActivityC
      implements
      ApplicationActivity_GeneratedInjector,
      HelpActivity_GeneratedInjector,
      ViewNotificationsActivity_GeneratedInjector,
      WebViewActivity_GeneratedInjector,
      CategoryActivity_GeneratedInjector,
      PreviewApplicationActivity_GeneratedInjector,
      TemplateGalleryActivity_GeneratedInjector,
      TableViewSwitcherActivity_GeneratedInjector,
      EditViewMetadataActivityV2_GeneratedInjector,
      ReceivesRecordUpdatesActivity_GeneratedInjector,
      CreateInviteLinkActivity_GeneratedInjector,
      CreatorPlanPostInviteActivity_GeneratedInjector,
      EditSingleCollaboratorActivity_GeneratedInjector,
      ManageApplicationCollaboratorsActivity_GeneratedInjector,
      ManageWorkspaceCollaboratorsActivity_GeneratedInjector,
      AddNewCollaboratorActivity_GeneratedInjector,
      DebugSettingsActivity_GeneratedInjector,
      DeeplinkActivity_GeneratedInjector,
      AllLinkedRecordsActivity_GeneratedInjector,
      LinkForeignKeyActivity_GeneratedInjector,
      FullscreenAttachmentActivity_GeneratedInjector,
      BarcodeScannerActivity_GeneratedInjector,
      HomescreenActivity_GeneratedInjector,
      LoginActivity_GeneratedInjector,
      LogoutActivity_GeneratedInjector,
      EditSingleColumnActivity_GeneratedInjector,
      EditTableColumnConfigActivity_GeneratedInjector,
      EditTableMetadataActivity_GeneratedInjector,
      EditApplicationMetadataActivity_GeneratedInjector,
      OnboardingTemplateGalleryActivity_GeneratedInjector,
      OnboardingVideoActivity_GeneratedInjector,
      TutorialVideoPlayerActivity_GeneratedInjector,
      EditWorkspaceMetadataActivity_GeneratedInjector,
      PickColumnTypeActivity_GeneratedInjector,
      SelectTimeZoneActivity_GeneratedInjector,
      RecordDetailV2Activity_GeneratedInjector,
      RowActivityActivity_GeneratedInjector,
      EditMultiLineTextActivity_GeneratedInjector,
      SearchActivity_GeneratedInjector,
      SessionLoaderActivity_GeneratedInjector,
      SettingsActivity_GeneratedInjector,
      ForceUpgradeActivity_GeneratedInjector,
      NoNetworkActivity_GeneratedInjector,
      InterfaceTemplateOnboardingActivity_GeneratedInjector,
      InterfaceActivity_GeneratedInjector,
      EditRichTextActivity_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    // The activity component manager passes the activity instance into this builder and calls
    // build() once for that activity object. The instance is then injectable as Activity in
    // ActivityC and in its fragment and view children.
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  @ActivityRetainedScoped
  @Subcomponent(
      modules = {
          AddForeignRowButtonPageElementViewModel_HiltModules.KeyModule.class,
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          AirtableViewUiEventViewModel_HiltModules.KeyModule.class,
          ApplicationColorPickerViewModel_HiltModules.KeyModule.class,
          AsyncCellViewModel_HiltModules.KeyModule.class,
          AsyncTextInterfaceCellEditorViewModel_HiltModules.KeyModule.class,
          BarcodeInterfaceCellEditorViewModel_HiltModules.KeyModule.class,
          BigNumberPageElementViewModel_HiltModules.KeyModule.class,
          BookmarkGridElementViewModel_HiltModules.KeyModule.class,
          ButtonInterfaceCellEditorViewModel_HiltModules.KeyModule.class,
          ButtonPageElementViewModel_HiltModules.KeyModule.class,
          CalendarDayModalViewModel_HiltModules.KeyModule.class,
          CalendarPageElementViewModel_HiltModules.KeyModule.class,
          CalendarWeekViewModel_HiltModules.KeyModule.class,
          CellEditorPageElementRendererViewModel_HiltModules.KeyModule.class,
          ChartPageElementViewModel_HiltModules.KeyModule.class,
          CheckboxInterfaceCellEditorViewModel_HiltModules.KeyModule.class,
          CollaboratorBottomSheetSearchViewModel_HiltModules.KeyModule.class,
          CollaboratorInterfaceCellEditorViewModel_HiltModules.KeyModule.class,
          CommentInputViewModel_HiltModules.KeyModule.class,
          ComputationInterfaceCellEditorViewModel_HiltModules.KeyModule.class,
          ContextActionMenuViewModel_HiltModules.KeyModule.class,
          CopyLinkToRecordButtonPageElementViewModel_HiltModules.KeyModule.class,
          DateFilterBottomSheetContentViewModel_HiltModules.KeyModule.class,
          DateInterfaceCellEditorViewModel_HiltModules.KeyModule.class,
          DeeplinkViewModel_HiltModules.KeyModule.class,
          DeleteRowButtonPageElementViewModel_HiltModules.KeyModule.class,
          DrillDownPageElementScreenViewModel_HiltModules.KeyModule.class,
          DuplicateAppMenuViewModel_HiltModules.KeyModule.class,
          EditMultiLineTextViewModel_HiltModules.KeyModule.class,
          EditRichTextContentViewModel_HiltModules.KeyModule.class,
          EditViewMetadataV2ViewModel_HiltModules.KeyModule.class,
          EditApplicationMetadataViewModel_HiltModules.KeyModule.class,
          FavoritesScreenViewModel_HiltModules.KeyModule.class,
          FavoritesViewModel_HiltModules.KeyModule.class,
          ForeignInlineKeyInterfaceCellEditorViewModel_HiltModules.KeyModule.class,
          ForeignKeyCellEditorAddNewRecordBottomSheetContentViewModel_HiltModules.KeyModule.class,
          ForeignKeyCellEditorRecordListBottomSheetContentViewModel_HiltModules.KeyModule.class,
          ForeignKeyDetailViewModel_HiltModules.KeyModule.class,
          ForeignKeyPresetFilterBottomSheetViewModel_HiltModules.KeyModule.class,
          FormulaInterfaceCellEditorViewModel_HiltModules.KeyModule.class,
          GalleryPageElementViewModel_HiltModules.KeyModule.class,
          GalleryViewFragmentViewModel_HiltModules.KeyModule.class,
          GridDataViewFragmentViewModel_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          HiltWrapper_ActivitySavedStateHandleModule.class,
          HomescreenHomeViewModel_HiltModules.KeyModule.class,
          HomescreenNotificationsViewModel_HiltModules.KeyModule.class,
          HomescreenV2ViewModel_HiltModules.KeyModule.class,
          InBaseRowActivityViewModel_HiltModules.KeyModule.class,
          InboxPageElementViewModel_HiltModules.KeyModule.class,
          InjectedCellEditorPageElementViewModel_HiltModules.KeyModule.class,
          InjectedChildrenLinkedRecordsPageElementViewModel_HiltModules.KeyModule.class,
          InterfaceGridPageElementViewModel_HiltModules.KeyModule.class,
          InterfaceManageAccessViewModel_HiltModules.KeyModule.class,
          InterfaceNavHostViewModel_HiltModules.KeyModule.class,
          InterfaceNavigationScreenViewModel_HiltModules.KeyModule.class,
          InterfaceRowActivityViewModel_HiltModules.KeyModule.class,
          InterfaceScreenViewModel_HiltModules.KeyModule.class,
          InterfaceSharingViewModel_HiltModules.KeyModule.class,
          InterfaceTemplateOnboardingViewModel_HiltModules.KeyModule.class,
          InterfacesArtificialPageForInjectedElementsViewModel_HiltModules.KeyModule.class,
          KanbanFragmentViewModel_HiltModules.KeyModule.class,
          KanbanPageElementViewModel_HiltModules.KeyModule.class,
          LayoutNodeViewModel_HiltModules.KeyModule.class,
          LevelsPageElementV1ViewModel_HiltModules.KeyModule.class,
          LevelsPageElementV2ViewModel_HiltModules.KeyModule.class,
          LevelsPageElementVersionSwitcherViewModel_HiltModules.KeyModule.class,
          LinkNewRecordViewModel_HiltModules.KeyModule.class,
          LoggedInModule.class,
          LogoutViewModel_HiltModules.KeyModule.class,
          LookupInlineCheckboxInterfaceCellEditorViewModel_HiltModules.KeyModule.class,
          LookupInterfaceCellEditorViewModel_HiltModules.KeyModule.class,
          MoveAppToWorkspaceBottomSheetViewModel_HiltModules.KeyModule.class,
          MultiCollaboratorCellEditorBottomSheetViewModel_HiltModules.KeyModule.class,
          MultiInlineAttachmentsInterfaceCellEditorViewModel_HiltModules.KeyModule.class,
          MultiInlineCollaboratorInterfaceCellEditorViewModel_HiltModules.KeyModule.class,
          MultiInlineLineTextInterfaceCellEditorViewModel_HiltModules.KeyModule.class,
          MultiInlineSelectInterfaceCellEditorViewModel_HiltModules.KeyModule.class,
          MultiSelectCellEditorBottomSheetContentViewModel_HiltModules.KeyModule.class,
          MultipleAttachmentsCardCoverViewModel_HiltModules.KeyModule.class,
          MultipleAttachmentsCardElementViewModel_HiltModules.KeyModule.class,
          MultipleAttachmentsDetailViewModel_HiltModules.KeyModule.class,
          NavigateToRowUrlButtonPageElementViewModel_HiltModules.KeyModule.class,
          NavigateToSelectedPageButtonPageElementViewModel_HiltModules.KeyModule.class,
          NumberInterfaceCellEditorViewModel_HiltModules.KeyModule.class,
          PageElementExposureLoggerViewModel_HiltModules.KeyModule.class,
          PageScreenViewModel_HiltModules.KeyModule.class,
          PivotTablePageElementViewModel_HiltModules.KeyModule.class,
          QueryContainerPageElementViewModel_HiltModules.KeyModule.class,
          QueryContainerPresetFilterViewModel_HiltModules.KeyModule.class,
          RatingInterfaceCellEditorViewModel_HiltModules.KeyModule.class,
          RecentApplicationsViewModel_HiltModules.KeyModule.class,
          RecentAppsScreenViewModel_HiltModules.KeyModule.class,
          RecordCardViewModel_HiltModules.KeyModule.class,
          RecordContainerPageElementPagerViewModel_HiltModules.KeyModule.class,
          RecordContainerPageElementRowViewModel_HiltModules.KeyModule.class,
          RecordDetailViewModel_HiltModules.KeyModule.class,
          RichInlineTextInterfaceCellEditorViewModel_HiltModules.KeyModule.class,
          RowActivityScreenViewModel_HiltModules.KeyModule.class,
          RowPreviewListScreenViewModel_HiltModules.KeyModule.class,
          SearchNoResultsViewModel_HiltModules.KeyModule.class,
          SearchSuggestionSelectionViewModel_HiltModules.KeyModule.class,
          SearchSuggestionsViewModel_HiltModules.KeyModule.class,
          SearchViewModel_HiltModules.KeyModule.class,
          SessionLoaderViewModel_HiltModules.KeyModule.class,
          SingleCollaboratorCellEditorBottomSheetViewModel_HiltModules.KeyModule.class,
          SingleInlineSelectInterfaceCellEditorViewModel_HiltModules.KeyModule.class,
          SingleSelectCellEditorBottomSheetContentViewModel_HiltModules.KeyModule.class,
          SubstantialUndoableActionSnackbarViewModel_HiltModules.KeyModule.class,
          TableViewSwitcherViewModel_HiltModules.KeyModule.class,
          TextInlineOnlyInterfaceCellEditorViewModel_HiltModules.KeyModule.class,
          TitleCellEditorTextViewModel_HiltModules.KeyModule.class,
          TriggerWorkflowButtonPageElementViewModel_HiltModules.KeyModule.class,
          UpdateRowButtonPageElementViewModel_HiltModules.KeyModule.class,
          VerticalStackPageElementViewModel_HiltModules.KeyModule.class,
          ViewsListFragmentViewModel_HiltModules.KeyModule.class
      }
  )
  public abstract static class ActivityRetainedC
      implements
      ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    // The activity-retained manager gets this builder through the root's retained-builder entry
    // point and builds one retained component for an activity. It keeps that component across
    // recreations, so each new ActivityC is built from the same instance.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Service component with no modules and no injector interfaces, so no service class is injected
   * through it here. It exposes app-wide bindings plus the service instance handed to its builder.
   */
  @Subcomponent
  public abstract static class ServiceC
      implements
      ServiceComponent,
      GeneratedComponent {
    /**
     * ServiceComponentManager fetches this builder from the root through the service-builder entry
     * point, passes in the service object, and builds one component per service.
     */
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  /**
   * Component for views placed directly in an activity, under ActivityC. It injects the five view
   * classes named by its injector interfaces. It installs no modules and has no scope, adding only
   * the view instance, and cannot reach the bottom-sheet or filter bindings held in FragmentC.
   */
  @Subcomponent
  public abstract static class ViewC
      implements
      ApplicationIconPickerView_GeneratedInjector,
      AirtableViewWrapper_GeneratedInjector,
      GalleryView_GeneratedInjector,
      GridView_GeneratedInjector,
      KanbanView_GeneratedInjector,
      ViewComponent,
      GeneratedComponent {
    /**
     * ViewComponentManager takes this builder from the host activity's ActivityC through the
     * view-builder entry point. It passes the view being injected, then builds one component for
     * it.
     */
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  @PerFragment
  @Subcomponent(
      modules = {
          ViewWithFragmentCBuilderModule.class,
          BottomSheetModule.class,
          FilterModule.class
      }
  )
  public abstract static class FragmentC
      implements
      ViewsListFragment_GeneratedInjector,
      AddAnnotationBottomSheet_GeneratedInjector,
      AttachmentCommentsBottomSheet_GeneratedInjector,
      HomescreenHomeFragment_GeneratedInjector,
      HomescreenNotificationsFragment_GeneratedInjector,
      SearchNoResultsFragment_GeneratedInjector,
      SearchSuggestionsFragment_GeneratedInjector,
      ListApplicationsFragment_GeneratedInjector,
      TemplateGalleryFragment_GeneratedInjector,
      ApplicationFragment_GeneratedInjector,
      ViewConfigDatesBottomSheetFragment_GeneratedInjector,
      ViewConfigFilterBottomSheetFragment_GeneratedInjector,
      ViewConfigHideFieldsBottomSheet_GeneratedInjector,
      GalleryViewFragment_GeneratedInjector,
      GridViewFragment_GeneratedInjector,
      KanbanViewFragment_GeneratedInjector,
      EmojiPickerBottomSheetFragment_GeneratedInjector,
      DatePickerV2Fragment_GeneratedInjector,
      TimePickerV2Fragment_GeneratedInjector,
      FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    // FragmentComponentManager obtains this builder via ActivityC's fragment-builder entry point,
    // supplies the fragment, and builds one component for it. The fragment then becomes injectable
    // as Fragment in FragmentC and any ViewWithFragmentC below.
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Component for views created inside a fragment. With no modules and no injector interfaces, no
   * view class is injected through it here. A view that used it would see fragment, activity,
   * retained and root bindings, in that order.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC
      implements
      ViewWithFragmentComponent,
      GeneratedComponent {
    /**
     * Fetched from FragmentC through the view-with-fragment entry point. The caller passes the
     * view instance and builds one component for that view.
     */
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }
}
