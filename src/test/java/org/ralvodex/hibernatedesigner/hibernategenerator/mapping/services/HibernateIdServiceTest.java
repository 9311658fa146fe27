/*
 * Tests the identifier mapping in HibernateIdService: a single id with a generator and its
 * parameters, a composite id with key properties, how generatorParameter strings are split, the
 * key a subclass takes over from the top of its hierarchy, and the technical id. Each test first
 * builds a class element with HibernateClassService.createClass, then adds id elements to it and
 * compares the serialized XML.
 */
package org.ralvodex.hibernatedesigner.hibernategenerator.mapping.services;

import static org.junit.jupiter.api.Assertions.*;
import static org.ralvodex.hibernatedesigner.TestModel.tag;
import static org.ralvodex.hibernatedesigner.TestModel.xml;
import static org.ralvodex.hibernatedesigner.hibernategenerator.mapping.services.HibernateIdService.*;

import com.modeliosoft.modelio.persistentprofile.model.PersistentProfile.Entity;
import com.modeliosoft.modelio.persistentprofile.model.PersistentProfile.Identifier;
import com.softeam.module.hibernate.jaxb.Join;
import com.softeam.module.hibernate.jaxb.JoinedSubclass;

import org.junit.jupiter.api.Test;
import org.ralvodex.hibernatedesigner.TestModel;
import org.ralvodex.metamodel.uml.statik.Attribute;
import org.ralvodex.metamodel.uml.statik.Class;

class HibernateIdServiceTest {
	private final TestModel m = new TestModel();

	/**
	 * An identifier attribute whose type tag is long; the id and key-property elements copy that
	 * type.
	 */
	private Attribute identifier(Class owner, String name) {
		return tag(m.attribute(name, owner, "Identifier"), "type", "long");
	}

	/**
	 * Builds a new class element on each call and adds an id for the first identifier only, so the
	 * method can be called again after the tags change.
	 */
	private String idOf(Class entity) throws Exception {
		com.softeam.module.hibernate.jaxb.Class h_class = HibernateClassService.createClass(new Entity(entity));
		createId(new Entity(entity).getIdentifier().get(0), h_class);
		return xml(h_class);
	}

	@Test
	void anIdWithAGeneratorAndItsParameters() throws Exception {
		Class order = m.entity("Order", m.root);
		// The parameter string is split on semicolons into pairs and each pair on a comma:
		// table,HI;max_lo,100 gives the param table with HI and the param max_lo with 100.
		tag(tag(tag(identifier(order, "number"), "persistentName", "NUM"), "generator", "hilo"), "generatorParameter", "table,HI;max_lo,100");

		assertEquals(ID_TYPE.UNIQUE, getIdType(new Entity(order)));
		assertEquals("<class name=\"shop.Order\" table=\"Order\"><id name=\"number\" column=\"NUM\" type=\"long\"><generator class=\"hilo\">"
				+ "<param name=\"table\">HI</param><param name=\"max_lo\">100</param></generator></id></class>", idOf(order));
	}

	@Test
	void aCompositeIdWithItsKeyProperties() throws Exception {
		Class line = m.entity("Line", m.root);
		identifier(line, "order");
		// The unsavedValue tag on the position identifier ends up on the composite-id element, and
		// only position, which has a persistentName, gets a column attribute.
		tag(tag(identifier(line, "position"), "persistentName", "POS"), "unsavedValue", "any");
		com.softeam.module.hibernate.jaxb.Class h_class = HibernateClassService.createClass(new Entity(line));

		assertEquals(ID_TYPE.COMPOSITE, getIdType(new Entity(line)));
		for (Identifier id : new Entity(line).getIdentifier())
			createKeyProperty(id, createCompositeId(h_class));
		assertEquals("<class name=\"shop.Line\" table=\"Line\"><composite-id unsaved-value=\"any\"><key-property name=\"order\" type=\"long\"/>"
				+ "<key-property name=\"position\" type=\"long\" column=\"POS\"/></composite-id></class>", xml(h_class));
	}

	@Test
	void generatorParametersOnePairOrASegmentWithoutComma() throws Exception {
		Class order = m.entity("Order", m.root);
		Attribute number = tag(identifier(order, "number"), "generator", "sequence");
		tag(number, "generatorParameter", "sequence,SEQ");
		assertTrue(idOf(order).contains("<generator class=\"sequence\"><param name=\"sequence\">SEQ</param></generator>"));
		// The segment schema has no comma, so it becomes a param with a name and no value; in
		// max_lo,100,ignored only the first two pieces are used.
		tag(number, "generatorParameter", "schema;max_lo,100,ignored");
		assertTrue(idOf(order).contains("<generator class=\"sequence\"><param name=\"schema\"/><param name=\"max_lo\">100</param></generator>"));
	}

	@Test
	void theInheritedKeyWithNoneOneAndSeveralIdentifiers() throws Exception {
		Class[] parents = { m.entity("None", m.root), m.entity("One", m.root), m.entity("Two", m.root) };
		// The expected keys in parent order: None has no identifier, so the grandchild's
		// technicalKey OWN_KEY is used; One's single identifier gives a column attribute; Two's
		// two identifiers give nested column elements, with a under its own name and b under
		// B_COL.
		String[] keys = { "<key column=\"OWN_KEY\"/>", "<key column=\"ONE_ID\"/>", "<key><column name=\"a\"/><column name=\"B_COL\"/></key>" };
		tag(identifier(parents[1], "id"), "persistentName", "ONE_ID");
		identifier(parents[2], "a");
		tag(identifier(parents[2], "b"), "persistentName", "B_COL");
		// The key columns come from the top parent, two levels up.
		for (int i = 0; i < parents.length; i++) {
			Class child = m.entity("Child" + i, m.root);
			m.session.createGeneralization(child, parents[i]);
			Class grandChild = tag(m.entity("Grand" + i, m.root), "technicalKey", "OWN_KEY");
			m.session.createGeneralization(grandChild, child);
			JoinedSubclass joined = new JoinedSubclass();
			createHeritedKeyProperty(new Entity(grandChild), joined);
			assertEquals("<joined-subclass>" + keys[i] + "</joined-subclass>", xml(joined));
		}
		// Called on the top entity itself, getTopParent returns that same entity, so the join key
		// is One's column ONE_ID.
		Join join = new Join();
		createHeritedKeyProperty(new Entity(parents[1]), join);
		assertEquals("<join><key column=\"ONE_ID\"/></join>", xml(join));
	}

	@Test
	void theTechnicalIdUsesTheNativeGenerator() throws Exception {
		// A technicalKey with its type gives an id with the native generator and no column
		// attribute.
		Class customer = tag(tag(m.entity("Customer", m.root), "technicalKey", "id"), "technicalKeyType", "long");
		com.softeam.module.hibernate.jaxb.Class h_class = HibernateClassService.createClass(new Entity(customer));
		createTechnicalId(new Entity(customer), h_class);
		assertEquals("<class name=\"shop.Customer\" table=\"Customer\"><id name=\"id\" type=\"long\"><generator class=\"native\"/></id></class>",
				xml(h_class));
		// An entity without a technical key gets no id, and the method returns null.
		assertNull(createTechnicalId(new Entity(m.entity("Order", m.root)), h_class));
	}
}
