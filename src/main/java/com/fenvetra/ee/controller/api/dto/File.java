/*
 * A persistent record of a named file with upload tracking: a pending flag that starts true and
 * the time of the last successful upload. Equality and hashing read only the file name, so
 * instances with different ids or upload state are equal. copy duplicates id, version and every
 * field; deepCopy builds on copy and then zeroes id and version.
 */
package com.fenvetra.ee.controller.api.dto;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;

@UiCodeGen
@TSCodeGen(exclude = true)
public class File extends APersistentObject {

    private String fileName;
    /**
     * New instances start pending, and copy carries the current flag over instead of resetting it.
     */
    private boolean uploadPending = true;
    private long lastSuccessfulUploadTime;

    @Override
    public File copy() {
        File copy = new File();
        copy.setId(getId());
        copy.setVersion(getVersion());
        copy.setFileName(getFileName());
        copy.setLastSuccessfulUploadTime(getLastSuccessfulUploadTime());
        copy.setUploadPending(isUploadPending());
        return copy;
    }

    public boolean isUploadPending() {
        return uploadPending;
    }

    public void setUploadPending(boolean inProcess) {
        this.uploadPending = inProcess;
    }

    public long getLastSuccessfulUploadTime() {
        return lastSuccessfulUploadTime;
    }

    public void setLastSuccessfulUploadTime(long lastSuccessfulUpload) {
        this.lastSuccessfulUploadTime = lastSuccessfulUpload;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    @Override
    public boolean equals(Object obj) {

        if (obj == this) {
            return true;
        }
        if (obj instanceof File) {
            File fileObj = (File) obj;
            // Two null names count as equal, matching hashCode, which gives 0 for a null name.
            return getFileName() != null ? getFileName().equals(fileObj.getFileName())
                    : fileObj.getFileName() == null;
        }
        return false;
    }

    @Override
    public int hashCode() {
        return fileName != null ? fileName.hashCode() : 0;
    }

    @Override
    public String toString() {
        final String TAB = "    ";
        String retValue = "";
        retValue = "File ( " + super.toString() + TAB + "id = " + this.getId() + TAB + "fileName = " + this.fileName
                + TAB + " )";
        return retValue;
    }

    public File deepCopy() {
        final File deepCopy = copy();
        // Only the identity fields are reset; name, pending flag and upload time keep the source's
        // values.
        deepCopy.setId(0L);
        deepCopy.setVersion(0);
        return deepCopy;
    }
}
