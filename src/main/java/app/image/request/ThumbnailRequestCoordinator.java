/*
 * Pairs fullRequest with a second request, thumbRequest, under one shared lock and presents both
 * to its parent as a single Request. begin starts only fullRequest; if it fails, onRequestFailed
 * starts thumbRequest in its place. Child outcomes are forwarded up the parent chain, and getRoot
 * walks to the topmost coordinator. Both children must be assigned before begin, clear or the
 * status queries, because they are used without null checks.
 */
package app.image.request;

public final class ThumbnailRequestCoordinator implements RequestCoordinator, Request {
    public volatile Request fullRequest;
    public final Object lock;
    /**
     * Typed as Object but always cast to RequestCoordinator; null makes this coordinator the root.
     */
    public final Object parent;
    /**
     * state follows fullRequest and thumbState follows thumbRequest; both start CLEARED.
     */
    public RequestStatus state;
    public RequestStatus thumbState;
    public volatile Request thumbRequest;
    
    public ThumbnailRequestCoordinator(final Object lock, final RequestCoordinator parent) {
        this.state = RequestStatus.CLEARED;
        this.thumbState = RequestStatus.CLEARED;
        this.lock = lock;
        this.parent = parent;
    }
    
    @Override
    public final boolean isAnyResourceSet() {
        synchronized (this.lock) {
            return this.fullRequest.isAnyResourceSet() || this.thumbRequest.isAnyResourceSet();
        }
    }
    
    @Override
    public final boolean canSetImage(final Request request) {
        synchronized (this.lock) {
            final Object parent = this.parent;
            boolean result = false;
            // The parent decides first: if it refuses, no request under this coordinator may set
            // an image.
            if (parent == null || ((RequestCoordinator)parent).canSetImage(this)) {
                // Until fullRequest fails, only it may set the image. After that, only
                // thumbRequest may, and only once its state is SUCCESS or FAILED; so full FAILED
                // with thumb RUNNING gives false.
                if (this.state != RequestStatus.FAILED) {
                    result = request.equals(this.fullRequest);
                }
                else if (request.equals(this.thumbRequest)) {
                    final RequestStatus thumbState = this.thumbState;
                    final RequestStatus failed = RequestStatus.FAILED;
                    result = (thumbState == RequestStatus.SUCCESS || thumbState == failed);
                }
                else {
                    result = false;
                }
            }
            return result;
        }
    }
    
    @Override
    public final boolean canNotifyStatusChanged(final Request request) {
        synchronized (this.lock) {
            final Object parent = this.parent;
            boolean b = false;
            if (parent == null || ((RequestCoordinator)parent).canNotifyStatusChanged(this)) {
                // Only fullRequest's status changes get through; thumbRequest's are suppressed.
                b = request.equals(this.fullRequest);
            }
            return b;
        }
    }
    
    @Override
    public final boolean canNotifyCleared(final Request request) {
        synchronized (this.lock) {
            // Only the parent gates clearing, so either child may notify.
            return this.parent == null || ((RequestCoordinator)this.parent).canNotifyCleared(this);
        }
    }
    
    @Override
    public final void onRequestSuccess(final Request request) {
        synchronized (this.lock) {
            if (request.equals(this.fullRequest)) {
                this.state = RequestStatus.SUCCESS;
            }
            else if (request.equals(this.thumbRequest)) {
                this.thumbState = RequestStatus.SUCCESS;
            }
            // The parent hears of success from either child, with this coordinator reported as the
            // request.
            if (this.parent != null) {
                ((RequestCoordinator)this.parent).onRequestSuccess((Request)this);
            }
        }
    }
    
    @Override
    public final void onRequestFailed(final Request request) {
        synchronized (this.lock) {
            // A failure of thumbRequest is final, so it is recorded and passed to the parent.
            if (request.equals(this.thumbRequest)) {
                this.thumbState = RequestStatus.FAILED;
                if (this.parent != null) {
                    ((RequestCoordinator)this.parent).onRequestFailed(this);
                }
                return;
            }
            // The full request failed, so the second request is started in its place.
            this.state = RequestStatus.FAILED;
            // This check stops thumbRequest from being started again while it is already running.
            if (this.thumbState != RequestStatus.RUNNING) {
                this.thumbState = RequestStatus.RUNNING;
                this.thumbRequest.begin();
            }
        }
    }
    
    @Override
    public final boolean isComplete() {
        synchronized (this.lock) {
            // Complete as soon as either child has succeeded.
            return this.state == RequestStatus.SUCCESS || this.thumbState == RequestStatus.SUCCESS;
        }
    }
    
    @Override
    public final void begin() {
        synchronized (this.lock) {
            // A repeat begin while running is ignored, and thumbRequest is never started from
            // here.
            if (this.state != RequestStatus.RUNNING) {
                this.state = RequestStatus.RUNNING;
                this.fullRequest.begin();
            }
        }
    }
    
    @Override
    public final void pause() {
        synchronized (this.lock) {
            if (this.state == RequestStatus.RUNNING) {
                this.state = RequestStatus.PAUSED;
                this.fullRequest.pause();
            }
            // Only children that are RUNNING are paused; each moves to PAUSED.
            if (this.thumbState == RequestStatus.RUNNING) {
                this.thumbState = RequestStatus.PAUSED;
                this.thumbRequest.pause();
            }
        }
    }
    
    @Override
    public final void clear() {
        synchronized (this.lock) {
            final RequestStatus cleared = RequestStatus.CLEARED;
            this.state = cleared;
            // fullRequest is always cleared, while thumbRequest is cleared only if it is not
            // already CLEARED.
            this.fullRequest.clear();
            if (this.thumbState != cleared) {
                this.thumbState = cleared;
                this.thumbRequest.clear();
            }
        }
    }
    
    @Override
    public final boolean isRunning() {
        synchronized (this.lock) {
            return this.state == RequestStatus.RUNNING || this.thumbState == RequestStatus.RUNNING;
        }
    }
    
    @Override
    public final boolean isCleared() {
        synchronized (this.lock) {
            // Both children must be CLEARED; one finished child is enough to make this false.
            return this.state == RequestStatus.CLEARED && this.thumbState == RequestStatus.CLEARED;
        }
    }
    
    @Override
    public final boolean isEquivalentTo(final Request request) {
        if (!(request instanceof ThumbnailRequestCoordinator)) {
            return false;
        }
        final ThumbnailRequestCoordinator thumbnailRequestCoordinator = (ThumbnailRequestCoordinator)request;
        return this.fullRequest.isEquivalentTo(thumbnailRequestCoordinator.fullRequest) && this.thumbRequest.isEquivalentTo(thumbnailRequestCoordinator.thumbRequest);
    }
    
    @Override
    public final RequestCoordinator getRoot() {
        synchronized (this.lock) {
            RequestCoordinator root;
            // Recurses up the parent chain, and the topmost coordinator returns itself.
            if (this.parent != null) {
                root = ((RequestCoordinator)this.parent).getRoot();
            }
            else {
                root = this;
            }
            return root;
        }
    }
}
