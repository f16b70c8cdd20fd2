/*
 * A job record passed between screens as a Parcelable. Its identity is its job_id, so lists and
 * sets treat repeats of the same id as one entry, whatever their names.
 */
package com.lorbedor.data.model.local;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A job (position) of a company. Two entries with the same id are the same job.
 */
public class CompanyJob implements Parcelable {
    public String job_id;
    public String job_name;

    public CompanyJob() {
    }

    protected CompanyJob(Parcel in) {
        job_id = in.readString();
        job_name = in.readString();
    }

    @Override
    public boolean equals(Object o) {
        // Compares only job_id and ignores the name; a null id makes the result false, so such a
        // job equals no other job.
        return o instanceof CompanyJob && job_id != null && job_id.equals(((CompanyJob) o).job_id);
    }

    @Override
    public int hashCode() {
        // Uses the same id as equals, with 0 for a null id, so equal jobs always hash alike.
        return job_id == null ? 0 : job_id.hashCode();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes id and then name, the order the reading constructor expects.
        dest.writeString(job_id);
        dest.writeString(job_name);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CompanyJob> CREATOR = new Creator<CompanyJob>() {
        @Override
        public CompanyJob createFromParcel(Parcel source) {
            return new CompanyJob(source);
        }

        @Override
        public CompanyJob[] newArray(int size) {
            return new CompanyJob[size];
        }
    };
}
