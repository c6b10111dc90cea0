/*
 * Dagger members injector for the filter bottom sheet: it holds five providers, and injectMembers
 * pulls one value from each and applies them in a fixed order. The resolver goes through the base
 * bottom sheet injector's static helper, and the presenter and column type factory are assigned
 * straight into fields. The active application and table are passed through the fragment's
 * setters, so any logic in those setters runs during injection. create is a plain factory that
 * mirrors the constructor's argument order.
 */
package com.telsavik.airtable.component.fragment.bottomsheet;

import com.telsavik.airtable.component.fragment.base.AirtableBaseBottomSheetFragment_MembersInjector;
import com.telsavik.airtable.component.view.airtableviews.config.filter.ViewConfigFilterPresenter;
import com.telsavik.airtable.model.lib.api.Application;
import com.telsavik.airtable.model.lib.api.Table;
import com.telsavik.airtable.sync.ObservableResolver;
import com.telsavik.airtable.type.provider.ColumnTypeProviderFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ViewConfigFilterBottomSheetFragment_MembersInjector implements
        MembersInjector<ViewConfigFilterBottomSheetFragment> {
    private final Provider<ColumnTypeProviderFactory> columnTypeProviderFactoryProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<ViewConfigFilterPresenter> presenterProvider;
    private final Provider<ObservableResolver> resolverProvider;
    private final Provider<Table> tableProvider;

    /**
     * Parameter order (resolver, presenter, factory, application, table) differs from the field
     * declaration order; create and any caller must pass providers in this parameter order.
     */
    public ViewConfigFilterBottomSheetFragment_MembersInjector(Provider<ObservableResolver> provider, Provider<ViewConfigFilterPresenter> provider2, Provider<ColumnTypeProviderFactory> provider3, Provider<Application> provider4, Provider<Table> provider5) {
        this.resolverProvider = provider;
        this.presenterProvider = provider2;
        this.columnTypeProviderFactoryProvider = provider3;
        this.applicationProvider = provider4;
        this.tableProvider = provider5;
    }

    public static MembersInjector<ViewConfigFilterBottomSheetFragment> create(Provider<ObservableResolver> provider, Provider<ViewConfigFilterPresenter> provider2, Provider<ColumnTypeProviderFactory> provider3, Provider<Application> provider4, Provider<Table> provider5) {
        return new ViewConfigFilterBottomSheetFragment_MembersInjector(provider, provider2, provider3, provider4, provider5);
    }

    /**
     * Each provider's get() is called once per injection; the resolver is set first, and the table
     * setter runs after the application setter.
     */
    @Override
    public void injectMembers(ViewConfigFilterBottomSheetFragment viewConfigFilterBottomSheetFragment) {
        AirtableBaseBottomSheetFragment_MembersInjector.injectResolver(viewConfigFilterBottomSheetFragment, this.resolverProvider.get());
        injectPresenter(viewConfigFilterBottomSheetFragment, this.presenterProvider.get());
        injectColumnTypeProviderFactory(viewConfigFilterBottomSheetFragment, this.columnTypeProviderFactoryProvider.get());
        injectSetActiveApplication(viewConfigFilterBottomSheetFragment, this.applicationProvider.get());
        injectSetActiveTable(viewConfigFilterBottomSheetFragment, this.tableProvider.get());
    }

    public static void injectPresenter(ViewConfigFilterBottomSheetFragment viewConfigFilterBottomSheetFragment, ViewConfigFilterPresenter viewConfigFilterPresenter) {
        viewConfigFilterBottomSheetFragment.presenter = viewConfigFilterPresenter;
    }

    public static void injectColumnTypeProviderFactory(ViewConfigFilterBottomSheetFragment viewConfigFilterBottomSheetFragment, ColumnTypeProviderFactory columnTypeProviderFactory) {
        viewConfigFilterBottomSheetFragment.columnTypeProviderFactory = columnTypeProviderFactory;
    }

    /**
     * Method injection rather than field injection: the value reaches the fragment only through
     * setActiveApplication.
     */
    public static void injectSetActiveApplication(ViewConfigFilterBottomSheetFragment viewConfigFilterBottomSheetFragment, Application application) {
        viewConfigFilterBottomSheetFragment.setActiveApplication(application);
    }

    public static void injectSetActiveTable(ViewConfigFilterBottomSheetFragment viewConfigFilterBottomSheetFragment, Table table) {
        viewConfigFilterBottomSheetFragment.setActiveTable(table);
    }
}
