/* hbm mapping element bean: <generator>. */
package com.softeam.module.hibernate.jaxb;

import jakarta.xml.bind.annotation.*;

@XmlRootElement(name = "generator")
@XmlAccessorType(XmlAccessType.FIELD)
public class Generator {
	/**
	 * Named clazz because class is reserved; it is written as the class attribute.
	 */
	@XmlAttribute(name = "class") private String clazz;
	/**
	 * Starts empty and is filled through getParam. Each entry writes a param child with its name
	 * and text.
	 */
	@XmlElement(name = "param") private java.util.List<Param> param = new java.util.ArrayList<>();

	public void setClazz(String value) { clazz = value; }
	public java.util.List<Param> getParam() { return param; }
}
