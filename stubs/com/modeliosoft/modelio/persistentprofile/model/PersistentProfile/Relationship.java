/*
 * Replacement for the persistent profile (outside code that cannot be had), written from its
 * callers: an association between two entities.
 */
package com.modeliosoft.modelio.persistentprofile.model.PersistentProfile;

import java.util.Vector;

import org.ralvodex.metamodel.uml.statik.Association;
import org.ralvodex.metamodel.uml.statik.AssociationEnd;

public class Relationship extends PersistentElement<Association> {
	public Relationship(Association element) {
		super(element);
	}

	/** The two roles, in the order of the association's ends. */
	public Vector<Role> getRole() {
		Vector<Role> roles = new Vector<>();
		for (AssociationEnd end : element.getEnd())
			roles.add(new Role(end));
		return roles;
	}

	public String getTransformationType() { return tag("transformationType"); }
	public String getPersistentName() { return tag("persistentName"); }
	public String getFetch() { return tag("fetch"); }
}
