/* hbm mapping element bean: <id>. */
package com.softeam.module.hibernate.jaxb;

import jakarta.xml.bind.annotation.*;

@XmlRootElement(name = "id")
@XmlAccessorType(XmlAccessType.FIELD)
public class Id {
	/**
	 * Every attribute is a String, so numeric ones such as length are passed as text and written
	 * unchanged. A null attribute is left out.
	 */
	@XmlAttribute private String name;
	@XmlAttribute private String node;
	@XmlAttribute private String access;
	@XmlAttribute private String column;
	@XmlAttribute private String type;
	@XmlAttribute private String length;
	@XmlAttribute(name = "unsaved-value") private String unsavedValue;
	/**
	 * The only child element; a null generator writes no generator element.
	 */
	@XmlElement private Generator generator;

	public void setName(String value) { name = value; }
	public void setNode(String value) { node = value; }
	public void setAccess(String value) { access = value; }
	public void setColumn(String value) { column = value; }
	public void setType(String value) { type = value; }
	public void setLength(String value) { length = value; }
	public void setUnsavedValue(String value) { unsavedValue = value; }
	public void setGenerator(Generator value) { generator = value; }
}
