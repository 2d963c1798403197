/*
 * Runs every registered VM extension point around migration and volume attach or detach, reporting
 * the outcome through the caller's completion callback. Migration goes through three stages.
 * preMigrateVm lets any extension refuse by throwing. migrateVm then runs the caller's move. After
 * that, postMigrateVm notifies every extension of success, or each extension's failedToMigrateVm
 * hears of the failure. Each private step sends its body through AsyncBackupAspect's around advice
 * as a closure carrying this and the arguments. The static ..._aroundBodyN method of the same name
 * holds that step's real logic. Volume hooks loop over extensions with While and pass the first
 * recorded error on to the caller.
 */
package org.fenlario.compute.vm;



import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.reflect.Factory;
import org.fenlario.core.Platform;
import org.fenlario.core.While;
import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.header.core.Completion;
import org.fenlario.header.core.NoErrorCompletion;
import org.fenlario.header.core.WhileCompletion;
import org.fenlario.header.errorcode.ErrorCode;
import org.fenlario.header.vm.*;
import org.fenlario.header.volume.VolumeInventory;

/**
 * Calls every registered extension of a VM extension point in turn.
 */
public class VmInstanceExtensionPointEmitter {
    /**
     * Builds the join point passed to the advice: no static part, this as both this and target,
     * and the call's arguments in order.
     */
    private JoinPoint makeJP(Object... args) {
        return Factory.makeJP(null, this, this, args);
    }

    /**
     * Every wrapped step calls this helper, so a body runs only when AsyncBackupAspect's advice
     * proceeds with the closure.
     */
    private Object around(AroundClosure closure) {
        return AsyncBackupAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$16$e2d8978a(this, closure);
    }

    // ---- migration ----
    private void preMigrateVm(VmInstanceInventory vmInstance, String dstHostUuid, Completion completion) {
        around(new VmInstanceExtensionPointEmitter$AjcClosure3(new Object[]{this, vmInstance, dstHostUuid, completion, makeJP(vmInstance, dstHostUuid, completion)}));
    }

    /**
     * The three-argument overload always runs with dryRun false, so postMigrateVm and other
     * callers without a dry-run flag get a real pre-migration check.
     */
    static final void preMigrateVm_aroundBody2(VmInstanceExtensionPointEmitter self, VmInstanceInventory vmInstance, String dstHostUuid, Completion completion, JoinPoint jp) {
        self.preMigrateVm(vmInstance, dstHostUuid, false, completion);
    }

    private void preMigrateVm(VmInstanceInventory vmInstance, String dstHostUuid, Boolean dryRun, Completion completion) {
        around(new VmInstanceExtensionPointEmitter$AjcClosure5(new Object[]{this, vmInstance, dstHostUuid, dryRun, completion, makeJP(vmInstance, dstHostUuid, dryRun, completion)}));
    }

    /**
     * Extensions are asked in registry order, and the first one to throw a RuntimeException stops
     * the loop, so later extensions are never asked. With extensions A, B and C where B throws "no
     * room", C is skipped and the caller gets VM.MIGRATION_REFUSED with message "no room".
     */
    static final void preMigrateVm_aroundBody4(VmInstanceExtensionPointEmitter self, VmInstanceInventory vmInstance, String dstHostUuid, Boolean dryRun, Completion completion, JoinPoint jp) {
        try {
            for (VmInstanceMigrateExtensionPoint ext : Platform.getExtensions(VmInstanceMigrateExtensionPoint.class)) {
                ext.preMigrateVm(vmInstance, dstHostUuid, dryRun);
            }
        } catch (RuntimeException e) {
            completion.fail(new ErrorCode("VM.MIGRATION_REFUSED", e.getMessage()));
            return;
        }
        // success is called outside the try, so an exception from the caller's own success handler
        // is not reported as a refusal.
        completion.success();
    }

    private void postMigrateVm(VmInstanceInventory vmInstance, String srcHostUuid, Completion completion) {
        around(new VmInstanceExtensionPointEmitter$AjcClosure7(new Object[]{this, vmInstance, srcHostUuid, completion, makeJP(vmInstance, srcHostUuid, completion)}));
    }

    /**
     * Bridges a Completion to afterMigrateVm's NoErrorCompletion: the after-hooks cannot fail, so
     * the caller only ever hears success from this path.
     */
    static final void postMigrateVm_aroundBody6(VmInstanceExtensionPointEmitter self, VmInstanceInventory vmInstance, String srcHostUuid, Completion completion, JoinPoint jp) {
        self.afterMigrateVm(vmInstance, srcHostUuid, new NoErrorCompletion(completion) {
            public void done() {
                completion.success();
            }
        });
    }

    private void afterMigrateVm(VmInstanceInventory vmInstance, String srcHostUuid, NoErrorCompletion completion) {
        around(new VmInstanceExtensionPointEmitter$AjcClosure9(new Object[]{this, vmInstance, srcHostUuid, completion, makeJP(vmInstance, srcHostUuid, completion)}));
    }

    static final void afterMigrateVm_aroundBody8(VmInstanceExtensionPointEmitter self, VmInstanceInventory vmInstance, String srcHostUuid, NoErrorCompletion completion, JoinPoint jp) {
        // Every extension's afterMigrateVm runs synchronously before done fires.
        Platform.getExtensions(VmInstanceMigrateExtensionPoint.class).forEach(ext -> ext.afterMigrateVm(vmInstance, srcHostUuid));
        completion.done();
    }

    private void lambda$21(VmInstanceInventory vmInstance, String dstHostUuid, ErrorCode error, VmInstanceMigrateExtensionPoint ext, WhileCompletion whileCompletion) {
        around(new VmInstanceExtensionPointEmitter$AjcClosure27(new Object[]{this, vmInstance, dstHostUuid, error, ext, whileCompletion, makeJP(vmInstance, dstHostUuid, error, ext, whileCompletion)}));
    }

    /**
     * Runs once for each extension inside migrateVm's While loop. Calling done moves on to the
     * next extension, so every extension hears the same VM.MIGRATION_FAILED error in turn.
     */
    static final void lambda$21_aroundBody26(VmInstanceExtensionPointEmitter self, VmInstanceInventory vmInstance, String dstHostUuid, ErrorCode error, VmInstanceMigrateExtensionPoint ext, WhileCompletion whileCompletion, JoinPoint jp) {
        ext.failedToMigrateVm(vmInstance, dstHostUuid, error);
        whileCompletion.done();
    }

    /** Asks the extensions whether the host can take the VM, reserving nothing. */
    void checkMigrationTarget(VmInstanceInventory vm, String dstHostUuid, Completion completion) {
        // dryRun true asks the same preMigrateVm hooks, leaving it to each extension to check
        // without reserving. A refusal comes back as VM.MIGRATION_REFUSED, just as in a real
        // migration.
        preMigrateVm(vm, dstHostUuid, true, completion);
    }

    /** Runs move between the extensions' pre and post calls; when it throws, they hear of the failure. */
    void migrateVm(VmInstanceInventory vm, String dstHostUuid, Runnable move, Completion completion) {
        // Order is pre hooks, then move, then post hooks. If any pre hook refuses, fail below
        // passes that error straight on and move never runs.
        preMigrateVm(vm, dstHostUuid, new Completion(completion) {
            public void success() {
                try {
                    move.run();
                } catch (RuntimeException e) {
                    // The move's exception message becomes a VM.MIGRATION_FAILED error. The caller
                    // receives that same object once all extensions have been told.
                    ErrorCode error = new ErrorCode("VM.MIGRATION_FAILED", e.getMessage());
                    new While<>(Platform.getExtensions(VmInstanceMigrateExtensionPoint.class))
                            .each((ext, wc) -> lambda$21(vm, dstHostUuid, error, ext, wc))
                            .run(new NoErrorCompletion(completion) {
                                public void done() {
                                    completion.fail(error);
                                }
                            });
                    // Returning here keeps the failed path from falling through to postMigrateVm.
                    return;
                }
                // The source host passed on is whatever vm.hostUuid holds on the inventory given
                // to migrateVm.
                postMigrateVm(vm, vm.hostUuid, completion);
            }

            public void fail(ErrorCode error) {
                completion.fail(error);
            }
        });
    }

    // ---- volumes ----
    private void lambda$22(VmInstanceInventory vmInstance, VolumeInventory volume, VmAttachVolumeExtensionPoint ext, WhileCompletion whileCompletion) {
        around(new VmInstanceExtensionPointEmitter$AjcClosure29(new Object[]{this, vmInstance, volume, ext, whileCompletion, makeJP(vmInstance, volume, ext, whileCompletion)}));
    }

    /**
     * preAttachVolume returns an ErrorCode rather than throwing. A null result moves on with done;
     * a non-null one is recorded and the loop is closed with allDone instead of done.
     */
    static final void lambda$22_aroundBody28(VmInstanceExtensionPointEmitter self, VmInstanceInventory vmInstance, VolumeInventory volume, VmAttachVolumeExtensionPoint ext, WhileCompletion whileCompletion, JoinPoint jp) {
        ErrorCode error = ext.preAttachVolume(vmInstance, volume);
        if (error == null) {
            whileCompletion.done();
        } else {
            whileCompletion.addError(error);
            whileCompletion.allDone();
        }
    }

    private void lambda$26(VmInstanceInventory vmInstance, VolumeInventory volume, VmAttachVolumeExtensionPoint ext, WhileCompletion whileCompletion) {
        around(new VmInstanceExtensionPointEmitter$AjcClosure31(new Object[]{this, vmInstance, volume, ext, whileCompletion, makeJP(vmInstance, volume, ext, whileCompletion)}));
    }

    static final void lambda$26_aroundBody30(VmInstanceExtensionPointEmitter self, VmInstanceInventory vmInstance, VolumeInventory volume, VmAttachVolumeExtensionPoint ext, WhileCompletion whileCompletion, JoinPoint jp) {
        ext.afterAttachVolume(vmInstance, volume);
        whileCompletion.done();
    }

    private void lambda$27(VmInstanceInventory vmInstance, VolumeInventory volume, VmDetachVolumeExtensionPoint ext, WhileCompletion whileCompletion) {
        around(new VmInstanceExtensionPointEmitter$AjcClosure33(new Object[]{this, vmInstance, volume, ext, whileCompletion, makeJP(vmInstance, volume, ext, whileCompletion)}));
    }

    static final void lambda$27_aroundBody32(VmInstanceExtensionPointEmitter self, VmInstanceInventory vmInstance, VolumeInventory volume, VmDetachVolumeExtensionPoint ext, WhileCompletion whileCompletion, JoinPoint jp) {
        ext.afterDetachVolume(vmInstance, volume);
        whileCompletion.done();
    }

    void preAttachVolume(VmInstanceInventory vmInstance, VolumeInventory volume, Completion completion) {
        While<VmAttachVolumeExtensionPoint> loop = new While<>(Platform.getExtensions(VmAttachVolumeExtensionPoint.class));
        loop.each((ext, wc) -> lambda$22(vmInstance, volume, ext, wc)).run(new NoErrorCompletion(completion) {
            public void done() {
                // Only the first recorded error reaches the caller. An empty error list means
                // every extension accepted the attach.
                if (loop.getErrors().isEmpty()) {
                    completion.success();
                } else {
                    completion.fail(loop.getErrors().get(0));
                }
            }
        });
    }

    /**
     * The caller's NoErrorCompletion is handed straight to While, so it fires once every
     * extension's afterAttachVolume has run.
     */
    void afterAttachVolume(VmInstanceInventory vmInstance, VolumeInventory volume, NoErrorCompletion completion) {
        new While<>(Platform.getExtensions(VmAttachVolumeExtensionPoint.class))
                .each((ext, wc) -> lambda$26(vmInstance, volume, ext, wc)).run(completion);
    }

    /**
     * Same shape as afterAttachVolume, but over the detach extension point.
     */
    void afterDetachVolume(VmInstanceInventory vmInstance, VolumeInventory volume, NoErrorCompletion completion) {
        new While<>(Platform.getExtensions(VmDetachVolumeExtensionPoint.class))
                .each((ext, wc) -> lambda$27(vmInstance, volume, ext, wc)).run(completion);
    }
}
