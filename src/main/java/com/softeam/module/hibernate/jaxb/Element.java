/* hbm mapping element bean: <element>. */
package com.softeam.module.hibernate.jaxb;

import jakarta.xml.bind.annotation.*;

/**
 * Value part of a map: its column and type, both written as attributes and left out when null.
 */
@XmlRootElement(name = "element")
@XmlAccessorType(XmlAccessType.FIELD)
public class Element {
	@XmlAttribute private String column;
	@XmlAttribute private String type;

	public void setColumn(String value) { column = value; }
	public void setType(String value) { type = value; }
}
