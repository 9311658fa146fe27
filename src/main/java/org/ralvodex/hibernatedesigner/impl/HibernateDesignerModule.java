/*
 * The module class that the modeling host creates with its module context. It keeps itself as
 * the instance through which the generator and every service reach the modeling session.
 */
package org.ralvodex.hibernatedesigner.impl;

import org.ralvodex.api.modelio.module.IModuleContext;

public class HibernateDesignerModule {
    private static HibernateDesignerModule instance;

    private final IModuleContext moduleContext;

    public HibernateDesignerModule(IModuleContext moduleContext) {
        this.moduleContext = moduleContext;
        instance = this;
    }

    public static HibernateDesignerModule getInstance() {
        return instance;
    }

    public IModuleContext getModuleContext() {
        return moduleContext;
    }
}
