/*
 * Test fixture: the module started with a stand-in session's context, the root data model "shop"
 * under the model root, and the few calls the tests build models and read hbm results with.
 */
package org.ralvodex.hibernatedesigner;

import com.modeliosoft.modelio.persistentprofile.model.PersistentProfile.PersistentElement;

import jakarta.xml.bind.JAXBContext;
import jakarta.xml.bind.Marshaller;

import java.io.StringWriter;
import java.util.List;

import org.ralvodex.api.modelio.model.ModelingSession;
import org.ralvodex.hibernatedesigner.impl.HibernateDesignerModule;
import org.ralvodex.metamodel.uml.infrastructure.ModelElement;
import org.ralvodex.metamodel.uml.infrastructure.ModelTree;
import org.ralvodex.metamodel.uml.statik.Attribute;
import org.ralvodex.metamodel.uml.statik.Class;
import org.ralvodex.metamodel.uml.statik.Package;

public class TestModel {
	public static final String PP = PersistentElement.MODULE;

	public final ModelingSession session = new ModelingSession();
	public final Package root;

	public TestModel() {
		new HibernateDesignerModule(session);
		root = session.createPackage("shop", session.getModelRoot(), PP, "RootDataModel");
	}

	public Class entity(String name, ModelTree owner) {
		return session.createClass(name, owner, PP, "Entity");
	}

	public Attribute attribute(String name, Class owner, String stereotype) {
		return session.createAttribute(name, null, owner, PP, stereotype);
	}

	public static <T extends ModelElement> T tag(T element, String tag, String value) {
		element.putTagValues(PP, tag, List.of(value));
		return element;
	}

	/** The hbm element as a one-line XML fragment. */
	public static String xml(Object h_element) throws Exception {
		Marshaller marshaller = JAXBContext.newInstance(h_element.getClass()).createMarshaller();
		marshaller.setProperty(Marshaller.JAXB_FRAGMENT, true);
		StringWriter out = new StringWriter();
		marshaller.marshal(h_element, out);
		return out.toString();
	}
}
