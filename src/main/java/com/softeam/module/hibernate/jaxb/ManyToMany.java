/* hbm mapping element bean: <many-to-many>. */
package com.softeam.module.hibernate.jaxb;

import jakarta.xml.bind.annotation.*;

/**
 * Held in CollectionBase.manyToMany. Every attribute is a String, written unchanged and left out
 * when null.
 */
@XmlRootElement(name = "many-to-many")
@XmlAccessorType(XmlAccessType.FIELD)
public class ManyToMany {
	/**
	 * Named clazz because class is reserved; it is written as the class attribute.
	 */
	@XmlAttribute(name = "class") private String clazz;
	@XmlAttribute private String node;
	@XmlAttribute(name = "embed-xml") private String embedXml;
	@XmlAttribute(name = "entity-name") private String entityName;
	@XmlAttribute private String column;
	@XmlAttribute private String formula;
	@XmlAttribute(name = "not-found") private String notFound;
	@XmlAttribute(name = "outer-join") private String outerJoin;
	@XmlAttribute private String fetch;
	@XmlAttribute private String lazy;
	@XmlAttribute(name = "foreign-key") private String foreignKey;
	@XmlAttribute private String unique;
	/**
	 * Only Column is registered, so entries must be Column instances, each written as a nested
	 * column element. This list and the column attribute are independent; both are written when
	 * both are set. The list starts empty and is filled through the getter.
	 */
	@XmlElementRef(type = Column.class)
	private java.util.List<Object> columnOrFormula = new java.util.ArrayList<>();

	public void setClazz(String value) { clazz = value; }
	public void setNode(String value) { node = value; }
	public void setEmbedXml(String value) { embedXml = value; }
	public void setEntityName(String value) { entityName = value; }
	public void setColumn(String value) { column = value; }
	public void setFormula(String value) { formula = value; }
	public void setNotFound(String value) { notFound = value; }
	public void setOuterJoin(String value) { outerJoin = value; }
	public void setFetch(String value) { fetch = value; }
	public void setLazy(String value) { lazy = value; }
	public void setForeignKey(String value) { foreignKey = value; }
	public void setUnique(String value) { unique = value; }
	public java.util.List<Object> getColumnOrFormula() { return columnOrFormula; }
}
