package com.google.firebase.perf.metrics;

import android.os.Parcel;

/**
 * Stand-in for Firebase Performance Monitoring's Trace as ParcelableCreator (case 7) builds it
 * from a parcel (the perf library is not served here): its name, then its start and end times
 * (two longs each, as bc.i_2 holds them). A trace read with dataOnly set is a copy of data only,
 * never started or stopped again.
 */
public class Trace {
    public final String name;
    public final bc.i_2 startTime;
    public final bc.i_2 endTime;
    public final boolean dataOnly;

    public Trace(Parcel parcel, boolean dataOnly) {
        this.name = parcel.readString();
        this.startTime = new bc.i_2(parcel.readLong(), parcel.readLong());
        this.endTime = new bc.i_2(parcel.readLong(), parcel.readLong());
        this.dataOnly = dataOnly;
    }
}
