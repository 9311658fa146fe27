/*
 * Stand-in for the modeling host's UML model API (a host program, not rebuilt here): creates and
 * attaches elements, and knows the roots of the model and of its libraries.
 */
package org.ralvodex.api.modelio.model;

import java.util.List;

import org.ralvodex.metamodel.uml.infrastructure.Dependency;
import org.ralvodex.metamodel.uml.infrastructure.ModelElement;
import org.ralvodex.metamodel.uml.infrastructure.ModelTree;
import org.ralvodex.metamodel.uml.statik.Class;
import org.ralvodex.metamodel.uml.statik.GeneralClass;
import org.ralvodex.metamodel.uml.statik.Interface;
import org.ralvodex.metamodel.uml.statik.InterfaceRealization;
import org.ralvodex.metamodel.uml.statik.Operation;
import org.ralvodex.metamodel.uml.statik.Package;
import org.ralvodex.metamodel.uml.statik.Parameter;

public interface IUmlModel {
	Operation createOperation(String name, ModelTree owner);

	Parameter createParameter();

	Dependency createDependency(ModelElement source, ModelElement target, String module, String stereotype);

	InterfaceRealization createInterfaceRealization(GeneralClass implementer, Interface implemented);

	Package createPackage(String name, ModelTree owner, String module, String stereotype);

	Class createClass();

	/** The root at the top of the element's owners. */
	ModelTree getRoot(ModelTree element);

	/** The roots of the libraries deployed in the model, such as the JDK. */
	List<Package> getLibraryRoots();
}
