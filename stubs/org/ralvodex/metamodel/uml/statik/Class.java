/*
 * Stand-in for the modeling host's UML metamodel (a host program, not rebuilt here): a
 * class, keeping the flags set on it.
 */
package org.ralvodex.metamodel.uml.statik;

public class Class extends GeneralClass {
	private boolean active, main, elementary, isAbstract, leaf, root;
	private VisibilityMode visibility = VisibilityMode.PUBLIC;

	public void setIsActive(boolean value) {
		active = value;
	}

	public void setIsMain(boolean value) {
		main = value;
	}

	public void setIsElementary(boolean value) {
		elementary = value;
	}

	public void setIsAbstract(boolean value) {
		isAbstract = value;
	}

	public void setIsLeaf(boolean value) {
		leaf = value;
	}

	public void setIsRoot(boolean value) {
		root = value;
	}

	public void setVisibility(VisibilityMode value) {
		visibility = value;
	}
}
