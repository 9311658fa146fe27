/* hbm mapping element bean: <class>. */
package com.softeam.module.hibernate.jaxb;

import jakarta.xml.bind.annotation.*;

@XmlRootElement(name = "class")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(propOrder = { "id", "compositeId", "discriminator", "propertyOrManyToOneOrOneToOne", "join" })
public class Class extends ClassBase {
	@XmlAttribute private String table;
	@XmlAttribute private String schema;
	@XmlAttribute private String catalog;
	@XmlAttribute private String subselect;
	@XmlAttribute(name = "discriminator-value") private String discriminatorValue;
	@XmlAttribute private String mutable;
	// The underscore is needed because abstract is a Java keyword; the XML attribute is still
	// written as abstract.
	@XmlAttribute(name = "abstract") private String _abstract;
	@XmlAttribute private String polymorphism;
	@XmlAttribute private String where;
	@XmlAttribute(name = "optimistic-lock") private String optimisticLock;
	@XmlAttribute private String check;
	@XmlAttribute private String rowid;
	// A null element field is not marshalled, so of id and composite-id only the one that was set
	// appears in the output.
	@XmlElement private Id id;
	@XmlElement(name = "composite-id") private CompositeId compositeId;
	@XmlElement private Discriminator discriminator;
	// Starts empty rather than null and has no setter. Joins are added through getJoin, and an
	// empty list writes no join element.
	@XmlElement(name = "join") private java.util.List<Join> join = new java.util.ArrayList<>();

	public void setTable(String value) { table = value; }
	public void setSchema(String value) { schema = value; }
	public void setCatalog(String value) { catalog = value; }
	public void setSubselect(String value) { subselect = value; }
	public void setDiscriminatorValue(String value) { discriminatorValue = value; }
	public void setMutable(String value) { mutable = value; }
	public void setAbstract(String value) { _abstract = value; }
	public void setPolymorphism(String value) { polymorphism = value; }
	public void setWhere(String value) { where = value; }
	public void setOptimisticLock(String value) { optimisticLock = value; }
	public void setCheck(String value) { check = value; }
	public void setRowid(String value) { rowid = value; }
	public void setId(Id value) { id = value; }
	// Returns the held object itself, so a caller can add key properties after attaching it.
	public CompositeId getCompositeId() { return compositeId; }
	public void setCompositeId(CompositeId value) { compositeId = value; }
	public void setDiscriminator(Discriminator value) { discriminator = value; }
	public java.util.List<Join> getJoin() { return join; }
}
