/*
 * AspectJ around-closure that proceeds into VmInstanceBase.handle_aroundBody144 for an
 * APIGetVmDeviceAddressMsg.
 */
package org.fenlario.compute.vm;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.vm.APIGetVmDeviceAddressMsg;

public class VmInstanceBase$AjcClosure145
  extends AroundClosure
{
  public VmInstanceBase$AjcClosure145(Object[] args)
  {
    super(args);
  }
  
  public Object run(Object[] args)
  {
    // Casts captured state slots 0 to 2 to the instance, message and join point; the null return
    // reflects a void body.
    Object[] state = this.state;
    VmInstanceBase.handle_aroundBody144((VmInstanceBase)state[0], (APIGetVmDeviceAddressMsg)state[1], (JoinPoint)state[2]);
    return null;
  }
}
