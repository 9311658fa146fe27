/* hbm mapping element bean: <many-to-one>. */
package com.softeam.module.hibernate.jaxb;

import jakarta.xml.bind.annotation.*;

/**
 * An entry of ClassBase's or Join's property list, written as many-to-one at its place in that
 * list.
 */
@XmlRootElement(name = "many-to-one")
@XmlAccessorType(XmlAccessType.FIELD)
public class ManyToOne {
	/**
	 * Every attribute is a String, so flags such as not-null, unique, update and insert are passed
	 * as text and written as given, with no check. Hyphenated XML names map to camelCase fields,
	 * and a null attribute is left out.
	 */
	@XmlAttribute private String name;
	@XmlAttribute private String access;
	@XmlAttribute(name = "entity-name") private String entityName;
	@XmlAttribute private String column;
	@XmlAttribute(name = "not-null") private String notNull;
	@XmlAttribute private String unique;
	@XmlAttribute(name = "unique-key") private String uniqueKey;
	@XmlAttribute private String index;
	@XmlAttribute private String cascade;
	@XmlAttribute(name = "outer-join") private String outerJoin;
	@XmlAttribute private String fetch;
	@XmlAttribute private String update;
	@XmlAttribute private String insert;
	@XmlAttribute(name = "optimistic-lock") private String optimisticLock;
	@XmlAttribute(name = "foreign-key") private String foreignKey;
	@XmlAttribute private String formula;
	@XmlAttribute private String lazy;
	@XmlAttribute(name = "not-found") private String notFound;
	@XmlAttribute private String node;
	@XmlAttribute(name = "embed-xml") private String embedXml;
	/**
	 * Only Column is registered, so nested column elements go here, apart from the column
	 * attribute; both are written when both are set.
	 */
	@XmlElementRef(type = Column.class)
	private java.util.List<Object> columnOrFormula = new java.util.ArrayList<>();

	public void setName(String value) { name = value; }
	public void setAccess(String value) { access = value; }
	public void setEntityName(String value) { entityName = value; }
	public void setColumn(String value) { column = value; }
	public void setNotNull(String value) { notNull = value; }
	public void setUnique(String value) { unique = value; }
	public void setUniqueKey(String value) { uniqueKey = value; }
	public void setIndex(String value) { index = value; }
	public void setCascade(String value) { cascade = value; }
	public void setOuterJoin(String value) { outerJoin = value; }
	public void setFetch(String value) { fetch = value; }
	public void setUpdate(String value) { update = value; }
	public void setInsert(String value) { insert = value; }
	public void setOptimisticLock(String value) { optimisticLock = value; }
	public void setForeignKey(String value) { foreignKey = value; }
	public void setFormula(String value) { formula = value; }
	public void setLazy(String value) { lazy = value; }
	public void setNotFound(String value) { notFound = value; }
	public void setNode(String value) { node = value; }
	public void setEmbedXml(String value) { embedXml = value; }
	/**
	 * There is no setter; callers add Column instances to this list directly.
	 */
	public java.util.List<Object> getColumnOrFormula() { return columnOrFormula; }
}
