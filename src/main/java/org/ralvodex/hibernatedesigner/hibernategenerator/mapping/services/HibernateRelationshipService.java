/*
 * Turns one end of a modelled persistent relationship into Hibernate mapping elements, which are
 * held as JAXB objects. getRelationshipType looks at the two roles of the role's relationship:
 * their maximum multiplicities, whether each end has a source set, and the relationship's
 * transformation type. From these it picks a RELATIONSHIP_TYPE case. Each public create method
 * builds the elements for one such case and appends them to the container passed as h_object,
 * which is checked against the class, subclass, joined-subclass and union-subclass types, plus
 * join in one case; an object of any other type receives nothing. The private factories for
 * many-to-one, one-to-one, many-to-many and one-to-many copy an optional attribute only when its
 * string is non-empty. Most of them find the other end through getOpositeRole.
 */
package org.ralvodex.hibernatedesigner.hibernategenerator.mapping.services;

import com.modeliosoft.modelio.persistentprofile.model.PersistentProfile.Entity;
import com.modeliosoft.modelio.persistentprofile.model.PersistentProfile.Identifier;
import com.modeliosoft.modelio.persistentprofile.model.PersistentProfile.Relationship;
import com.modeliosoft.modelio.persistentprofile.model.PersistentProfile.Role;
import com.modeliosoft.modelio.persistentprofile.types.HibernateCollectionTypes;
import com.modeliosoft.modelio.persistentprofile.types.HibernateTransformation;
import com.softeam.module.hibernate.Collection;
import com.softeam.module.hibernate.jaxb.Array;
import com.softeam.module.hibernate.jaxb.Bag;
import com.softeam.module.hibernate.jaxb.Column;
import com.softeam.module.hibernate.jaxb.Element;
import com.softeam.module.hibernate.jaxb.Index;
import com.softeam.module.hibernate.jaxb.Join;
import com.softeam.module.hibernate.jaxb.JoinedSubclass;
import com.softeam.module.hibernate.jaxb.Key;
import com.softeam.module.hibernate.jaxb.ListIndex;
import com.softeam.module.hibernate.jaxb.ManyToMany;
import com.softeam.module.hibernate.jaxb.ManyToOne;
import com.softeam.module.hibernate.jaxb.Map;
import com.softeam.module.hibernate.jaxb.OneToMany;
import com.softeam.module.hibernate.jaxb.OneToOne;
import com.softeam.module.hibernate.jaxb.Set;
import com.softeam.module.hibernate.jaxb.Subclass;
import com.softeam.module.hibernate.jaxb.UnionSubclass;

import java.util.List;
import java.util.Vector;

/**
 * Holds no state: every method is static and works only on its arguments and the model objects
 * reachable from them, so calls can be made in any order.
 */
public class HibernateRelationshipService {
	
	/**
	 * Cases returned by getRelationshipType. The suffixes _1 and _2 tell which end is being
	 * mapped: _1 when the given role's element equals the element of the first role in the
	 * relationship's list, _2 otherwise. ONE and MANY instead follow the given role's own maximum
	 * multiplicity. NONE covers every combination the classifier does not recognise.
	 */
	public static enum RELATIONSHIP_TYPE {
		/**
		 * Returned for a one-to-one where one end has no source, with default transformation, when
		 * the given role has a foreign key.
		 */
		ONE_TO_ONE_UNIDIRECTIONNAL,
		ONE_TO_ONE_UNIDIRECTIONNAL_JOINTABLE,
		ONE_TO_ONE_UNIDIRECTIONNAL_PRIMARYKEY,
		/**
		 * Bidirectional one-to-one with default transformation when the given role has no foreign
		 * key; the _FK value below is returned when it has one.
		 */
		ONE_TO_ONE_BIDIRECTIONNAL_K,
		ONE_TO_ONE_BIDIRECTIONNAL_FK,
		ONE_TO_ONE_BIDIRECTIONNAL_JOINTABLE_1,
		ONE_TO_ONE_BIDIRECTIONNAL_JOINTABLE_2,
		ONE_TO_ONE_BIDIRECTIONNAL_PRIMARYKEY_1,
		ONE_TO_ONE_BIDIRECTIONNAL_PRIMARYKEY_2,
		/**
		 * One end is "*" with a source set and the other end has no source; only the end with the
		 * source gets this value or its join-table variant.
		 */
		ONE_TO_MANY_UNIDIRECTIONNAL,
		ONE_TO_MANY_UNIDIRECTIONNAL_JOINTABLE,
		/**
		 * Bidirectional one-to-many, told apart by the given role's own maximum: "1" gives ONE,
		 * any other value gives MANY.
		 */
		ONE_TO_MANY_BIDIRECTIONNAL_ONE,
		ONE_TO_MANY_BIDIRECTIONNAL_MANY,
		ONE_TO_MANY_BIDIRECTIONNAL_JOINTABLE_ONE,
		ONE_TO_MANY_BIDIRECTIONNAL_JOINTABLE_MANY,
		/**
		 * No "*" end has a source set, but an end with maximum "1" does; that end gets this value.
		 */
		MANY_TO_ONE_UNIDIRECTIONNAL,
		MANY_TO_ONE_UNIDIRECTIONNAL_JOINTABLE,
		/**
		 * Both ends "*"; the transformation type plays no part in choosing this value or the two
		 * below.
		 */
		MANY_TO_MANY_UNIDIRECTIONNAL,
		MANY_TO_MANY_BIDIRECTIONNAL_1,
		MANY_TO_MANY_BIDIRECTIONNAL_2,
		NONE
	}

	/**
	 * Only relationships with exactly two roles are classified; any other count skips every branch
	 * and returns NONE.
	 */
	public static RELATIONSHIP_TYPE getRelationshipType(Role role) {
		Relationship relationship = role.getRelationship();
		Vector<Role> roles = relationship.getRole();

		// A relationship with one role or with three roles lands here with a size other than two,
		// and so gets NONE.
		int size = roles.size();
		
		if (size==2) {
			// Multiplicities are compared as exact strings, so only the text "1" or "*" matches.
			// The checks run in a fixed order: both "1", then both "*", then a "*" end with a
			// source, then a "1" end with a source.
			if (roles.get(0).getElement().getMultiplicityMax().equals("1") &&
					roles.get(1).getElement().getMultiplicityMax().equals("1")) {
				// Both ends having a source set is treated as the bidirectional case; otherwise
				// control takes the unidirectional branch below.
				if (roles.get(0).getElement().getSource() != null &&
						roles.get(1).getElement().getSource() != null) {
					// The transformation type is matched by name against DEFAULT, JOINTABLE and
					// ONPRIMARYKEY; any other name leaves every branch and reaches NONE.
					if (relationship.getTransformationType().equals(HibernateTransformation.DEFAULT.getName())) {
						if (role.hasForeignKey()) {return RELATIONSHIP_TYPE.ONE_TO_ONE_BIDIRECTIONNAL_FK;}
						else {return RELATIONSHIP_TYPE.ONE_TO_ONE_BIDIRECTIONNAL_K;}
					}
					else if (relationship.getTransformationType().equals(HibernateTransformation.JOINTABLE.getName())) {
						// Position decides the side. For roles [a, b], a role whose element equals
						// a's returns ONE_TO_ONE_BIDIRECTIONNAL_JOINTABLE_1, and the role for b
						// returns _2.
						if (roles.get(0).getElement().equals(role.getElement())) {
							return RELATIONSHIP_TYPE.ONE_TO_ONE_BIDIRECTIONNAL_JOINTABLE_1;
						} else {return RELATIONSHIP_TYPE.ONE_TO_ONE_BIDIRECTIONNAL_JOINTABLE_2;}

					}
					else if (relationship.getTransformationType().equals(HibernateTransformation.ONPRIMARYKEY.getName())) {
						// Same positional rule as the join-table case: the first listed end gets
						// PRIMARYKEY_1 and the other gets PRIMARYKEY_2.
						if (roles.get(0).getElement().equals(role.getElement())) {
							return RELATIONSHIP_TYPE.ONE_TO_ONE_BIDIRECTIONNAL_PRIMARYKEY_1;
						} else {return RELATIONSHIP_TYPE.ONE_TO_ONE_BIDIRECTIONNAL_PRIMARYKEY_2;}

					}
				} else {
					// Unidirectional one-to-one. With DEFAULT the result depends only on
					// hasForeignKey, not on whether this role has a source; without a foreign key
					// it falls through to NONE.
					if (relationship.getTransformationType().equals(HibernateTransformation.DEFAULT.getName())) {
						if (role.hasForeignKey()) {return RELATIONSHIP_TYPE.ONE_TO_ONE_UNIDIRECTIONNAL;}						
					}
					else if (relationship.getTransformationType().equals(HibernateTransformation.JOINTABLE.getName())) {
						// For JOINTABLE and ONPRIMARYKEY only the end with a source set is
						// classified; the other end gets NONE.
						if (role.getElement().getSource() != null) {
							return RELATIONSHIP_TYPE.ONE_TO_ONE_UNIDIRECTIONNAL_JOINTABLE;
						} 
					}
					else if (relationship.getTransformationType().equals(HibernateTransformation.ONPRIMARYKEY.getName())) {
						if (role.getElement().getSource() != null) {
							return RELATIONSHIP_TYPE.ONE_TO_ONE_UNIDIRECTIONNAL_PRIMARYKEY;
						} 
					}

				}
			} else if (roles.get(0).getElement().getMultiplicityMax().equals("*") &&
					roles.get(1).getElement().getMultiplicityMax().equals("*")) {
				// Both ends have maximum "*"; here the transformation type is not consulted at
				// all.
				if (roles.get(0).getElement().getSource() != null &&
						roles.get(1).getElement().getSource() != null) {
					// _1 and _2 are chosen by list position, as in the one-to-one join-table case.
					if (roles.get(0).getElement().equals(role.getElement())) {
						return RELATIONSHIP_TYPE.MANY_TO_MANY_BIDIRECTIONNAL_1;
					} else {return RELATIONSHIP_TYPE.MANY_TO_MANY_BIDIRECTIONNAL_2;}

				}else {
					// Only the end with a source set is mapped as a unidirectional many-to-many;
					// the other end returns NONE.
					if (role.getElement().getSource() != null) {
						return RELATIONSHIP_TYPE.MANY_TO_MANY_UNIDIRECTIONNAL;
					}
				}

			} else if ((roles.get(0).getElement().getMultiplicityMax().equals("*") && roles.get(0).getElement().getSource() != null) ||
					(roles.get(1).getElement().getMultiplicityMax().equals("*") && roles.get(1).getElement().getSource() != null)) {
				// Reached when the ends are neither both "1" nor both "*" and at least one "*" end
				// has a source set. Example: roles [a max "1" source set, b max "*" source set]
				// with DEFAULT gives ONE_TO_MANY_BIDIRECTIONNAL_ONE for a and
				// ONE_TO_MANY_BIDIRECTIONNAL_MANY for b.
				if (roles.get(0).getElement().getSource() != null &&
						roles.get(1).getElement().getSource() != null) {
					// Only DEFAULT and JOINTABLE are handled for the bidirectional one-to-many;
					// ONPRIMARYKEY falls through to NONE.
					if (relationship.getTransformationType().equals(HibernateTransformation.DEFAULT.getName())) {
						if (role.getElement().getMultiplicityMax().equals("1")) {
							return RELATIONSHIP_TYPE.ONE_TO_MANY_BIDIRECTIONNAL_ONE;
						} else {return RELATIONSHIP_TYPE.ONE_TO_MANY_BIDIRECTIONNAL_MANY;}

					}
					else if (relationship.getTransformationType().equals(HibernateTransformation.JOINTABLE.getName())) {
						// Same split by the role's own maximum as in the default case, giving the
						// join-table variants.
						if (role.getElement().getMultiplicityMax().equals("1")) {
							return RELATIONSHIP_TYPE.ONE_TO_MANY_BIDIRECTIONNAL_JOINTABLE_ONE;
						} else {return RELATIONSHIP_TYPE.ONE_TO_MANY_BIDIRECTIONNAL_JOINTABLE_MANY;}

					}
				} else {
					// Exactly one end has a source here, and the branch condition makes it a "*"
					// end. That end gets ONE_TO_MANY_UNIDIRECTIONNAL or its join-table variant,
					// and the other end gets NONE.
					if (relationship.getTransformationType().equals(HibernateTransformation.DEFAULT.getName())) {
						if (role.getElement().getSource() != null) {
							return RELATIONSHIP_TYPE.ONE_TO_MANY_UNIDIRECTIONNAL;
						} 
					}
					else if (relationship.getTransformationType().equals(HibernateTransformation.JOINTABLE.getName())) {
						if (role.getElement().getSource() != null) {
							return RELATIONSHIP_TYPE.ONE_TO_MANY_UNIDIRECTIONNAL_JOINTABLE;
						} 
					}
				}
			} else if ((roles.get(0).getElement().getMultiplicityMax().equals("1") && roles.get(0).getElement().getSource() != null) ||
					(roles.get(1).getElement().getMultiplicityMax().equals("1") && roles.get(1).getElement().getSource() != null)) {
				// Reached when no "*" end has a source but an end with maximum "1" does. Example:
				// roles [a max "1" source set, b max "*" no source] with JOINTABLE gives
				// MANY_TO_ONE_UNIDIRECTIONNAL_JOINTABLE for a and NONE for b.
				if (relationship.getTransformationType().equals(HibernateTransformation.DEFAULT.getName())) {
					if (role.getElement().getSource() != null) {
						return RELATIONSHIP_TYPE.MANY_TO_ONE_UNIDIRECTIONNAL;
					} 
				}
				else if (relationship.getTransformationType().equals(HibernateTransformation.JOINTABLE.getName())) {
					if (role.getElement().getSource() != null) {
						return RELATIONSHIP_TYPE.MANY_TO_ONE_UNIDIRECTIONNAL_JOINTABLE;
					} 
				}

			}
		} 
		// Fallback for every unmatched combination, including role counts other than two and
		// unhandled transformation types.
		return RELATIONSHIP_TYPE.NONE;
		
	}
	
	/**
	 * Emits a many-to-one marked unique, the Hibernate form of a foreign-key one-to-one. Unlike
	 * the other builders it also accepts a Join container. For a Subclass that already has joins,
	 * the element goes into the first join rather than onto the subclass itself.
	 */
	public static void createOneToOneUndirectionnalAssociation(Role role, Object h_object) {
		ManyToOne h_manytoone = createManyToOne(role);
		h_manytoone.setUnique("true");
		if (h_object instanceof JoinedSubclass) ((JoinedSubclass) h_object).getPropertyOrManyToOneOrOneToOne().add(h_manytoone);
		else if (h_object instanceof Join) ((Join) h_object).getPropertyOrManyToOneOrComponent().add(h_manytoone);
		else if (h_object instanceof Subclass) {
			List<Join> joins = ((Subclass) h_object).getJoin();
			// An empty join list falls back to the subclass's own property list.
			if (joins.size() > 0) joins.get(0).getPropertyOrManyToOneOrComponent().add(h_manytoone);
			else ((Subclass) h_object).getPropertyOrManyToOneOrOneToOne().add(h_manytoone);
		}
		else if (h_object instanceof UnionSubclass) ((UnionSubclass) h_object).getPropertyOrManyToOneOrOneToOne().add(h_manytoone);
		else if (h_object instanceof com.softeam.module.hibernate.jaxb.Class) ((com.softeam.module.hibernate.jaxb.Class) h_object).getPropertyOrManyToOneOrOneToOne().add(h_manytoone);
	}

	/**
	 * Maps a unidirectional one-to-one through a separate table: an optional join named after the
	 * relationship, holding a unique key and a unique many-to-one, so each row links one owner to
	 * one target. Only a Class or Subclass container receives it.
	 */
	public static void createOneToOneUndirectionnalAssociationJoined(Role role, Object h_object) {
		Relationship relationship = role.getRelationship();
		Join h_join = new Join();
		// The table is the relationship's persistent name, or its model name when the persistent
		// name is empty; every join-table builder below uses the same rule.
		if (!relationship.getPersistentName().equals("")) h_join.setTable(relationship.getPersistentName());
		else h_join.setTable(relationship.getName());
		// With optional="true" Hibernate writes a row in the joined table only when the joined
		// property is non-null.
		h_join.setOptional("true");
		Key h_key = createKey(role);
		h_key.setUnique("true");
		h_join.setKey(h_key);
		ManyToOne h_manytoone = createManyToOne(role);
		h_manytoone.setUnique("true");
		h_join.getPropertyOrManyToOneOrComponent().add(h_manytoone);
		if (h_object instanceof com.softeam.module.hibernate.jaxb.Class) ((com.softeam.module.hibernate.jaxb.Class) h_object).getJoin().add(h_join);
		else if (h_object instanceof Subclass) ((Subclass) h_object).getJoin().add(h_join);
	}

	/**
	 * Shared-primary-key one-to-one: constrained="true" declares that this side's primary key
	 * references the associated side's, so no extra foreign-key column is emitted.
	 */
	public static void createOneToOneUndirectionnalAssociationPrimary(Role role, Object h_object) {
		OneToOne h_onetoone = createOneToOne(role);
		h_onetoone.setConstrained("true");
		if (h_object instanceof JoinedSubclass) ((JoinedSubclass) h_object).getPropertyOrManyToOneOrOneToOne().add(h_onetoone);
		else if (h_object instanceof UnionSubclass) ((UnionSubclass) h_object).getPropertyOrManyToOneOrOneToOne().add(h_onetoone);
		else if (h_object instanceof com.softeam.module.hibernate.jaxb.Class) ((com.softeam.module.hibernate.jaxb.Class) h_object).getPropertyOrManyToOneOrOneToOne().add(h_onetoone);
		else if (h_object instanceof Subclass) ((Subclass) h_object).getPropertyOrManyToOneOrOneToOne().add(h_onetoone);
	}

	/**
	 * One-to-one where the given role has no foreign key. property-ref names the property on the
	 * associated class that is named after the opposite role, so Hibernate joins on that property
	 * instead of on primary keys.
	 */
	public static void createOneToOneBidirectionnalAssociationK(Role role, Object h_object) {
		OneToOne h_onetoone = createOneToOne(role);
		// getOpositeRole returns null when no other end is found, and getName would then throw
		// NullPointerException.
		Role oposite = getOpositeRole(role);
		h_onetoone.setPropertyRef(oposite.getName());
		if (h_object instanceof JoinedSubclass) ((JoinedSubclass) h_object).getPropertyOrManyToOneOrOneToOne().add(h_onetoone);
		else if (h_object instanceof UnionSubclass) ((UnionSubclass) h_object).getPropertyOrManyToOneOrOneToOne().add(h_onetoone);
		else if (h_object instanceof com.softeam.module.hibernate.jaxb.Class) ((com.softeam.module.hibernate.jaxb.Class) h_object).getPropertyOrManyToOneOrOneToOne().add(h_onetoone);
		else if (h_object instanceof Subclass) ((Subclass) h_object).getPropertyOrManyToOneOrOneToOne().add(h_onetoone);
	}

	/**
	 * Same unique many-to-one as the unidirectional foreign-key case, but without the Join
	 * container or the subclass-join handling.
	 */
	public static void createOneToOneBidirectionnalAssociationFK(Role role, Object h_object) {
		ManyToOne h_manytoone = createManyToOne(role);
		h_manytoone.setUnique("true");
		if (h_object instanceof JoinedSubclass) ((JoinedSubclass) h_object).getPropertyOrManyToOneOrOneToOne().add(h_manytoone);
		else if (h_object instanceof UnionSubclass) ((UnionSubclass) h_object).getPropertyOrManyToOneOrOneToOne().add(h_manytoone);
		else if (h_object instanceof com.softeam.module.hibernate.jaxb.Class) ((com.softeam.module.hibernate.jaxb.Class) h_object).getPropertyOrManyToOneOrOneToOne().add(h_manytoone);
		else if (h_object instanceof Subclass) ((Subclass) h_object).getPropertyOrManyToOneOrOneToOne().add(h_manytoone);
	}

	/**
	 * Join-table one-to-one for the first listed end. Joined2 builds the same join for the other
	 * end but marks it inverse.
	 */
	public static void createOneToOneBidirectionnalAssociationJoined1(Role role, Object h_object) {
		Relationship relationship = role.getRelationship();
		Join h_join_fk = new Join();
		if (!relationship.getPersistentName().equals("")) h_join_fk.setTable(relationship.getPersistentName());
		else h_join_fk.setTable(relationship.getName());
		h_join_fk.setOptional("true");
		Key h_key_fk = createKey(role);
		h_key_fk.setUnique("true");
		h_join_fk.setKey(h_key_fk);
		ManyToOne h_manytoone_fk = createManyToOne(role);
		h_manytoone_fk.setUnique("true");
		h_join_fk.getPropertyOrManyToOneOrComponent().add(h_manytoone_fk);
		// These are two independent checks rather than an else-if chain; any other container type
		// gets nothing.
		if (h_object instanceof Subclass) ((Subclass) h_object).getJoin().add(h_join_fk);
		if (h_object instanceof com.softeam.module.hibernate.jaxb.Class) ((com.softeam.module.hibernate.jaxb.Class) h_object).getJoin().add(h_join_fk);
	}

	public static void createOneToOneBidirectionnalAssociationJoined2(Role role, Object h_object) {
		Relationship relationship = role.getRelationship();
		Join h_join_oposite = new Join();
		if (!relationship.getPersistentName().equals("")) h_join_oposite.setTable(relationship.getPersistentName());
		else h_join_oposite.setTable(relationship.getName());
		h_join_oposite.setOptional("true");
		// inverse="true" makes Hibernate leave the join-table row to the join built by Joined1 for
		// the other end.
		h_join_oposite.setInverse("true");
		Key h_key_oposite = createKey(role);
		h_key_oposite.setUnique("true");
		h_join_oposite.setKey(h_key_oposite);
		ManyToOne h_manytoone = createManyToOne(role);
		h_manytoone.setUnique("true");
		h_join_oposite.getPropertyOrManyToOneOrComponent().add(h_manytoone);
		if (h_object instanceof Subclass) ((Subclass) h_object).getJoin().add(h_join_oposite);
		if (h_object instanceof com.softeam.module.hibernate.jaxb.Class) ((com.softeam.module.hibernate.jaxb.Class) h_object).getJoin().add(h_join_oposite);
	}

	/**
	 * Primary-key one-to-one for the first listed end, left unconstrained. Primary2 sets
	 * constrained="true" on the second end, so only that side's key is declared as referencing the
	 * other.
	 */
	public static void createOneToOneBidirectionnalAssociationPrimary1(Role role, Object h_object) {
		OneToOne h_onetoone_fk = createOneToOne(role);
		if (h_object instanceof JoinedSubclass) ((JoinedSubclass) h_object).getPropertyOrManyToOneOrOneToOne().add(h_onetoone_fk);
		else if (h_object instanceof UnionSubclass) ((UnionSubclass) h_object).getPropertyOrManyToOneOrOneToOne().add(h_onetoone_fk);
		else if (h_object instanceof com.softeam.module.hibernate.jaxb.Class) ((com.softeam.module.hibernate.jaxb.Class) h_object).getPropertyOrManyToOneOrOneToOne().add(h_onetoone_fk);
		else if (h_object instanceof Subclass) ((Subclass) h_object).getPropertyOrManyToOneOrOneToOne().add(h_onetoone_fk);
	}

	public static void createOneToOneBidirectionnalAssociationPrimary2(Role role, Object h_object) {
		OneToOne h_onetoone_oposite = createOneToOne(role);
		h_onetoone_oposite.setConstrained("true");
		if (h_object instanceof JoinedSubclass) ((JoinedSubclass) h_object).getPropertyOrManyToOneOrOneToOne().add(h_onetoone_oposite);
		else if (h_object instanceof UnionSubclass) ((UnionSubclass) h_object).getPropertyOrManyToOneOrOneToOne().add(h_onetoone_oposite);
		else if (h_object instanceof com.softeam.module.hibernate.jaxb.Class) ((com.softeam.module.hibernate.jaxb.Class) h_object).getPropertyOrManyToOneOrOneToOne().add(h_onetoone_oposite);
		else if (h_object instanceof Subclass) ((Subclass) h_object).getPropertyOrManyToOneOrOneToOne().add(h_onetoone_oposite);
	}

	/**
	 * One-to-many without a join table: the collection key is a column in the target entity's
	 * table. A minimum multiplicity of exactly "1" on this role makes that key not-null.
	 */
	public static void createOneToManyUndirectionnalAssociation(Role role, Object h_object) {
		Collection h_collection = createCollection(role);
		Key h_key = createKey(role);
		if (role.getElement().getMultiplicityMin().equals("1")) h_key.setNotNull("true");
		h_collection.setKey(h_key);
		OneToMany h_onetomany = createOneToMany(role);
		h_collection.setOneToMany(h_onetomany);
		if (h_object instanceof JoinedSubclass) ((JoinedSubclass) h_object).getPropertyOrManyToOneOrOneToOne().add(h_collection);
		else if (h_object instanceof UnionSubclass) ((UnionSubclass) h_object).getPropertyOrManyToOneOrOneToOne().add(h_collection);
		else if (h_object instanceof com.softeam.module.hibernate.jaxb.Class) ((com.softeam.module.hibernate.jaxb.Class) h_object).getPropertyOrManyToOneOrOneToOne().add(h_collection);
		else if (h_object instanceof Subclass) ((Subclass) h_object).getPropertyOrManyToOneOrOneToOne().add(h_collection);
	}

	/**
	 * One-to-many over a join table: a many-to-many with unique="true" limits each target to one
	 * owner, which Hibernate treats as a one-to-many.
	 */
	public static void createOneToManyUndirectionnalAssociationJoined(Role role, Object h_object) {
		Relationship relationship = role.getRelationship();
		Collection h_collection = createCollection(role);
		if (!relationship.getPersistentName().equals("")) h_collection.setTable(relationship.getPersistentName());
		else h_collection.setTable(relationship.getName());
		Key h_key = createKey(role);
		h_collection.setKey(h_key);
		ManyToMany h_manytomany = createManyToMany(role);
		h_manytomany.setUnique("true");
		h_collection.setManyToMany(h_manytomany);
		if (h_object instanceof JoinedSubclass) ((JoinedSubclass) h_object).getPropertyOrManyToOneOrOneToOne().add(h_collection);
		else if (h_object instanceof UnionSubclass) ((UnionSubclass) h_object).getPropertyOrManyToOneOrOneToOne().add(h_collection);
		else if (h_object instanceof com.softeam.module.hibernate.jaxb.Class) ((com.softeam.module.hibernate.jaxb.Class) h_object).getPropertyOrManyToOneOrOneToOne().add(h_collection);
		else if (h_object instanceof Subclass) ((Subclass) h_object).getPropertyOrManyToOneOrOneToOne().add(h_collection);
	}

	/**
	 * The ONE end of a bidirectional one-to-many: a plain many-to-one with neither a unique nor a
	 * not-null flag.
	 */
	public static void createOneToManyBidirectionnalAssociationOne(Role role, Object h_object) {
		ManyToOne h_manytoone = createManyToOne(role);
		if (h_object instanceof JoinedSubclass) ((JoinedSubclass) h_object).getPropertyOrManyToOneOrOneToOne().add(h_manytoone);
		else if (h_object instanceof UnionSubclass) ((UnionSubclass) h_object).getPropertyOrManyToOneOrOneToOne().add(h_manytoone);
		else if (h_object instanceof com.softeam.module.hibernate.jaxb.Class) ((com.softeam.module.hibernate.jaxb.Class) h_object).getPropertyOrManyToOneOrOneToOne().add(h_manytoone);
		else if (h_object instanceof Subclass) ((Subclass) h_object).getPropertyOrManyToOneOrOneToOne().add(h_manytoone);
	}

	/**
	 * The MANY end: an inverse collection, so Hibernate writes the foreign key from the
	 * many-to-one on the other end.
	 */
	public static void createOneToManyBidirectionnalAssociationMany(Role role, Object h_object) {
		Collection h_collection_oposite = createCollection(role);
		// Replaces the capitalised name from createCollection with the role name as written. A
		// role named "orders" keeps "orders" here, while collections from the other builders get
		// "Orders".
		h_collection_oposite.setName(role.getName());
		h_collection_oposite.setInverse("true");
		Key h_key_oposite = createKey(role);
		h_collection_oposite.setKey(h_key_oposite);
		OneToMany h_onetomany_oposite = createOneToMany(role);
		h_collection_oposite.setOneToMany(h_onetomany_oposite);
		if (h_object instanceof JoinedSubclass) ((JoinedSubclass) h_object).getPropertyOrManyToOneOrOneToOne().add(h_collection_oposite);
		else if (h_object instanceof UnionSubclass) ((UnionSubclass) h_object).getPropertyOrManyToOneOrOneToOne().add(h_collection_oposite);
		else if (h_object instanceof com.softeam.module.hibernate.jaxb.Class) ((com.softeam.module.hibernate.jaxb.Class) h_object).getPropertyOrManyToOneOrOneToOne().add(h_collection_oposite);
		else if (h_object instanceof Subclass) ((Subclass) h_object).getPropertyOrManyToOneOrOneToOne().add(h_collection_oposite);
	}

	/**
	 * Owning collection of a bidirectional one-to-many over a join table; the unique many-to-many
	 * keeps each element to one owner.
	 */
	public static void createOneToManyBidirectionnalAssociationJoinedMany(Role role, Object h_object) {
		Relationship relationship = role.getRelationship();
		Collection h_collection_fk = createCollection(role);
		if (!relationship.getPersistentName().equals("")) h_collection_fk.setTable(relationship.getPersistentName());
		else h_collection_fk.setTable(relationship.getName());
		Key h_key_fk = createKey(role);
		h_collection_fk.setKey(h_key_fk);
		ManyToMany h_manytomany_fk = createManyToMany(role);
		h_manytomany_fk.setUnique("true");
		h_collection_fk.setManyToMany(h_manytomany_fk);
		if (h_object instanceof JoinedSubclass) ((JoinedSubclass) h_object).getPropertyOrManyToOneOrOneToOne().add(h_collection_fk);
		else if (h_object instanceof UnionSubclass) ((UnionSubclass) h_object).getPropertyOrManyToOneOrOneToOne().add(h_collection_fk);
		else if (h_object instanceof com.softeam.module.hibernate.jaxb.Class) ((com.softeam.module.hibernate.jaxb.Class) h_object).getPropertyOrManyToOneOrOneToOne().add(h_collection_fk);
		else if (h_object instanceof Subclass) ((Subclass) h_object).getPropertyOrManyToOneOrOneToOne().add(h_collection_fk);
	}

	/**
	 * Other end of the join-table one-to-many: an inverse, optional join whose many-to-one is
	 * not-null. Hibernate writes the link row from the collection side instead.
	 */
	public static void createOneToManyBidirectionnalAssociationJoinedOne(Role role, Object h_object) {
		Relationship relationship = role.getRelationship();
		Join h_join_oposite = new Join();
		if (!relationship.getPersistentName().equals("")) h_join_oposite.setTable(relationship.getPersistentName());
		else h_join_oposite.setTable(relationship.getName());
		h_join_oposite.setInverse("true");
		h_join_oposite.setOptional("true");
		Key h_key_oposite = createKey(role);
		h_join_oposite.setKey(h_key_oposite);
		ManyToOne h_manytoone_oposite = createManyToOne(role);
		h_manytoone_oposite.setNotNull("true");
		h_join_oposite.getPropertyOrManyToOneOrComponent().add(h_manytoone_oposite);
		if (h_object instanceof com.softeam.module.hibernate.jaxb.Class) ((com.softeam.module.hibernate.jaxb.Class) h_object).getJoin().add(h_join_oposite);
		else if (h_object instanceof Subclass) ((Subclass) h_object).getJoin().add(h_join_oposite);
	}

	/**
	 * Unidirectional many-to-one; it is not-null only when the role's minimum multiplicity is the
	 * exact string "1".
	 */
	public static void createManyToOneUndirectionnalAssociation(Role role, Object h_object) {
		ManyToOne h_manytoone = createManyToOne(role);		
		if (role.getElement().getMultiplicityMin().equals("1")) h_manytoone.setNotNull("true");		
		if (h_object instanceof JoinedSubclass) ((JoinedSubclass) h_object).getPropertyOrManyToOneOrOneToOne().add(h_manytoone);
		else if (h_object instanceof UnionSubclass) ((UnionSubclass) h_object).getPropertyOrManyToOneOrOneToOne().add(h_manytoone);
		else if (h_object instanceof com.softeam.module.hibernate.jaxb.Class) ((com.softeam.module.hibernate.jaxb.Class) h_object).getPropertyOrManyToOneOrOneToOne().add(h_manytoone);
		else if (h_object instanceof Subclass) ((Subclass) h_object).getPropertyOrManyToOneOrOneToOne().add(h_manytoone);
	}

	/**
	 * Many-to-one through a join table. The key is unique, so each owner has at most one link row.
	 * The many-to-one inside is always marked not-null, whatever the role's minimum multiplicity.
	 */
	public static void createManyToOneUndirectionnalAssociationJoined(Role role, Object h_object) {
		Relationship relationship = role.getRelationship();		
		Join h_join = new Join();
		if (!relationship.getPersistentName().equals("")) h_join.setTable(relationship.getPersistentName());
		else h_join.setTable(relationship.getName());
		h_join.setOptional("true");
		Key h_key = createKey(role);
		h_key.setUnique("true");
		h_join.setKey(h_key);
		ManyToOne h_manytoone = createManyToOne(role);
		h_manytoone.setNotNull("true");
		h_join.getPropertyOrManyToOneOrComponent().add(h_manytoone);		
		if (h_object instanceof com.softeam.module.hibernate.jaxb.Class) ((com.softeam.module.hibernate.jaxb.Class) h_object).getJoin().add(h_join);
		else if (h_object instanceof Subclass) ((Subclass) h_object).getJoin().add(h_join);
	}

	/**
	 * Unidirectional many-to-many: a collection over the relationship's table, keyed by columns
	 * from this role's entity and pointing at the opposite entity.
	 */
	public static void createManyToManyUndirectionnalAssociation(Role role, Object h_object) {
		Relationship relationship = role.getRelationship();
		Collection h_collection = createCollection(role);
		if (!relationship.getPersistentName().equals("")) h_collection.setTable(relationship.getPersistentName());
		else h_collection.setTable(relationship.getName());
		Key h_key = createKey(role);
		h_collection.setKey(h_key);
		ManyToMany h_manytomany = createManyToMany(role);
		h_collection.setManyToMany(h_manytomany);
		if (h_object instanceof JoinedSubclass) ((JoinedSubclass) h_object).getPropertyOrManyToOneOrOneToOne().add(h_collection);
		else if (h_object instanceof UnionSubclass) ((UnionSubclass) h_object).getPropertyOrManyToOneOrOneToOne().add(h_collection);
		else if (h_object instanceof com.softeam.module.hibernate.jaxb.Class) ((com.softeam.module.hibernate.jaxb.Class) h_object).getPropertyOrManyToOneOrOneToOne().add(h_collection);
		else if (h_object instanceof Subclass) ((Subclass) h_object).getPropertyOrManyToOneOrOneToOne().add(h_collection);
	}

	/**
	 * First end of a bidirectional many-to-many, built the same way as the unidirectional form; it
	 * owns the link rows.
	 */
	public static void createManyToManyBidirectionnalAssociation1(Role role, Object h_object) {		
		Relationship relationship = role.getRelationship();		
		Collection h_collection = createCollection(role);
		if (!relationship.getPersistentName().equals("")) h_collection.setTable(relationship.getPersistentName());
		else h_collection.setTable(relationship.getName());
		Key h_key = createKey(role);
		h_collection.setKey(h_key);
		ManyToMany h_manytomany = createManyToMany(role);		
		h_collection.setManyToMany(h_manytomany);		
		if (h_object instanceof JoinedSubclass) ((JoinedSubclass) h_object).getPropertyOrManyToOneOrOneToOne().add(h_collection);
		else if (h_object instanceof UnionSubclass) ((UnionSubclass) h_object).getPropertyOrManyToOneOrOneToOne().add(h_collection);
		else if (h_object instanceof com.softeam.module.hibernate.jaxb.Class) ((com.softeam.module.hibernate.jaxb.Class) h_object).getPropertyOrManyToOneOrOneToOne().add(h_collection);
		else if (h_object instanceof Subclass) ((Subclass) h_object).getPropertyOrManyToOneOrOneToOne().add(h_collection);
	}

	/**
	 * Second end: same table and columns but inverse="true", so Hibernate writes the link rows
	 * only from the _1 end.
	 */
	public static void createManyToManyBidirectionnalAssociation2(Role role, Object h_object) {
		Relationship relationship = role.getRelationship();		
		Collection h_collection = createCollection(role);
		h_collection.setInverse("true");
		if (!relationship.getPersistentName().equals("")) h_collection.setTable(relationship.getPersistentName());
		else h_collection.setTable(relationship.getName());
		Key h_key = createKey(role);
		h_collection.setKey(h_key);
		ManyToMany h_manytomany = createManyToMany(role);		
		h_collection.setManyToMany(h_manytomany);		
		if (h_object instanceof JoinedSubclass) ((JoinedSubclass) h_object).getPropertyOrManyToOneOrOneToOne().add(h_collection);
		else if (h_object instanceof UnionSubclass) ((UnionSubclass) h_object).getPropertyOrManyToOneOrOneToOne().add(h_collection);
		else if (h_object instanceof com.softeam.module.hibernate.jaxb.Class) ((com.softeam.module.hibernate.jaxb.Class) h_object).getPropertyOrManyToOneOrOneToOne().add(h_collection);
		else if (h_object instanceof Subclass) ((Subclass) h_object).getPropertyOrManyToOneOrOneToOne().add(h_collection);
	}

	//Create many-to-one element
	private static ManyToOne createManyToOne(Role navigable) {
		// Builds a many-to-one named after the given role, with columns taken from the opposite
		// role's entity. No identifiers gives the technical key column; one identifier gives a
		// single column named by this role's getPersistentName; more than one gives one Column
		// child each. Example: an opposite entity with two identifiers yields two Column children
		// and no column attribute.
		Relationship relationship = navigable.getRelationship();
		Role unnavigable = getOpositeRole(navigable);
		ManyToOne h_manytoone = new ManyToOne();
		h_manytoone.setName(navigable.getName());
		Entity entity_fk = unnavigable.getEntity();
		if (entity_fk.getIdentifier().size() == 0) h_manytoone.setColumn(entity_fk.getTechnicalKey());
		else if (entity_fk.getIdentifier().size() == 1) {
			Identifier id = entity_fk.getIdentifier().get(0);
			h_manytoone.setColumn(navigable.getPersistentName(id));
		}
		else if (entity_fk.getIdentifier().size() > 1){
			for (Identifier id : entity_fk.getIdentifier()){
				Column h_column =  new Column();
				h_column.setName(navigable.getPersistentName(id));
				h_manytoone.getColumnOrFormula().add(h_column);
			}
		}
		// Each optional attribute is set only when its string is non-empty, so an empty value
		// leaves the attribute absent. Fetch is the one value read from the relationship rather
		// than the role.
		if (!navigable.getAccess().equals("")) h_manytoone.setAccess(navigable.getAccess());
		if (!navigable.getCascade().equals("")) h_manytoone.setCascade(navigable.getCascade());
		if (!navigable.getEmbededXML().equals("")) h_manytoone.setEmbedXml(navigable.getEmbededXML());
		if (!navigable.getEntityName().equals("")) h_manytoone.setEntityName(navigable.getEntityName());
		if (!relationship.getFetch().equals("")) h_manytoone.setFetch(relationship.getFetch());
		if (!navigable.getForeignKey().equals("")) h_manytoone.setForeignKey(navigable.getForeignKey());
		if (!navigable.getFormula().equals("")) h_manytoone.setFormula(navigable.getFormula());
		if (!navigable.getIndex().equals("")) h_manytoone.setIndex(navigable.getIndex());
		if (!navigable.getInsert().equals("")) h_manytoone.setInsert(navigable.getInsert());
		if (!navigable.getLazy().equals("")) h_manytoone.setLazy(navigable.getLazy());
		if (!navigable.getNode().equals("")) h_manytoone.setNode(navigable.getNode());
		if (!navigable.getNotFound().equals("")) h_manytoone.setNotFound(navigable.getNotFound());
		if (!navigable.getOptimisticLock().equals("")) h_manytoone.setOptimisticLock(navigable.getOptimisticLock());
		if (!navigable.getOuterJoin().equals("")) h_manytoone.setOuterJoin(navigable.getOuterJoin());
		if (!navigable.getUniqueKey().equals("")) h_manytoone.setUniqueKey(navigable.getUniqueKey());
		if (!navigable.getUpdate().equals("")) h_manytoone.setUpdate(navigable.getUpdate());

		return h_manytoone;
	}

	//Create one-to-one element
	private static OneToOne createOneToOne(Role navigable) {
		// A one-to-one carries no column, so it joins on primary keys unless the caller sets
		// property-ref. Its attributes follow the same non-empty rule as in createManyToOne.
		Relationship relationship = navigable.getRelationship();
		OneToOne h_onetoone = new OneToOne();
		h_onetoone.setName(navigable.getName());
		if (!navigable.getAccess().equals("")) h_onetoone.setAccess(navigable.getAccess());
		if (!navigable.getCascade().equals("")) h_onetoone.setCascade(navigable.getCascade());
		if (!navigable.getEmbededXML().equals("")) h_onetoone.setEmbedXml(navigable.getEmbededXML());
		if (!navigable.getEntityName().equals("")) h_onetoone.setEntityName(navigable.getEntityName());
		if (!relationship.getFetch().equals("")) h_onetoone.setFetch(relationship.getFetch());
		if (!navigable.getForeignKey().equals("")) h_onetoone.setForeignKey(navigable.getForeignKey());
		if (!navigable.getFormula().equals("")) h_onetoone.setFormula(navigable.getFormula());		
		if (!navigable.getLazy().equals("")) h_onetoone.setLazy(navigable.getLazy());
		if (!navigable.getNode().equals("")) h_onetoone.setNode(navigable.getNode());
		if (!navigable.getOuterJoin().equals("")) h_onetoone.setOuterJoin(navigable.getOuterJoin());

		return h_onetoone;
	}

	//Create key element
	public static Key createKey(Role navigable) {		
		// Public, and used by the builders above for collection and join keys. Unlike
		// createManyToOne, the columns come from this role's own entity, while their names come
		// from the opposite role's getPersistentName. Example: one identifier gives a single
		// column attribute named through the opposite role; three identifiers give three Column
		// children.
		Role unnavigable = getOpositeRole(navigable);
		Key h_key = new Key();
		Entity entity = navigable.getEntity();
		if (entity.getIdentifier().size() == 0) h_key.setColumn(entity.getTechnicalKey());
		else if (entity.getIdentifier().size() == 1) {
			Identifier id = entity.getIdentifier().get(0);
			h_key.setColumn(unnavigable.getPersistentName(id));
		}
		else if (entity.getIdentifier().size() > 1){
			for (Identifier id : entity.getIdentifier()){
				Column h_column =  new Column();
				h_column.setName(unnavigable.getPersistentName(id));
				h_key.getColumnElem().add(h_column);
			}
		}

		return h_key;
	}

	//Create one-to-many element
	private static OneToMany createOneToMany(Role navigable) {
		// Only the target class and four optional attributes are set; the key column belongs to
		// the enclosing collection through createKey. The class is the opposite entity's qualified
		// name.
		Role unnavigable = getOpositeRole(navigable);
		OneToMany h_onetomany = new OneToMany();
		Entity entity_fk = unnavigable.getEntity();
		h_onetomany.setClazz(entity_fk.getQualifiedName());
		if (!navigable.getEmbededXML().equals("")) h_onetomany.setEmbedXml(navigable.getEmbededXML());
		if (!navigable.getEntityName().equals("")) h_onetomany.setEntityName(navigable.getEntityName());
		if (!navigable.getNode().equals("")) h_onetomany.setNode(navigable.getNode());
		if (!navigable.getNotFound().equals("")) h_onetomany.setNotFound(navigable.getNotFound());

		return h_onetomany;
	}

	//Create many-to-many element
	private static ManyToMany createManyToMany(Role navigable) {
		// Uses the same column rule as createManyToOne: the opposite entity's identifiers, named
		// through this role. The class is set to the opposite entity's qualified name after the
		// columns.
		Relationship relationship = navigable.getRelationship();
		Role unnavigable = getOpositeRole(navigable);
		ManyToMany h_manytomany = new ManyToMany();
		Entity entity = unnavigable.getEntity();
		if (entity.getIdentifier().size() == 0) h_manytomany.setColumn(entity.getTechnicalKey());
		else if (entity.getIdentifier().size() == 1) {
			Identifier id = entity.getIdentifier().get(0);
			h_manytomany.setColumn(navigable.getPersistentName(id));
		}
		else if (entity.getIdentifier().size() > 1){
			for (Identifier id : entity.getIdentifier()){
				Column h_column =  new Column();
				h_column.setName(navigable.getPersistentName(id));
				h_manytomany.getColumnOrFormula().add(h_column);
			}
		}
		h_manytomany.setClazz(entity.getQualifiedName());
		if (!navigable.getEmbededXML().equals("")) h_manytomany.setEmbedXml(navigable.getEmbededXML());
		if (!navigable.getEntityName().equals("")) h_manytomany.setEntityName(navigable.getEntityName());
		if (!relationship.getFetch().equals("")) h_manytomany.setFetch(relationship.getFetch());
		if (!navigable.getForeignKey().equals("")) h_manytomany.setForeignKey(navigable.getForeignKey());
		if (!navigable.getFormula().equals("")) h_manytomany.setFormula(navigable.getFormula());
		if (!navigable.getLazy().equals("")) h_manytomany.setLazy(navigable.getLazy());
		if (!navigable.getNode().equals("")) h_manytomany.setNode(navigable.getNode());
		if (!navigable.getNotFound().equals("")) h_manytomany.setNotFound(navigable.getNotFound());
		if (!navigable.getOuterJoin().equals("")) h_manytomany.setOuterJoin(navigable.getOuterJoin());

		return h_manytomany;
	}
	
	/**
	 * Picks the JAXB collection from the role's type name: set; array or list with a list-index
	 * column; bag for both bag kinds; map with index and element columns; sorted map or sorted set
	 * with the role's sort. A type matching none of these names leaves o null, and o.setName then
	 * throws NullPointerException.
	 */
	private static Collection createCollection(Role role) {
		Collection o = null;
		if (role.getType().equals(HibernateCollectionTypes.SET.getName())) o = new Set();
		else if (role.getType().equals(HibernateCollectionTypes.ARRAY.getName())) {
			Array h_array = new Array();
			ListIndex h_index = new ListIndex();
			h_index.setColumn(role.getListIndex());
			h_array.setListIndex(h_index);
			o = h_array;
		} else if (role.getType().equals(HibernateCollectionTypes.BAG_COLLECTION.getName())) {o = new Bag();} 
		else if (role.getType().equals(HibernateCollectionTypes.BAG_LIST.getName())) {o = new Bag();} 
		else if (role.getType().equals(HibernateCollectionTypes.LIST.getName())) {
			com.softeam.module.hibernate.jaxb.List h_list = new com.softeam.module.hibernate.jaxb.List();
			ListIndex h_index = new ListIndex();
			h_index.setColumn(role.getListIndex());
			h_list.setListIndex(h_index);
			o = h_list;
		} else if (role.getType().equals(HibernateCollectionTypes.MAP.getName())) {
			Map h_map = new Map();
			Index h_index = new Index();
			h_index.setColumn(role.getIndexColumn());
			h_index.setType(role.getIndexType());
			h_map.setIndex(h_index);
			Element h_element = new Element();
			h_element.setColumn(role.getElementColumn());
			h_element.setType(role.getElementType());
			h_map.setElement(h_element);
			o = h_map;
		} else if (role.getType().equals(HibernateCollectionTypes.MAP_SORTED.getName())) {
			Map h_map = new Map();
			Index h_index = new Index();
			h_index.setColumn(role.getIndexColumn());
			h_index.setType(role.getIndexType());
			h_map.setIndex(h_index);
			Element h_element = new Element();
			h_element.setColumn(role.getElementColumn());
			h_element.setType(role.getElementType());
			h_map.setElement(h_element);
			h_map.setSort(role.getCollectionSort());
			o = h_map;
		} else if (role.getType().equals(HibernateCollectionTypes.SET_SORTED.getName())) {
			Set h_set = new Set();
			h_set.setSort(role.getCollectionSort());
			o = h_set;
		}
		String name = role.getName();
		// Upper-cases the first letter only: "orders" becomes "Orders", a one-letter "x" becomes
		// "X", and an empty name stays empty.
		if (name.length() > 1) name = name.substring(0, 1).toUpperCase() + name.substring(1, name.length());
		else name = name.toUpperCase();
		o.setName(name);
		return o;
	}

	//Get opposite role
	private static Role getOpositeRole(Role navigable) {
		// Returns the first role whose element does not equal the given role's, or null when every
		// role matches, such as a relationship listing only that role.
		Relationship relationship = navigable.getRelationship();
		for (Role role : relationship.getRole()){
			if (!role.getElement().equals(navigable.getElement())) return role;
		}
		return null;
	}

}
