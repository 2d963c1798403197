/*
 * Wraps woven bodies. When a body throws, it gathers the AsyncBackups the closure carries, plus
 * the backups of the target if the target is an AbstractCompletion, and answers each one according
 * to its kind, so no waiter is left hanging. The throwable is logged and swallowed. ThreadFacade
 * also calls failBackups directly when a chain task throws.
 */
package org.fenlario.core.aspect;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.core.Platform;
import org.fenlario.core.cloudbus.CloudBus;
import org.fenlario.core.thread.SyncTaskChain;
import org.fenlario.core.thread.ThreadContext;
import org.fenlario.header.core.AbstractCompletion;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.Completion;
import org.fenlario.header.core.NoErrorCompletion;
import org.fenlario.header.core.ReturnValueCompletion;
import org.fenlario.header.core.WhileCompletion;
import org.fenlario.header.errorcode.ErrorCode;
import org.fenlario.header.message.Message;

/**
 * Around every woven body: runs it, and when it throws, fails every async backup in the closure's
 * state and the target's own backups, so that no caller waits for an answer that never comes.
 */
public class AsyncBackupAspect {
    private static final AsyncBackupAspect instance = new AsyncBackupAspect();

    public static AsyncBackupAspect aspectOf() {
        return instance;
    }

    /**
     * Runs the woven body with the target as its only argument; when the body succeeds, its return
     * value passes through unchanged.
     */
    public Object ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$16$e2d8978a(Object target, AroundClosure closure) {
        try {
            return closure.run(new Object[]{target});
        } catch (Throwable t) {
            List<AsyncBackup> backups = new ArrayList<>();
            // Only objects of the closure's state that are AsyncBackups are failed; everything
            // else there is skipped.
            for (Object o : closure.getState()) {
                if (o instanceof AsyncBackup) {
                    backups.add((AsyncBackup) o);
                }
            }
            if (target instanceof AbstractCompletion) {
                backups.addAll(((AbstractCompletion) target).getBackups());
            }
            failBackups(backups, t);
            // The exception does not reach the caller, which gets null instead of a result.
            return null;
        }
    }

    /** Fails each backup with the error of what was thrown. */
    public void failBackups(List<AsyncBackup> backups, Throwable t) {
        ThreadContext.log("body failed: " + t);
        // Every backup gets the same SYS.INTERNAL_ERROR, whose details are String.valueOf of the
        // throwable, that is, its class name and its message.
        ErrorCode error = new ErrorCode("SYS.INTERNAL_ERROR", String.valueOf(t));
        backups.forEach(b -> fail(b, error));
    }

    /**
     * The branches are tested in order, so an object of several kinds takes the first that
     * matches. A NoErrorCompletion only gets done(). A WhileCompletion records the error and then
     * calls done(), so its loop moves on. A SyncTaskChain gets next(), which releases its queue.
     * Any other kind is left alone.
     */
    private void fail(AsyncBackup backup, ErrorCode error) {
        if (backup instanceof Message) {
            // The bus decides whether this becomes a published API event or a reply to a waiting
            // callback.
            Platform.getComponent(CloudBus.class).replyErrorByMessageType((Message) backup, error);
        } else if (backup instanceof Completion) {
            ((Completion) backup).fail(error);
        } else if (backup instanceof ReturnValueCompletion) {
            ((ReturnValueCompletion) backup).fail(error);
        } else if (backup instanceof NoErrorCompletion) {
            ((NoErrorCompletion) backup).done();
        } else if (backup instanceof WhileCompletion) {
            ((WhileCompletion) backup).addError(error);
            ((WhileCompletion) backup).done();
        } else if (backup instanceof SyncTaskChain) {
            ((SyncTaskChain) backup).next();
        }
    }
}
