/*
 * Picks random placeholder first and last names from two fixed lists of 26 entries each, one per
 * starting letter from A to Z. Each call draws on its own, so repeated calls need not pair the
 * same names.
 */
package com.telsavik.airtable.common.ui.compose.testdata

import kotlin.random.Random

internal object FakeNames {
	private val firstNames = listOf(
		"Abe",
		"Bob",
		"Clare",
		"Dave",
		"Edward",
		"Frank",
		"George",
		"Harry",
		"Ivan",
		"John",
		"Karl",
		"Liam",
		"Mike",
		"Nate",
		"Oscar",
		"Paul",
		"Quinn",
		"Ralph",
		"Steve",
		"Tom",
		"Ulysses",
		"Victor",
		"Walter",
		"Xavier",
		"Yuri",
		"Zach",
	)
	
	private val lastNames = listOf(
		"Aaron",
		"Burks",
		"Carter",
		"Doe",
		"Edwards",
		"Fitzgerald",
		"Gates",
		"Harris",
		"Ivanov",
		"Johnson",
		"Karlsson",
		"Lopez",
		"Mason",
		"Nelson",
		"Olsen",
		"Petersen",
		"Quinn",
		"Rogers",
		"Smith",
		"Thompson",
		"Ulysses",
		"Victor",
		"Walter",
		"Xavier",
		"Yang",
		"Zachary",
	)
	
	/**
	 * Defaults to the shared Random; passing a seeded Random makes the picks repeatable. Neither
	 * list is empty, so random() cannot throw.
	 */
	fun firstName(random: Random = Random): String {
		return firstNames.random(random)
	}
	
	fun lastName(random: Random = Random): String {
		return lastNames.random(random)
	}
}
