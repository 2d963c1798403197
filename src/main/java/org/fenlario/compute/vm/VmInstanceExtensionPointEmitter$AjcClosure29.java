package org.fenlario.compute.vm;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.core.WhileCompletion;
import org.fenlario.header.vm.VmAttachVolumeExtensionPoint;
import org.fenlario.header.vm.VmInstanceInventory;
import org.fenlario.header.volume.VolumeInventory;

public class VmInstanceExtensionPointEmitter$AjcClosure29 extends AroundClosure
{
	public Object run(Object[] args)
	{
		Object[] closureState = this.state;
		// Reads six slots, from the target through the join point. Any other order in the state
		// array makes these casts throw.
		VmInstanceExtensionPointEmitter.lambda$22_aroundBody28((VmInstanceExtensionPointEmitter)closureState[0], (VmInstanceInventory)closureState[1], (VolumeInventory)closureState[2], (VmAttachVolumeExtensionPoint)closureState[3], (WhileCompletion)closureState[4], (JoinPoint)closureState[5]);

		// Any result of the body is discarded, so run always yields null.
		return null;
	}

	public VmInstanceExtensionPointEmitter$AjcClosure29(Object[] args)
	{
		super(args);
	}
}
