/*
 * Stand-in for the modeling host's UML metamodel (a host program, not rebuilt here): an
 * operation, with its returned parameter and its other parameters.
 */
package org.ralvodex.metamodel.uml.statik;

import java.util.ArrayList;
import java.util.List;

import org.ralvodex.metamodel.uml.infrastructure.ModelTree;

public class Operation extends ModelTree {
	Parameter returned;
	final List<Parameter> composed = new ArrayList<>();

	public Parameter getReturn() {
		return returned;
	}

	public List<Parameter> getOwnedParameter() {
		return composed;
	}
}
