/*
 * Stand-in for the modeling host's UML metamodel (a host program, not rebuilt here): an
 * association end, owned by the classifier on its side and pointing at the classifier at the
 * other end. Its source is that owner while the end is navigable, null otherwise.
 */
package org.ralvodex.metamodel.uml.statik;

import org.ralvodex.metamodel.uml.infrastructure.ModelTree;

public class AssociationEnd extends ModelTree {
	private final Association association;
	private final GeneralClass target;
	private GeneralClass source;
	private String multiplicityMin = "0";
	private String multiplicityMax = "1";

	/** A navigable end of the association, owned by owner and pointing at target. */
	public AssociationEnd(String name, GeneralClass owner, GeneralClass target, Association association) {
		setName(name);
		setOwner(owner);
		source = owner;
		this.target = target;
		this.association = association;
		association.ends.add(this);
	}

	public Association getAssociation() {
		return association;
	}

	public GeneralClass getSource() {
		return source;
	}

	/** null makes the end not navigable. */
	public void setSource(GeneralClass source) {
		this.source = source;
	}

	public GeneralClass getTarget() {
		return target;
	}

	public String getMultiplicityMin() {
		return multiplicityMin;
	}

	public void setMultiplicityMin(String value) {
		multiplicityMin = value;
	}

	public String getMultiplicityMax() {
		return multiplicityMax;
	}

	public void setMultiplicityMax(String value) {
		multiplicityMax = value;
	}
}
