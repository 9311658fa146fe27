/*
 * Replacement for the persistent profile (outside code that cannot be had), written from its
 * callers: a package stereotyped RootDataModel, the top of a persistent model.
 */
package com.modeliosoft.modelio.persistentprofile.model.PersistentProfile;

import com.modeliosoft.modelio.persistentprofile.visiteur.PersistentModelNavigation;

import org.ralvodex.metamodel.uml.statik.Package;

public class RootDataModel extends DataModel {
	public RootDataModel(Package element) {
		super(element);
	}

	@Override
	public Object accept(PersistentModelNavigation visitor) {
		return visitor.visitRootDataModel(this);
	}
}
