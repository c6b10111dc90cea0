/*
 * A map from string keys to string values that adds no members beyond HashMap.
 */
package com.telsavik.airtable.model;

import java.util.HashMap;

public class UserLockInfo extends HashMap<String, String> {
}
