/*
 * Assigns six dependencies to the fields of a GalleryViewFragment after it has been created.
 * injectMembers reads each provider and passes the value to a public static inject method that
 * writes one field. The @InjectedFieldSignature on each method names the field it writes. The
 * navigator is set first and the column repository last. A provider that throws stops the
 * remaining assignments but leaves the earlier ones in place.
 */
package com.telsavik.airtable.component.view.airtableviews.gallery.fragment;

import com.telsavik.airtable.lib.repositories.airtableviews.ViewRepository;
import com.telsavik.airtable.lib.repositories.applications.ApplicationRepository;
import com.telsavik.airtable.lib.repositories.columns.ColumnRepository;
import com.telsavik.airtable.lib.repositories.rows.RowRepository;
import com.telsavik.airtable.lib.repositories.tables.TableRepository;
import com.telsavik.airtable.navigation.core.Navigator;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;

/**
 * Keeps only its providers, so one injector can serve any number of fragments.
 */
public final class GalleryViewFragment_MembersInjector implements MembersInjector<GalleryViewFragment> {
  private final Provider<Navigator> navigatorProvider;

  private final Provider<ApplicationRepository> applicationRepositoryProvider;

  private final Provider<TableRepository> tableRepositoryProvider;

  private final Provider<ViewRepository> viewRepositoryProvider;

  private final Provider<RowRepository> rowRepositoryProvider;

  private final Provider<ColumnRepository> columnRepositoryProvider;

  /**
   * Stores the providers unresolved until injectMembers is called.
   */
  public GalleryViewFragment_MembersInjector(Provider<Navigator> navigatorProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<TableRepository> tableRepositoryProvider,
      Provider<ViewRepository> viewRepositoryProvider,
      Provider<RowRepository> rowRepositoryProvider,
      Provider<ColumnRepository> columnRepositoryProvider) {
    this.navigatorProvider = navigatorProvider;
    this.applicationRepositoryProvider = applicationRepositoryProvider;
    this.tableRepositoryProvider = tableRepositoryProvider;
    this.viewRepositoryProvider = viewRepositoryProvider;
    this.rowRepositoryProvider = rowRepositoryProvider;
    this.columnRepositoryProvider = columnRepositoryProvider;
  }

  /**
   * Returns a new injector typed as MembersInjector<GalleryViewFragment>.
   */
  public static MembersInjector<GalleryViewFragment> create(Provider<Navigator> navigatorProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<TableRepository> tableRepositoryProvider,
      Provider<ViewRepository> viewRepositoryProvider,
      Provider<RowRepository> rowRepositoryProvider,
      Provider<ColumnRepository> columnRepositoryProvider) {
    return new GalleryViewFragment_MembersInjector(navigatorProvider, applicationRepositoryProvider, tableRepositoryProvider, viewRepositoryProvider, rowRepositoryProvider, columnRepositoryProvider);
  }

  /**
   * Resolves all six providers on each call, so calling it again on the same fragment replaces
   * every field.
   */
  @Override
  public void injectMembers(GalleryViewFragment instance) {
    injectNavigator(instance, navigatorProvider.get());
    injectApplicationRepository(instance, applicationRepositoryProvider.get());
    injectTableRepository(instance, tableRepositoryProvider.get());
    injectViewRepository(instance, viewRepositoryProvider.get());
    injectRowRepository(instance, rowRepositoryProvider.get());
    injectColumnRepository(instance, columnRepositoryProvider.get());
  }

  /**
   * Direct field assignment with no null check. The other inject methods in this class work the
   * same way.
   */
  @InjectedFieldSignature("com.telsavik.airtable.component.view.airtableviews.gallery.fragment.GalleryViewFragment.navigator")
  public static void injectNavigator(GalleryViewFragment instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  @InjectedFieldSignature("com.telsavik.airtable.component.view.airtableviews.gallery.fragment.GalleryViewFragment.applicationRepository")
  public static void injectApplicationRepository(GalleryViewFragment instance,
      ApplicationRepository applicationRepository) {
    instance.applicationRepository = applicationRepository;
  }

  @InjectedFieldSignature("com.telsavik.airtable.component.view.airtableviews.gallery.fragment.GalleryViewFragment.tableRepository")
  public static void injectTableRepository(GalleryViewFragment instance,
      TableRepository tableRepository) {
    instance.tableRepository = tableRepository;
  }

  @InjectedFieldSignature("com.telsavik.airtable.component.view.airtableviews.gallery.fragment.GalleryViewFragment.viewRepository")
  public static void injectViewRepository(GalleryViewFragment instance,
      ViewRepository viewRepository) {
    instance.viewRepository = viewRepository;
  }

  @InjectedFieldSignature("com.telsavik.airtable.component.view.airtableviews.gallery.fragment.GalleryViewFragment.rowRepository")
  public static void injectRowRepository(GalleryViewFragment instance,
      RowRepository rowRepository) {
    instance.rowRepository = rowRepository;
  }

  /**
   * The last field assigned by injectMembers. Because the method is public and static, it can also
   * be called on its own to set just this field.
   */
  @InjectedFieldSignature("com.telsavik.airtable.component.view.airtableviews.gallery.fragment.GalleryViewFragment.columnRepository")
  public static void injectColumnRepository(GalleryViewFragment instance,
      ColumnRepository columnRepository) {
    instance.columnRepository = columnRepository;
  }
}
