/*
 * Decoration of a persistent data model for Java code generation, at the level of a whole root
 * data model, one data model or one entity.
 */
package org.ralvodex.hibernatedesigner.hibernategenerator.mapping;

import com.modeliosoft.modelio.persistentprofile.model.PersistentProfile.DataModel;
import com.modeliosoft.modelio.persistentprofile.model.PersistentProfile.Entity;
import com.modeliosoft.modelio.persistentprofile.model.PersistentProfile.RootDataModel;

public interface IJavaMapping {
    void mappToJava(RootDataModel p_Core);

    void mappToJava(DataModel p_DataModel);

    void mappToJava(Entity p_Entity);
}
