/* hbm mapping element bean: <key-property>. */
package com.softeam.module.hibernate.jaxb;

import jakarta.xml.bind.annotation.*;

/**
 * An entry of CompositeId's list, written as key-property. All attributes are strings left out
 * when null, so for example length is given as text.
 */
@XmlRootElement(name = "key-property")
@XmlAccessorType(XmlAccessType.FIELD)
public class KeyProperty {
	@XmlAttribute private String name;
	@XmlAttribute private String access;
	@XmlAttribute private String type;
	@XmlAttribute private String column;
	@XmlAttribute private String length;
	@XmlAttribute private String node;

	public void setName(String value) { name = value; }
	public void setAccess(String value) { access = value; }
	public void setType(String value) { type = value; }
	public void setColumn(String value) { column = value; }
	public void setLength(String value) { length = value; }
	public void setNode(String value) { node = value; }
}
