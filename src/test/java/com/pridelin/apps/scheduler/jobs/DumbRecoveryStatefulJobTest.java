/*
 * Runs DumbRecoveryStatefulJob once under an in-memory Quartz scheduler with a 300 ms delay. A
 * global job listener stores the run time and any failure in one-element arrays and counts down a
 * latch. The test waits on the latch, shuts the scheduler down, then checks that the job ended
 * without an exception and ran at least the delay.
 */
package com.pridelin.apps.scheduler.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Date;
import java.util.Properties;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.quartz.JobDetail;
import org.quartz.JobExecutionContext;
import org.quartz.JobExecutionException;
import org.quartz.Scheduler;
import org.quartz.SimpleTrigger;
import org.quartz.impl.StdSchedulerFactory;
import org.quartz.listeners.JobListenerSupport;

public class DumbRecoveryStatefulJobTest {

	@Test
	public void runsUnderASchedulerAndWaitsItsDelay() throws Exception {
		// One worker thread and a RAM job store keep the scheduler local; skipUpdateCheck turns
		// off its update check.
		Properties props = new Properties();
		props.setProperty("org.quartz.scheduler.instanceName", "TestScheduler");
		props.setProperty("org.quartz.threadPool.class", "org.quartz.simpl.SimpleThreadPool");
		props.setProperty("org.quartz.threadPool.threadCount", "1");
		props.setProperty("org.quartz.jobStore.class", "org.quartz.simpl.RAMJobStore");
		props.setProperty("org.quartz.scheduler.skipUpdateCheck", "true");
		Scheduler scheduler = new StdSchedulerFactory(props).getScheduler();
		final CountDownLatch done = new CountDownLatch(1);
		final long[] runTime = new long[1];
		final JobExecutionException[] failure = new JobExecutionException[1];
		scheduler.addGlobalJobListener(new JobListenerSupport() {
			public String getName() {
				return "timer";
			}

			public void jobWasExecuted(JobExecutionContext context, JobExecutionException ex) {
				runTime[0] = context.getJobRunTime();
				failure[0] = ex;
				done.countDown();
			}
		});
		JobDetail job = new JobDetail("job", "test", DumbRecoveryStatefulJob.class);
		job.getJobDataMap().put(DumbDelayJob.DELAY_TIME, "300");
		scheduler.scheduleJob(job, new SimpleTrigger("once", "test", new Date()));
		scheduler.start();
		try {
			// Waits at most 10 seconds; shutdown(true) in finally waits for the job and stops the
			// scheduler even when the wait fails.
			assertTrue(done.await(10, TimeUnit.SECONDS));
		} finally {
			scheduler.shutdown(true);
		}
		assertEquals(null, failure[0]);
		assertTrue("ran " + runTime[0] + " ms", runTime[0] >= 300);
	}
}
