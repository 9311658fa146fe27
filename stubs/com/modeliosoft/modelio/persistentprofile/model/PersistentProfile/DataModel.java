/*
 * Replacement for the persistent profile (outside code that cannot be had), written from its
 * callers: a package stereotyped DataModel, holding data models and entities.
 */
package com.modeliosoft.modelio.persistentprofile.model.PersistentProfile;

import com.modeliosoft.modelio.persistentprofile.visiteur.PersistentModelNavigation;

import java.util.ArrayList;
import java.util.List;

import org.ralvodex.metamodel.uml.statik.Class;
import org.ralvodex.metamodel.uml.statik.Package;

public class DataModel extends PersistentElement<Package> {
	public DataModel(Package element) {
		super(element);
	}

	public Object accept(PersistentModelNavigation visitor) {
		return visitor.visitDataModel(this);
	}

	public List<DataModel> getDataModels() {
		List<DataModel> result = new ArrayList<>();
		for (Package sub : element.getOwnedElement(Package.class))
			if (sub.isStereotyped(MODULE, "DataModel"))
				result.add(new DataModel(sub));
		return result;
	}

	public List<Entity> getEntities() {
		List<Entity> result = new ArrayList<>();
		for (Class sub : element.getOwnedElement(Class.class))
			if (sub.isStereotyped(MODULE, "Entity"))
				result.add(new Entity(sub));
		return result;
	}
}
