/* hbm mapping element bean: <joined-subclass>. */
package com.softeam.module.hibernate.jaxb;

import jakarta.xml.bind.annotation.*;

@XmlRootElement(name = "joined-subclass")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(propOrder = { "key", "propertyOrManyToOneOrOneToOne" })
public class JoinedSubclass extends ClassBase {
	// The underscore is needed because extends is a keyword; the attribute is still written as
	// extends. Each null attribute is left out.
	@XmlAttribute(name = "extends") private String _extends;
	@XmlAttribute private String table;
	@XmlAttribute private String schema;
	@XmlAttribute private String catalog;
	@XmlAttribute private String subselect;
	@XmlAttribute private String check;
	@XmlElement private Key key;

	public void setExtends(String value) { _extends = value; }
	public void setTable(String value) { table = value; }
	public void setSchema(String value) { schema = value; }
	public void setCatalog(String value) { catalog = value; }
	public void setSubselect(String value) { subselect = value; }
	public void setCheck(String value) { check = value; }
	public void setKey(Key value) { key = value; }
}
