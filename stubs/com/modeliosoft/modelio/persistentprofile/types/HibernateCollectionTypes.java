/*
 * Replacement for the persistent profile (outside code that cannot be had), written from its
 * callers: the collection types of a role;
 * getName() is the value stored in the model.
 */
package com.modeliosoft.modelio.persistentprofile.types;

public enum HibernateCollectionTypes {
	SET("Set"),
	SET_SORTED("SortedSet"),
	BAG_COLLECTION("Collection"),
	BAG_LIST("BagList"),
	LIST("List"),
	MAP("Map"),
	MAP_SORTED("SortedMap"),
	ARRAY("Array");

	private final String name;

	HibernateCollectionTypes(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
