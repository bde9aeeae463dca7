/*
 * Runs a worker loop that drains queued events and hands each, one at a time, to the event bus's
 * dispatch method. Each wait and poll is done under the queue's monitor. When a one-second wait
 * ends with nothing queued, a second poll is made while holding this consumer's monitor. Only if
 * that poll is also empty does the loop clear running and return. An interruption logs a warning,
 * and running is cleared on every exit path.
 */
package app.dispatch;

import app.customread.AdapterCallbackHandler;

import java.util.logging.Level;

/**
 * Dispatches the queued {@link PendingEvent}s to the consumer.
 *
 */
public final class QueueConsumer implements Runnable {

    public final EventBus consumer;

    public final AdapterCallbackHandler queue;

    public volatile boolean running;

    public QueueConsumer(EventBus consumer) {
        this.consumer = consumer;
        this.queue = new AdapterCallbackHandler(
            27, false);
    }

    @Override
    public void run() {
        try {
            while (true) {
                PendingEvent event;
                synchronized (queue) {
                    if (queue.first == null) {
                        // wait until something is queued
                        queue.wait(1000);
                    }
                    event = queue.pollHead();
                }
                if (event == null) {
                    synchronized (this) {
                        event = queue.pollHead();
                        // the queue is really empty, shutdown
                        if (event == null) {
                            running = false;
                            break;
                        }
                    }

                }
                consumer.dispatch(event);
            }
        } catch (InterruptedException ex) {
            consumer.logger.log(
                Level.WARNING,
                Thread.currentThread().getName() + " was interruppted", ex);
        } finally {
            running = false;
        }
    }
}
