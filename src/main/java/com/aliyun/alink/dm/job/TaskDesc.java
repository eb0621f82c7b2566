package com.aliyun.alink.dm.job;

/**
 * One device job as JobTask reports it back to the cloud: its id, its status (e.g. "IN_PROGRESS")
 * and its progress in percent. A null task id means there is nothing to report.
 */
public class TaskDesc {
    public String taskId;
    public String status;
    /**
     * An Integer, so a missing progress stays null rather than reading as 0.
     */
    public Integer progress;

    public String getTaskId() {
        return taskId;
    }

    public String getStatus() {
        return status;
    }

    public Integer getProgress() {
        return progress;
    }
}
