/* hbm mapping element bean: <array>. */
package com.softeam.module.hibernate.jaxb;

import jakarta.xml.bind.annotation.*;

/**
 * Output child order is key, then list-index, then one-to-many, then many-to-many. The key and
 * association fields come from the transient CollectionBase.
 */
@XmlRootElement(name = "array")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(propOrder = { "key", "listIndex", "oneToMany", "manyToMany" })
public class Array extends CollectionBase {
	@XmlElement(name = "list-index") private ListIndex listIndex;

	public void setListIndex(ListIndex value) { listIndex = value; }
}
