/*
 * Serializable permission levels ranked by numberRepresentationForLevel, each with a display
 * string resource; the companion lists the allowed subsets per scope and maps strings or numbers
 * back to levels.
 */
package com.telsavik.airtable.model.lib.api

import com.telsavik.airtable.model.lib.R
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class PermissionLevel(
	val jsonString: String, @JvmField val displayNameResource: Int, var numberRepresentationForLevel: Int
) {
	
	@SerialName("none")
	NONE("none", R.string.permission_none, numberRepresentationForLevel = 1),
	
	@SerialName("read")
	READ("read", R.string.permission_read, numberRepresentationForLevel = 3),
	
	@SerialName("comment")
	COMMENT("comment", R.string.permission_comment, 4),
	
	@SerialName("edit")
	EDIT("edit", R.string.permission_edit, 6),
	
	@SerialName("create")
	CREATE("create", R.string.permission_create, 7),
	
	@SerialName("owner")
	OWNER("owner", R.string.permission_owner, 8);
	
	/**
	 * True when this level's number is at least doThat's, e.g. EDIT.can(COMMENT) is 4 <= 6, so
	 * true.
	 */
	fun can(doThat: PermissionLevel): Boolean = doThat.numberRepresentationForLevel <= this.numberRepresentationForLevel
	
	companion object {
		
		val availablePermissionLevelsForWorkspace = arrayOf(
			READ, COMMENT, EDIT, CREATE, OWNER
		)
		
		val availablePermissionLevelsForApplication = arrayOf(
			READ, COMMENT, EDIT, CREATE
		)
		
		val availablePermissionLevelsForPageBundle = arrayOf(
			READ, COMMENT, EDIT
		)
		
		/**
		 * maxOrNull compares enum ordinals, not numbers; for READ, COMMENT, EDIT this gives EDIT.
		 */
		val maxPageBundlePermission = availablePermissionLevelsForPageBundle.maxOrNull()
			?: error("maxPageBundlePermission should not be null")
		
		fun getFromString(input: String?): PermissionLevel {
			
			// Null or any unrecognized string falls through to NONE rather than throwing.
			return when (input) {
				OWNER.jsonString -> OWNER
				CREATE.jsonString -> CREATE
				EDIT.jsonString -> EDIT
				COMMENT.jsonString -> COMMENT
				READ.jsonString -> READ
				NONE.jsonString -> NONE
				else -> NONE
			}
			
		}
		
		/**
		 * Throws for numbers no entry holds, such as 2 or 5.
		 */
		fun fromNumberRepresentation(numberRepresentation: Int) = entries
			.firstOrNull { it.numberRepresentationForLevel == numberRepresentation }!!
		
	}
	
}

/**
 * NONE, CREATE and OWNER have no description and return null.
 */
fun PermissionLevel.descriptionStringResource(): Int? = when (this) {
	PermissionLevel.EDIT -> R.string.interface_sharing_permission_editor_description
	PermissionLevel.COMMENT -> R.string.interface_sharing_permission_commenter_description
	PermissionLevel.READ -> R.string.interface_sharing_permission_read_only_description
	else -> null
}
