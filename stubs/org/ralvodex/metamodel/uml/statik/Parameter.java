/*
 * Stand-in for the modeling host's UML metamodel (a host program, not rebuilt here): a
 * parameter of an operation, either its returned one or one of its composed ones.
 */
package org.ralvodex.metamodel.uml.statik;

import org.ralvodex.metamodel.uml.infrastructure.ModelElement;

public class Parameter extends ModelElement {
	private GeneralClass type;
	private String multiplicityMin = "1";
	private String multiplicityMax = "1";

	public GeneralClass getType() {
		return type;
	}

	public void setType(GeneralClass type) {
		this.type = type;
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

	public void setReturned(Operation operation) {
		operation.returned = this;
	}

	public void setComposed(Operation operation) {
		operation.composed.add(this);
	}
}
