package org.ralvodex.hibernatedesigner.hibernategenerator.mapping.services;

import com.modeliosoft.modelio.persistentprofile.model.PersistentProfile.ClassHierarchy;
import com.modeliosoft.modelio.persistentprofile.model.PersistentProfile.Entity;
import com.modeliosoft.modelio.persistentprofile.types.HibernateHierarchyType;
import com.softeam.module.hibernate.jaxb.Class;
import com.softeam.module.hibernate.jaxb.Join;
import com.softeam.module.hibernate.jaxb.JoinedSubclass;
import com.softeam.module.hibernate.jaxb.Param;
import com.softeam.module.hibernate.jaxb.Subclass;
import com.softeam.module.hibernate.jaxb.Typedef;
import com.softeam.module.hibernate.jaxb.UnionSubclass;

import org.ralvodex.metamodel.uml.statik.Enumeration;
import org.ralvodex.metamodel.uml.statik.GeneralClass;

/**
 * Turns persistent-profile entities into JAXB objects for a Hibernate mapping document.
 * getClassType reads the entity's super-class hierarchy type and names one of the shapes built
 * here: a root class (createClass), a single-table subclass (createHierarchicClass), a joined
 * subclass or a subclass with a join (createSubClass), or a union subclass (createConcretClass).
 * Throughout, an empty profile string means "not set", so the matching setter is skipped. Subclass
 * shapes take the parent from the super hierarchy and key their own tables through
 * HibernateIdService, and createTypedef wires enumerations to the shared user type from
 * EnumService.
 */
public class HibernateClassService {

	/** Hibernate Class type */
	public enum CLASS_TYPE
	{
		DEFAULT,
		HIERARCHY,
	  	SUBCLASS,
	  	CONCRETCLASS,
	  	IMPLICIT
	  	
	}
	
	/**
	 * return the hierarchy type of the entity
	 * @param entity
	 * @return
	 */
	public static CLASS_TYPE getClassType(Entity entity)
	{
		// Only the hierarchy leading up to a parent is read; the entity's sub-class hierarchies
		// don't affect its own type.
		ClassHierarchy  hierarchy = entity.getSuperClassHierarchy();
		if (hierarchy != null)
		{
			if (hierarchy.getHierarchyType().equals(HibernateHierarchyType.CLASS_HERARCHY.getName()))
				return CLASS_TYPE.HIERARCHY;
			else if (hierarchy.getHierarchyType().equals(HibernateHierarchyType.CONCRET_CLASS.getName()))
				return CLASS_TYPE.CONCRETCLASS;
			else if (hierarchy.getHierarchyType().equals(HibernateHierarchyType.SUBCLASS.getName()))
				return CLASS_TYPE.SUBCLASS;
			else if (hierarchy.getHierarchyType().equals(HibernateHierarchyType.IMPLICIT.getName()))
				return CLASS_TYPE.IMPLICIT;
		}
		// Reached with no super hierarchy or with an unrecognized type string, so standalone
		// entities and the tops of hierarchies both get DEFAULT.
		return CLASS_TYPE.DEFAULT;
	}
	
	/**
	 * create basic Class with entity name and table if available
	 * @param entity : entity to map
	 */
	public static Class createClass(Entity entity) {		
		Class h_class = new Class();
		// The qualified name becomes the mapped class name, while the table falls back to the
		// simple name: an entity Customer with no persistent name maps to table "Customer".
		h_class.setName(entity.getQualifiedName());
		if (!entity.getPersistentName().equals(""))
			h_class.setTable(entity.getPersistentName());
		else 
			h_class.setTable(entity.getName());
		
		// Each optional attribute is copied only when the profile value is non-empty; none gets a
		// default here.
		if (!entity.getMutable().equals(""))
			h_class.setMutable(entity.getMutable());
		if (!entity.getSchema().equals(""))
			h_class.setSchema(entity.getSchema());
		if (!entity.getCatalog().equals(""))
			h_class.setCatalog(entity.getCatalog());
		if (!entity.getProxy().equals(""))
			h_class.setProxy(entity.getProxy());
		if (!entity.getDynamicUpdate().equals(""))
			h_class.setDynamicUpdate(entity.getDynamicUpdate());
		if (!entity.getDynamicIncert().equals(""))
			h_class.setDynamicInsert(entity.getDynamicIncert());
		if (!entity.getSelectBeforeUpdate().equals(""))
			h_class.setSelectBeforeUpdate(entity.getSelectBeforeUpdate());
		if (!entity.getPolymorphism().equals(""))
			h_class.setPolymorphism(entity.getPolymorphism());
		if (!entity.getWhere().equals(""))
			h_class.setWhere(entity.getWhere());
		if (!entity.getPersister().equals(""))
			h_class.setPersister(entity.getPersister());
		if (!entity.getBatchSize().equals(""))
			h_class.setBatchSize(entity.getBatchSize());
		if (!entity.getOptimisticLock().equals(""))
			h_class.setOptimisticLock(entity.getOptimisticLock());
		if (!entity.getLazy().equals(""))
			h_class.setLazy(entity.getLazy());
		if (!entity.getEntityName().equals(""))
			h_class.setEntityName(entity.getEntityName());
		if (!entity.getCheck().equals(""))
			h_class.setCheck(entity.getCheck());
		if (!entity.getRowId().equals(""))
			h_class.setRowid(entity.getRowId());
		if (!entity.getSubSelect().equals(""))
			h_class.setSubselect(entity.getSubSelect());
		if (!entity.getNode().equals(""))
			h_class.setNode(entity.getNode());
		if (!entity.getAbstract().equals(""))
			h_class.setAbstract(entity.getAbstract());
		
		//create a discriminator only if the class is root of a hierarchy
		if (HibernateClassService.hasDiscriminatorColumn(entity))
		{
			// The discriminator column is created before its value is set. The value falls back to
			// the simple name, so a root Vehicle with no discriminator value is stored as
			// "Vehicle".
			HibernatePropertyService.createDiscriminator(entity, h_class);
			//specifying a value for discriminator
			if (!entity.getDiscriminatorValue().equals(""))
				h_class.setDiscriminatorValue(entity.getDiscriminatorValue());
			else
				h_class.setDiscriminatorValue(entity.getName());
		}
		return h_class;
	}
	
	/**
	 * create basic subclass with entity name and table if available
	 * @param entity : hierarchic entity to map
	 */
	public static Object createHierarchicClass(Entity entity) {		
		// No table is set on this subclass; it is identified only by extends, name and
		// discriminator value, plus the optional attributes below.
		Subclass h_subclass = new Subclass();
		
		//specifying the superclass for subclass
		ClassHierarchy hierrarchy = entity.getSuperClassHierarchy();
		// Precondition: the entity must have a super-class hierarchy, as the HIERARCHY and
		// SUBCLASS types do; otherwise hierrarchy is null here.
		Entity parent = hierrarchy.getSuperEntity(); 
		// extends uses the parent's qualified name, the same form createClass writes as the
		// parent's class name.
		h_subclass.setExtends(parent.getQualifiedName());

		//specifying a discriminator for subclass
		h_subclass.setName(entity.getQualifiedName());
		// Defaults to the entity's simple name, matching the root's default in createClass.
		if (!entity.getDiscriminatorValue().equals(""))
			h_subclass.setDiscriminatorValue(entity.getDiscriminatorValue());
		else
			h_subclass.setDiscriminatorValue(entity.getName());
		
		if (!entity.getProxy().equals(""))
			h_subclass.setProxy(entity.getProxy());
		if (!entity.getDynamicUpdate().equals(""))
			h_subclass.setDynamicUpdate(entity.getDynamicUpdate());
		if (!entity.getDynamicIncert().equals(""))
			h_subclass.setDynamicInsert(entity.getDynamicIncert());
		if (!entity.getSelectBeforeUpdate().equals(""))
			h_subclass.setSelectBeforeUpdate(entity.getSelectBeforeUpdate());
		if (!entity.getPersister().equals(""))
			h_subclass.setPersister(entity.getPersister());
		if (!entity.getBatchSize().equals(""))
			h_subclass.setBatchSize(entity.getBatchSize());
		if (!entity.getLazy().equals(""))
			h_subclass.setLazy(entity.getLazy());
		if (!entity.getEntityName().equals(""))
			h_subclass.setEntityName(entity.getEntityName());
		if (!entity.getNode().equals(""))
			h_subclass.setNode(entity.getNode());
		
		return h_subclass;
	}

	/**
	 * create basic subclass with entity name and table if available
	 * @param entity : hierarchic entity to map
	 */
	public static Object createSubClass(Entity entity) {		
		// The discriminator value picks the shape: empty gives a joined subclass with its own
		// table, non-empty gives a discriminated subclass whose own columns go to a joined table.
		// Example: Car with value "C" yields a Subclass with discriminator "C" plus a Join to
		// table Car.
		if (entity.getDiscriminatorValue().equals(""))
		{	
			//create a jointed class
			JoinedSubclass h_class = new JoinedSubclass();
			
			//specifying the superclass for subclass
			ClassHierarchy hierrarchy = entity.getSuperClassHierarchy();
			Entity parent = hierrarchy.getSuperEntity(); 
			h_class.setExtends(parent.getQualifiedName());
			
			h_class.setName(entity.getQualifiedName());
			
			if (!entity.getPersistentName().equals(""))
				h_class.setTable(entity.getPersistentName());
			else 
				h_class.setTable(entity.getName());
			
			if (!entity.getSchema().equals(""))
				h_class.setSchema(entity.getSchema());
			if (!entity.getCatalog().equals(""))
				h_class.setCatalog(entity.getCatalog());
			if (!entity.getProxy().equals(""))
				h_class.setProxy(entity.getProxy());
			if (!entity.getDynamicUpdate().equals(""))
				h_class.setDynamicUpdate(entity.getDynamicUpdate());
			if (!entity.getDynamicIncert().equals(""))
				h_class.setDynamicInsert(entity.getDynamicIncert());
			if (!entity.getSelectBeforeUpdate().equals(""))
				h_class.setSelectBeforeUpdate(entity.getSelectBeforeUpdate());
			if (!entity.getPersister().equals(""))
				h_class.setPersister(entity.getPersister());
			if (!entity.getBatchSize().equals(""))
				h_class.setBatchSize(entity.getBatchSize());
			if (!entity.getLazy().equals(""))
				h_class.setLazy(entity.getLazy());
			if (!entity.getEntityName().equals(""))
				h_class.setEntityName(entity.getEntityName());
			if (!entity.getCheck().equals(""))
				h_class.setCheck(entity.getCheck());
			if (!entity.getSubSelect().equals(""))
				h_class.setSubselect(entity.getSubSelect());
			if (!entity.getNode().equals(""))
				h_class.setNode(entity.getNode());
			// Adds the key columns linking this table back to the top parent's identifiers.
			HibernateIdService.createHeritedKeyProperty(entity, h_class);
			return h_class;
		}
		else
		{
			//create a table per hierarchy class
			Subclass h_class = (Subclass) createHierarchicClass(entity);
			
			Join h_join = new Join();
			if (!entity.getPersistentName().equals(""))
				h_join.setTable(entity.getPersistentName());
			else 
				h_join.setTable(entity.getName());
			
			// The join gets the same inherited key a joined subclass would, then is added to the
			// subclass's join list.
			HibernateIdService.createHeritedKeyProperty(entity, h_join);
			h_class.getJoin().add(h_join);
			return h_class;
		}
	}

	/**
	 * create basic class for concret class
	 * @param entity : hierarchic entity to map
	 */
	public static Object createConcretClass(Entity entity) {
		// Builds a union subclass with its own table, the same optional attributes as the joined
		// variant plus abstract, but no inherited key.
		UnionSubclass h_class = new UnionSubclass();
		
		//specifying the superclass for concret class
		ClassHierarchy hierrarchy = entity.getSuperClassHierarchy();
		Entity parent = hierrarchy.getSuperEntity(); 
		h_class.setExtends(parent.getQualifiedName());
		
		h_class.setName(entity.getQualifiedName());
		
		if (!entity.getPersistentName().equals(""))
			h_class.setTable(entity.getPersistentName());
		else 
			h_class.setTable(entity.getName());
		
		if (!entity.getSchema().equals(""))
			h_class.setSchema(entity.getSchema());
		if (!entity.getCatalog().equals(""))
			h_class.setCatalog(entity.getCatalog());
		if (!entity.getProxy().equals(""))
			h_class.setProxy(entity.getProxy());
		if (!entity.getDynamicUpdate().equals(""))
			h_class.setDynamicUpdate(entity.getDynamicUpdate());
		if (!entity.getDynamicIncert().equals(""))
			h_class.setDynamicInsert(entity.getDynamicIncert());
		if (!entity.getSelectBeforeUpdate().equals(""))
			h_class.setSelectBeforeUpdate(entity.getSelectBeforeUpdate());
		if (!entity.getPersister().equals(""))
			h_class.setPersister(entity.getPersister());
		if (!entity.getBatchSize().equals(""))
			h_class.setBatchSize(entity.getBatchSize());
		if (!entity.getLazy().equals(""))
			h_class.setLazy(entity.getLazy());
		if (!entity.getEntityName().equals(""))
			h_class.setEntityName(entity.getEntityName());
		if (!entity.getCheck().equals(""))
			h_class.setCheck(entity.getCheck());
		if (!entity.getSubSelect().equals(""))
			h_class.setSubselect(entity.getSubSelect());
		if (!entity.getNode().equals(""))
			h_class.setNode(entity.getNode());
		if (!entity.getAbstract().equals(""))
			h_class.setAbstract(entity.getAbstract());
		return h_class;
	}

	/**
	 * check if a discriminator column is necessary
	 * @param entity : hierarchic entity to map
	 */
	private static boolean hasDiscriminatorColumn(Entity entity) {
		ClassHierarchy  hierarchy = entity.getSuperClassHierarchy();
		// True only for an entity that is not itself a child through a CLASS_HERARCHY or SUBCLASS
		// hierarchy yet is the parent of at least one such hierarchy. Example: Vehicle with a
		// SUBCLASS child Car returns true; Car returns false because its own super hierarchy is
		// SUBCLASS.
		if (hierarchy == null || !(hierarchy
				.getHierarchyType()
				.equals(HibernateHierarchyType.CLASS_HERARCHY.getName())||hierarchy
				.getHierarchyType()
				.equals(HibernateHierarchyType.SUBCLASS.getName())))
		{
			// One matching child hierarchy is enough; children of other hierarchy types are
			// skipped.
			for (ClassHierarchy sub_hierarchy :  entity.getSubClassHierarchy())
			{
				if (sub_hierarchy.getHierarchyType().equals(HibernateHierarchyType.CLASS_HERARCHY.getName())||sub_hierarchy.getHierarchyType().equals(HibernateHierarchyType.SUBCLASS.getName()))
					return true;
			}
			return false;
		}
		return false;
	}

	/**
	 * The typedef is named after the type's simple name; for a type that is not an Enumeration,
	 * only the name is set.
	 */
	public static Typedef createTypedef(GeneralClass type, Entity entity)
	{
		Typedef typedf = new Typedef();
		typedf.setName(type.getName());
		if (type instanceof Enumeration)
			typedf.setClazz(EnumService.getGenericEnumPath(entity.getRootDataModel()));
		
		if (type instanceof Enumeration)
		{
			// Two parameters go to the user type: the enumeration's qualified name, and "getId" as
			// the identifier method.
			Param param_class = new Param();
			param_class.setName("enumClassName");
			param_class.setContent(EnumService.getEnumPath((Enumeration) type));
			typedf.getParam().add(param_class);
			
			Param param_id  = new Param();
			param_id.setName("identifierMethod");
			param_id.setContent("getId");
			typedf.getParam().add(param_id);	
		}
		return typedf;
	}
}
