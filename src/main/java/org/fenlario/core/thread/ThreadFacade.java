/*
 * Runs plain work on a shared pool of daemon threads and serializes chain tasks per sync
 * signature. submit copies the caller's thread context onto the worker and logs anything thrown.
 * chainSubmit starts a task at once if its signature is idle and queues it otherwise. The running
 * task's chain.next() starts the next queued task, or marks the signature idle when the queue is
 * empty. A task that throws has its backups failed and its chain released.
 */
package org.fenlario.core.thread;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

import org.fenlario.core.aspect.AsyncBackupAspect;

/**
 * Runs chain tasks in one queue per sync signature (one per VM uuid, one per host uuid), and plain
 * work on a shared pool; both keep the submitting thread's context. A task that throws fails its
 * backups and lets the queue move on.
 */
public class ThreadFacade {
    /**
     * Daemon threads, so idle workers do not keep the JVM running.
     */
    private final ExecutorService pool = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r);
        t.setDaemon(true);
        return t;
    });
    /**
     * A key present means a task of that signature is running; its queue holds only the tasks
     * waiting behind it. Every access is guarded by synchronized(queues).
     */
    private final Map<String, Queue<Runnable>> queues = new HashMap<>();

    public void submit(Runnable work) {
        String context = ThreadContext.get();
        pool.execute(() -> {
            ThreadContext.set(context);
            try {
                work.run();
            } catch (Throwable t) {
                ThreadContext.log("task failed: " + t);
            }
        });
    }

    public void chainSubmit(ChainTask task) {
        String signature = task.getSyncSignature();
        String context = ThreadContext.get();
        Runnable start = () -> {
            // Makes next() take effect once per task, so a task that calls next() and then throws
            // does not start two successors.
            AtomicBoolean done = new AtomicBoolean();
            SyncTaskChain chain = () -> {
                if (done.compareAndSet(false, true)) {
                    startNext(signature);
                }
            };
            submit(() -> {
                ThreadContext.set(context);
                try {
                    task.run(chain);
                } catch (Throwable t) {
                    // A throw during run fails the task's backups and then releases the queue, so
                    // the tasks queued behind it still run.
                    AsyncBackupAspect.aspectOf().failBackups(task.getBackups(), t);
                    chain.next();
                }
            });
        };
        synchronized (queues) {
            Queue<Runnable> queue = queues.get(signature);
            // Example: two tasks for one VM uuid. The first finds no queue, creates an empty one
            // and starts. The second is added to that queue and starts only when the first task
            // calls next().
            if (queue != null) {
                queue.add(start);
                return;
            }
            queues.put(signature, new ArrayDeque<>());
        }
        // Started outside the lock; start only submits the task to the pool.
        start.run();
    }

    private void startNext(String signature) {
        Runnable next;
        synchronized (queues) {
            Queue<Runnable> queue = queues.get(signature);
            next = queue.poll();
            if (next == null) {
                // An empty queue is removed, so the next chainSubmit for this signature starts
                // right away.
                queues.remove(signature);
                return;
            }
        }
        // Runs outside the lock, like the first start.
        next.run();
    }
}
