package com.brisario.mobileprotect.model;

import android.util.Log;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Represents the Event Context.
 * EventContext is a collection of data pertaining a single SdkEvent.
 */

public class EventContext {

    /**
     * A key-value map containing the values of the EventContext.
     */
    private final Map<String, String> contextValuesMap;

    /**
     * A null map becomes an empty HashMap, so the map is never null. A non-null map is kept as
     * given, not copied, so later changes by the caller show through.
     */
    public EventContext(Map<String, String> contextValuesMap) {
        if (contextValuesMap == null) {
            contextValuesMap = new HashMap<>();
        }
        this.contextValuesMap = contextValuesMap;
    }

    /**
     * The cast picks the Map constructor; without it this call would resolve to this same
     * constructor and recurse forever.
     */
    public EventContext(HashMap<String, String> contextValuesMap) {
        this((Map<String, String>) contextValuesMap);
    }

    /**
     * Generates a new instance of the EventContext using the JSONObject type parameter
     *
     * @param eventContextJsonObject The JSONObject representation of the EventContext to be converted into an
     *                               EventContext object.
     * @return An EventContext instance that contains the values of the input JSONObject.
     */
    public static EventContext getEventContextFromJson(JSONObject eventContextJsonObject) {
        // Every value is read with optString, so non-string JSON values come back as their string
        // form and the map stays String to String.
        Map<String, String> contextValuesMap = new HashMap<>();
        Iterator<String> keysItr = eventContextJsonObject.keys();
        while (keysItr.hasNext()) {
            String key = keysItr.next();
            contextValuesMap.put(key, eventContextJsonObject.optString(key));
        }
        return new EventContext(contextValuesMap);
    }

    /**
     * Gets the JSON representation of the of the EventContext.
     *
     * @return A JSONObject representation of the EventContext.
     */
    public JSONObject getEventContextJson() {
        JSONObject eventContextJson = new JSONObject();

        // A key whose put throws is logged and skipped, so the result may hold fewer keys than the
        // map.
        for (String key : contextValuesMap.keySet()) {
            try {
                eventContextJson.put(key, contextValuesMap.get(key));
            } catch (JSONException e) {
                Log.d("MP_ANDROID", e.getMessage());
            }
        }
        return eventContextJson;
    }

    /**
     * Gets the key-value map of the EventContext.
     *
     * @return A key-value map containing values of the EventContext.
     */
    public Map<String, String> getContextValuesMap() {
        // Returns the live map, so changes made through it alter this EventContext.
        return contextValuesMap;
    }
}
