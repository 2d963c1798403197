package org.fenlario.core.aspect;

import org.fenlario.core.thread.ThreadContext;
import org.fenlario.header.HasThreadContextAspect;

/**
 * Before an object that carries a thread context runs its handle method, puts the context it was
 * built in back on the running thread.
 */
public class SetThreadContextAspect {
    private static final SetThreadContextAspect instance = new SetThreadContextAspect();

    public static SetThreadContextAspect aspectOf() {
        return instance;
    }

    public void ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$15$826dd2c0(Object target) {
        ThreadContext.set(HasThreadContextAspect.aspectOf().contextOf(target));
    }
}
