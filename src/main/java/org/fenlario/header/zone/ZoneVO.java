/*
 * Persistent row for one zone, keyed by uuid, with its name.
 */
package org.fenlario.header.zone;

import javax.persistence.Entity;
import javax.persistence.Id;

@Entity
public class ZoneVO {
    @Id
    public String uuid;
    public String name;
}
