/*
 * Declares a fragment-scoped Dagger component that builds the object graph for the logged-in
 * fragments and bottom sheets listed below. Its bindings come from FragmentModule, LoggedInModule
 * and ViewModelModule, plus whatever LoggedInFeatureEntryPoint exposes. Because that entry point
 * is listed as a dependency rather than a module, an instance of it must be supplied when the
 * component is built. A fragment then passes itself to the inject overload for its own class to
 * have its injected fields and methods filled from this graph.
 */
package com.telsavik.airtable.dagger;

import com.telsavik.airtable.annotations.PerFragment;
import com.telsavik.airtable.component.fragment.CollaboratorFlowLayoutFragment;
import com.telsavik.airtable.component.fragment.base.AirtableBaseBottomSheetFragment;
import com.telsavik.airtable.component.fragment.base.LoggedInAirtableBottomSheetFragment;
import com.telsavik.airtable.component.fragment.bottomsheet.record.AttachmentCellEditBottomSheet;
import com.telsavik.airtable.component.fragment.bottomsheet.record.BarcodeCellEditBottomSheet;
import com.telsavik.airtable.component.fragment.bottomsheet.record.LinkedRecordsCellEditBottomSheet;
import com.telsavik.airtable.component.fragment.bottomsheet.record.LinkedRecordsFilterEditBottomSheet;
import com.telsavik.airtable.component.fragment.bottomsheet.record.MultiLineTextCellEditBottomSheet;
import com.telsavik.airtable.component.fragment.bottomsheet.record.RecordCellEditBottomSheetFragment;
import com.telsavik.airtable.component.fragment.bottomsheet.record.date.DateCellEditBottomSheet;
import com.telsavik.airtable.component.fragment.bottomsheet.viewconfig.ViewConfigCustomizeCardsBottomSheet;
import com.telsavik.airtable.component.fragment.bottomsheet.viewconfig.ViewConfigGroupBottomSheetFragment;
import com.telsavik.airtable.component.fragment.bottomsheet.viewconfig.ViewConfigSortBottomSheetFragment;
import com.telsavik.airtable.component.fragment.bottomsheet.viewconfig.ViewConfigStackByBottomSheet;
import com.telsavik.airtable.component.view.airtableviews.calendar.CalendarDateBottomSheetFragment;
import com.telsavik.airtable.component.view.airtableviews.grid.column.GridColumnBottomSheet;
import com.telsavik.airtable.dagger.feature.LoggedInFeatureEntryPoint;

import dagger.Component;

/**
 * Bindings carrying the PerFragment scope produce one instance per component instance, so
 * separately built components do not share them.
 */
@PerFragment
@Component(
    modules = {
        FragmentModule.class,
        LoggedInModule.class,
        ViewModelModule.class,
    },
    dependencies = LoggedInFeatureEntryPoint.class
)
public interface LoggedInFragmentComponent extends FragmentInjector<LoggedInFragmentComponent> {

    // Each overload fills the injected members of the named type and its supertypes. A fragment
    // class that declares its own injected members needs an overload for that exact class, or
    // those members stay unset.
    void inject(CollaboratorFlowLayoutFragment fragment);

    // Java picks an overload by the argument's static type. A subclass passed through a base-type
    // reference therefore receives only the members known to that base type.
    void inject(AirtableBaseBottomSheetFragment loggedInBottomSheetFragment);

    void inject(LoggedInAirtableBottomSheetFragment loggedInBottomSheetFragment);

    void inject(AttachmentCellEditBottomSheet attachmentCellEditBottomSheet);

    void inject(BarcodeCellEditBottomSheet barcodeCellEditBottomSheet);

    void inject(LinkedRecordsCellEditBottomSheet linkedRecordsCellEditBottomSheet);

    void inject(LinkedRecordsFilterEditBottomSheet linkedRecordsFilterEditBottomSheet);

    void inject(MultiLineTextCellEditBottomSheet multiLineTextCellEditBottomSheet);

    void inject(RecordCellEditBottomSheetFragment recordCellEditBottomSheetFragment);

    void inject(DateCellEditBottomSheet dateCellEditBottomSheet);

    void inject(ViewConfigCustomizeCardsBottomSheet viewConfigCustomizeCardsBottomSheet);

    void inject(ViewConfigGroupBottomSheetFragment viewConfigGroupBottomSheetFragment);

    void inject(ViewConfigSortBottomSheetFragment viewConfigSortBottomSheetFragment);

    void inject(ViewConfigStackByBottomSheet viewConfigStackByBottomSheet);

    void inject(CalendarDateBottomSheetFragment calendarDateBottomSheetFragment);

    void inject(GridColumnBottomSheet gridColumnBottomSheet);

}
