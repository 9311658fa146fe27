/* hbm mapping element bean: <bag>. */
package com.softeam.module.hibernate.jaxb;

import jakarta.xml.bind.annotation.*;

/**
 * Binds the bag element using CollectionBase's members, written in the order key, one-to-many,
 * many-to-many.
 */
@XmlRootElement(name = "bag")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(propOrder = { "key", "oneToMany", "manyToMany" })
public class Bag extends CollectionBase {
}
