package org.fenlario.compute.vm;



import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.reflect.Factory;
import org.fenlario.core.Platform;
import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.core.cloudbus.CloudBus;
import org.fenlario.core.db.DatabaseFacade;
import org.fenlario.header.message.APIMessage;
import org.fenlario.header.vm.*;

/**
 * Checks API messages before their handlers run; a message that fails a check gets an error answer
 * and is not handled.
 */
public class VmInstanceApiInterceptor {
    final CloudBus bus = Platform.getComponent(CloudBus.class);
    final DatabaseFacade dbf = Platform.getComponent(DatabaseFacade.class);

    public boolean intercept(APIMessage msg) {
        return true;
    }

    private Object around(AroundClosure closure) {
        return AsyncBackupAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$16$e2d8978a(this, closure);
    }



    // ---- 6 N NICs and networks (issue 6) ----
    private void validate(APIChangeVmNicStateMsg msg) {
        around(new VmInstanceApiInterceptor$AjcClosure1(new Object[]{this, msg}));
    }

    static final void validate_aroundBody0(VmInstanceApiInterceptor self, APIChangeVmNicStateMsg msg) {
        throw new UnsupportedOperationException();
    }

    private void validate(APIDetachL3NetworkFromVmMsg msg) {
        around(new VmInstanceApiInterceptor$AjcClosure3(new Object[]{this, msg}));
    }

    static final void validate_aroundBody2(VmInstanceApiInterceptor self, APIDetachL3NetworkFromVmMsg msg) {
        throw new UnsupportedOperationException();
    }
}
