import com.pridelin.apps.scheduler.jobs.DumbDelayJob;
import com.pridelin.apps.scheduler.jobs.DumbRecoveryStatefulJob;

import java.util.Date;
import java.util.Properties;

import org.quartz.JobDetail;
import org.quartz.Scheduler;
import org.quartz.SimpleTrigger;
import org.quartz.impl.StdSchedulerFactory;

/**
 * Schedules DumbRecoveryStatefulJob three times, two seconds apart, on a RAM job store; each run
 * waits the delay given in its data map and says so on the console.
 */
public class RecoveryJobExample {

	public static void main(String[] args) throws Exception {
		Properties props = new Properties();
		props.setProperty("org.quartz.scheduler.instanceName", "ExampleScheduler");
		props.setProperty("org.quartz.threadPool.class", "org.quartz.simpl.SimpleThreadPool");
		props.setProperty("org.quartz.threadPool.threadCount", "2");
		props.setProperty("org.quartz.jobStore.class", "org.quartz.simpl.RAMJobStore");
		props.setProperty("org.quartz.scheduler.skipUpdateCheck", "true");
		Scheduler scheduler = new StdSchedulerFactory(props).getScheduler();

		JobDetail job = new JobDetail("recoveryJob", "examples", DumbRecoveryStatefulJob.class);
		job.setRequestsRecovery(true);
		// Each run waits 1500 ms, which is under the 2000 ms repeat interval.
		job.getJobDataMap().put(DumbDelayJob.DELAY_TIME, "1500");
		// A repeat count of 2 gives three fires in all, at 0, 2000 and 4000 ms.
		SimpleTrigger trigger = new SimpleTrigger("everyTwoSeconds", "examples", new Date(), null, 2, 2000L);
		scheduler.scheduleJob(job, trigger);

		scheduler.start();
		// 7000 ms covers the last fire at 4000 ms plus its 1500 ms delay; shutdown(true) waits for
		// running jobs.
		Thread.sleep(7000L);
		scheduler.shutdown(true);
	}
}
