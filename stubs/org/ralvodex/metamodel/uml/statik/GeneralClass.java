/*
 * Stand-in for the modeling host's UML metamodel (a host program, not rebuilt here): a
 * classifier, with its operations, attributes, association ends, realized interfaces and
 * generalizations both ways.
 */
package org.ralvodex.metamodel.uml.statik;

import java.util.ArrayList;
import java.util.List;

import org.ralvodex.metamodel.uml.infrastructure.ModelTree;

public class GeneralClass extends ModelTree {
	final List<Generalization> specialization = new ArrayList<>();

	public List<Operation> getOwnedOperation() {
		return getOwnedElement(Operation.class);
	}

	public List<Attribute> getOwnedAttribute() {
		return getOwnedElement(Attribute.class);
	}

	public List<AssociationEnd> getOwnedEnd() {
		return getOwnedElement(AssociationEnd.class);
	}

	public List<InterfaceRealization> getRealized() {
		return getOwnedElement(InterfaceRealization.class);
	}

	/** Generalizations to the parents of this classifier. */
	public List<Generalization> getParent() {
		return getOwnedElement(Generalization.class);
	}

	/** Generalizations from the children of this classifier. */
	public List<Generalization> getSpecialization() {
		return specialization;
	}
}
