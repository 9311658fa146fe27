/* hbm mapping element bean: <typedef>. */
package com.softeam.module.hibernate.jaxb;

import jakarta.xml.bind.annotation.*;

/**
 * A named custom type: a class attribute plus param children. The list starts empty and is filled
 * through getParam, each param written with its name and text.
 */
@XmlRootElement(name = "typedef")
@XmlAccessorType(XmlAccessType.FIELD)
public class Typedef {
	@XmlAttribute(name = "class") private String clazz;
	@XmlAttribute private String name;
	@XmlElement(name = "param") private java.util.List<Param> param = new java.util.ArrayList<>();

	public void setClazz(String value) { clazz = value; }
	public void setName(String value) { name = value; }
	public java.util.List<Param> getParam() { return param; }
}
