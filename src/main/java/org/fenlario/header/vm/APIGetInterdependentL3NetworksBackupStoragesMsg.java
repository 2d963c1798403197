package org.fenlario.header.vm;

import org.fenlario.header.message.APIMessage;

public class APIGetInterdependentL3NetworksBackupStoragesMsg extends APIMessage {
}
