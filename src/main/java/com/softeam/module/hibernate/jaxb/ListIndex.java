/* hbm mapping element bean: <list-index>. */
package com.softeam.module.hibernate.jaxb;

import jakarta.xml.bind.annotation.*;

/**
 * Position column of a list or array, held in their listIndex field.
 */
@XmlRootElement(name = "list-index")
@XmlAccessorType(XmlAccessType.FIELD)
public class ListIndex {
	@XmlAttribute private String column;

	public void setColumn(String value) { column = value; }
}
