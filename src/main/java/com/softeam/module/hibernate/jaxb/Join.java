/* hbm mapping element bean: <join>. */
package com.softeam.module.hibernate.jaxb;

import jakarta.xml.bind.annotation.*;

@XmlRootElement(name = "join")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(propOrder = { "key", "propertyOrManyToOneOrComponent" })
public class Join {
	@XmlAttribute private String table;
	@XmlAttribute private String inverse;
	@XmlAttribute private String optional;
	@XmlElement private Key key;
	// Only ManyToOne is registered, so entries must be ManyToOne instances, written as many-to-one
	// in list order. The list starts empty and is filled through the getter.
	@XmlElementRef(type = ManyToOne.class)
	private java.util.List<Object> propertyOrManyToOneOrComponent = new java.util.ArrayList<>();

	public void setTable(String value) { table = value; }
	public void setInverse(String value) { inverse = value; }
	public void setOptional(String value) { optional = value; }
	public void setKey(Key value) { key = value; }
	public java.util.List<Object> getPropertyOrManyToOneOrComponent() { return propertyOrManyToOneOrComponent; }
}
