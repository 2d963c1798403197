/*
 * Runs an asynchronous body over a list, one item at a time. run stores the final completion and
 * calls next, which takes one item and hands the body a fresh WhileCompletion. Calling done() on
 * it starts the next item. allDone(), or running out of items, calls finish, which fires the
 * completion once. Errors passed to addError are collected in one list that getErrors returns, and
 * each must be called before run.
 */
package org.fenlario.core;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.function.BiConsumer;

import org.fenlario.header.core.NoErrorCompletion;
import org.fenlario.header.core.WhileCompletion;
import org.fenlario.header.errorcode.ErrorCode;

/**
 * Runs a lambda for each item, one after another; the next item starts when the lambda calls
 * done(), allDone() ends the loop. The errors that items added are kept for the final completion.
 */
public class While<T> {
    private final Iterator<T> items;
    private final List<ErrorCode> errors = new ArrayList<>();
    private BiConsumer<T, WhileCompletion> body;
    private NoErrorCompletion completion;
    private boolean finished;

    public While(Collection<T> items) {
        // Iterates over a copy, so changes made to the caller's collection after construction do
        // not affect the loop.
        this.items = new ArrayList<>(items).iterator();
    }

    public While<T> each(BiConsumer<T, WhileCompletion> body) {
        this.body = body;
        return this;
    }

    public List<ErrorCode> getErrors() {
        return errors;
    }

    public void run(NoErrorCompletion completion) {
        this.completion = completion;
        next();
    }

    /**
     * When the body calls done() on the same thread, next runs inside body.accept, so synchronous
     * bodies nest one call deeper per item; the lock is reentrant, so this does not deadlock.
     */
    private synchronized void next() {
        if (finished) {
            return;
        }
        // For an empty collection the completion fires at once, without calling the body.
        if (!items.hasNext()) {
            finish();
            return;
        }
        T item = items.next();
        body.accept(item, new WhileCompletion() {
            // Per item: a second done() for the same item is ignored, so one item cannot start two
            // successors.
            private boolean called;

            public void done() {
                if (!called) {
                    called = true;
                    next();
                }
            }

            public void allDone() {
                // Marks the item as answered, so a later done() on it does not resume the loop
                // after it has ended.
                called = true;
                finish();
            }

            public void addError(ErrorCode error) {
                errors.add(error);
            }
        });
    }

    private synchronized void finish() {
        // Guards against a second completion when allDone() and running out of items both reach
        // finish.
        if (!finished) {
            finished = true;
            completion.done();
        }
    }
}
