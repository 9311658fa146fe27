/*
 * Stand-in for the context that the modeling host (a host program, not rebuilt here) gives the
 * module it creates.
 */
package org.ralvodex.api.modelio.module;

import org.ralvodex.api.modelio.model.IModelingSession;

public interface IModuleContext {
	IModelingSession getModelingSession();
}
