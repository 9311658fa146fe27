/*
 * Tests how HibernateClassService picks a class type from the hierarchyType tag on the parent
 * generalization, and the XML element each type produces: class, subclass, joined-subclass, a
 * subclass with a join, and union-subclass. It also covers profile values that are left out when
 * empty, a discriminator that appears only on the root of a Subclass hierarchy, and the typedef an
 * enumeration gets. The XML is compared in serialized form through TestModel.xml.
 */
package org.ralvodex.hibernatedesigner.hibernategenerator.mapping.services;

import static org.junit.jupiter.api.Assertions.*;
import static org.ralvodex.hibernatedesigner.TestModel.tag;
import static org.ralvodex.hibernatedesigner.TestModel.xml;
import static org.ralvodex.hibernatedesigner.hibernategenerator.mapping.services.HibernateClassService.*;

import com.modeliosoft.modelio.persistentprofile.model.PersistentProfile.Entity;

import org.junit.jupiter.api.Test;
import org.ralvodex.hibernatedesigner.TestModel;
import org.ralvodex.metamodel.uml.statik.Class;
import org.ralvodex.metamodel.uml.statik.Enumeration;

class HibernateClassServiceTest {
	private final TestModel m = new TestModel();

	/**
	 * Creates an entity under the root that specializes the given parent, and puts the
	 * hierarchyType tag on the generalization, which is where ClassHierarchy.getHierarchyType
	 * reads it.
	 */
	private Class child(String name, Class parent, String hierarchyType) {
		Class child = m.entity(name, m.root);
		tag(m.session.createGeneralization(child, parent), "hierarchyType", hierarchyType);
		return child;
	}

	@Test
	void eachHierarchyTypeGivesItsElement() throws Exception {
		Class vehicle = m.entity("Vehicle", m.root);
		m.attribute("id", vehicle, "Identifier");
		Entity car = new Entity(tag(child("Car", vehicle, "ClassHierarchy"), "discriminatorValue", "C"));
		Entity truck = new Entity(child("Truck", vehicle, "Subclass"));
		Entity bus = new Entity(tag(child("Bus", vehicle, "Subclass"), "discriminatorValue", "B"));
		Entity bike = new Entity(child("Bike", vehicle, "ConcretClass"));
		Entity boat = new Entity(child("Boat", vehicle, "Implicit"));

		// Vehicle has no parent generalization, so it falls back to DEFAULT.
		assertEquals(CLASS_TYPE.DEFAULT, getClassType(new Entity(vehicle)));
		assertEquals(CLASS_TYPE.HIERARCHY, getClassType(car));
		assertEquals(CLASS_TYPE.SUBCLASS, getClassType(truck));
		assertEquals(CLASS_TYPE.CONCRETCLASS, getClassType(bike));
		assertEquals(CLASS_TYPE.IMPLICIT, getClassType(boat));
		// With no discriminatorValue tag, the root's discriminator-value falls back to the class
		// name, and the root gets an empty discriminator element.
		assertEquals("<class name=\"shop.Vehicle\" table=\"Vehicle\" discriminator-value=\"Vehicle\"><discriminator/></class>",
				xml(createClass(new Entity(vehicle))));
		assertEquals("<subclass name=\"shop.Car\" extends=\"shop.Vehicle\" discriminator-value=\"C\"/>",
				xml(createHierarchicClass(car)));
		// A Subclass child with no discriminatorValue becomes a joined-subclass with its own
		// table, and its key column is taken from the parent's identifier id.
		assertEquals("<joined-subclass name=\"shop.Truck\" extends=\"shop.Vehicle\" table=\"Truck\"><key column=\"id\"/></joined-subclass>",
				xml(createSubClass(truck)));
		// The same Subclass type, once it has a discriminatorValue, becomes a subclass that joins
		// its own table instead.
		assertEquals("<subclass name=\"shop.Bus\" extends=\"shop.Vehicle\" discriminator-value=\"B\">"
				+ "<join table=\"Bus\"><key column=\"id\"/></join></subclass>", xml(createSubClass(bus)));
		assertEquals("<union-subclass name=\"shop.Bike\" extends=\"shop.Vehicle\" table=\"Bike\"/>",
				xml(createConcretClass(bike)));
	}

	@Test
	void emptyProfileValuesLeaveTheirAttributeOut() throws Exception {
		// The empty lazy tag produces no attribute, while persistentName replaces the default
		// table name and schema is copied as it is.
		Class order = tag(tag(tag(m.entity("Order", m.root), "persistentName", "ORDERS"), "lazy", ""), "schema", "SALES");
		assertEquals("<class name=\"shop.Order\" table=\"ORDERS\" schema=\"SALES\"/>", xml(createClass(new Entity(order))));
		// An empty persistentName falls back to the class name for the table.
		Class line = tag(m.entity("Line", m.root), "persistentName", "");
		assertEquals("<class name=\"shop.Line\" table=\"Line\"/>", xml(createClass(new Entity(line))));
	}

	@Test
	void aDiscriminatorOnlyOnTheRootOfASubclassHierarchy() throws Exception {
		Class vehicle = m.entity("Vehicle", m.root);
		Class car = child("Car", vehicle, "Subclass");
		child("SportsCar", car, "Subclass");
		Class shape = m.entity("Shape", m.root);
		child("Circle", shape, "ConcretClass");
		Class alone = m.entity("Alone", m.root);

		// Only Vehicle, the parentless root with a Subclass child, gets the discriminator; Car has
		// a Subclass child but is not a root, Shape only has a ConcretClass child, and Alone has
		// no child at all.
		assertTrue(xml(createClass(new Entity(vehicle))).contains("<discriminator/>"));
		for (Class other : new Class[] { car, shape, alone })
			assertFalse(xml(createClass(new Entity(other))).contains("discriminator"), other.getName());
	}

	@Test
	void anEnumerationGetsATypedefOnTheSharedUserType() throws Exception {
		Enumeration color = m.session.createEnumeration("Color", m.root, "RED");
		// The typedef is named after the enumeration, points at the shared
		// shop.utils.GenericEnumUserType class, and passes the enumeration's qualified name and
		// getId as parameters.
		assertEquals("<typedef class=\"shop.utils.GenericEnumUserType\" name=\"Color\"><param name=\"enumClassName\">shop.Color</param>"
				+ "<param name=\"identifierMethod\">getId</param></typedef>", xml(createTypedef(color, new Entity(m.entity("Car", m.root)))));
	}
}
