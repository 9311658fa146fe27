/*
 * Stand-in for the modeling host's start (a host program, not rebuilt here): it does the host's
 * part and no more. It creates the stand-in session and the module with it, builds a small
 * persistent model, decorates it for Java and prints what the decoration made, then builds the
 * hbm mapping of each entity with the four services and prints it as XML.
 */
package org.ralvodex.api.modelio;

import static org.ralvodex.hibernatedesigner.hibernategenerator.mapping.services.HibernateRelationshipService.*;

import com.modeliosoft.modelio.persistentprofile.model.PersistentProfile.Entity;
import com.modeliosoft.modelio.persistentprofile.model.PersistentProfile.Identifier;
import com.modeliosoft.modelio.persistentprofile.model.PersistentProfile.PersistentElement;
import com.modeliosoft.modelio.persistentprofile.model.PersistentProfile.PersistentProperty;
import com.modeliosoft.modelio.persistentprofile.model.PersistentProfile.Role;
import com.modeliosoft.modelio.persistentprofile.model.PersistentProfile.RootDataModel;
import com.softeam.module.hibernate.jaxb.JoinedSubclass;
import com.softeam.module.hibernate.jaxb.Subclass;
import com.softeam.module.hibernate.jaxb.Typedef;
import com.softeam.module.hibernate.jaxb.UnionSubclass;

import jakarta.xml.bind.JAXBContext;
import jakarta.xml.bind.Marshaller;

import java.util.List;
import java.util.Vector;

import org.ralvodex.api.modelio.model.ModelingSession;
import org.ralvodex.hibernatedesigner.hibernategenerator.mapping.impl.JavaMappingGenerator;
import org.ralvodex.hibernatedesigner.hibernategenerator.mapping.services.HibernateClassService;
import org.ralvodex.hibernatedesigner.hibernategenerator.mapping.services.HibernateIdService;
import org.ralvodex.hibernatedesigner.impl.HibernateDesignerModule;
import org.ralvodex.metamodel.uml.infrastructure.ModelElement;
import org.ralvodex.metamodel.uml.infrastructure.Note;
import org.ralvodex.metamodel.uml.statik.AssociationEnd;
import org.ralvodex.metamodel.uml.statik.Class;
import org.ralvodex.metamodel.uml.statik.Enumeration;
import org.ralvodex.metamodel.uml.statik.Operation;
import org.ralvodex.metamodel.uml.statik.Package;
import org.ralvodex.metamodel.uml.statik.Parameter;

public class Example {
	private static final String PP = PersistentElement.MODULE;

	public static void main(String[] args) throws Exception {
		ModelingSession session = new ModelingSession();
		new HibernateDesignerModule(session);

		// A root data model shop holding the data model sales; Customer has a technical key,
		// Order an identifier and an enumeration-typed property, and each order has one customer.
		Package shop = session.createPackage("shop", session.getModelRoot(), PP, "RootDataModel");
		Package sales = session.createPackage("sales", shop, PP, "DataModel");
		Class customer = session.createClass("Customer", shop, PP, "Entity");
		tag(customer, "technicalKey", "id");
		tag(customer, "technicalKeyType", "long");
		session.createAttribute("name", null, customer, PP, "PersistentProperty");
		Enumeration status = session.createEnumeration("OrderStatus", sales, "OPEN", "PAID", "SHIPPED");
		Class order = session.createClass("Order", sales, PP, "Entity");
		tag(order, "persistentName", "ORDERS");
		ModelElement number = session.createAttribute("number", null, order, PP, "Identifier");
		tag(number, "type", "long");
		tag(number, "generator", "sequence");
		tag(number, "generatorParameter", "sequence,ORDER_SEQ");
		session.createAttribute("status", status, order, PP, "PersistentProperty");
		tag(session.createAssociation("customer_orders", order, "customer", customer, "orders"), "transformationType", "Default");
		AssociationEnd orders = customer.getOwnedEnd().get(0);
		orders.setMultiplicityMax("*");
		tag(orders, "type", "Set");

		new JavaMappingGenerator().mappToJava(new RootDataModel(shop));
		for (Class entity : List.of(customer, order)) {
			System.out.println(entity.getName() + ":");
			for (Operation operation : entity.getOwnedOperation())
				print(operation);
		}
		System.out.println("OrderStatus JavaCode note:\n" + status.getDescriptor().get(0).getContent());

		Marshaller marshaller = JAXBContext.newInstance(com.softeam.module.hibernate.jaxb.Class.class, Subclass.class,
				JoinedSubclass.class, UnionSubclass.class, Typedef.class).createMarshaller();
		marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, true);
		marshaller.setProperty(Marshaller.JAXB_FRAGMENT, true);
		for (Class element : List.of(customer, order)) {
			Entity entity = new Entity(element);
			Object h_class = createClass(entity);
			for (Role role : entity.getRoles())
				createAssociation(role, h_class);
			marshaller.marshal(h_class, System.out);
			for (PersistentProperty property : entity.getPersistentProperties())
				if (property.getElement().getType() instanceof Enumeration)
					marshaller.marshal(HibernateClassService.createTypedef(property.getElement().getType(), entity), System.out);
		}
	}

	/** The element of the entity's hierarchy type, with its identifier on a root class. */
	private static Object createClass(Entity entity) {
		switch (HibernateClassService.getClassType(entity)) {
		case HIERARCHY:
			return HibernateClassService.createHierarchicClass(entity);
		case SUBCLASS:
			return HibernateClassService.createSubClass(entity);
		case CONCRETCLASS:
			return HibernateClassService.createConcretClass(entity);
		default:
			com.softeam.module.hibernate.jaxb.Class h_class = HibernateClassService.createClass(entity);
			Vector<Identifier> ids = entity.getIdentifier();
			if (ids.isEmpty())
				HibernateIdService.createTechnicalId(entity, h_class);
			else if (HibernateIdService.getIdType(entity) == HibernateIdService.ID_TYPE.UNIQUE)
				HibernateIdService.createId(ids.get(0), h_class);
			else
				for (Identifier id : ids)
					HibernateIdService.createKeyProperty(id, HibernateIdService.createCompositeId(h_class));
			return h_class;
		}
	}

	/** Adds to h_class the element of the role's relationship type. */
	private static void createAssociation(Role role, Object h_class) {
		switch (getRelationshipType(role)) {
		case ONE_TO_ONE_UNIDIRECTIONNAL -> createOneToOneUndirectionnalAssociation(role, h_class);
		case ONE_TO_ONE_UNIDIRECTIONNAL_JOINTABLE -> createOneToOneUndirectionnalAssociationJoined(role, h_class);
		case ONE_TO_ONE_UNIDIRECTIONNAL_PRIMARYKEY -> createOneToOneUndirectionnalAssociationPrimary(role, h_class);
		case ONE_TO_ONE_BIDIRECTIONNAL_K -> createOneToOneBidirectionnalAssociationK(role, h_class);
		case ONE_TO_ONE_BIDIRECTIONNAL_FK -> createOneToOneBidirectionnalAssociationFK(role, h_class);
		case ONE_TO_ONE_BIDIRECTIONNAL_JOINTABLE_1 -> createOneToOneBidirectionnalAssociationJoined1(role, h_class);
		case ONE_TO_ONE_BIDIRECTIONNAL_JOINTABLE_2 -> createOneToOneBidirectionnalAssociationJoined2(role, h_class);
		case ONE_TO_ONE_BIDIRECTIONNAL_PRIMARYKEY_1 -> createOneToOneBidirectionnalAssociationPrimary1(role, h_class);
		case ONE_TO_ONE_BIDIRECTIONNAL_PRIMARYKEY_2 -> createOneToOneBidirectionnalAssociationPrimary2(role, h_class);
		case ONE_TO_MANY_UNIDIRECTIONNAL -> createOneToManyUndirectionnalAssociation(role, h_class);
		case ONE_TO_MANY_UNIDIRECTIONNAL_JOINTABLE -> createOneToManyUndirectionnalAssociationJoined(role, h_class);
		case ONE_TO_MANY_BIDIRECTIONNAL_ONE -> createOneToManyBidirectionnalAssociationOne(role, h_class);
		case ONE_TO_MANY_BIDIRECTIONNAL_MANY -> createOneToManyBidirectionnalAssociationMany(role, h_class);
		case ONE_TO_MANY_BIDIRECTIONNAL_JOINTABLE_ONE -> createOneToManyBidirectionnalAssociationJoinedOne(role, h_class);
		case ONE_TO_MANY_BIDIRECTIONNAL_JOINTABLE_MANY -> createOneToManyBidirectionnalAssociationJoinedMany(role, h_class);
		case MANY_TO_ONE_UNIDIRECTIONNAL -> createManyToOneUndirectionnalAssociation(role, h_class);
		case MANY_TO_ONE_UNIDIRECTIONNAL_JOINTABLE -> createManyToOneUndirectionnalAssociationJoined(role, h_class);
		case MANY_TO_MANY_UNIDIRECTIONNAL -> createManyToManyUndirectionnalAssociation(role, h_class);
		case MANY_TO_MANY_BIDIRECTIONNAL_1 -> createManyToManyBidirectionnalAssociation1(role, h_class);
		case MANY_TO_MANY_BIDIRECTIONNAL_2 -> createManyToManyBidirectionnalAssociation2(role, h_class);
		case NONE -> { }
		}
	}

	private static void print(Operation operation) {
		StringBuilder line = new StringBuilder("  " + operation.getName() + "(");
		for (Parameter parameter : operation.getOwnedParameter())
			line.append(parameter.getName()).append(typed(parameter));
		line.append(")");
		if (operation.getReturn() != null)
			line.append(typed(operation.getReturn()));
		System.out.println(line);
		for (Note note : operation.getDescriptor())
			System.out.println("      " + note.getType() + ": " + note.getContent());
	}

	/** " : " and the parameter's type, nothing when it has none. */
	private static String typed(Parameter parameter) {
		if (parameter.getType() == null)
			return "";
		String name = " : " + parameter.getType().getName();
		return parameter.getMultiplicityMax().equals("*") ? name + "[*]" : name;
	}

	private static void tag(ModelElement element, String tag, String value) {
		element.putTagValues(PP, tag, List.of(value));
	}
}
