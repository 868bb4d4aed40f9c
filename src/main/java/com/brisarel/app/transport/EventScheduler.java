/*
 * Accepts events for delivery and looks up the backend named in each event's context. That backend
 * prepares the event, which is then stored and scheduled for sending. send only queues the work on
 * the executor, so lookup, preparation and storage happen off the caller's path. The outcome
 * returns through the callback, null on success and an exception otherwise.
 */
package com.brisarel.app.transport;

import com.brisarel.app.backends.BackendRegistry;
import com.brisarel.app.backends.TransportBackend;
import com.brisarel.app.callbacks.TransportCallback;
import com.brisarel.app.persistence.EventStore;
import com.brisarel.app.scheduling.TransportStore;
import com.brisarel.app.synchronization.ExecutionGuard;
import com.brisarel.app.transportcore.TransportContext;
import com.brisarel.app.transportcore.TransportEvent;
import com.brisarel.app.transportcore.TransportLog;

import java.util.concurrent.Executor;
import java.util.logging.Logger;

public class EventScheduler implements EventSender {
    /**
     * The logger is named after TransportLog's class, not after this class.
     */
    public static final Logger logger = Logger.getLogger(TransportLog.class.getName());

    public final ExecutionGuard guard;
    public final EventStore store;
    public final TransportStore sender;
    public final BackendRegistry registry;
    public final Executor executor;

    public EventScheduler(Executor executor, BackendRegistry registry, TransportStore sender, EventStore store, ExecutionGuard guard) {
        this.executor = executor;
        this.registry = registry;
        this.sender = sender;
        this.store = store;
        this.guard = guard;
    }

    @Override
    public void send(TransportContext transportContext, TransportEvent event, TransportCallback callback) {
        // Returns at once; the callback is called later, on whatever thread the executor runs the
        // task.
        executor.execute(() -> scheduleDelivery(transportContext, callback, event));
    }

    //持久化发送上下文和事件
    private Object persist(TransportContext context, TransportEvent event) {
        // Saving comes first, so the event is already in the store when sender.schedule is called
        // with the context and 1. The null return only gives the guard lambda a value.
        store.save(context, event);
        sender.schedule(context, 1);
        return null;
    }

    //根据发送上下文中的backendName获取到backend对象，预处理事件后交给持久化，并回调结果
    private void scheduleDelivery(TransportContext transportContext, TransportCallback callback,
                                  TransportEvent event) {
        try {
            TransportBackend backend = registry.get(transportContext.getBackendName());
            // An unregistered backend name is reported as an IllegalArgumentException through the
            // callback, and nothing is stored.
            if (backend == null) {
                String errorMsg = String.format("Transport backend '%s' is not registered",
                                transportContext.getBackendName());
                logger.warning(errorMsg);

                callback.onComplete(new IllegalArgumentException(errorMsg));
            } else {
                //预处理事件，然后在guard中持久化
                event =  backend.prepare(event);
                // The lambda needs an effectively final variable, and event was reassigned just
                // above, hence the copy.
                TransportEvent finalEvent = event;
                guard.runInGuard(() -> persist(transportContext, finalEvent));

                // Success is reported only after runInGuard has returned.
                callback.onComplete(null);
            }
        } catch (Exception e) {
            logger.warning("Error scheduling event " + e.getMessage());
            callback.onComplete(e);
        }
    }
}
