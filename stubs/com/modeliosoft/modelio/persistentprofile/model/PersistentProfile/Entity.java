/*
 * Replacement for the persistent profile (outside code that cannot be had), written from its
 * callers: a class stereotyped Entity, with its persistent properties (attributes
 * stereotyped PersistentProperty or Identifier), its roles (the association ends it owns) and
 * its place in class hierarchies (generalizations).
 */
package com.modeliosoft.modelio.persistentprofile.model.PersistentProfile;

import com.modeliosoft.modelio.persistentprofile.visiteur.PersistentModelNavigation;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.ralvodex.metamodel.uml.infrastructure.ModelTree;
import org.ralvodex.metamodel.uml.statik.AssociationEnd;
import org.ralvodex.metamodel.uml.statik.Attribute;
import org.ralvodex.metamodel.uml.statik.Class;
import org.ralvodex.metamodel.uml.statik.Generalization;
import org.ralvodex.metamodel.uml.statik.Package;

public class Entity extends PersistentElement<Class> {
	public Entity(Class element) {
		super(element);
	}

	public Object accept(PersistentModelNavigation visitor) {
		return visitor.visitEntity(this);
	}

	/** The name with the dotted path of its packages under the model root. */
	public String getQualifiedName() {
		String name = element.getName();
		for (ModelTree owner = element.getOwner(); owner instanceof Package && owner.getOwner() != null; owner = owner.getOwner())
			name = owner.getName() + "." + name;
		return name;
	}

	public RootDataModel getRootDataModel() {
		for (ModelTree owner = element.getOwner(); owner != null; owner = owner.getOwner())
			if (owner.isStereotyped(MODULE, "RootDataModel"))
				return new RootDataModel((Package) owner);
		return null;
	}

	/** The properties, identifiers included, in model order. */
	public List<PersistentProperty> getPersistentProperties() {
		List<PersistentProperty> result = new ArrayList<>();
		for (Attribute attribute : element.getOwnedAttribute())
			if (attribute.isStereotyped(MODULE, "Identifier"))
				result.add(new Identifier(attribute));
			else if (attribute.isStereotyped(MODULE, "PersistentProperty"))
				result.add(new PersistentProperty(attribute));
		return result;
	}

	public Vector<Identifier> getIdentifier() {
		Vector<Identifier> result = new Vector<>();
		for (PersistentProperty property : getPersistentProperties())
			if (property instanceof Identifier)
				result.add((Identifier) property);
		return result;
	}

	public List<Role> getRoles() {
		List<Role> result = new ArrayList<>();
		for (AssociationEnd end : element.getOwnedEnd())
			result.add(new Role(end));
		return result;
	}

	/** The hierarchy to the parent entity, null for an entity without parent. */
	public ClassHierarchy getSuperClassHierarchy() {
		List<Generalization> parents = element.getParent();
		return parents.isEmpty() ? null : new ClassHierarchy(parents.get(0));
	}

	public List<ClassHierarchy> getSubClassHierarchy() {
		List<ClassHierarchy> result = new ArrayList<>();
		for (Generalization child : element.getSpecialization())
			result.add(new ClassHierarchy(child));
		return result;
	}

	/** The entity at the top of the hierarchy, this one when it has no parent. */
	public Entity getTopParent() {
		Entity top = this;
		while (top.getSuperClassHierarchy() != null)
			top = top.getSuperClassHierarchy().getSuperEntity();
		return top;
	}

	public boolean hasTechnicalkey() {
		return !getTechnicalKey().equals("");
	}

	public String getTechnicalKey() { return tag("technicalKey"); }
	public String getTechnicalKeyType() { return tag("technicalKeyType"); }
	public String getPersistentName() { return tag("persistentName"); }
	public String getDiscriminatorValue() { return tag("discriminatorValue"); }
	public String getMutable() { return tag("mutable"); }
	public String getSchema() { return tag("schema"); }
	public String getCatalog() { return tag("catalog"); }
	public String getProxy() { return tag("proxy"); }
	public String getDynamicUpdate() { return tag("dynamicUpdate"); }
	public String getDynamicIncert() { return tag("dynamicIncert"); }
	public String getSelectBeforeUpdate() { return tag("selectBeforeUpdate"); }
	public String getPolymorphism() { return tag("polymorphism"); }
	public String getWhere() { return tag("where"); }
	public String getPersister() { return tag("persister"); }
	public String getBatchSize() { return tag("batchSize"); }
	public String getOptimisticLock() { return tag("optimisticLock"); }
	public String getLazy() { return tag("lazy"); }
	public String getEntityName() { return tag("entityName"); }
	public String getCheck() { return tag("check"); }
	public String getRowId() { return tag("rowId"); }
	public String getSubSelect() { return tag("subSelect"); }
	public String getNode() { return tag("node"); }
	public String getAbstract() { return tag("abstract"); }
}
