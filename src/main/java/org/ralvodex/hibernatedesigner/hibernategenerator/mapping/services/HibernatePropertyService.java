/*
 * Builds the property elements of a Hibernate mapping; here only the discriminator of the root of
 * a subclass hierarchy.
 */
package org.ralvodex.hibernatedesigner.hibernategenerator.mapping.services;

import com.modeliosoft.modelio.persistentprofile.model.PersistentProfile.Entity;
import com.softeam.module.hibernate.jaxb.Class;
import com.softeam.module.hibernate.jaxb.Discriminator;

public class HibernatePropertyService {
	/**
	 * Puts a discriminator on the class of the entity, with Hibernate's defaults: column "class"
	 * of type string.
	 */
	public static void createDiscriminator(Entity entity, Class h_class) {
		h_class.setDiscriminator(new Discriminator());
	}
}
