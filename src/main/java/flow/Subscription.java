/*
 * Links a Subscriber to its source: request items by count, or cancel.
 */
package flow;

public interface Subscription {

	void cancel();

	void request(long count);
}
