/*
 * Stand-in for the modeling host's owned element (a host program, not rebuilt here): an element
 * with an owner and the elements it owns.
 */
package org.ralvodex.metamodel.uml.infrastructure;

import java.util.ArrayList;
import java.util.List;

public class ModelTree extends ModelElement {
	private ModelTree owner;
	private final List<ModelTree> owned = new ArrayList<>();

	public ModelTree getOwner() {
		return owner;
	}

	/** Moves the element under its new owner, out of the former one. */
	public void setOwner(ModelTree owner) {
		if (this.owner != null)
			this.owner.owned.remove(this);
		this.owner = owner;
		if (owner != null)
			owner.owned.add(this);
	}

	/** A copy of the owned elements of that metaclass, in creation order. */
	public <T extends ModelTree> List<T> getOwnedElement(java.lang.Class<T> metaclass) {
		List<T> result = new ArrayList<>();
		for (ModelTree element : owned)
			if (metaclass.isInstance(element))
				result.add(metaclass.cast(element));
		return result;
	}
}
