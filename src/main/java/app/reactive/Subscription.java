/*
 * Handle held by a Subscriber: request asks for n more items and cancel ends the link.
 */
package app.reactive;

public interface Subscription {

 void request(long n);

 void cancel();

}
