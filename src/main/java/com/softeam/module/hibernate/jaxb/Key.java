/* hbm mapping element bean: <key>. */
package com.softeam.module.hibernate.jaxb;

import jakarta.xml.bind.annotation.*;

@XmlRootElement(name = "key")
@XmlAccessorType(XmlAccessType.FIELD)
public class Key {
	/**
	 * The column attribute and the nested column elements in columnElem are independent, and both
	 * are written when both are set.
	 */
	@XmlAttribute private String column;
	@XmlAttribute(name = "not-null") private String notNull;
	@XmlAttribute private String unique;
	/**
	 * Named columnElem because the column field is taken by the attribute. It starts empty and is
	 * filled through getColumnElem.
	 */
	@XmlElement(name = "column") private java.util.List<Column> columnElem = new java.util.ArrayList<>();

	public void setColumn(String value) { column = value; }
	public void setNotNull(String value) { notNull = value; }
	public void setUnique(String value) { unique = value; }
	public java.util.List<Column> getColumnElem() { return columnElem; }
}
