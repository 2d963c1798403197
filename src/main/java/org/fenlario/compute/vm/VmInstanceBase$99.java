/*
 * Flow-done handler that puts the VM's current inventory on an APIDeleteVmConsolePasswordEvent and
 * publishes it on the instance's bus. handle first applies thread-context advice, then passes a
 * VmInstanceBase$99$AjcClosure1 to AsyncBackupAspect, which runs handle_aroundBody0 through that
 * closure. The nested VmInstanceBase$99$1 reaches the same instance through getVmInstance.
 */
package org.fenlario.compute.vm;

import java.util.Map;

import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.core.aspect.SetThreadContextAspect;
import org.fenlario.header.HasThreadContextAspect;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.workflow.FlowDoneHandler;
import org.fenlario.header.vm.APIDeleteVmConsolePasswordEvent;

class VmInstanceBase$99
  extends FlowDoneHandler
{
  final VmInstanceBase vmInstance;
  private final APIDeleteVmConsolePasswordEvent evt;

  VmInstanceBase$99(VmInstanceBase vmInstance, AsyncBackup backup, AsyncBackup[] backups, APIDeleteVmConsolePasswordEvent evt)
  {
    super(backup, backups);
    this.vmInstance = vmInstance;
    this.evt = evt;
    // Runs after the fields are assigned, so HasThreadContextAspect receives a fully built
    // handler.
    HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
  }

  // Lets handlers nested in this one reach the owning VM instance.
  static VmInstanceBase getVmInstance(VmInstanceBase$99 handler)
  {
    return handler.vmInstance;
  }
  
  public void handle(Map data)
  {
    // Woven advice: set the thread context, then run the body through the async backup aspect.
    SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$15$826dd2c0(this);
    AsyncBackupAspect aspect = AsyncBackupAspect.aspectOf();
    // Slot 0 holds this handler and slot 1 the flow's data map; the closure reads them back in
    // that order.
    Object[] args = new Object[2];
    args[0] = this;
    args[1] = data;
    aspect.ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$16$e2d8978a(this, new VmInstanceBase$99$AjcClosure1(args));
  }
  
  static final void handle_aroundBody0(VmInstanceBase$99 self, Map data)
  {
    // The inventory is set before publishing, so subscribers get the VM's state as it is at
    // publish time.
    self.evt.setInventory(self.vmInstance.getSelfInventory());
    self.vmInstance.bus.publish(self.evt);
  }
}
