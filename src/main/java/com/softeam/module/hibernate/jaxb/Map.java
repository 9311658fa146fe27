/* hbm mapping element bean: <map>. */
package com.softeam.module.hibernate.jaxb;

import jakarta.xml.bind.annotation.*;

@XmlRootElement(name = "map")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(propOrder = { "key", "index", "element", "oneToMany", "manyToMany" })
public class Map extends CollectionBase {
	// Attributes such as sort sit outside propOrder.
	@XmlAttribute private String sort;
	@XmlElement private Index index;
	@XmlElement private Element element;

	public void setSort(String value) { sort = value; }
	public void setIndex(Index value) { index = value; }
	public void setElement(Element value) { element = value; }
}
