package com.fenvetra.ee.controller.api.dto.customdashboard;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * Custom dashboard widget bound by JAXB as element LOG_TAIL, the name CustomDashboardUIState's widget array maps to this class.
 */
@XmlRootElement(name="LOG_TAIL")
public class LogTailWidgetUIState extends ACustomDashboardWidgetUIState {

    private static final long serialVersionUID = 1L;

    private long nodeId;
    private String fileName;
    private String regex;

    public long getNodeId() {
        return nodeId;
    }

    public void setNodeId(long nodeId) {
        this.nodeId = nodeId;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getRegex() {
        return regex;
    }

    public void setRegex(String regex) {
        this.regex = regex;
    }

    @Override
    public String toString() {
        return "LogTailWidgetUIState{" + "nodeId=" + nodeId + ", " + "fileName=" + fileName + ", " + "regex=" + regex + "}";
    }
}
