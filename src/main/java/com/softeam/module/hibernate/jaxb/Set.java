/* hbm mapping element bean: <set>. */
package com.softeam.module.hibernate.jaxb;

import jakarta.xml.bind.annotation.*;

/**
 * Binds the set element in the order key, one-to-many, many-to-many, with an optional sort
 * attribute.
 */
@XmlRootElement(name = "set")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(propOrder = { "key", "oneToMany", "manyToMany" })
public class Set extends CollectionBase {
	// Written as the sort attribute; while null, JAXB leaves it out.
	@XmlAttribute private String sort;

	public void setSort(String value) { sort = value; }
}
