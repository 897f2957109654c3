/*
 * Holds one dealer activity: its id, name, start time and end time.
 * EnterpriseService.getEnterpriseActivity fills it from JSON, and DbHelper caches it with both
 * dates stored as epoch milliseconds and nulls kept as SQL NULL.
 */
package ralnono.gczx.model;

import java.io.Serializable;
import java.util.Date;

/**
 * 经销商活动
 */
public class ActivityInfo implements Serializable {
	private static final long serialVersionUID = 1L;
	private int activityId;
	private String activityName;
	private Date startTime;
	private Date endTime;

	public int getActivityId() {
		return activityId;
	}

	public void setActivityId(int activityId) {
		this.activityId = activityId;
	}

	public String getActivityName() {
		return activityName;
	}

	public void setActivityName(String activityName) {
		this.activityName = activityName;
	}

	public Date getStartTime() {
		return startTime;
	}

	public void setStartTime(Date startTime) {
		this.startTime = startTime;
	}

	public Date getEndTime() {
		return endTime;
	}

	public void setEndTime(Date endTime) {
		this.endTime = endTime;
	}
}
