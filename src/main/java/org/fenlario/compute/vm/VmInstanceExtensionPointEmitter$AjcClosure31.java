package org.fenlario.compute.vm;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.core.WhileCompletion;
import org.fenlario.header.vm.VmAttachVolumeExtensionPoint;
import org.fenlario.header.vm.VmInstanceInventory;
import org.fenlario.header.volume.VolumeInventory;

public class VmInstanceExtensionPointEmitter$AjcClosure31 extends AroundClosure
{
	public Object run(Object[] args)
	{
		Object[] closureState = this.state;
		// Same six-slot layout as closure 29, but this calls the lambda$26 body. Swapping the two
		// closures would run the wrong body without any cast failing.
		VmInstanceExtensionPointEmitter.lambda$26_aroundBody30((VmInstanceExtensionPointEmitter)closureState[0], (VmInstanceInventory)closureState[1], (VolumeInventory)closureState[2], (VmAttachVolumeExtensionPoint)closureState[3], (WhileCompletion)closureState[4], (JoinPoint)closureState[5]);

		return null;
	}

	public VmInstanceExtensionPointEmitter$AjcClosure31(Object[] args)
	{
		super(args);
	}
}
