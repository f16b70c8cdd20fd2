package com.lorbedor.app.entity;

/**
 * A picked image.
 */
public class ImageFile {
    public String path;
    public long size;
}
