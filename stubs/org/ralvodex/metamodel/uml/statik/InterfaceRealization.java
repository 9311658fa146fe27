/*
 * Stand-in for the modeling host's UML metamodel (a host program, not rebuilt here): the
 * realization of an interface, owned by the classifier that realizes it.
 */
package org.ralvodex.metamodel.uml.statik;

import org.ralvodex.metamodel.uml.infrastructure.ModelTree;

public class InterfaceRealization extends ModelTree {
	private final Interface implemented;

	public InterfaceRealization(GeneralClass implementer, Interface implemented) {
		this.implemented = implemented;
		setOwner(implementer);
	}

	public Interface getImplemented() {
		return implemented;
	}
}
