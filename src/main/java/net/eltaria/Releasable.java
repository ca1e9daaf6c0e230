/*
 * Owner of a call; the call releases it when it aborts.
 */
package net.eltaria;

public interface Releasable {

	public void release();

}
