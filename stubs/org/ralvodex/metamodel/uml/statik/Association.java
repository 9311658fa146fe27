/*
 * Stand-in for the modeling host's UML metamodel (a host program, not rebuilt here): an
 * association and its two ends.
 */
package org.ralvodex.metamodel.uml.statik;

import java.util.ArrayList;
import java.util.List;

import org.ralvodex.metamodel.uml.infrastructure.ModelTree;

public class Association extends ModelTree {
	final List<AssociationEnd> ends = new ArrayList<>();

	public List<AssociationEnd> getEnd() {
		return ends;
	}
}
