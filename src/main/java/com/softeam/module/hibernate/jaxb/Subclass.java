/* hbm mapping element bean: <subclass>. */
package com.softeam.module.hibernate.jaxb;

import jakarta.xml.bind.annotation.*;

@XmlRootElement(name = "subclass")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(propOrder = { "propertyOrManyToOneOrOneToOne", "join" })
public class Subclass extends ClassBase {
	@XmlAttribute(name = "extends") private String _extends;
	@XmlAttribute(name = "discriminator-value") private String discriminatorValue;
	// Starts empty and is filled through getJoin. Joins are written after the properties.
	@XmlElement(name = "join") private java.util.List<Join> join = new java.util.ArrayList<>();

	public void setExtends(String value) { _extends = value; }
	public void setDiscriminatorValue(String value) { discriminatorValue = value; }
	public java.util.List<Join> getJoin() { return join; }
}
