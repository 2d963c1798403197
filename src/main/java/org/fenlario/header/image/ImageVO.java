/*
 * JPA entity for one image keyed by uuid, with mediaType written as the enum name, a long size and
 * a backup storage UUID.
 */
package org.fenlario.header.image;

import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;

@Entity
public class ImageVO {
    @Id
    public String uuid;
    public String name;
    @Enumerated(EnumType.STRING)
    public ImageConstant.ImageMediaType mediaType;
    public long size;
    public String backupStorageUuid;
}
