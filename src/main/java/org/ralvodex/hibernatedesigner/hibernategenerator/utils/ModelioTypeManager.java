/*
 * Finds the types of the host's libraries in the session's model, by a path that joins the
 * library root, the packages and the class with "-", such as "JDK-java-io-Serializable".
 */
package org.ralvodex.hibernatedesigner.hibernategenerator.utils;

import org.ralvodex.hibernatedesigner.impl.HibernateDesignerModule;
import org.ralvodex.metamodel.uml.infrastructure.ModelTree;
import org.ralvodex.metamodel.uml.statik.GeneralClass;
import org.ralvodex.metamodel.uml.statik.Package;

public class ModelioTypeManager {
    /** The type at that path, null when it is missing. */
    public static GeneralClass getType(String path) {
        String[] names = path.split("-");
        for (Package root : HibernateDesignerModule.getInstance().getModuleContext().getModelingSession().getModel().getLibraryRoots()) {
            ModelTree element = root.getName().equals(names[0]) ? root : null;
            for (int i = 1; i < names.length && element != null; i++)
                element = find(element, names[i]);
            if (element instanceof GeneralClass)
                return (GeneralClass) element;
        }
        return null;
    }

    private static ModelTree find(ModelTree owner, String name) {
        for (ModelTree child : owner.getOwnedElement(ModelTree.class))
            if (child.getName().equals(name))
                return child;
        return null;
    }
}
