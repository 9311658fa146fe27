/*
 * Replacement for the persistent profile (outside code that cannot be had), written from its
 * callers: an association end, the role that the entity owning it plays towards the
 * entity at the other end.
 */
package com.modeliosoft.modelio.persistentprofile.model.PersistentProfile;

import com.modeliosoft.modelio.persistentprofile.visiteur.PersistentModelNavigation;

import org.ralvodex.metamodel.uml.statik.AssociationEnd;
import org.ralvodex.metamodel.uml.statik.Class;

public class Role extends PersistentElement<AssociationEnd> {
	public Role(AssociationEnd element) {
		super(element);
	}

	public Object accept(PersistentModelNavigation visitor) {
		return visitor.visitRole(this);
	}

	public Relationship getRelationship() {
		return new Relationship(element.getAssociation());
	}

	/** The entity on the role's own side, whether or not the role is navigable. */
	public Entity getEntity() {
		return new Entity((Class) element.getOwner());
	}

	/** The entity at the other end. */
	public Entity getOpositeEntity() {
		return new Entity((Class) element.getTarget());
	}

	/** The column that holds that identifier through this role: role name, then column name. */
	public String getPersistentName(Identifier identifier) {
		String column = identifier.getPersistentName();
		return getName() + "_" + (column.equals("") ? identifier.getName() : column);
	}

	public boolean hasForeignKey() {
		return element.getTagValues("hasForeignKey") != null;
	}

	public String getType() { return tag("type"); }
	public String getAccess() { return tag("access"); }
	public String getCascade() { return tag("cascade"); }
	public String getEmbededXML() { return tag("embededXML"); }
	public String getEntityName() { return tag("entityName"); }
	public String getForeignKey() { return tag("foreignKey"); }
	public String getFormula() { return tag("formula"); }
	public String getIndex() { return tag("index"); }
	public String getInsert() { return tag("insert"); }
	public String getLazy() { return tag("lazy"); }
	public String getNode() { return tag("node"); }
	public String getNotFound() { return tag("notFound"); }
	public String getOptimisticLock() { return tag("optimisticLock"); }
	public String getOuterJoin() { return tag("outerJoin"); }
	public String getUniqueKey() { return tag("uniqueKey"); }
	public String getUpdate() { return tag("update"); }
	public String getListIndex() { return tag("listIndex"); }
	public String getIndexColumn() { return tag("indexColumn"); }
	public String getIndexType() { return tag("indexType"); }
	public String getElementColumn() { return tag("elementColumn"); }
	public String getElementType() { return tag("elementType"); }
	public String getCollectionSort() { return tag("collectionSort"); }
}
