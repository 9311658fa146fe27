/*
 * Stand-in for the modeling host's UML metamodel (a host program, not rebuilt here): the base of
 * every element of the in-memory model. It keeps what is set on it: name, stereotypes
 * (module + name), tagged values (module + tag -> parameters), notes (module + type -> content)
 * and the dependencies that start from it or point at it.
 */
package org.ralvodex.metamodel.uml.infrastructure;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ModelElement {
	private String name = "";
	private final Set<String> stereotypes = new LinkedHashSet<>();
	private final Map<String, List<String>> tags = new LinkedHashMap<>();
	private final List<Note> descriptor = new ArrayList<>();
	final List<Dependency> impacted = new ArrayList<>();
	final List<Dependency> dependsOn = new ArrayList<>();

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	/** The metaclass of the element: its own Java type. */
	public java.lang.Class<? extends ModelElement> getMClass() {
		return getClass();
	}

	public void addStereotype(String module, String stereotype) {
		stereotypes.add(module + ":" + stereotype);
	}

	public boolean isStereotyped(String module, String stereotype) {
		return stereotypes.contains(module + ":" + stereotype);
	}

	/** Creates or replaces the tag; an empty list makes a tag without parameters. */
	public void putTagValues(String module, String tag, List<String> values) {
		tags.put(module + ":" + tag, new ArrayList<>(values));
	}

	/** The parameters of the first tag of that name, whatever its module; null when there is none. */
	public List<String> getTagValues(String tag) {
		for (Map.Entry<String, List<String>> entry : tags.entrySet())
			if (entry.getKey().endsWith(":" + tag))
				return entry.getValue();
		return null;
	}

	/** Creates the note of that module and type, or replaces its content. */
	public void putNoteContent(String module, String type, String content) {
		for (Note note : descriptor)
			if (note.getModule().equals(module) && note.getType().equals(type)) {
				note.setContent(content);
				return;
			}
		descriptor.add(new Note(this, module, type, content));
	}

	/** The notes attached to the element. */
	public List<Note> getDescriptor() {
		return descriptor;
	}

	/** Dependencies pointing at this element. */
	public List<Dependency> getImpactedDependency() {
		return impacted;
	}

	/** Dependencies starting from this element. */
	public List<Dependency> getDependsOnDependency() {
		return dependsOn;
	}
}
