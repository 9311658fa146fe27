/*
 * Stand-in for the modeling host's UML metamodel (a host program, not rebuilt here): a
 * generalization, owned by the child classifier and known to the parent.
 */
package org.ralvodex.metamodel.uml.statik;

import org.ralvodex.metamodel.uml.infrastructure.ModelTree;

public class Generalization extends ModelTree {
	private final GeneralClass superType;

	public Generalization(GeneralClass subType, GeneralClass superType) {
		this.superType = superType;
		setOwner(subType);
		superType.specialization.add(this);
	}

	public GeneralClass getSuperType() {
		return superType;
	}
}
