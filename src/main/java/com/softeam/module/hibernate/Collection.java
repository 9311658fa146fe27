/*
 * Common view of the hbm mapping collection element beans (set, bag, list, map, array): the
 * members the mapping services set on a collection whatever its kind.
 */
package com.softeam.module.hibernate;

import com.softeam.module.hibernate.jaxb.Key;
import com.softeam.module.hibernate.jaxb.ManyToMany;
import com.softeam.module.hibernate.jaxb.OneToMany;

public interface Collection {
	void setName(String value);
	void setTable(String value);
	void setInverse(String value);
	void setKey(Key value);
	void setOneToMany(OneToMany value);
	void setManyToMany(ManyToMany value);
}
