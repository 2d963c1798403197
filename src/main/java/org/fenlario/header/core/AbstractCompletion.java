package org.fenlario.header.core;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Keeps the async backups a completion or handler carries, so that AsyncBackupAspect can fail them.
 */
public abstract class AbstractCompletion implements AsyncBackup {
    private final List<AsyncBackup> backups = new ArrayList<>();

    protected AbstractCompletion(AsyncBackup one, AsyncBackup... others) {
        if (one != null) {
            backups.add(one);
        }
        if (others != null) {
            backups.addAll(Arrays.asList(others));
        }
    }

    public List<AsyncBackup> getBackups() {
        return backups;
    }
}
