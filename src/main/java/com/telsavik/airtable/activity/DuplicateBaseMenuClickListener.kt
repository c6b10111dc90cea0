package com.telsavik.airtable.activity

import com.telsavik.airtable.component.view.AirtableBottomSheetDialog

/**
 * Bottom-sheet menu option listener whose click has no effect and whose Void? argument is ignored.
 */
class DuplicateBaseMenuClickListener : AirtableBottomSheetDialog.MenuOptionClickListener<Void?>() {
    override fun onClick(aVoid: Void?) {
        // Do nothing when clicked
    }

}
