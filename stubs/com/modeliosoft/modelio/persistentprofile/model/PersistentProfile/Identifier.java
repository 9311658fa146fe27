/*
 * Replacement for the persistent profile (outside code that cannot be had), written from its
 * callers: an attribute stereotyped Identifier, a persistent property that is part of
 * its entity's identifier.
 */
package com.modeliosoft.modelio.persistentprofile.model.PersistentProfile;

import org.ralvodex.metamodel.uml.statik.Attribute;

public class Identifier extends PersistentProperty {
	public Identifier(Attribute element) {
		super(element);
	}

	public String getPersistentName() { return tag("persistentName"); }
	public String getType() { return tag("type"); }
	public String getUnsavedValue() { return tag("unsavedValue"); }
	public String getAccess() { return tag("access"); }
	public String getLength() { return tag("length"); }
	public String getNode() { return tag("node"); }
	public String getGenerator() { return tag("generator"); }
	public String getGeneratorParameter() { return tag("generatorParameter"); }
}
