/*
 * Builds InterfaceCellEditorPageDataSourcePagePlugin instances from three injected use cases and a
 * per-call SavedStateHandle. Only the provider objects are stored. On every call, get asks each
 * provider for its use case and hands them, with the handle, to newInstance, which runs the plugin
 * constructor. The shape matches the bottom-sheet plugin factory in this package; the runtime
 * argument is a SavedStateHandle here instead of InterfacesCellUpdateArgs.
 */
package com.telsavik.airtable.type.provider.renderer.interfacecelleditor;

import androidx.lifecycle.SavedStateHandle;

import com.telsavik.airtable.interfaces.usecase.ResolveCellEditorRendererConfigurationUseCase;
import com.telsavik.airtable.lib.usecases.StreamInterfaceTableCellValueUseCase;
import com.telsavik.airtable.lib.usecases.StreamRowAsyncMetaDataByColumnId;

import dagger.internal.Provider;

public final class InterfaceCellEditorPageDataSourcePagePlugin_Factory {
    /**
     * Read only inside get, so constructing this factory resolves none of the use cases.
     */
    private final Provider<ResolveCellEditorRendererConfigurationUseCase> resolveCellEditorRendererConfigurationProvider;

    private final Provider<StreamInterfaceTableCellValueUseCase> streamInterfaceTableCellValueProvider;

    private final Provider<StreamRowAsyncMetaDataByColumnId> streamRowAsyncMetaDataByColumnIdProvider;

    public InterfaceCellEditorPageDataSourcePagePlugin_Factory(
            Provider<ResolveCellEditorRendererConfigurationUseCase> resolveCellEditorRendererConfigurationProvider,
            Provider<StreamInterfaceTableCellValueUseCase> streamInterfaceTableCellValueProvider,
            Provider<StreamRowAsyncMetaDataByColumnId> streamRowAsyncMetaDataByColumnIdProvider) {
        this.resolveCellEditorRendererConfigurationProvider = resolveCellEditorRendererConfigurationProvider;
        this.streamInterfaceTableCellValueProvider = streamInterfaceTableCellValueProvider;
        this.streamRowAsyncMetaDataByColumnIdProvider = streamRowAsyncMetaDataByColumnIdProvider;
    }

    /**
     * The handle is passed through as given; each call yields a new plugin, while the use cases it
     * receives are new or shared depending on each provider's scoping.
     */
    public InterfaceCellEditorPageDataSourcePagePlugin get(SavedStateHandle savedStateHandle) {
        return newInstance(resolveCellEditorRendererConfigurationProvider.get(), streamInterfaceTableCellValueProvider.get(), streamRowAsyncMetaDataByColumnIdProvider.get(), savedStateHandle);
    }

    public static InterfaceCellEditorPageDataSourcePagePlugin_Factory create(
            Provider<ResolveCellEditorRendererConfigurationUseCase> resolveCellEditorRendererConfigurationProvider,
            Provider<StreamInterfaceTableCellValueUseCase> streamInterfaceTableCellValueProvider,
            Provider<StreamRowAsyncMetaDataByColumnId> streamRowAsyncMetaDataByColumnIdProvider) {
        return new InterfaceCellEditorPageDataSourcePagePlugin_Factory(resolveCellEditorRendererConfigurationProvider, streamInterfaceTableCellValueProvider, streamRowAsyncMetaDataByColumnIdProvider);
    }

    /**
     * Direct construction path for callers that already hold the use cases; get funnels through
     * it, so the argument order is fixed in one place.
     */
    public static InterfaceCellEditorPageDataSourcePagePlugin newInstance(
            ResolveCellEditorRendererConfigurationUseCase resolveCellEditorRendererConfigurationUseCase,
            StreamInterfaceTableCellValueUseCase streamInterfaceTableCellValueUseCase,
            StreamRowAsyncMetaDataByColumnId streamRowAsyncMetaDataByColumnIdUseCase,
            SavedStateHandle savedStateHandle) {
        return new InterfaceCellEditorPageDataSourcePagePlugin(resolveCellEditorRendererConfigurationUseCase, streamInterfaceTableCellValueUseCase, streamRowAsyncMetaDataByColumnIdUseCase, savedStateHandle);
    }
}
