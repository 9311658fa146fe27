/*
 * Helpers that put JavaDesigner stereotypes, tagged values and notes on model elements, and read
 * them back.
 */
package org.ralvodex.hibernatedesigner.utils;

import java.util.List;

import org.ralvodex.metamodel.uml.infrastructure.ModelElement;
import org.ralvodex.metamodel.uml.infrastructure.Note;

public class ModelUtils {
    /**
     * Puts the JavaDesigner stereotype of that name on the element; the metaclass is the one the
     * stereotype is defined for, the element's own.
     */
    public static void setStereotype(Class<? extends ModelElement> metaclass, String name, ModelElement element) {
        element.addStereotype("JavaDesigner", name);
    }

    /** Puts the tagged value on the element, with value as its one parameter, or none when null. */
    public static void addValue(String module, String tag, String value, ModelElement element) {
        element.putTagValues(module, tag, value == null ? List.of() : List.of(value));
    }

    /** The first parameter of the element's tagged value of that name, "" when there is none. */
    public static String getTaggedValue(String tag, ModelElement element) {
        List<String> values = element.getTagValues(tag);
        return values == null || values.isEmpty() ? "" : values.get(0);
    }

    /** Creates the note of that type, or replaces its content. */
    public static void setNoteContent(String module, String type, String content, ModelElement element) {
        element.putNoteContent(module, type, content);
    }

    /** The element's note of that type, or null. */
    public static Note getNote(String type, ModelElement element) {
        for (Note note : element.getDescriptor())
            if (note.getType().equals(type))
                return note;
        return null;
    }
}
