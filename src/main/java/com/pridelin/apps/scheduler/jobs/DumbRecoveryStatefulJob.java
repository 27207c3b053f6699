package com.pridelin.apps.scheduler.jobs;

import org.quartz.StatefulJob;

/**
 * Stateful variant of <code>{@link DumbRecoveryJob}</code>, marked with the
 * <code>{@link org.quartz.StatefulJob}</code> interface.
 */
public class DumbRecoveryStatefulJob extends DumbRecoveryJob implements StatefulJob
{

    /**
     * <p>
     * Empty constructor for job initilization
     * </p>
     */
    public DumbRecoveryStatefulJob()
    {
    }

}
