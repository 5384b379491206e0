/*
 * Checks that two traffic samples give a delta from the earlier sample to the later one, and that
 * the history keeps its minute samples through a Parcel round trip.
 */
package com.module.openvpn.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TrafficHistoryTest {
    @Test
    public void samplesGiveDeltasAndSurviveAParcel() {
        TrafficHistory history = new TrafficHistory();
        history.addSample(100, 10);
        TrafficHistory.TrafficSample first = history.minuteSamples.getLast();
        TrafficHistory.TrafficDelta delta = history.addSample(300, 40);
        // The delta's start is the same sample object that was stored first.
        assertSame(first, delta.start);
        assertEquals(300, delta.end.bytesIn);
        assertEquals(40, delta.end.bytesOut);
        // The first real sample opens a new minute and a new hour.
        assertEquals(1, history.hourSamples.size());

        Parcel parcel = Parcel.obtain();
        history.writeToParcel(parcel, 0);
        // Rewinds to the start before reading; otherwise createFromParcel would read from where
        // writing ended.
        parcel.setDataPosition(0);
        TrafficHistory copy = TrafficHistory.CREATOR.createFromParcel(parcel);
        assertEquals(2, copy.minuteSamples.size());
        assertEquals(300, copy.minuteSamples.getLast().bytesIn);
        parcel.recycle();
    }
}
