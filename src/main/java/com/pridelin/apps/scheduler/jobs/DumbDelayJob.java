package com.pridelin.apps.scheduler.jobs;

import java.util.Date;

import org.quartz.Job;
import org.quartz.JobDataMap;
import org.quartz.JobExecutionContext;
import org.quartz.JobExecutionException;

/**
 * A job that only waits: its delay, in milliseconds, is taken from the job's data map under
 * DELAY_TIME (a number or its string form, as JobDetailViewHelper keeps parameters); without one it
 * waits DEFAULT_DELAY.
 */
public class DumbDelayJob implements Job {

	public static final String DELAY_TIME = "delay time";

	public static final long DEFAULT_DELAY = 1000L;

	public DumbDelayJob() {
	}

	public void execute(JobExecutionContext context)
		throws JobExecutionException {
		// The merged map lets a trigger's entry override the job's own.
		JobDataMap map = context.getMergedJobDataMap();
		// A non-numeric text throws NumberFormatException, not JobExecutionException. A negative
		// number makes Thread.sleep throw IllegalArgumentException.
		long delay = map.containsKey(DELAY_TIME)
				? Long.parseLong(String.valueOf(map.get(DELAY_TIME)).trim())
				: DEFAULT_DELAY;
		String jobName = context.getJobDetail().getFullName();
		System.err.println("---" + jobName + " executing at " + new Date()
				+ ", waiting " + delay + " ms");
		try {
			Thread.sleep(delay);
		} catch (InterruptedException e) {
			// After an interruption the "completed" line is never printed.
			throw new JobExecutionException(e);
		}
		System.err.println("---" + jobName + " completed at " + new Date());
	}
}
