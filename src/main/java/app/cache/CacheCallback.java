/*
 * Callback contract with a start notification and an error notification that carries the
 * Throwable.
 */
package app.cache;

public interface CacheCallback {

    void onStart();

    void onError(Throwable error);

}
