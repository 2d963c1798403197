/*
 * Completion callback that reports the result of setting a VM's boot volume by publishing an
 * APISetVmBootVolumeEvent on the owning instance's bus. It then advances the sync task chain. On
 * success the event carries the VM's inventory; on failure it carries the error code.
 */
package org.fenlario.compute.vm;

import org.fenlario.core.thread.SyncTaskChain;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.Completion;
import org.fenlario.header.errorcode.ErrorCode;
import org.fenlario.header.vm.APISetVmBootVolumeEvent;

class VmInstanceBase$99$1
  extends Completion
{
  final VmInstanceBase$99 handler;
  private final APISetVmBootVolumeEvent event;
  private final SyncTaskChain chain;

  VmInstanceBase$99$1(VmInstanceBase$99 handler, AsyncBackup backup, AsyncBackup[] backups, APISetVmBootVolumeEvent event, SyncTaskChain chain)
  {
    super(backup, backups);
    this.handler = handler;
    this.event = event;
    this.chain = chain;
  }
  
  public void success()
  {
    // Refresh before reading the inventory, so the event reflects the VM's state after the change.
    VmInstanceBase$99.getVmInstance(handler).refreshVO();
    event.setInventory(VmInstanceBase$99.getVmInstance(handler).getSelfInventory());
    VmInstanceBase$99.getVmInstance(handler).bus.publish(event);
    // Called on both paths after publishing, so the chain moves on whether the call succeeded or
    // failed.
    chain.next();
  }
  
  public void fail(ErrorCode errorCode)
  {
    event.setError(errorCode);
    VmInstanceBase$99.getVmInstance(handler).bus.publish(event);
    chain.next();
  }
}
