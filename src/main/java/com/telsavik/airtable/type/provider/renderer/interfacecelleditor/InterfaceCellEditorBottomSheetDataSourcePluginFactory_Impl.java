/*
 * Adapts the bottom-sheet plugin factory interface by forwarding each create(args) call to an
 * InterfaceCellEditorBottomSheetDataSourcePlugin_Factory, which supplies the use cases while the
 * caller supplies the InterfacesCellUpdateArgs. The static methods wrap one forwarder in an
 * InstanceFactory, so every get on the result returns that same object.
 */
package com.telsavik.airtable.type.provider.renderer.interfacecelleditor;

import com.telsavik.airtable.interfaces.bottomsheets.cellupdate.InterfacesCellUpdateArgs;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class InterfaceCellEditorBottomSheetDataSourcePluginFactory_Impl implements InterfaceCellEditorBottomSheetDataSourcePluginFactory {
    private final InterfaceCellEditorBottomSheetDataSourcePlugin_Factory delegateFactory;

    InterfaceCellEditorBottomSheetDataSourcePluginFactory_Impl(
            InterfaceCellEditorBottomSheetDataSourcePlugin_Factory delegateFactory) {
        this.delegateFactory = delegateFactory;
    }

    @Override
    public InterfaceCellEditorBottomSheetDataSourcePlugin create(InterfacesCellUpdateArgs args) {
        return delegateFactory.get(args);
    }

    public static Provider<InterfaceCellEditorBottomSheetDataSourcePluginFactory> create(
            InterfaceCellEditorBottomSheetDataSourcePlugin_Factory delegateFactory) {
        return InstanceFactory.create(new InterfaceCellEditorBottomSheetDataSourcePluginFactory_Impl(delegateFactory));
    }

    /**
     * Builds the same wrapper as the create overload above, typed as Dagger's own Provider; each
     * call makes a separate forwarder.
     */
    public static dagger.internal.Provider<InterfaceCellEditorBottomSheetDataSourcePluginFactory> createFactoryProvider(
            InterfaceCellEditorBottomSheetDataSourcePlugin_Factory delegateFactory) {
        return InstanceFactory.create(new InterfaceCellEditorBottomSheetDataSourcePluginFactory_Impl(delegateFactory));
    }
}
