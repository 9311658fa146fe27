/* hbm mapping element bean: <one-to-many>. */
package com.softeam.module.hibernate.jaxb;

import jakarta.xml.bind.annotation.*;

/**
 * Held in CollectionBase.oneToMany. It has only attributes and no child elements, and each null
 * attribute is left out.
 */
@XmlRootElement(name = "one-to-many")
@XmlAccessorType(XmlAccessType.FIELD)
public class OneToMany {
	/**
	 * Named clazz because class is reserved; it is written as the class attribute.
	 */
	@XmlAttribute(name = "class") private String clazz;
	@XmlAttribute private String node;
	@XmlAttribute(name = "embed-xml") private String embedXml;
	@XmlAttribute(name = "not-found") private String notFound;
	@XmlAttribute(name = "entity-name") private String entityName;

	public void setClazz(String value) { clazz = value; }
	public void setNode(String value) { node = value; }
	public void setEmbedXml(String value) { embedXml = value; }
	public void setNotFound(String value) { notFound = value; }
	public void setEntityName(String value) { entityName = value; }
}
