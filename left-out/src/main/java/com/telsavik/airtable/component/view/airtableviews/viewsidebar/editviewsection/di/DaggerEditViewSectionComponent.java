/*
 * Builds the edit-view-section presenter from two services taken from a parent SessionComponent.
 * The Builder requires a non-null SessionComponent and passes it to the private constructor, which
 * wires two adapter providers that call the parent's accessors. The presenter factory is wrapped
 * in DoubleCheck, so this component creates one presenter and shares it. editViewSectionPresenter
 * is the only way out and always hands back that shared instance.
 */
package com.telsavik.airtable.component.view.airtableviews.viewsidebar.editviewsection.di;

import com.telsavik.airtable.component.view.airtableviews.viewsidebar.editviewsection.EditViewSectionPresenter;
import com.telsavik.airtable.component.view.airtableviews.viewsidebar.editviewsection.EditViewSectionPresenterImpl;
import com.telsavik.airtable.component.view.airtableviews.viewsidebar.editviewsection.EditViewSectionPresenterImpl_Factory;
import com.telsavik.airtable.dagger.SessionComponent;
import com.telsavik.airtable.usersession.MobileSessionManager;
import com.telsavik.airtable.sync.ModelSyncApiWrapper;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerEditViewSectionComponent implements EditViewSectionComponent {
  private Provider<ModelSyncApiWrapper> modelSyncApiWrapperProvider;

  private Provider<MobileSessionManager> sessionManagerProvider;

  /**
   * Memoized by DoubleCheck in initialize, so every get on one component instance returns the same
   * presenter.
   */
  private Provider<EditViewSectionPresenterImpl> editViewSectionPresenterImplProvider;

  private DaggerEditViewSectionComponent(SessionComponent sessionComponentParam) {

    initialize(sessionComponentParam);

  }

  /**
   * The only way to obtain a component; build throws unless a session component was set first.
   */
  public static EditViewSectionComponent.Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final SessionComponent sessionComponentParam) {
    this.sessionManagerProvider = new SessionManagerProvider(sessionComponentParam);
    this.modelSyncApiWrapperProvider = new ModelSyncApiWrapperProvider(sessionComponentParam);
    // Both adapter providers must be assigned above this line, because the factory captures their
    // references when created. DoubleCheck defers building the presenter until the first get and
    // then reuses it.
    this.editViewSectionPresenterImplProvider = DoubleCheck.provider(EditViewSectionPresenterImpl_Factory.create(sessionManagerProvider, modelSyncApiWrapperProvider));
  }

  @Override
  public EditViewSectionPresenter editViewSectionPresenter() {
    // Hands out the cached presenter under its interface type.
    return editViewSectionPresenterImplProvider.get();
  }

  private static final class Builder implements EditViewSectionComponent.Builder {
    private SessionComponent sessionComponent;

    @Override
    public Builder sessionComponent(SessionComponent sessionComponent) {
      // Rejects null at the setter, so a missing parent fails here rather than inside build.
      this.sessionComponent = Preconditions.checkNotNull(sessionComponent);
      return this;
    }

    @Override
    public EditViewSectionComponent build() {
      // Throws IllegalStateException naming SessionComponent if the setter was never called.
      Preconditions.checkBuilderRequirement(sessionComponent, SessionComponent.class);
      return new DaggerEditViewSectionComponent(sessionComponent);
    }
  }

  /**
   * Queries the parent on every get and keeps nothing, so any caching of the wrapper is up to the
   * parent; only the presenter is cached in this component.
   */
  private static class ModelSyncApiWrapperProvider implements Provider<ModelSyncApiWrapper> {
    private final SessionComponent sessionComponent;

    ModelSyncApiWrapperProvider(SessionComponent sessionComponent) {
      this.sessionComponent = sessionComponent;
    }

    @Override
    public ModelSyncApiWrapper get() {
      // A null from the parent is turned into a NullPointerException carrying this message instead
      // of reaching the presenter.
      return Preconditions.checkNotNull(sessionComponent.modelSyncApiWrapper(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class SessionManagerProvider implements Provider<MobileSessionManager> {
    private final SessionComponent sessionComponent;

    SessionManagerProvider(SessionComponent sessionComponent) {
      this.sessionComponent = sessionComponent;
    }

    @Override
    public MobileSessionManager get() {
      // The same null guard as the sync wrapper adapter; the parent is asked again on each call.
      return Preconditions.checkNotNull(sessionComponent.sessionManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
