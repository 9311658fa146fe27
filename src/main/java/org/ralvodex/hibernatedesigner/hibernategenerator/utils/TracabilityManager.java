/*
 * Records in the model, as trace dependencies named by a key, that an element was made for
 * another one, so that it can be found again.
 */
package org.ralvodex.hibernatedesigner.hibernategenerator.utils;

import org.ralvodex.hibernatedesigner.impl.HibernateDesignerModule;
import org.ralvodex.metamodel.uml.infrastructure.Dependency;
import org.ralvodex.metamodel.uml.infrastructure.ModelElement;

public class TracabilityManager {
    public static void addTrace(ModelElement source, ModelElement target, String key) {
        HibernateDesignerModule.getInstance().getModuleContext().getModelingSession().getModel()
                .createDependency(source, target, "ModelerModule", "trace").setName(key);
    }

    /** The element that source traces under key, null when there is none. */
    public static ModelElement getElement(ModelElement source, String key) {
        for (Dependency dependency : source.getDependsOnDependency())
            if (dependency.isStereotyped("ModelerModule", "trace") && dependency.getName().equals(key))
                return dependency.getDependsOn();
        return null;
    }
}
