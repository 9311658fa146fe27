/*
 * Stand-in for the modeling host's UML metamodel (a host program, not rebuilt here): the
 * visibility of an element.
 */
package org.ralvodex.metamodel.uml.statik;

public enum VisibilityMode {
	PUBLIC
}
