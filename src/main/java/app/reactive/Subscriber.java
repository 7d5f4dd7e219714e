/*
 * Receives a Subscription, items, an error and a completion signal from a stream source.
 */
package app.reactive;

public interface Subscriber {

 void onSubscribe(Subscription s);

 void onNext(Object t);

 void onError(Throwable t);

 void onComplete();

}
