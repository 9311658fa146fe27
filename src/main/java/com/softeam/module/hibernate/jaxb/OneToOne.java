/* hbm mapping element bean: <one-to-one>. */
package com.softeam.module.hibernate.jaxb;

import jakarta.xml.bind.annotation.*;

/**
 * An entry of ClassBase's property list, written as one-to-one. It has no child elements, so
 * formula can only be given as an attribute.
 */
@XmlRootElement(name = "one-to-one")
@XmlAccessorType(XmlAccessType.FIELD)
public class OneToOne {
	@XmlAttribute private String name;
	@XmlAttribute private String formula;
	@XmlAttribute private String access;
	@XmlAttribute(name = "entity-name") private String entityName;
	@XmlAttribute private String cascade;
	@XmlAttribute(name = "outer-join") private String outerJoin;
	@XmlAttribute private String fetch;
	/**
	 * Flags such as constrained and lazy are strings written unchanged; nothing here checks their
	 * values, and a null one is left out.
	 */
	@XmlAttribute private String constrained;
	@XmlAttribute(name = "foreign-key") private String foreignKey;
	@XmlAttribute(name = "property-ref") private String propertyRef;
	@XmlAttribute private String lazy;
	@XmlAttribute private String node;
	@XmlAttribute(name = "embed-xml") private String embedXml;

	public void setName(String value) { name = value; }
	public void setFormula(String value) { formula = value; }
	public void setAccess(String value) { access = value; }
	public void setEntityName(String value) { entityName = value; }
	public void setCascade(String value) { cascade = value; }
	public void setOuterJoin(String value) { outerJoin = value; }
	public void setFetch(String value) { fetch = value; }
	public void setConstrained(String value) { constrained = value; }
	public void setForeignKey(String value) { foreignKey = value; }
	public void setPropertyRef(String value) { propertyRef = value; }
	public void setLazy(String value) { lazy = value; }
	public void setNode(String value) { node = value; }
	public void setEmbedXml(String value) { embedXml = value; }
}
