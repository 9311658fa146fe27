/*
 * Stand-in for the modeling host's session API (a host program, not rebuilt here): the model,
 * and transactions around its changes.
 */
package org.ralvodex.api.modelio.model;

public interface IModelingSession {
	IUmlModel getModel();

	ITransaction createTransaction(String name);
}
