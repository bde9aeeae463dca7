/*
 * Lifecycle of one load request: starting, pausing, clearing and reporting its status.
 */
package app.image.request;

public interface Request {
    void begin();
    
    void clear();
    
    boolean isAnyResourceSet();
    
    boolean isCleared();
    
    boolean isComplete();
    
    boolean isEquivalentTo(final Request p0);

    boolean isRunning();
    
    void pause();
}
