/*
 * Call that throws on retry and ignores cancel, so results reach the listener only through
 * dispatch.
 */
package net.eltaria;

import java.util.List;

public class NoRetryCall extends CallFactory.BaseCall {
	public NoRetryCall(Releasable owner, List command, CallFactory.ResultListener listener) {
		super(owner, command, listener);
	}

	@Override
	public void retry() {
		throw new RuntimeException("Should not retry since all errors should be dispatched as is.");
	}

	@Override
	public void cancel() {
		// Doesn't need cancellation.
	}
}
