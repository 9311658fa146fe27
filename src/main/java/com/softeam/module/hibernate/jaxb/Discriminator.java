/* hbm mapping element bean: <discriminator>, in its plainest form (Hibernate's default column). */
package com.softeam.module.hibernate.jaxb;

import jakarta.xml.bind.annotation.*;

@XmlRootElement(name = "discriminator")
@XmlAccessorType(XmlAccessType.FIELD)
public class Discriminator {
}
