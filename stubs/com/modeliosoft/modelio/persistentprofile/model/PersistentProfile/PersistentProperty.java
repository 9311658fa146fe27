/*
 * Replacement for the persistent profile (outside code that cannot be had), written from its
 * callers: an attribute stereotyped PersistentProperty.
 */
package com.modeliosoft.modelio.persistentprofile.model.PersistentProfile;

import com.modeliosoft.modelio.persistentprofile.visiteur.PersistentModelNavigation;

import org.ralvodex.metamodel.uml.infrastructure.ModelTree;
import org.ralvodex.metamodel.uml.statik.Attribute;
import org.ralvodex.metamodel.uml.statik.Class;

public class PersistentProperty extends PersistentElement<Attribute> {
	public PersistentProperty(Attribute element) {
		super(element);
	}

	public Object accept(PersistentModelNavigation visitor) {
		return visitor.visitPersistentProperty(this);
	}

	/** The owning entity, null when the owner is no entity. */
	public Entity getEntity() {
		ModelTree owner = element.getOwner();
		return owner.isStereotyped(MODULE, "Entity") ? new Entity((Class) owner) : null;
	}
}
