/*
 * Builds identifier elements for a Hibernate mapping from persistent-profile identifiers: simple
 * ids with an optional generator, composite ids with key properties, inherited keys for joined
 * tables, and a surrogate technical id. Ids are attached to the owner only when it is a Class; for
 * other owners the caller gets the returned element only.
 */
package org.ralvodex.hibernatedesigner.hibernategenerator.mapping.services;

import com.modeliosoft.modelio.persistentprofile.model.PersistentProfile.Entity;
import com.modeliosoft.modelio.persistentprofile.model.PersistentProfile.Identifier;
import com.modeliosoft.modelio.persistentprofile.types.HibernateGeneratorBuiltIn;
import com.softeam.module.hibernate.jaxb.Class;
import com.softeam.module.hibernate.jaxb.Column;
import com.softeam.module.hibernate.jaxb.CompositeId;
import com.softeam.module.hibernate.jaxb.Generator;
import com.softeam.module.hibernate.jaxb.Id;
import com.softeam.module.hibernate.jaxb.Join;
import com.softeam.module.hibernate.jaxb.JoinedSubclass;
import com.softeam.module.hibernate.jaxb.Key;
import com.softeam.module.hibernate.jaxb.KeyProperty;
import com.softeam.module.hibernate.jaxb.Param;

import java.util.Vector;

/**class which manage identifiers generation
 *
 */
public class HibernateIdService {

	/**type of id
	 *
	 */
	public enum ID_TYPE {
		UNIQUE,
		COMPOSITE
	}
	
	/**
	 * return id type of this entity
	 * @param entity
	 * @return
	 */
	public static ID_TYPE getIdType(Entity entity)
	{
		// More than one identifier means composite; zero or one both give UNIQUE, so an entity
		// without identifiers is UNIQUE.
		if (entity.getIdentifier().size() > 1)
		{
			return ID_TYPE.COMPOSITE;
		}
		
		return ID_TYPE.UNIQUE;
	}
	
	/**
	 * create id element in hibernate mapping
	 *
	 */
	public static Object createId(Identifier identifier, Object h_object)
	{
		Id h_id = new Id();
		h_id.setName(identifier.getName());
		
		if (!identifier.getPersistentName().equals(""))
			h_id.setColumn(identifier.getPersistentName());
		if (!identifier.getUnsavedValue().equals(""))
			h_id.setUnsavedValue(identifier.getUnsavedValue());
		if (!identifier.getAccess().equals(""))
			h_id.setAccess(identifier.getAccess());
		if (!identifier.getLength().equals(""))
			h_id.setLength(identifier.getLength());
		if (!identifier.getNode().equals(""))
			h_id.setNode(identifier.getNode());
		
		// The type is set unconditionally, unlike the optional attributes above.
		h_id.setType(identifier.getType());
		//specify a generation strategy
		if (!identifier.getGenerator().equals(""))
		{
			Generator h_generation = new Generator();
			h_generation.setClazz(identifier.getGenerator());
			h_id.setGenerator(h_generation);
			
			//specifying the generator parameter
			//CLP_NAME,CLP_VALUE;
			if (!identifier.getGeneratorParameter().equals(""))
			{
				// The format is name,value pairs separated by semicolons. Example:
				// "sequence,SEQ_A;max_lo,100" gives params sequence=SEQ_A and max_lo=100; a
				// segment "schema" with no comma gives a param with a name but no content.
				String params = identifier.getGeneratorParameter();
				String[] clp;
				//multiple parameters
				if (params.contains(";")) 
				{
					clp = params.split(";");
				}
				//one parameters
				else
					clp = new String[] {params};
				
				for (int i = 0; i < clp.length; i++) {
					//get clp name value
					String[] parameters = clp[i].split(",");
					// A segment of just "," splits into an empty array and is skipped; text after
					// a second comma is ignored.
					if (parameters.length > 0)
					{
						Param h_param = new Param();
						h_param.setName(parameters[0]);
						if (parameters.length > 1)
							h_param.setContent(parameters[1]);
						h_generation.getParam().add(h_param);
					}
				}
			}
		}

		// Only a Class gets the id set here; for any other owner the caller must attach the
		// returned Id.
		if (h_object instanceof Class)
		{
			Class h_class = (Class) h_object;
			h_class.setId(h_id);

		}

		return h_id;
	}
	
	/**
	 * create a Composite id element
	 *
	 */
	public static CompositeId createCompositeId(Object h_object)
	{
		// The owner must be a Class; anything else throws ClassCastException.
		Class h_class = (Class) h_object;

		// Created lazily, so that calls made for each identifier of an entity share one composite
		// id.
		if (h_class.getCompositeId() == null)
		{
			CompositeId h_compositeid = new CompositeId();
			h_class.setCompositeId(h_compositeid);
		}
		
		return h_class.getCompositeId();
	}
	/**
	 * create a Key property
	 *
	 */
	public static void createKeyProperty(Identifier identifier, CompositeId h_compositeid)
	{
		// unsaved-value sits on the composite id itself, so with several identifiers the last
		// non-empty one wins.
		if (!identifier.getUnsavedValue().equals(""))
			h_compositeid.setUnsavedValue(identifier.getUnsavedValue());
		KeyProperty h_property = new KeyProperty();
		
		h_property.setName(identifier.getName());
		
		if (!identifier.getPersistentName().equals(""))
			h_property.setColumn(identifier.getPersistentName());
		if (!identifier.getAccess().equals(""))
			h_property.setAccess(identifier.getAccess());
		if (!identifier.getLength().equals(""))
			h_property.setLength(identifier.getLength());
		if (!identifier.getNode().equals(""))
			h_property.setNode(identifier.getNode());
		h_property.setType(identifier.getType());

		// Key properties are appended in call order, which sets their order in the composite id.
		h_compositeid.getKeyPropertyOrKeyManyToOne().add(h_property);
	}

	/**
	 * create a Key element
	 *
	 */
	public static void createHeritedKeyProperty(Entity entity, Object h_class)
	{
		// Key columns come from the top parent's identifiers, not the entity's own.
		Entity parent = entity.getTopParent();

		Key h_property = new Key();
		
		Vector<Identifier> ids = parent.getIdentifier();
		
		//no identifier or one identifier
		if (ids.size() == 0)
			h_property.setColumn(entity.getTechnicalKey());
		else if (ids.size() == 1)
		{
			if (!ids.get(0).getPersistentName().equals(""))
				h_property.setColumn(ids.get(0).getPersistentName());
			else
				h_property.setColumn(ids.get(0).getName());
		}
		//multiple identifiers
		else
		{
			// Several identifiers become nested column elements in identifier order, instead of a
			// single column attribute.
			for (Identifier id :  ids)
			{
				Column h_column = new Column();
				if (!id.getPersistentName().equals(""))
					h_column.setName(id.getPersistentName());
				else 
					h_column.setName(id.getName());

				h_property.getColumnElem().add(h_column);
			}
		}
		
		// Only a JoinedSubclass or a Join receives the key; for any other object it is built but
		// left unattached.
		if (h_class instanceof JoinedSubclass) {
			 ((JoinedSubclass) h_class).setKey(h_property);
		}
		else if (h_class instanceof Join) {
			 ((Join) h_class).setKey(h_property);
		}
	}
	
	/**
	 * create technical id 
	 *
	 */
	public static Id createTechnicalId(Entity element, Object h_object) {

		// Returns null when the entity has no technical key, so callers must check.
		if (element.hasTechnicalkey()) {
			Id h_id = new Id();
			h_id.setName(element.getTechnicalKey());

			h_id.setType(element.getTechnicalKeyType());

			Generator h_generation = new Generator();

			// Technical ids always use the built-in native generator, with no parameters.
			h_generation.setClazz(HibernateGeneratorBuiltIn.NATIVE.getName());
			h_id.setGenerator(h_generation);
			
			if (h_object instanceof Class)
			{
				Class h_class = (Class) h_object;
				h_class.setId(h_id);

			}


			return h_id;
		}
		return null;
	}

}
