package org.fenlario.header;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

import org.fenlario.core.thread.ThreadContext;

/**
 * After an object that carries a thread context is built, keeps the context of the thread that
 * built it, for SetThreadContextAspect to put back when the object runs.
 */
public class HasThreadContextAspect {
    private static final HasThreadContextAspect instance = new HasThreadContextAspect();
    private final Map<Object, String> contexts = Collections.synchronizedMap(new WeakHashMap<>());

    public static HasThreadContextAspect aspectOf() {
        return instance;
    }

    public void ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(Object target) {
        contexts.put(target, ThreadContext.get());
    }

    public String contextOf(Object target) {
        return contexts.get(target);
    }
}
