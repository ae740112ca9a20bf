/*
 * Immutable pairing of a part name with a File. CertificatePresenterImpl sorts these by name,
 * matching "idcard" and "business" exactly.
 */
package com.syririo.linahu.aliuser.bean.other;

import java.io.File;

/**
 * A compressed image file with the name of the upload part it belongs to.
 */
public class ImageFile {

    private String name;
    private File file;

    public ImageFile(String name, File file) {
        this.name = name;
        this.file = file;
    }

    public String getName() {
        return name;
    }

    public File getFile() {
        return file;
    }
}
