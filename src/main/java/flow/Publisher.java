/*
 * The source side of a stream; subscribe attaches a Subscriber.
 */
package flow;

public interface Publisher {

	void subscribe(Subscriber subscriber);
}
