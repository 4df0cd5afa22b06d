/*
 * Plain data holders for an item-details result: a success flag, a message and a list of item
 * entries, each with its choices, add-ons and category ids.
 */
package com.braritor.backend.model

data class ItemDetails(
	val data: List<Data>,
	val message: String,
	val success: Boolean
) {
	/**
	 * Every property has a default (id -1, empty lists and strings), so Data() needs no arguments;
	 * price is typed Any but defaults to an empty string.
	 */
	data class Data(
		var ItemChoices: List<ItemChoice> = ArrayList(),
		var addOns: List<AddOn> = ArrayList(),
		var categories: List<Category> = ArrayList(),
		var description: String? = "",
		var id: Int = -1,
		var image: String? = "",
		var extension: String? = "",
		var is_taxable: Boolean = true,
		var name: String = "",
		var price: Any = "",
		var status: Boolean = false
	) {
		data class ItemChoice(
			val id: Int,
			val name: String,
			val price: Double,
			val status: Boolean
		)

		data class AddOn(
			val description: String?,
			val id: Int,
			val name: String,
			val price: Double,
			val status: Boolean
		)

		/**
		 * Holds only a category id.
		 */
		data class Category(
			var id: Int
		)
	}
}
