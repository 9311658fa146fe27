/* hbm mapping element bean: <index>. */
package com.softeam.module.hibernate.jaxb;

import jakarta.xml.bind.annotation.*;

/**
 * Key part of a map: its column and type, written as attributes. Map's propOrder places it right
 * after key.
 */
@XmlRootElement(name = "index")
@XmlAccessorType(XmlAccessType.FIELD)
public class Index {
	@XmlAttribute private String column;
	@XmlAttribute private String type;

	public void setColumn(String value) { column = value; }
	public void setType(String value) { type = value; }
}
