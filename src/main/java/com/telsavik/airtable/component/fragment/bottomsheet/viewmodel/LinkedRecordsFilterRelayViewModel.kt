package com.telsavik.airtable.component.fragment.bottomsheet.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.telsavik.airtable.model.lib.api.ForeignRecord
import javax.inject.Inject

/**
 * ViewModel that acts as a relay to pass linked record data, keyed by filter id.
 */
class LinkedRecordsFilterRelayViewModel @Inject constructor() : ViewModel() {
    
    /**
     * Entries are never removed, so a filter's stream lives as long as this ViewModel and later
     * observers see the last value set.
     */
    private val linkedRecordsByFilterId: MutableMap<String, MutableLiveData<List<ForeignRecord>>> = mutableMapOf()
    
    /**
     * Sets the linked records for a particular filter
     */
    fun setLinkedRecordsOf(filterId: String, records: List<ForeignRecord>) {
        // Setting the value before anyone observes still works, because the same LiveData is
        // handed out later by the stream call.
        getOrCreateFilterLiveData(filterId).value = records
    }
    
    /**
     * Gets a LiveData stream of linked records for a particular filter
     */
    fun streamLinkedRecordsOf(filterId: String): MutableLiveData<List<ForeignRecord>> = 
        getOrCreateFilterLiveData(filterId)
    
    /**
     * Setter and stream share one LiveData per filter id; whichever call comes first creates it.
     */
    private fun getOrCreateFilterLiveData(filterId: String): MutableLiveData<List<ForeignRecord>> =
        linkedRecordsByFilterId.getOrPut(filterId) {
            MutableLiveData<List<ForeignRecord>>()
        }
}
