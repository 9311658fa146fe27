/*
 * Stand-in for the modeling host's note (a host program, not rebuilt here): a text of a given
 * module and type attached to a model element.
 */
package org.ralvodex.metamodel.uml.infrastructure;

public class Note {
	private final ModelElement subject;
	private final String module;
	private final String type;
	private String content;

	Note(ModelElement subject, String module, String type, String content) {
		this.subject = subject;
		this.module = module;
		this.type = type;
		this.content = content;
	}

	public String getModule() {
		return module;
	}

	public String getType() {
		return type;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	/** Detaches the note from its element. */
	public void delete() {
		subject.getDescriptor().remove(this);
	}
}
