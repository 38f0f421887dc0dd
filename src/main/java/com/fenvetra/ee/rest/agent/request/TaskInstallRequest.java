/*
 * Request that uploads a task zip file, set to the control-channel task url when built from a
 * machine id. The file is added as a file argument under the task-file name, and the task name as
 * a simple argument. Both getters read these arguments back by name. The constructor that takes an
 * HTTP execution request leaves the url to the parent.
 */
package com.fenvetra.ee.rest.agent.request;

import com.fenvetra.ee.rest.DownloadableFile;
import com.fenvetra.ee.rest.RequestReadException;
import com.fenvetra.ee.util.httpclient.HttpExecutionRequest;
import com.fenvetra.ee.util.logging.ILogger;

@Deprecated
public class TaskInstallRequest extends AAgentRequest {
    private static final String UPLOAD_TASK_URL = "/systemagent/controlchannel/task";
    private static final String TASK_NAME = "task-name";
    private static final String TASK_FILE = "task-file";

    public TaskInstallRequest(long machineId, ILogger logger) {
        super(machineId, logger);
        this.url = UPLOAD_TASK_URL;
    }

    public TaskInstallRequest(HttpExecutionRequest request, ILogger logger) throws RequestReadException {
        super(request, logger);
    }

    /**
     * The zip file's name is passed as the argument value, with null as the third argument.
     */
    public void setFileToUpload(DownloadableFile taskZipFile) {
        this.addFileArgument(TASK_FILE, taskZipFile.getName(), null, taskZipFile);
    }

    public String getTaskZipFileName() {
        return getValueForArgument(TASK_FILE);
    }

    public void setTaskName(String taskName) {
        this.addArgumentWithNoAttributes(TASK_NAME, taskName);
    }

    public String getTaskName() {
        return getValueForArgument(TASK_NAME);
    }
}
