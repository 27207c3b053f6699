/*
 * Quartz job that writes a recovery notice to standard error when the scheduler re-runs it in
 * recovery, then delegates to DumbDelayJob's execute.
 */
package com.pridelin.apps.scheduler.jobs;

import org.quartz.JobExecutionContext;
import org.quartz.JobExecutionException;

public class DumbRecoveryJob extends DumbDelayJob {

	public DumbRecoveryJob() {
	}

	public void execute(JobExecutionContext context)
		throws JobExecutionException {
		if (context.isRecovering())
			System.err.println("---" + context.getJobDetail().getFullName()
					   + "  -- RECOVERING --");

		super.execute(context);
	}
}
