package com.module.openvpn.core;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Vector;

/**
 * 测量网络流量，比如下载的总字节数。
 * <p>
 * Measuring traffic, i.e. total bytes downloaded.
 */
public class TrafficHistory implements Parcelable {

    public static final Parcelable.Creator<TrafficHistory> CREATOR = new Parcelable.Creator<TrafficHistory>() {
        public TrafficHistory createFromParcel(Parcel in) {
            return new TrafficHistory(in);
        }

        public TrafficHistory[] newArray(int size) {
            return new TrafficHistory[size];
        }
    };

    //最近一分钟的数据历史记录
    public LinkedList<TrafficSample> minuteSamples = new LinkedList<>();
    //最近一小时的数据历史记录
    public LinkedList<TrafficSample> hourSamples = new LinkedList<>();
    /**
     * Receives an hourSamples entry each time a sample opens a new hour.
     */
    public LinkedList<TrafficSample> archive = new LinkedList<>();
    /**
     * Last minute's samples
     */
    public TrafficSample latestMinute;
    /**
     * Last hour's samples
     */
    public TrafficSample latestHour;

    public TrafficHistory() {
        super();
    }

    /**
     * Reads must follow writeToParcel's order: the three lists, then latestMinute, then
     * latestHour.
     */
    public TrafficHistory(Parcel p) {
        p.readList(minuteSamples, TrafficHistory.class.getClassLoader());
        p.readList(hourSamples, TrafficHistory.class.getClassLoader());
        p.readList(archive, TrafficHistory.class.getClassLoader());
        latestMinute = p.readParcelable(TrafficHistory.class.getClassLoader());
        latestHour = p.readParcelable(TrafficHistory.class.getClassLoader());
    }

    /**
     * Computes the traffic delta between the most recent sample in the TrafficHistory and the given
     * {@code sample}; without one, the sample before the most recent is used.
     *
     * @param sample accumulative sample
     * @return returns a TrafficDelta giving statistics for how many bytes have been
     * received/send between the start and end-sample.
     */
    public TrafficDelta computeDelta(TrafficSample sample) {
        // With no samples yet, the reference point is zero traffic at the current time.
        TrafficSample stop;
        if (minuteSamples.size() == 0) {
            stop = new TrafficSample(0, 0, System.currentTimeMillis());
        } else {
            stop = minuteSamples.getLast();
        }

        // Without a sample, the newest stored sample is compared with the one before it. With
        // fewer than two, both ends are the same sample, so the delta is zero.
        if (sample == null) {
            if (minuteSamples.size() < 2) {
                sample = stop;
            } else {
                Iterator<TrafficSample> iterator = minuteSamples.descendingIterator();
                iterator.next();
                sample = iterator.next();
            }
        }
        return new TrafficDelta(stop, sample);
    }

    /**
     * Add a new sample (total accumulative network traffic)
     * to this TrafficHistory.
     *
     * @param totalIn  accumulative input (download) traffic
     * @param totalOut accumulative output (upload) traffic
     * @return returns a TrafficDelta that represents the delta (received/sent bytes) between the previously added
     * (seconds before) and the just recently added sample
     */
    public TrafficDelta addSample(long totalIn, long totalOut) {
        TrafficSample s = new TrafficSample(totalIn, totalOut, System.currentTimeMillis());
        // Computed before s is added, so the delta is against the previous sample and not s
        // itself.
        TrafficDelta d = computeDelta(s);

        minuteSamples.add(s);

        // Seeding both with timestamp 0 makes the first real sample always open a new minute and a
        // new hour.
        if (latestMinute == null) {
            // First call
            latestMinute = new TrafficSample(0L, 0L, 0);
            latestHour = new TrafficSample(0L, 0L, 0);

        }
        updateWindow(s, true);
        return d;
    }

    /**
     * When the sample starts a new window, it is copied to the next coarser list. Source entries
     * at least five windows older are then dropped. Minute promotion recurses once into the hour
     * window. Example with a 60000 ms window and a sample at 600000: an entry at 300000 has age 5
     * windows and is removed; one at 300001 has age 4 and stays. Pruning happens only when a
     * window opens.
     */
    public final void updateWindow(TrafficSample sample, boolean minute) {
        long windowLength;

        HashSet<TrafficSample> nukeList = new HashSet<>();
        Vector<TrafficSample> sumVector = new Vector<>();
        List<TrafficSample> samplesSrc;
        List<TrafficSample> samplesDst;
        TrafficSample latest;

        // If latestMinute is null, we make the assumption, that
        // all other values are null too.

        if (minute) {
            // Create samples for last hour
            windowLength = 60 * 1000;
            samplesSrc = minuteSamples;
            samplesDst = hourSamples;
            latest = latestMinute;
        } else {
            windowLength = 60 * 60 * 1000;
            samplesSrc = hourSamples;
            samplesDst = archive;
            latest = latestHour;
        }

        // Integer division buckets timestamps by window, so 119999 falls in minute 1 and 120000 in
        // minute 2.
        if (sample.timestamp / windowLength > latest.timestamp / windowLength) {
            // Create new Hour/Minute

            samplesDst.add(sample);

            if (minute) {
                latestMinute = sample;
                updateWindow(sample, false);
            } else {
                latestHour = sample;
            }

            // Prune list
            for (TrafficSample s : samplesSrc) {
                long age = sample.timestamp - s.timestamp;
                if (age / windowLength >= 5)
                    nukeList.add(s);
            }
            // Removal is done after the loop because removing during the for-each would throw
            // ConcurrentModificationException.
            samplesSrc.removeAll(nukeList);


        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(minuteSamples);
        dest.writeList(hourSamples);
        dest.writeList(archive);
        //noinspection WrongConstant
        dest.writeParcelable(latestMinute, 0);
        //noinspection WrongConstant
        dest.writeParcelable(latestHour, 0);
    }

    /**
     * TrafficSample value-object holding information about
     * accumulative incoming and outgoing traffic at a given timestamp.
     */
    public static class TrafficSample implements Parcelable {

        public static final Parcelable.Creator<TrafficSample> CREATOR = new Parcelable.Creator<TrafficSample>() {
            public TrafficSample createFromParcel(Parcel in) {
                return new TrafficSample(in);
            }

            public TrafficSample[] newArray(int size) {
                return new TrafficSample[size];
            }
        };

        public final long timestamp;
        public final long bytesOut;
        public final long bytesIn;

        public TrafficSample(long totalIn, long totalOut, long timestamp) {
            this.bytesIn = totalIn;
            this.bytesOut = totalOut;
            this.timestamp = timestamp;
        }

        /**
         * Read order is timestamp, in, out, matching writeToParcel. This differs from the other
         * constructor's (in, out, timestamp) order.
         */
        public TrafficSample(Parcel p) {
            this.timestamp = p.readLong();
            this.bytesIn = p.readLong();
            this.bytesOut = p.readLong();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeLong(timestamp);
            dest.writeLong(bytesIn);
            dest.writeLong(bytesOut);
        }
    }

    /**
     * Represents the delta traffic between {@link #start} and {@link #end}.
     */
    public static class TrafficDelta {
        /**
         * Start-sample.
         */
        public final TrafficSample start;
        /**
         * End-sample.
         */
        public final TrafficSample end;

        /**
         * @param from start sample
         * @param to   end sample
         */
        public TrafficDelta(TrafficSample from, TrafficSample to) {
            this.start = from;
            this.end = to;
        }
    }
}
