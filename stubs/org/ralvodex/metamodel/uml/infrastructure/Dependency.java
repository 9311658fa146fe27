/*
 * Stand-in for the modeling host's dependency (a host program, not rebuilt here): a link from an
 * impacted (source) element to the element it depends on (target), known to both ends.
 */
package org.ralvodex.metamodel.uml.infrastructure;

public class Dependency extends ModelElement {
	private final ModelElement impactedElement;
	private final ModelElement dependsOnElement;

	public Dependency(ModelElement source, ModelElement target) {
		impactedElement = source;
		dependsOnElement = target;
		source.dependsOn.add(this);
		target.impacted.add(this);
	}

	public ModelElement getImpacted() {
		return impactedElement;
	}

	public ModelElement getDependsOn() {
		return dependsOnElement;
	}
}
