/* hbm mapping element bean: <composite-id>. */
package com.softeam.module.hibernate.jaxb;

import jakarta.xml.bind.annotation.*;

@XmlRootElement(name = "composite-id")
@XmlAccessorType(XmlAccessType.FIELD)
public class CompositeId {
	@XmlAttribute(name = "unsaved-value") private String unsavedValue;
	/**
	 * Only KeyProperty is registered as a reference type, so entries must be KeyProperty
	 * instances. Each is written as a key-property element in list order, and the list is filled
	 * through the getter.
	 */
	@XmlElementRef(type = KeyProperty.class)
	private java.util.List<Object> keyPropertyOrKeyManyToOne = new java.util.ArrayList<>();

	public void setUnsavedValue(String value) { unsavedValue = value; }
	public java.util.List<Object> getKeyPropertyOrKeyManyToOne() { return keyPropertyOrKeyManyToOne; }
}
