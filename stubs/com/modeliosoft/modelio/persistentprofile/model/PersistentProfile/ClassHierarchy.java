/*
 * Replacement for the persistent profile (outside code that cannot be had), written from its
 * callers: a generalization between two entities, with the way Hibernate maps it.
 */
package com.modeliosoft.modelio.persistentprofile.model.PersistentProfile;

import org.ralvodex.metamodel.uml.statik.Class;
import org.ralvodex.metamodel.uml.statik.Generalization;

public class ClassHierarchy extends PersistentElement<Generalization> {
	public ClassHierarchy(Generalization element) {
		super(element);
	}

	public Entity getSuperEntity() {
		return new Entity((Class) element.getSuperType());
	}

	public String getHierarchyType() { return tag("hierarchyType"); }
}
