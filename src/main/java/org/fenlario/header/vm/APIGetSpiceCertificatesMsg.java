/*
 * API request with no fields of its own beyond those it inherits.
 */
package org.fenlario.header.vm;

import org.fenlario.header.message.APIMessage;

public class APIGetSpiceCertificatesMsg extends APIMessage {
}
