/*
 * Stand-in for the modeling host's UML metamodel (a host program, not rebuilt here): an
 * interface.
 */
package org.ralvodex.metamodel.uml.statik;

public class Interface extends GeneralClass {
}
