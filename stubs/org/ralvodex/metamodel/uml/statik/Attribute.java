/*
 * Stand-in for the modeling host's UML metamodel (a host program, not rebuilt here): an
 * attribute and its type.
 */
package org.ralvodex.metamodel.uml.statik;

import org.ralvodex.metamodel.uml.infrastructure.ModelTree;

public class Attribute extends ModelTree {
	private GeneralClass type;

	public GeneralClass getType() {
		return type;
	}

	public void setType(GeneralClass type) {
		this.type = type;
	}
}
