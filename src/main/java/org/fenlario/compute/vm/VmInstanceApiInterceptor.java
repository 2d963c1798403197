package org.fenlario.compute.vm;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.reflect.Factory;
import org.fenlario.core.Platform;
import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.core.cloudbus.CloudBus;
import org.fenlario.core.db.DatabaseFacade;
import org.fenlario.header.errorcode.ErrorCode;
import org.fenlario.header.message.APIMessage;
import org.fenlario.header.vm.*;

/**
 * Checks API messages before their handlers run; a message that fails a check gets an error answer
 * and is not handled.
 */
public class VmInstanceApiInterceptor {
    final CloudBus bus = Platform.getComponent(CloudBus.class);
    final DatabaseFacade dbf = Platform.getComponent(DatabaseFacade.class);

    private final Set<String> passed = ConcurrentHashMap.newKeySet();

    /** Runs the checks of the message; false when one failed, which answered it with the error. */
    public boolean intercept(APIMessage msg) {
        if (msg instanceof APIChangeVmNicStateMsg) {
            validate((APIChangeVmNicStateMsg) msg);
        } else if (msg instanceof APIDetachL3NetworkFromVmMsg) {
            validate((APIDetachL3NetworkFromVmMsg) msg);
        } else {
            return true;
        }
        return passed.remove(msg.getId());
    }

    private Object around(AroundClosure closure) {
        return AsyncBackupAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$16$e2d8978a(this, closure);
    }



    // ---- NICs and networks ----
    private void validate(APIChangeVmNicStateMsg msg) {
        around(new VmInstanceApiInterceptor$AjcClosure1(new Object[]{this, msg}));
    }

    static final void validate_aroundBody0(VmInstanceApiInterceptor self, APIChangeVmNicStateMsg msg) {
        if (!"enable".equals(msg.getState()) && !"disable".equals(msg.getState())) {
            self.bus.replyErrorByMessageType(msg, new ErrorCode("VM.NIC_INVALID", "NIC state " + msg.getState() + " is neither enable nor disable"));
        } else {
            msg.setVmInstanceUuid(self.vmOfNic(msg, msg.getVmNicUuid()));
        }
    }

    private void validate(APIDetachL3NetworkFromVmMsg msg) {
        around(new VmInstanceApiInterceptor$AjcClosure3(new Object[]{this, msg}));
    }

    static final void validate_aroundBody2(VmInstanceApiInterceptor self, APIDetachL3NetworkFromVmMsg msg) {
        msg.setVmInstanceUuid(self.vmOfNic(msg, msg.getVmNicUuid()));
    }

    /** The VM of the NIC, and the message passes; a NIC that is unknown or on no VM fails it. */
    private String vmOfNic(APIMessage msg, String nicUuid) {
        VmNicVO nic = dbf.findByUuid(nicUuid, VmNicVO.class);
        if (nic == null || nic.vmInstanceUuid == null) {
            bus.replyErrorByMessageType(msg, new ErrorCode("VM.NIC_INVALID", "NIC " + nicUuid + (nic == null ? " not found" : " is on no VM")));
            return null;
        }
        passed.add(msg.getId());
        return nic.vmInstanceUuid;
    }
}
