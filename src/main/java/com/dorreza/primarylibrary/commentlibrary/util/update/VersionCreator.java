/*
 * Parcelable.Creator for Version: createFromParcel delegates to the Version(Parcel) constructor,
 * and newArray returns an array of nulls of the given size.
 */
package com.dorreza.primarylibrary.commentlibrary.util.update;

import android.os.Parcel;
import android.os.Parcelable;

final class VersionCreator implements Parcelable.Creator<Version> {
    public Version parseParcel(Parcel in) {
        return new Version(in);
    }

    public Version[] createArray(int size) {
        return new Version[size];
    }

    @Override
    public Version createFromParcel(Parcel parcel) {
        return parseParcel(parcel);
    }

    @Override
    public Version[] newArray(int i) {
        return createArray(i);
    }
}
