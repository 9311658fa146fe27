/*
 * Stand-in for the modeling host's UML metamodel (a host program, not rebuilt here): a
 * literal of an enumeration.
 */
package org.ralvodex.metamodel.uml.statik;

import org.ralvodex.metamodel.uml.infrastructure.ModelTree;

public class EnumerationLiteral extends ModelTree {
}
