package org.fenlario.core.thread;

/**
 * The context of the running thread: the id of the API message it works for. Log lines show it.
 */
public class ThreadContext {
    private static final ThreadLocal<String> context = new ThreadLocal<>();

    public static String get() {
        return context.get();
    }

    public static void set(String apiId) {
        context.set(apiId);
    }

    public static void log(String text) {
        System.err.println("[" + get() + "] " + text);
    }
}
