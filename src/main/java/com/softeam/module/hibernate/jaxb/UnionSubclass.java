/* hbm mapping element bean: <union-subclass>. */
package com.softeam.module.hibernate.jaxb;

import jakarta.xml.bind.annotation.*;

@XmlRootElement(name = "union-subclass")
@XmlAccessorType(XmlAccessType.FIELD)
public class UnionSubclass extends ClassBase {
	@XmlAttribute(name = "extends") private String _extends;
	@XmlAttribute private String table;
	@XmlAttribute private String schema;
	@XmlAttribute private String catalog;
	@XmlAttribute private String subselect;
	/**
	 * The underscores in _abstract and _extends are needed because both are keywords; the
	 * attribute names are written unchanged.
	 */
	@XmlAttribute(name = "abstract") private String _abstract;
	@XmlAttribute private String check;

	public void setExtends(String value) { _extends = value; }
	public void setTable(String value) { table = value; }
	public void setSchema(String value) { schema = value; }
	public void setCatalog(String value) { catalog = value; }
	public void setSubselect(String value) { subselect = value; }
	public void setAbstract(String value) { _abstract = value; }
	public void setCheck(String value) { check = value; }
}
