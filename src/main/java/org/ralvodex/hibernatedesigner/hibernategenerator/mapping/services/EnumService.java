/*
 * Supplies the qualified names that a Hibernate typedef needs for enumerations: the name of one
 * shared GenericEnumUserType class, and the dotted name of each enumeration. createEnumClass looks
 * up the shared class through a "GenericEnum" trace on the root data model. It creates and traces
 * the class inside a transaction only when no trace exists, so repeated calls reuse one class.
 * Names are built by climbing owner packages until the model root is reached.
 */
package org.ralvodex.hibernatedesigner.hibernategenerator.mapping.services;

import com.modeliosoft.modelio.persistentprofile.model.PersistentProfile.RootDataModel;

import org.ralvodex.api.modelio.model.IModelingSession;
import org.ralvodex.api.modelio.model.ITransaction;
import org.ralvodex.api.modelio.model.IUmlModel;
import org.ralvodex.hibernatedesigner.hibernategenerator.utils.TracabilityManager;
import org.ralvodex.hibernatedesigner.impl.HibernateDesignerModule;
import org.ralvodex.metamodel.uml.infrastructure.ModelTree;
import org.ralvodex.metamodel.uml.statik.Class;
import org.ralvodex.metamodel.uml.statik.Enumeration;
import org.ralvodex.metamodel.uml.statik.Package;
import org.ralvodex.metamodel.uml.statik.VisibilityMode;

/**
 * 
 * this class permit to embed the transmission of an enumeration to class which can use this enumeration
 *
 */
public class EnumService {
	
	/**
	 * get the qualified name of EnumType which handles all enumeration
	 * @param datamodel : the package which contains all persistent classes
	 * @return EnumType qualifiedName
	 */
	public static String getGenericEnumPath (RootDataModel datamodel) {
		// Every call runs createEnumClass, so the first call for a data model may create and trace
		// the class inside its own transaction.
		ModelTree element = createEnumClass(datamodel);
		return getPath(element);
	}
	
	/**
	 * get the qualified name of Enumeration
	 * @param enumeration : the model element to transmit to class which will use this enumeration
	 * @return Enumeration Qualified Name
	 */
	public static String getEnumPath (Enumeration enumeration) {
		return getPath(enumeration);
	}
	
	/**
	 * Creating EnumType which will handle all Enumeration, or getting it back from its trace
	 * @param root : the package which contains all persistent classes
	 * @return the EnumType class, or null on failure
	 */
	public static Class createEnumClass (RootDataModel root) {
		Class element = null;		
		IModelingSession session = HibernateDesignerModule.getInstance().getModuleContext().getModelingSession();
		try (ITransaction transaction = session.createTransaction(""))
		{
			// The "GenericEnum" trace key on the root package is what keeps one class per data
			// model; this lookup and the addTrace below must use the same key, or each call would
			// create another class.
			element = (Class) TracabilityManager.getElement(root.getElement(), "GenericEnum");
			if (element == null) {
				element = createGenericEnumClass(root);
				TracabilityManager.addTrace(root.getElement(), element, "GenericEnum");
			}
			// The commit happens only after both creation and tracing succeed; an exception skips
			// it, is printed rather than rethrown, and the method returns whatever element holds
			// at that point.
			transaction.commit();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return element;
	}

	/**
	 * Get the qualified Name of an element
	 * @param element : the element to name
	 * @return qualified name of the element
	 */
	private static String getPath (ModelTree element) {
		// Starts from the owner, so the element's own simple name seeds the path. Example: enum
		// Color in package shop in package com under the model root gives getQualifiedName(shop,
		// "Color"), then (com, "shop.Color"), then (root, "com.shop.Color"), which returns
		// "com.shop.Color".
		return getQualifiedName(element.getOwner(),element.getName());
	}
	
	/**
	 * get qualifiedName if element is contain in Package, get Package recursively an build the fully qualified name
	 * @param element element to Search qualified Name
	 * @param path internal variable to construct qualifiedName
	 * @return qualifiedName of argument element
	 */
	private static String getQualifiedName(ModelTree element, String path) {
		// Recursion stops at the first owner that is not a Package or is the model root, so the
		// root's name never appears and an element owned by a class keeps just its simple name.
		if (element instanceof Package && !element.equals(HibernateDesignerModule.getInstance().getModuleContext().getModelingSession().getModel().getRoot(element)))
		{
			return  getQualifiedName(element.getOwner(),element.getName()+ "." + path);
		}
		else
			return path;
	}

	/**
	 * create the GenericEnumUserType class, creating the utils package if it is missing
	 * @param root : the package which contains all persistent classes
	 * @return the created class, or null on failure
	 */
	private static Class createGenericEnumClass(RootDataModel root) {
		
		Class generic = null;
		try {
			IModelingSession session = HibernateDesignerModule.getInstance().getModuleContext().getModelingSession();
			IUmlModel model = session.getModel();
			
			//search utils package
			Package utils = null;
			for (Package sub :  root.getElement().getOwnedElement(Package.class)) {
				// There is no break, so if several child packages are named "utils", the last one
				// iterated is used.
				if (sub.getName().equals("utils")){
					utils = sub;
				}
			}
			if (utils == null)
				utils = model.createPackage("utils",root.getElement(),"JavaDesigner","JavaPackage");
			generic = model.createClass();
			// Every flag is set explicitly, making a plain public concrete class that is neither
			// active, main, elementary, leaf nor root.
			generic.setIsActive(false);
			generic.setIsMain(false);
			generic.setIsElementary(false);
			generic.setVisibility(VisibilityMode.PUBLIC);
			generic.setIsAbstract(false);
			generic.setIsLeaf(false);
			generic.setIsRoot(false);
			generic.setName("GenericEnumUserType");
			generic.setOwner(utils);
		} catch (Exception e) {
			// generic stays null if createClass fails, but a failure after it returns the class as
			// configured so far.
			e.printStackTrace();
		}
		return generic;
	}
	
	
}
