/*
 * Replacement for the persistent profile (outside code that cannot be had), written from its
 * callers: the ways a class hierarchy is mapped to tables;
 * getName() is the value stored in the model.
 */
package com.modeliosoft.modelio.persistentprofile.types;

public enum HibernateHierarchyType {
	CLASS_HERARCHY("ClassHierarchy"),
	SUBCLASS("Subclass"),
	CONCRET_CLASS("ConcretClass"),
	IMPLICIT("Implicit");

	private final String name;

	HibernateHierarchyType(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
