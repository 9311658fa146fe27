/* hbm mapping element bean: <column>. */
package com.softeam.module.hibernate.jaxb;

import jakarta.xml.bind.annotation.*;

/**
 * Nested in Key, ManyToOne and ManyToMany column lists; only the name attribute is mapped.
 */
@XmlRootElement(name = "column")
@XmlAccessorType(XmlAccessType.FIELD)
public class Column {
	@XmlAttribute private String name;

	public void setName(String value) { name = value; }
}
