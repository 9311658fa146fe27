/* Shared part of the hbm mapping class element beans (class, subclass, joined-subclass, union-subclass). */
package com.softeam.module.hibernate.jaxb;

import jakarta.xml.bind.annotation.*;

/**
 * Not a JAXB type of its own. Its fields are marshalled as if declared in each subclass, which is
 * why subclass propOrder lists may name propertyOrManyToOneOrOneToOne.
 */
@XmlTransient
@XmlAccessorType(XmlAccessType.FIELD)
public abstract class ClassBase {
	@XmlAttribute(name = "entity-name") private String entityName;
	@XmlAttribute private String name;
	@XmlAttribute private String proxy;
	@XmlAttribute private String lazy;
	@XmlAttribute private String persister;
	@XmlAttribute(name = "dynamic-update") private String dynamicUpdate;
	@XmlAttribute(name = "dynamic-insert") private String dynamicInsert;
	@XmlAttribute(name = "batch-size") private String batchSize;
	@XmlAttribute(name = "select-before-update") private String selectBeforeUpdate;
	@XmlAttribute private String node;
	/**
	 * Mixed list kept in the order entries were added. Each entry is written under the root
	 * element name of its runtime class, so only the seven registered bean types can be written.
	 * List, Set and Map here are this package's hbm beans, which is why java.util.List is written
	 * out in full.
	 */
	@XmlElementRefs({ @XmlElementRef(type = ManyToOne.class), @XmlElementRef(type = OneToOne.class),
			@XmlElementRef(type = Set.class), @XmlElementRef(type = Bag.class), @XmlElementRef(type = List.class),
			@XmlElementRef(type = Map.class), @XmlElementRef(type = Array.class) })
	private java.util.List<Object> propertyOrManyToOneOrOneToOne = new java.util.ArrayList<>();

	public void setEntityName(String value) { entityName = value; }
	public void setName(String value) { name = value; }
	public void setProxy(String value) { proxy = value; }
	public void setLazy(String value) { lazy = value; }
	public void setPersister(String value) { persister = value; }
	public void setDynamicUpdate(String value) { dynamicUpdate = value; }
	public void setDynamicInsert(String value) { dynamicInsert = value; }
	public void setBatchSize(String value) { batchSize = value; }
	public void setSelectBeforeUpdate(String value) { selectBeforeUpdate = value; }
	public void setNode(String value) { node = value; }
	/**
	 * There is no setter; callers append to this list directly.
	 */
	public java.util.List<Object> getPropertyOrManyToOneOrOneToOne() { return propertyOrManyToOneOrOneToOne; }
}
