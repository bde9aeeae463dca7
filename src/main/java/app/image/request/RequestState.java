/*
 * Stages a request can be in, from PENDING through COMPLETE, FAILED or CLEARED.
 */
package app.image.request;

public enum RequestState {
    PENDING,
    RUNNING,
    WAITING_FOR_SIZE,
    COMPLETE,
    FAILED,
    CLEARED;

    RequestState() {
    }
}
