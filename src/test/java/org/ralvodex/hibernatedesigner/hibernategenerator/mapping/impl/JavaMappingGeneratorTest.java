/*
 * Tests the Java mapping of persistent models: stereotypes, accessor operations with code notes,
 * dependencies from attributes to accessors, enumeration code, a Serializable realization and
 * technical-key members. Each test builds a small model through the TestModel field, runs
 * mappToJava on a RootDataModel or a single Entity, and then reads the result back through three
 * helpers: names, operation and impacting. Several tests run the generator twice on the same model
 * to check that a second pass adds nothing new.
 */
package org.ralvodex.hibernatedesigner.hibernategenerator.mapping.impl;

import static org.junit.jupiter.api.Assertions.*;
import static org.ralvodex.hibernatedesigner.TestModel.PP;
import static org.ralvodex.hibernatedesigner.TestModel.tag;

import com.modeliosoft.modelio.persistentprofile.model.PersistentProfile.Entity;
import com.modeliosoft.modelio.persistentprofile.model.PersistentProfile.RootDataModel;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.ralvodex.hibernatedesigner.TestModel;
import org.ralvodex.hibernatedesigner.utils.ModelUtils;
import org.ralvodex.metamodel.uml.infrastructure.Dependency;
import org.ralvodex.metamodel.uml.infrastructure.ModelElement;
import org.ralvodex.metamodel.uml.statik.AssociationEnd;
import org.ralvodex.metamodel.uml.statik.Attribute;
import org.ralvodex.metamodel.uml.statik.Class;
import org.ralvodex.metamodel.uml.statik.Enumeration;
import org.ralvodex.metamodel.uml.statik.InterfaceRealization;
import org.ralvodex.metamodel.uml.statik.Operation;
import org.ralvodex.metamodel.uml.statik.Package;

class JavaMappingGeneratorTest {
	/**
	 * JUnit Jupiter creates a new test instance for each test method by default, so every test
	 * starts from its own fresh model.
	 */
	private final TestModel m = new TestModel();

	@Test
	void decoratesARootDataModelForJavaOnce() {
		Package sales = m.session.createPackage("sales", m.root, PP, "DataModel");
		Class customer = m.entity("Customer", m.root);
		Class order = m.entity("Order", sales);
		Enumeration status = m.session.createEnumeration("Status", sales, "OPEN", "PAID");
		Attribute state = m.session.createAttribute("state", status, order, PP, "PersistentProperty");
		m.session.createAssociation("orders", order, "customer", customer, "orders");
		// Customer owns no other association end, so its first owned end is the orders role
		// created on the line above; the getOrders checks below depend on that.
		AssociationEnd orders = customer.getOwnedEnd().get(0);
		// The many multiplicity and the Set type tag set here are the values that the asserts
		// below expect to find copied onto the getOrders return parameter.
		orders.setMultiplicityMax("*");
		tag(orders, "type", "Set");

		JavaMappingGenerator generator = new JavaMappingGenerator();
		generator.mappToJava(new RootDataModel(m.root));

		assertTrue(m.root.isStereotyped("JavaDesigner", "JavaPackage") && sales.isStereotyped("JavaDesigner", "JavaPackage"));
		assertTrue(order.isStereotyped("JavaDesigner", "JavaClass"));
		// The expected list also fixes the order of operations: the constructor first, then the
		// accessors for the attribute state, then those for the customer role.
		assertEquals(List.of("Order", "getState", "setState", "getCustomer", "setCustomer"), names(order));
		assertTrue(operation(order, "Order").isStereotyped("JavaDesigner", "create"));

		Operation getOrders = operation(customer, "getOrders");
		assertTrue(getOrders.isStereotyped("JavaDesigner", "JavaGetter"));
		assertEquals("return this.orders;", ModelUtils.getNote("JavaReturned", getOrders).getContent());
		assertSame(order, getOrders.getReturn().getType());
		assertEquals("*", getOrders.getReturn().getMultiplicityMax());
		assertEquals("Set", ModelUtils.getTaggedValue("type", getOrders.getReturn()));
		Operation setState = operation(order, "setState");
		assertEquals("this.state = value;", ModelUtils.getNote("JavaCode", setState).getContent());
		assertSame(status, setState.getOwnedParameter().get(0).getType());
		// The state attribute should be the target of exactly two dependencies, coming from
		// getState and then setState in that order; the next assert checks their getter and setter
		// stereotypes.
		assertEquals(List.of(operation(order, "getState"), setState), impacting(state));
		assertTrue(state.getImpactedDependency().get(0).isStereotyped("JavaDesigner", "JavaGetter")
				&& state.getImpactedDependency().get(1).isStereotyped("JavaDesigner", "JavaSetter"));

		assertTrue(status.isStereotyped("JavaDesigner", "JavaEnumeration"));
		String code = ModelUtils.getNote("JavaCode", status).getContent();
		// The message argument prints the whole generated code when the check fails.
		assertTrue(code.contains("private Status(int id)") && code.contains("case 2: return PAID;"), code);
		// PAID is at index 1 of the values and carries the argument 2, which matches the case 2
		// branch expected in the generated switch.
		assertEquals(List.of("2"), status.getValue().get(1).getTagValues("JavaArguments"));

		// This is the second run on the same model: the operation count, the customer's accessors
		// and the dependency count must all stay as they were after the first run.
		generator.mappToJava(new RootDataModel(m.root));
		assertEquals(5, order.getOwnedOperation().size());
		assertEquals(List.of("Customer", "getOrders", "setOrders"), names(customer));
		assertEquals(2, state.getImpactedDependency().size());
	}

	@Test
	void switchingTheTechnicalKeyOffDeletesTheJavaMembersNote() {
		// The tag helper returns the element it tags, which is why the calls can be nested; the
		// key named id of type Long should give a Long field and a getter spelled getid.
		Class customer = tag(tag(m.entity("Customer", m.root), "technicalKey", "id"), "technicalKeyType", "Long");
		new JavaMappingGenerator().mappToJava(new Entity(customer));
		String members = ModelUtils.getNote("JavaMembers", customer).getContent();
		assertTrue(members.startsWith("private Long id;") && members.contains("public Long getid()"), members);

		// Entity.hasTechnicalkey treats an empty technicalKey as no key at all, so the next run
		// must remove the JavaMembers note rather than leave a stale one behind.
		tag(customer, "technicalKey", "");
		new JavaMappingGenerator().mappToJava(new Entity(customer));
		assertNull(ModelUtils.getNote("JavaMembers", customer));
	}

	@Test
	void onlyACompositeIdentifierMakesTheClassSerializableAndOnce() {
		Class line = m.entity("Line", m.root);
		m.attribute("order", line, "Identifier");
		m.attribute("position", line, "Identifier");
		Class single = m.entity("Single", m.root);
		m.attribute("id", single, "Identifier");

		JavaMappingGenerator generator = new JavaMappingGenerator();
		generator.mappToJava(new RootDataModel(m.root));
		// Running the generator twice checks that the Serializable realization is not added a
		// second time.
		generator.mappToJava(new RootDataModel(m.root));

		List<InterfaceRealization> realized = line.getRealized();
		assertEquals(1, realized.size());
		// The realized interface must belong to the model whose root is named JDK.
		assertEquals("JDK", m.session.getRoot(realized.get(0).getImplemented()).getName());
		assertEquals("Serializable", realized.get(0).getImplemented().getName());
		assertTrue(single.getRealized().isEmpty());
	}

	@Test
	void aRoleWithNoSourceGetsNoAccessors() {
		Class customer = m.entity("Customer", m.root);
		Class order = m.entity("Order", m.root);
		m.session.createAssociation("orders", order, "customer", customer, "orders");
		// Clearing the source of customer's end makes that role non-navigable, so Customer gets no
		// getOrders or setOrders; Order's customer role keeps its source and still gets both
		// accessors.
		customer.getOwnedEnd().get(0).setSource(null);

		new JavaMappingGenerator().mappToJava(new RootDataModel(m.root));

		assertEquals(List.of("Customer"), names(customer));
		assertEquals(List.of("Order", "getCustomer", "setCustomer"), names(order));
	}

	/**
	 * Collects the owned operation names in model order, so an equality assert on this list also
	 * checks their order.
	 */
	private static List<String> names(Class owner) {
		List<String> names = new ArrayList<>();
		for (Operation operation : owner.getOwnedOperation())
			names.add(operation.getName());
		return names;
	}

	/**
	 * Returns the first operation with the given name, or null when there is none. A missing
	 * operation then shows up as a NullPointerException in the calling assert, not as a failed
	 * comparison.
	 */
	private static Operation operation(Class owner, String name) {
		for (Operation operation : owner.getOwnedOperation())
			if (operation.getName().equals(name))
				return operation;
		return null;
	}

	/**
	 * Gathers the impacted element of each dependency that targets the given element, keeping the
	 * model order.
	 */
	private static List<ModelElement> impacting(ModelElement target) {
		List<ModelElement> sources = new ArrayList<>();
		for (Dependency dependency : target.getImpactedDependency())
			sources.add(dependency.getImpacted());
		return sources;
	}
}
