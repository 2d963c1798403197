/*
 * In-process message bus that runs every delivery on the ThreadFacade pool. send picks the
 * service, and a missing service or a thrown error becomes an error answer through
 * replyErrorByMessageType. send with a callback stores the callback under the message id, and
 * reply removes it, so only the first reply reaches it. An API message that has no callback is
 * answered by publishing an APIEvent to every subscriber. dispatch lets a service route a message
 * to its handle method for that message's class.
 */
package org.fenlario.core.cloudbus;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

import org.fenlario.core.thread.ThreadContext;
import org.fenlario.core.thread.ThreadFacade;
import org.fenlario.header.errorcode.ErrorCode;
import org.fenlario.header.message.APIEvent;
import org.fenlario.header.message.APIMessage;
import org.fenlario.header.message.Message;
import org.fenlario.header.message.MessageReply;
import org.fenlario.header.message.NeedReplyMessage;

/**
 * In-process bus: services register by id, a message goes to the service its serviceId names (by
 * default the host service for host messages, else the VM service), a reply goes to the sender's
 * callback once, and events go to every listener.
 */
public class CloudBus {
    public static final String HOST_SERVICE = "host";
    public static final String VM_SERVICE = "vm";

    private final ThreadFacade thdf;
    /**
     * Keyed by Service.getId(); registering a second service with the same id replaces the first.
     */
    private final Map<String, Service> services = new ConcurrentHashMap<>();
    /**
     * Keyed by message id; an entry lives from send(msg, callback) until the first reply for that
     * id.
     */
    private final Map<String, CloudBusCallBack> callbacks = new ConcurrentHashMap<>();
    /**
     * A copy-on-write list, so publish can iterate while another thread subscribes.
     */
    private final List<Consumer<APIEvent>> listeners = new CopyOnWriteArrayList<>();

    public CloudBus(ThreadFacade thdf) {
        this.thdf = thdf;
    }

    public void registerService(Service service) {
        services.put(service.getId(), service);
    }

    public void subscribe(Consumer<APIEvent> listener) {
        listeners.add(listener);
    }

    public void send(Message msg) {
        // Without a serviceId, the package name decides the service. For example,
        // APIChangeHostStateMsg is in org.fenlario.header.host, so it goes to "host". A message
        // from any package not ending in ".host", including subpackages of it, goes to "vm".
        String serviceId = msg.getServiceId() != null ? msg.getServiceId()
                : msg.getClass().getPackageName().endsWith(".host") ? HOST_SERVICE : VM_SERVICE;
        // Looked up on the sender's thread before submitting, so a service registered after this
        // send is not seen.
        Service service = services.get(serviceId);
        thdf.submit(() -> {
            if (msg instanceof APIMessage) {
                // An API message makes its own id the context of the worker thread; other messages
                // keep the context that submit copied from the sender.
                ThreadContext.set(msg.getId());
            }
            ThreadContext.log("deliver " + msg.getClass().getSimpleName() + " to " + serviceId);
            if (service == null) {
                replyErrorByMessageType(msg, new ErrorCode("SYS.NO_SERVICE", "no service " + serviceId));
                return;
            }
            try {
                // Any throwable from the service, including the IllegalStateException that
                // dispatch wraps around a handler's error, becomes a SYS.INTERNAL_ERROR answer.
                service.handleMessage(msg);
            } catch (Throwable t) {
                ThreadContext.log("handling " + msg.getClass().getSimpleName() + " failed: " + t);
                replyErrorByMessageType(msg, new ErrorCode("SYS.INTERNAL_ERROR", String.valueOf(t)));
            }
        });
    }

    public void send(NeedReplyMessage msg, CloudBusCallBack callback) {
        // The callback is stored before sending, so a reply that comes back quickly still finds
        // it.
        callbacks.put(msg.getId(), callback);
        send(msg);
    }

    public void reply(Message request, MessageReply reply) {
        // remove makes delivery happen at most once: a second reply for the same id, or a reply
        // with no callback, is dropped.
        CloudBusCallBack callback = callbacks.remove(request.getId());
        if (callback != null) {
            // The callback runs on a pool thread, not on the thread that replied.
            thdf.submit(() -> callback.run(reply));
        }
    }

    public void publish(APIEvent event) {
        ThreadContext.log("publish " + event.getClass().getSimpleName() + (event.isSuccess() ? "" : " " + event.getError()));
        // Listeners run synchronously on the publishing thread, in the order they subscribed.
        listeners.forEach(l -> l.accept(event));
    }

    public void replyErrorByMessageType(Message msg, ErrorCode error) {
        // An API message sent with a callback gets a MessageReply like any other message; only an
        // API message without a callback is answered by an event carrying its id.
        if (msg instanceof APIMessage && !callbacks.containsKey(msg.getId())) {
            APIEvent event = new APIEvent(msg.getId());
            event.setError(error);
            publish(event);
        } else {
            MessageReply reply = new MessageReply();
            reply.setError(error);
            reply(msg, reply);
        }
    }

    /**
     * Calls the handle method of the handler whose parameter is the message's class; an unknown
     * message gets an error answer.
     */
    public void dispatch(Object handler, Message msg) {
        // Only methods declared on the handler's own class are searched, and the parameter type
        // must equal the message's class exactly, so handle(Base) does not catch a subclass
        // message.
        for (Method m : handler.getClass().getDeclaredMethods()) {
            if (m.getName().equals("handle") && m.getParameterCount() == 1 && m.getParameterTypes()[0] == msg.getClass()) {
                // Lets private handle methods be called.
                m.setAccessible(true);
                try {
                    m.invoke(handler, msg);
                } catch (InvocationTargetException e) {
                    // Unwraps the handler's own exception before wrapping it, so the
                    // INTERNAL_ERROR that send builds shows the real cause.
                    throw new IllegalStateException(e.getCause());
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
                // Only the first matching handle method runs.
                return;
            }
        }
        replyErrorByMessageType(msg, new ErrorCode("SYS.UNKNOWN_MESSAGE",
                handler.getClass().getSimpleName() + " does not handle " + msg.getClass().getSimpleName()));
    }
}
