/*
 * Samples JVM heap usage on a single-threaded scheduled executor, so samples never run
 * concurrently. collectOnce takes one sample, and startCollecting takes them repeatedly. Each run
 * is handed to a MemoryCollectionTask that holds this collector and the sample timestamp.
 * buildMetric turns the current Runtime totals into a MemoryMetricMessage carrying a timestamp and
 * the used memory in kilobytes. Scheduling calls are synchronized on the collector, and a rejected
 * submission is logged as a warning instead of thrown.
 */
package app.memory.metrics;

import timing.SampleTimestamp;

import com.google.protobuf.g0_2;

import app.performance.PerfLogger;

import proto.MemoryMetricMessage;

import numbers.NumberUtils;

import units.MemoryUnits;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class MemoryMetricCollector {
    public static final PerfLogger logger = PerfLogger.getInstance();
    public final ScheduledExecutorService executor;
    public final ConcurrentLinkedQueue samples;
    public final Runtime runtime;
    public ScheduledFuture scheduledTask = null;
    /**
     * Stays -1 until startCollecting records a period.
     */
    public long lastPeriodMillis = -1L;

    public MemoryMetricCollector() {
        ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
        Runtime runtime = Runtime.getRuntime();
        this.executor = executor;
        this.samples = new ConcurrentLinkedQueue();
        this.runtime = runtime;
    }

    public final void collectOnce(final SampleTimestamp sampleTime) {
        synchronized (this) {
            try {
                executor.schedule(new MemoryCollectionTask(
                        MemoryMetricCollector.this,
                        sampleTime,
                        1
                ), 0L, TimeUnit.MILLISECONDS);
            } catch (RejectedExecutionException e) {
                logger.logWarn(
                        "Unable to collect Memory Metric: " + e.getMessage()
                );
            }
        }
    }

    /**
     * The initial delay is zero, so the first sample runs right away. periodMillis must be
     * positive, or scheduleAtFixedRate throws an IllegalArgumentException, which is not caught
     * here.
     */
    public final synchronized void startCollecting(long periodMillis, SampleTimestamp sampleTime) {
        // Recorded before scheduling, so the new period is kept even if the executor rejects the
        // task.
        lastPeriodMillis = periodMillis;

        try {
            scheduledTask = executor.scheduleAtFixedRate(new MemoryCollectionTask(
                    MemoryMetricCollector.this,
                    sampleTime,
                    0
            ), 0L, periodMillis, TimeUnit.MILLISECONDS);
        } catch (RejectedExecutionException e) {
            logger.logWarn(
                    "Unable to start collecting Memory Metrics: " + e.getMessage()
            );
        }

    }

    public final MemoryMetricMessage buildMetric(SampleTimestamp sampleTime) {
        // A null timestamp yields no message rather than an exception.
        if (sampleTime == null) {
            return null;
        } else {
            long startTime = sampleTime.startTime;
            // Example: a startTime of 1000 plus an elapsed value of 250 gives a timestamp of 1250.
            long timestamp = startTime + sampleTime.getElapsed();
            g0_2 builder = MemoryMetricMessage.newBuilder();
            builder.j();
            MemoryMetricMessage.setTimestamp((MemoryMetricMessage) builder.b, timestamp);
            // Used memory is the allocated heap minus its free part; with 64 MiB total and 16 MiB
            // free, that is 48 MiB.
            long bytesUsed = runtime.totalMemory() - runtime.freeMemory();
            int bytesUsedKb = NumberUtils.toInt(
                    MemoryUnits.factor(5) * bytesUsed / 1024L
            );
            builder.j();
            MemoryMetricMessage.setUsedMemoryKb((MemoryMetricMessage) builder.b, bytesUsedKb);

            return (MemoryMetricMessage) builder.h();
        }
    }
}
