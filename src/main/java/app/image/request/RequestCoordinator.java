/*
 * Lets a parent decide which child request may set an image or report changes, and receives each
 * child's outcome.
 */
package app.image.request;

public interface RequestCoordinator {
    boolean canNotifyCleared(final Request p0);
    
    boolean canNotifyStatusChanged(final Request p0);
    
    boolean canSetImage(final Request p0);
    
    RequestCoordinator getRoot();
    
    boolean isAnyResourceSet();
    
    void onRequestFailed(final Request p0);
    
    void onRequestSuccess(final Request p0);
}
