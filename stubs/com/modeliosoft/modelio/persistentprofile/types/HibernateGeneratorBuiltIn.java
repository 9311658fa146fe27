/*
 * Replacement for the persistent profile (outside code that cannot be had), written from its
 * callers: the id generators built into Hibernate, under the names Hibernate reads;
 * getName() is the value stored in the model.
 */
package com.modeliosoft.modelio.persistentprofile.types;

public enum HibernateGeneratorBuiltIn {
	NATIVE("native");

	private final String name;

	HibernateGeneratorBuiltIn(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
