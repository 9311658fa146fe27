/* Shared part of the hbm mapping collection element beans (set, bag, list, map, array). */
package com.softeam.module.hibernate.jaxb;

import com.softeam.module.hibernate.Collection;
import jakarta.xml.bind.annotation.*;

/**
 * Transient, so these fields are written as part of each concrete collection bean and named in its
 * propOrder.
 */
@XmlTransient
@XmlAccessorType(XmlAccessType.FIELD)
public abstract class CollectionBase implements Collection {
	@XmlAttribute private String name;
	@XmlAttribute private String table;
	@XmlAttribute private String inverse;
	@XmlElement private Key key;
	@XmlElement(name = "one-to-many") private OneToMany oneToMany;
	@XmlElement(name = "many-to-many") private ManyToMany manyToMany;

	public void setName(String value) { name = value; }
	public void setTable(String value) { table = value; }
	public void setInverse(String value) { inverse = value; }
	public void setKey(Key value) { key = value; }
	public void setOneToMany(OneToMany value) { oneToMany = value; }
	public void setManyToMany(ManyToMany value) { manyToMany = value; }
}
