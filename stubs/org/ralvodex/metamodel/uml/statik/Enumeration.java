/*
 * Stand-in for the modeling host's UML metamodel (a host program, not rebuilt here): an
 * enumeration, whose literals are its owned elements.
 */
package org.ralvodex.metamodel.uml.statik;

import java.util.List;

public class Enumeration extends GeneralClass {
	public List<EnumerationLiteral> getValue() {
		return getOwnedElement(EnumerationLiteral.class);
	}
}
