/* hbm mapping element bean: <param>, its value as the element text. */
package com.softeam.module.hibernate.jaxb;

import jakarta.xml.bind.annotation.*;

@XmlRootElement(name = "param")
@XmlAccessorType(XmlAccessType.FIELD)
public class Param {
	@XmlAttribute private String name;
	@XmlValue private String content;

	public void setName(String value) { name = value; }
	public void setContent(String value) { content = value; }
}
