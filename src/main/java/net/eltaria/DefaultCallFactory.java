/*
 * Single shared factory whose calls never retry and report results to it; it forwards them to its
 * registered listeners.
 */
package net.eltaria;

import java.util.List;

public class DefaultCallFactory extends ObservableResponseHandler {
	private static final CallFactory INSTANCE = new DefaultCallFactory();

	private DefaultCallFactory() {
	}

	public static CallFactory getInstance() {
		return INSTANCE;
	}

	@Override
	public CallFactory.BaseCall createCall(Releasable owner, List command) {
		return new NoRetryCall(owner, command, this);
	}
}
