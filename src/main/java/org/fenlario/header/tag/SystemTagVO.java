/*
 * JPA entity that pairs a tag string with a resource UUID.
 */
package org.fenlario.header.tag;

import javax.persistence.Entity;
import javax.persistence.Id;

@Entity
public class SystemTagVO {
    @Id
    public String uuid;
    public String resourceUuid;
    public String tag;
}
