/*
 * Checks that EnumService makes a single GenericEnumUserType class for each root data model, puts
 * it in a utils package, and returns the same class when asked again. It also checks the dotted
 * paths built for that class and for an enumeration. A second root data model whose utils package
 * already exists gets its own class inside that package, and no duplicate package is created.
 */
package org.ralvodex.hibernatedesigner.hibernategenerator.mapping.services;

import static org.junit.jupiter.api.Assertions.*;
import static org.ralvodex.hibernatedesigner.TestModel.PP;

import com.modeliosoft.modelio.persistentprofile.model.PersistentProfile.RootDataModel;

import java.util.List;

import org.junit.jupiter.api.Test;
import org.ralvodex.hibernatedesigner.TestModel;
import org.ralvodex.metamodel.uml.statik.Class;
import org.ralvodex.metamodel.uml.statik.Enumeration;
import org.ralvodex.metamodel.uml.statik.Package;

class EnumServiceTest {
	private final TestModel m = new TestModel();

	@Test
	void oneGenericEnumUserTypePerRootDataModelInItsUtilsPackage() {
		Package sales = m.session.createPackage("sales", m.root, PP, "DataModel");
		Enumeration status = m.session.createEnumeration("Status", sales, "OPEN");
		RootDataModel shop = new RootDataModel(m.root);

		Class generic = EnumService.createEnumClass(shop);
		assertSame(generic, EnumService.createEnumClass(shop));
		// The sales package was created first, so it is at index 0 and the new utils package
		// follows it at index 1.
		Package utils = m.root.getOwnedElement(Package.class).get(1);
		assertEquals("utils", utils.getName());
		assertEquals(List.of(generic), utils.getOwnedElement(Class.class));
		// The path is built as root name, then utils, then the class name; the expected strings
		// show that the test root is named shop.
		assertEquals("shop.utils.GenericEnumUserType", EnumService.getGenericEnumPath(shop));
		assertEquals("shop.sales.Status", EnumService.getEnumPath(status));

		// Another root data model, whose utils package already exists, gets a class of its own there.
		Package stock = m.session.createPackage("stock", m.session.getModelRoot(), PP, "RootDataModel");
		Package stockUtils = m.session.createPackage("utils", stock, "JavaDesigner", "JavaPackage");
		Class other = EnumService.createEnumClass(new RootDataModel(stock));
		assertNotSame(generic, other);
		assertEquals(List.of(other), stockUtils.getOwnedElement(Class.class));
		// Stock still holds only one package, which shows the existing utils package was reused
		// instead of a second one being added.
		assertEquals(1, stock.getOwnedElement(Package.class).size());
	}
}
