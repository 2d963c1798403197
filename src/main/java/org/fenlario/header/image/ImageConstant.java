/*
 * Holds the image media type enum; ImageVO stores its values by name.
 */
package org.fenlario.header.image;

public interface ImageConstant {
    enum ImageMediaType {
        RootVolumeTemplate, ISO, DataVolumeTemplate
    }
}
