package com.fenvetra.ee.rest;

import java.io.File;

/**
 * A file that travels with a REST request (a task's install file).
 */
public class DownloadableFile extends File {

    private static final long serialVersionUID = 1L;

    public DownloadableFile(String pathname) {
        super(pathname);
    }
}
