package org.fenlario.compute.vm;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.core.WhileCompletion;
import org.fenlario.header.vm.VmDetachVolumeExtensionPoint;
import org.fenlario.header.vm.VmInstanceInventory;
import org.fenlario.header.volume.VolumeInventory;

public class VmInstanceExtensionPointEmitter$AjcClosure33 extends AroundClosure
{
	public Object run(Object[] args)
	{
		Object[] closureState = this.state;
		// Slot 3 must hold a VmDetachVolumeExtensionPoint. An attach extension point there throws
		// ClassCastException before the body runs.
		VmInstanceExtensionPointEmitter.lambda$27_aroundBody32((VmInstanceExtensionPointEmitter)closureState[0], (VmInstanceInventory)closureState[1], (VolumeInventory)closureState[2], (VmDetachVolumeExtensionPoint)closureState[3], (WhileCompletion)closureState[4], (JoinPoint)closureState[5]);

		return null;
	}

	public VmInstanceExtensionPointEmitter$AjcClosure33(Object[] args)
	{
		super(args);
	}
}
