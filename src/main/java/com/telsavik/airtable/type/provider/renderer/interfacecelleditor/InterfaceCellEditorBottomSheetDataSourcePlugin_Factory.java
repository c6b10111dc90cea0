/*
 * Builds InterfaceCellEditorBottomSheetDataSourcePlugin instances that combine three injected use
 * cases with per-call InterfacesCellUpdateArgs. The factory keeps providers rather than the use
 * cases themselves. On every call, get resolves all three and hands them, plus args, to
 * newInstance, which calls the plugin constructor. Whether two plugins share a use case object
 * depends on how each provider is scoped, not on this class.
 */
package com.telsavik.airtable.type.provider.renderer.interfacecelleditor;

import com.telsavik.airtable.interfaces.bottomsheets.cellupdate.InterfacesCellUpdateArgs;
import com.telsavik.airtable.interfaces.usecase.ResolveCellEditorRendererConfigurationUseCase;
import com.telsavik.airtable.lib.usecases.StreamInterfaceTableCellValueUseCase;
import com.telsavik.airtable.lib.usecases.StreamRowAsyncMetaDataByColumnId;

import dagger.internal.Provider;

public final class InterfaceCellEditorBottomSheetDataSourcePlugin_Factory {
    /**
     * Provider fields are read only in get, so the use cases are not resolved when this factory is
     * built.
     */
    private final Provider<ResolveCellEditorRendererConfigurationUseCase> resolveCellEditorRendererConfigurationProvider;

    private final Provider<StreamInterfaceTableCellValueUseCase> streamInterfaceTableCellValueProvider;

    private final Provider<StreamRowAsyncMetaDataByColumnId> streamRowAsyncMetaDataByColumnIdProvider;

    public InterfaceCellEditorBottomSheetDataSourcePlugin_Factory(
            Provider<ResolveCellEditorRendererConfigurationUseCase> resolveCellEditorRendererConfigurationProvider,
            Provider<StreamInterfaceTableCellValueUseCase> streamInterfaceTableCellValueProvider,
            Provider<StreamRowAsyncMetaDataByColumnId> streamRowAsyncMetaDataByColumnIdProvider) {
        this.resolveCellEditorRendererConfigurationProvider = resolveCellEditorRendererConfigurationProvider;
        this.streamInterfaceTableCellValueProvider = streamInterfaceTableCellValueProvider;
        this.streamRowAsyncMetaDataByColumnIdProvider = streamRowAsyncMetaDataByColumnIdProvider;
    }

    /**
     * Resolves the providers in constructor-argument order and passes args through untouched; a
     * caller needing plugins for several cells calls this once per args value.
     */
    public InterfaceCellEditorBottomSheetDataSourcePlugin get(InterfacesCellUpdateArgs args) {
        return newInstance(resolveCellEditorRendererConfigurationProvider.get(), streamInterfaceTableCellValueProvider.get(), streamRowAsyncMetaDataByColumnIdProvider.get(), args);
    }

    public static InterfaceCellEditorBottomSheetDataSourcePlugin_Factory create(
            Provider<ResolveCellEditorRendererConfigurationUseCase> resolveCellEditorRendererConfigurationProvider,
            Provider<StreamInterfaceTableCellValueUseCase> streamInterfaceTableCellValueProvider,
            Provider<StreamRowAsyncMetaDataByColumnId> streamRowAsyncMetaDataByColumnIdProvider) {
        return new InterfaceCellEditorBottomSheetDataSourcePlugin_Factory(resolveCellEditorRendererConfigurationProvider, streamInterfaceTableCellValueProvider, streamRowAsyncMetaDataByColumnIdProvider);
    }

    /**
     * Lets callers that already hold the use cases build a plugin without providers; get routes
     * through here so both paths share one constructor call.
     */
    public static InterfaceCellEditorBottomSheetDataSourcePlugin newInstance(
            ResolveCellEditorRendererConfigurationUseCase resolveCellEditorRendererConfigurationUseCase,
            StreamInterfaceTableCellValueUseCase streamInterfaceTableCellValueUseCase,
            StreamRowAsyncMetaDataByColumnId streamRowAsyncMetaDataByColumnIdUseCase,
            InterfacesCellUpdateArgs args) {
        return new InterfaceCellEditorBottomSheetDataSourcePlugin(resolveCellEditorRendererConfigurationUseCase, streamInterfaceTableCellValueUseCase, streamRowAsyncMetaDataByColumnIdUseCase, args);
    }
}
