/*
 * Replacement for the persistent profile (outside code that cannot be had), written from its
 * callers: the base of the wrappers that give a UML element its part in a
 * persistent model. Every profile value is the element's tagged value of the same name, "" when
 * unset.
 */
package com.modeliosoft.modelio.persistentprofile.model.PersistentProfile;

import java.util.List;

import org.ralvodex.metamodel.uml.infrastructure.ModelTree;

public abstract class PersistentElement<T extends ModelTree> {
	/** The module of the profile's stereotypes and tagged values. */
	public static final String MODULE = "PersistentProfile";

	protected final T element;

	protected PersistentElement(T element) {
		this.element = element;
	}

	public T getElement() {
		return element;
	}

	public String getName() {
		return element.getName();
	}

	/** The first parameter of the element's tagged value of that name, "" when unset. */
	protected String tag(String name) {
		List<String> values = element.getTagValues(name);
		return values == null || values.isEmpty() ? "" : values.get(0);
	}
}
