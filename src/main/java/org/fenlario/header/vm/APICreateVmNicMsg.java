package org.fenlario.header.vm;

import org.fenlario.header.message.APICreateMessage;

public class APICreateVmNicMsg extends APICreateMessage {
}
