/*
 * Replacement for the persistent profile (outside code that cannot be had), written from its
 * callers: the ways a relationship is mapped to tables;
 * getName() is the value stored in the model.
 */
package com.modeliosoft.modelio.persistentprofile.types;

public enum HibernateTransformation {
	DEFAULT("Default"),
	JOINTABLE("JoinTable"),
	ONPRIMARYKEY("OnPrimaryKey");

	private final String name;

	HibernateTransformation(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
