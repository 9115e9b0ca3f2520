package com.welvodex.android.cdac.service;

import java.util.Comparator;

/**
 * One unit of work of a {@link ThreadedJobService}, identified by the service's start id. When
 * {@link #execute()} returns, the manager is told that the job finished.
 */
public abstract class ServiceJob implements Runnable {

    /** Orders jobs by their start id, the order in which the service received them. */
    public static final Comparator<ServiceJob> ServiceJobComparator = new Comparator<ServiceJob>() {
        @Override
        public int compare(final ServiceJob lhs, final ServiceJob rhs) {
            return Integer.compare(lhs.getJobId(), rhs.getJobId());
        }
    };

    public interface ServiceJobManager {
        void onJobFinished(ServiceJob job);
    }

    private final int mJobId;
    private final ServiceJobManager mManager;

    protected ServiceJob(final int jobId, final ServiceJobManager manager) {
        mJobId = jobId;
        mManager = manager;
    }

    public int getJobId() {
        return mJobId;
    }

    @Override
    public final void run() {
        try {
            execute();
        } finally {
            mManager.onJobFinished(this);
        }
    }

    protected abstract void execute();
}
