/*
 * Stand-in for the modeling host (a host program, not rebuilt here): one in-memory modeling
 * session that is at once the module context, the session and its UML model. It holds a model
 * root and the JDK library, with java.io.Serializable as an interface, as the host's Java tooling
 * deploys it. The extra create methods are the ones the example and the tests build models with.
 */
package org.ralvodex.api.modelio.model;

import java.util.List;

import org.ralvodex.api.modelio.module.IModuleContext;
import org.ralvodex.metamodel.uml.infrastructure.Dependency;
import org.ralvodex.metamodel.uml.infrastructure.ModelElement;
import org.ralvodex.metamodel.uml.infrastructure.ModelTree;
import org.ralvodex.metamodel.uml.statik.Association;
import org.ralvodex.metamodel.uml.statik.AssociationEnd;
import org.ralvodex.metamodel.uml.statik.Attribute;
import org.ralvodex.metamodel.uml.statik.Class;
import org.ralvodex.metamodel.uml.statik.Enumeration;
import org.ralvodex.metamodel.uml.statik.EnumerationLiteral;
import org.ralvodex.metamodel.uml.statik.GeneralClass;
import org.ralvodex.metamodel.uml.statik.Generalization;
import org.ralvodex.metamodel.uml.statik.Interface;
import org.ralvodex.metamodel.uml.statik.InterfaceRealization;
import org.ralvodex.metamodel.uml.statik.Operation;
import org.ralvodex.metamodel.uml.statik.Package;
import org.ralvodex.metamodel.uml.statik.Parameter;

public class ModelingSession implements IModuleContext, IModelingSession, IUmlModel {
	private final Package modelRoot = new Package();
	private final Package jdk = new Package();

	public ModelingSession() {
		modelRoot.setName("Model");
		jdk.setName("JDK");
		Package java = createPackage("java", jdk, "JavaDesigner", "JavaPackage");
		Package io = createPackage("io", java, "JavaDesigner", "JavaPackage");
		named(new Interface(), "Serializable", io);
	}

	@Override
	public IModelingSession getModelingSession() {
		return this;
	}

	@Override
	public IUmlModel getModel() {
		return this;
	}

	@Override
	public ITransaction createTransaction(String name) {
		return new ITransaction() {
		};
	}

	@Override
	public Operation createOperation(String name, ModelTree owner) {
		return named(new Operation(), name, owner);
	}

	@Override
	public Parameter createParameter() {
		return new Parameter();
	}

	@Override
	public Dependency createDependency(ModelElement source, ModelElement target, String module, String stereotype) {
		Dependency dependency = new Dependency(source, target);
		dependency.addStereotype(module, stereotype);
		return dependency;
	}

	@Override
	public InterfaceRealization createInterfaceRealization(GeneralClass implementer, Interface implemented) {
		return new InterfaceRealization(implementer, implemented);
	}

	@Override
	public Package createPackage(String name, ModelTree owner, String module, String stereotype) {
		Package element = named(new Package(), name, owner);
		element.addStereotype(module, stereotype);
		return element;
	}

	@Override
	public Class createClass() {
		return new Class();
	}

	@Override
	public ModelTree getRoot(ModelTree element) {
		while (element.getOwner() != null)
			element = element.getOwner();
		return element;
	}

	@Override
	public List<Package> getLibraryRoots() {
		return List.of(jdk);
	}

	/** The root of the project's own model. */
	public Package getModelRoot() {
		return modelRoot;
	}

	public Class createClass(String name, ModelTree owner, String module, String stereotype) {
		Class element = named(new Class(), name, owner);
		element.addStereotype(module, stereotype);
		return element;
	}

	public Attribute createAttribute(String name, GeneralClass type, GeneralClass owner, String module, String stereotype) {
		Attribute element = named(new Attribute(), name, owner);
		element.setType(type);
		element.addStereotype(module, stereotype);
		return element;
	}

	public Enumeration createEnumeration(String name, ModelTree owner, String... literals) {
		Enumeration element = named(new Enumeration(), name, owner);
		for (String literal : literals)
			named(new EnumerationLiteral(), literal, element);
		return element;
	}

	/** An association between a and b: the end roleA is owned by a, roleB by b, both navigable. */
	public Association createAssociation(String name, GeneralClass a, String roleA, GeneralClass b, String roleB) {
		Association association = named(new Association(), name, a.getOwner());
		new AssociationEnd(roleA, a, b, association);
		new AssociationEnd(roleB, b, a, association);
		return association;
	}

	public Generalization createGeneralization(GeneralClass subType, GeneralClass superType) {
		return new Generalization(subType, superType);
	}

	private static <T extends ModelTree> T named(T element, String name, ModelTree owner) {
		element.setName(name);
		element.setOwner(owner);
		return element;
	}
}
