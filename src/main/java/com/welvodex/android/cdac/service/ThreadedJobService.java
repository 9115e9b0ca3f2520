/*
 * Runs each start request as a job on a thread pool and stops the service once jobs finish.
 * onStartCommand builds a job through the subclass's createServiceJob and posts it to a Handler,
 * and the Handler hands it to the pool. Each finished job reports back through onJobFinished,
 * which posts again to the same Handler. Because every access to mJobsReady happens in the Handler
 * callback, the map is only updated on the Handler's thread.
 */
package com.welvodex.android.cdac.service;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;

import com.welvodex.android.cdac.utils.DLog;

import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentSkipListMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * A service that maintains a threadpool and handles multiple jobs concurrently
 */
public abstract class ThreadedJobService extends Service implements ServiceJob.ServiceJobManager {
    public static final String TAG = "ThreadedJobService";

    private static final int KEEP_ALIVE_TIME = 1;
    private static final TimeUnit KEEP_ALIVE_TIME_UNIT = TimeUnit.SECONDS;

    private final int CORE_POOL_SIZE;

    private final int MAX_CORE_POOL_SIZE;

    private ThreadPoolExecutor mGeneralThreadPool;
    private BlockingQueue<Runnable> mGeneralWorkQueue;
    private Handler mHandler;

    Handler.Callback mHandlerCallback = new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {
            ServiceJob job = (ServiceJob) msg.obj;
            boolean consumed = false;
            // Returning false for any other message code lets the Handler's own handleMessage run.
            switch (msg.what) {
            case START_JOB:
                consumed = true;
                // A job is recorded as unfinished before it runs, so it blocks the stopSelf calls
                // below until its JOB_FINISHED message arrives.
                mJobsReady.put(job, false);
                mGeneralThreadPool.execute(job);
                break;
            case JOB_FINISHED:
                consumed = true;
                mJobsReady.put(job, true);
                ServiceJob job2Stop = null;
                // Walks jobs in the comparator's order and calls stopSelf for each leading
                // finished job, halting at the first one still running. stopSelf(int) stops the
                // service only when the id matches the latest start id.
                for (Map.Entry<ServiceJob, Boolean> entry : mJobsReady.entrySet()) {
                    if (entry.getValue() == true) {
                        stopSelf(entry.getKey().getJobId());
                    } else {
                        job2Stop = entry.getKey();
                        //We're done iterating we encountered a non-finished job.
                        break;
                    }
                }                
                
                // Drops every entry ordered before the first unfinished job, since those have
                // already had stopSelf called.
                if(job2Stop != null) {
                    for(ServiceJob jobToCheck : mJobsReady.keySet()) {
                        if(job2Stop == jobToCheck) break;
                        mJobsReady.remove(jobToCheck);
                    }
                }
                
                break;
            }
            return consumed;
        }
    };

    private static final int START_JOB = 1;
    private static final int JOB_FINISHED = 2;

    /**
     * Maps each job to whether it has finished, sorted by ServiceJobComparator so the loop above
     * sees jobs in a fixed order.
     */
    private ConcurrentSkipListMap<ServiceJob, Boolean> mJobsReady = new ConcurrentSkipListMap<ServiceJob, Boolean>(
            ServiceJob.ServiceJobComparator);

    public ThreadedJobService() {
        // With 4 processors this gives a core size of 4 and a maximum of 6.
        this(Runtime.getRuntime().availableProcessors(), Runtime.getRuntime().availableProcessors() + 2);
        DLog.d(TAG, getClass().getSimpleName() + ".constructor() cores:" + Runtime.getRuntime().availableProcessors());        
    }
    
    public ThreadedJobService(int cores) {
        this(cores, cores);       
    }
    
    public ThreadedJobService(int coreSize, int maxSize) {
    	CORE_POOL_SIZE = coreSize;
    	MAX_CORE_POOL_SIZE = maxSize;
    }

    @Override
    public void onCreate() {
        DLog.i(TAG, getClass().getSimpleName() + ".onCreate() starting service");        
        mGeneralWorkQueue = new LinkedBlockingQueue<Runnable>();
        mGeneralThreadPool = new ThreadPoolExecutor(CORE_POOL_SIZE, MAX_CORE_POOL_SIZE, KEEP_ALIVE_TIME,
                KEEP_ALIVE_TIME_UNIT, mGeneralWorkQueue);
        // Built in onCreate, so the Handler uses the looper of the thread running onCreate.
        mHandler = new Handler(mHandlerCallback);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        DLog.i(TAG, getClass().getSimpleName() + ".onStartCommand() startId:" + startId + " intent:" + intent);
        ServiceJob job = createServiceJob(intent, startId);
        mHandler.obtainMessage(START_JOB, job).sendToTarget();
        // Asks the system to redeliver the same intent if the process is killed before the job
        // stops the service.
        return START_REDELIVER_INTENT;
    }
    
    @Override
    public void onDestroy() {
    	DLog.i(TAG, getClass().getSimpleName() + ".onDestroy() shutting down service");        
    	cancelAllJobs();
    }
    
    private void cancelAllJobs(){
    	// Interrupts running jobs and returns the queued ones, which are only logged here and
    	// never run.
    	List<Runnable> leftOvers = mGeneralThreadPool.shutdownNow();
    	DLog.d(TAG, getClass().getSimpleName() + ".cancelAll() leftOvers:" + leftOvers);        
    	
    }
    
    @Override
    public void onJobFinished(ServiceJob job) {
        DLog.i(TAG, getClass().getSimpleName() + ".onJobFinished() startId:" + job.getJobId() );
        mHandler.obtainMessage(JOB_FINISHED, job).sendToTarget();   
       
    }

    /**
     * Subclasses turn an intent and its start id into the job that runs on the pool.
     */
    protected abstract ServiceJob createServiceJob(Intent intent, int startId);

}
