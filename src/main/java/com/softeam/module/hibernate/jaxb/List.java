/* hbm mapping element bean: <list>. */
package com.softeam.module.hibernate.jaxb;

import jakarta.xml.bind.annotation.*;

/**
 * Binds the list element: like a bag, but propOrder puts list-index between key and the
 * one-to-many or many-to-many element.
 */
@XmlRootElement(name = "list")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(propOrder = { "key", "listIndex", "oneToMany", "manyToMany" })
public class List extends CollectionBase {
	// While null, JAXB writes no list-index element.
	@XmlElement(name = "list-index") private ListIndex listIndex;

	public void setListIndex(ListIndex value) { listIndex = value; }
}
