/*
 * Stand-in for the modeling host's transaction (a host program, not rebuilt here). The stand-in
 * keeps no undo, so commit() and close() do nothing.
 */
package org.ralvodex.api.modelio.model;

public interface ITransaction extends AutoCloseable {
	default void commit() {
	}

	@Override
	default void close() {
	}
}
