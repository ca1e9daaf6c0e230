/*
 * Callbacks for a subscription handle, items, errors and completion.
 */
package flow;

public interface Subscriber {

	void onComplete();

	void onError(Throwable throwable);

	void onNext(Object item);

	void onSubscribe(Subscription subscription);
}
