/*
 * Replacement for the persistent profile (outside code that cannot be had), written from its
 * callers: the visitor base that walks a persistent model. A root or data model
 * visits its data models and entities; an entity visits its persistent properties (identifiers
 * included) and its roles. Subclasses override a visit method and call the inherited one to go on.
 */
package com.modeliosoft.modelio.persistentprofile.visiteur;

import com.modeliosoft.modelio.persistentprofile.model.PersistentProfile.DataModel;
import com.modeliosoft.modelio.persistentprofile.model.PersistentProfile.Entity;
import com.modeliosoft.modelio.persistentprofile.model.PersistentProfile.PersistentProperty;
import com.modeliosoft.modelio.persistentprofile.model.PersistentProfile.Role;
import com.modeliosoft.modelio.persistentprofile.model.PersistentProfile.RootDataModel;

public class PersistentModelNavigation {
	public Object visitRootDataModel(RootDataModel p_Root) {
		return visitContent(p_Root);
	}

	public Object visitDataModel(DataModel p_DataModel) {
		return visitContent(p_DataModel);
	}

	public Object visitEntity(Entity p_Entity) {
		for (PersistentProperty property : p_Entity.getPersistentProperties())
			property.accept(this);
		for (Role role : p_Entity.getRoles())
			role.accept(this);
		return null;
	}

	public Object visitPersistentProperty(PersistentProperty p_Attr) {
		return null;
	}

	public Object visitRole(Role p_Role) {
		return null;
	}

	private Object visitContent(DataModel p_DataModel) {
		for (DataModel sub : p_DataModel.getDataModels())
			sub.accept(this);
		for (Entity entity : p_DataModel.getEntities())
			entity.accept(this);
		return null;
	}
}
