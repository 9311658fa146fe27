/*
 * Tests HibernateRelationshipService in two steps: first the relationship type it gives each role
 * of an association, based on the transformationType tag, the maximum multiplicities and
 * navigability; then the XML elements built for some of those types. The two entities and their
 * identifiers are fields, set up once per test instance. The roles helper adds a new association
 * between them on every call, and types classifies both of its roles. Column names in the expected
 * XML are built from a role name and the identifier of the class at the other end.
 */
package org.ralvodex.hibernatedesigner.hibernategenerator.mapping.services;

import static org.junit.jupiter.api.Assertions.*;
import static org.ralvodex.hibernatedesigner.TestModel.tag;
import static org.ralvodex.hibernatedesigner.TestModel.xml;
import static org.ralvodex.hibernatedesigner.hibernategenerator.mapping.services.HibernateRelationshipService.*;
import static org.ralvodex.hibernatedesigner.hibernategenerator.mapping.services.HibernateRelationshipService.RELATIONSHIP_TYPE.*;

import com.modeliosoft.modelio.persistentprofile.model.PersistentProfile.Entity;
import com.modeliosoft.modelio.persistentprofile.model.PersistentProfile.Role;

import org.junit.jupiter.api.Test;
import org.ralvodex.hibernatedesigner.TestModel;
import org.ralvodex.metamodel.uml.statik.Association;
import org.ralvodex.metamodel.uml.statik.AssociationEnd;
import org.ralvodex.metamodel.uml.statik.Class;

class HibernateRelationshipServiceTest {
	private final TestModel m = new TestModel();
	/**
	 * Field initializers run before the constructor body, so both entities already exist when the
	 * constructor tags their identifiers.
	 */
	private final Class order = m.entity("Order", m.root);
	private final Class customer = m.entity("Customer", m.root);

	HibernateRelationshipServiceTest() {
		// The identifier names number and code are the ones that show up in generated column names
		// such as customer_code and orders_number.
		tag(m.attribute("number", order, "Identifier"), "type", "long");
		tag(m.attribute("code", customer, "Identifier"), "type", "string");
	}

	/** The roles customer (owned by Order) and orders (owned by Customer) of a new association. */
	private Role[] roles(String transformation, String customerMax, boolean customerNavigable, String ordersMax, boolean ordersNavigable) {
		// Each call adds another association between the same two entities, so the roles from
		// earlier calls in a test stay in the model.
		Association association = tag(m.session.createAssociation("customer_orders", order, "customer", customer, "orders"),
				"transformationType", transformation);
		String[] max = { customerMax, ordersMax };
		boolean[] navigable = { customerNavigable, ordersNavigable };
		Role[] roles = new Role[2];
		for (int i = 0; i < 2; i++) {
			AssociationEnd end = tag(association.getEnd().get(i), "type", "Set");
			end.setMultiplicityMax(max[i]);
			if (!navigable[i])
				end.setSource(null);
			roles[i] = new Role(end);
		}
		return roles;
	}

	/**
	 * Classifies both roles in the same order as the roles array: customer first, then orders.
	 */
	private static RELATIONSHIP_TYPE[] types(Role[] roles) {
		return new RELATIONSHIP_TYPE[] { getRelationshipType(roles[0]), getRelationshipType(roles[1]) };
	}

	private static com.softeam.module.hibernate.jaxb.Class h_class(Class entity) {
		return HibernateClassService.createClass(new Entity(entity));
	}

	@Test
	void eachAssociationShapeGetsItsTypeAndElement() throws Exception {
		Role[] oneToOne = roles("Default", "1", true, "1", true);
		tag(oneToOne[0].getElement(), "hasForeignKey", "");
		assertArrayEquals(new RELATIONSHIP_TYPE[] { ONE_TO_ONE_BIDIRECTIONNAL_FK, ONE_TO_ONE_BIDIRECTIONNAL_K }, types(oneToOne));
		assertArrayEquals(new RELATIONSHIP_TYPE[] { ONE_TO_ONE_BIDIRECTIONNAL_JOINTABLE_1, ONE_TO_ONE_BIDIRECTIONNAL_JOINTABLE_2 },
				types(roles("JoinTable", "1", true, "1", true)));
		assertArrayEquals(new RELATIONSHIP_TYPE[] { ONE_TO_ONE_BIDIRECTIONNAL_PRIMARYKEY_1, ONE_TO_ONE_BIDIRECTIONNAL_PRIMARYKEY_2 },
				types(roles("OnPrimaryKey", "1", true, "1", true)));
		Role[] oneToOneUni = roles("Default", "1", true, "1", false);
		tag(oneToOneUni[0].getElement(), "hasForeignKey", "");
		// In each unidirectional case, the role that was made non-navigable is classified as NONE.
		assertArrayEquals(new RELATIONSHIP_TYPE[] { ONE_TO_ONE_UNIDIRECTIONNAL, NONE }, types(oneToOneUni));
		assertArrayEquals(new RELATIONSHIP_TYPE[] { ONE_TO_ONE_UNIDIRECTIONNAL_JOINTABLE, NONE }, types(roles("JoinTable", "1", true, "1", false)));
		assertArrayEquals(new RELATIONSHIP_TYPE[] { ONE_TO_ONE_UNIDIRECTIONNAL_PRIMARYKEY, NONE }, types(roles("OnPrimaryKey", "1", true, "1", false)));
		assertArrayEquals(new RELATIONSHIP_TYPE[] { MANY_TO_MANY_BIDIRECTIONNAL_1, MANY_TO_MANY_BIDIRECTIONNAL_2 }, types(roles("Default", "*", true, "*", true)));
		assertArrayEquals(new RELATIONSHIP_TYPE[] { MANY_TO_MANY_UNIDIRECTIONNAL, NONE }, types(roles("Default", "*", true, "*", false)));
		assertArrayEquals(new RELATIONSHIP_TYPE[] { ONE_TO_MANY_BIDIRECTIONNAL_JOINTABLE_ONE, ONE_TO_MANY_BIDIRECTIONNAL_JOINTABLE_MANY },
				types(roles("JoinTable", "1", true, "*", true)));
		// Here the one end is the non-navigable one, so the navigable many end, orders, carries
		// the one-to-many type.
		assertArrayEquals(new RELATIONSHIP_TYPE[] { NONE, ONE_TO_MANY_UNIDIRECTIONNAL }, types(roles("Default", "1", false, "*", true)));
		assertArrayEquals(new RELATIONSHIP_TYPE[] { NONE, ONE_TO_MANY_UNIDIRECTIONNAL_JOINTABLE }, types(roles("JoinTable", "1", false, "*", true)));

		Role[] oneToMany = roles("Default", "1", true, "*", true);
		assertArrayEquals(new RELATIONSHIP_TYPE[] { ONE_TO_MANY_BIDIRECTIONNAL_ONE, ONE_TO_MANY_BIDIRECTIONNAL_MANY }, types(oneToMany));
		com.softeam.module.hibernate.jaxb.Class h_order = h_class(order);
		createOneToManyBidirectionnalAssociationOne(oneToMany[0], h_order);
		// The column is the role name customer plus Customer's identifier code, which gives
		// customer_code.
		assertEquals("<class name=\"shop.Order\" table=\"Order\"><many-to-one name=\"customer\" column=\"customer_code\"/></class>", xml(h_order));
		com.softeam.module.hibernate.jaxb.Class h_customer = h_class(customer);
		createOneToManyBidirectionnalAssociationMany(oneToMany[1], h_customer);
		// The set is inverse, and its key reuses customer_code, the column of the many-to-one on
		// Order.
		assertEquals("<class name=\"shop.Customer\" table=\"Customer\"><set name=\"orders\" inverse=\"true\"><key column=\"customer_code\"/>"
				+ "<one-to-many class=\"shop.Order\"/></set></class>", xml(h_customer));
		h_customer = h_class(customer);
		createManyToManyUndirectionnalAssociation(roles("Default", "*", false, "*", true)[1], h_customer);
		// The set name is capitalized as Orders, the join table is named after the association,
		// and the many-to-many column orders_number joins the role name orders to Order's
		// identifier number.
		assertEquals("<class name=\"shop.Customer\" table=\"Customer\"><set name=\"Orders\" table=\"customer_orders\"><key column=\"customer_code\"/>"
				+ "<many-to-many class=\"shop.Order\" column=\"orders_number\"/></set></class>", xml(h_customer));
	}

	@Test
	void theManyToOneTypesWhenOnlyTheOneEndIsNavigable() throws Exception {
		Role[] manyToOne = roles("Default", "1", true, "*", false);
		// A minimum multiplicity of 1 on the customer role is what produces not-null="true" on the
		// many-to-one below.
		manyToOne[0].getElement().setMultiplicityMin("1");
		assertArrayEquals(new RELATIONSHIP_TYPE[] { MANY_TO_ONE_UNIDIRECTIONNAL, NONE }, types(manyToOne));
		com.softeam.module.hibernate.jaxb.Class h_order = h_class(order);
		createManyToOneUndirectionnalAssociation(manyToOne[0], h_order);
		assertEquals("<class name=\"shop.Order\" table=\"Order\"><many-to-one name=\"customer\" column=\"customer_code\" not-null=\"true\"/></class>",
				xml(h_order));

		Role[] joined = roles("JoinTable", "1", true, "*", false);
		assertArrayEquals(new RELATIONSHIP_TYPE[] { MANY_TO_ONE_UNIDIRECTIONNAL_JOINTABLE, NONE }, types(joined));
		h_order = h_class(order);
		createManyToOneUndirectionnalAssociationJoined(joined[0], h_order);
		// The join goes through a table named after the association and is optional; its unique
		// key orders_number is built from the other role's name and Order's identifier.
		assertEquals("<class name=\"shop.Order\" table=\"Order\"><join table=\"customer_orders\" optional=\"true\"><key column=\"orders_number\" unique=\"true\"/>"
				+ "<many-to-one name=\"customer\" column=\"customer_code\" not-null=\"true\"/></join></class>", xml(h_order));
	}
}
