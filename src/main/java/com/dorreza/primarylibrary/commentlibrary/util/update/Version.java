/*
 * Immutable version record that can travel in a Parcel; CREATOR is the static field Android reads
 * to rebuild it.
 */
package com.dorreza.primarylibrary.commentlibrary.util.update;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 一个版本：名称、更新说明、安装包地址、版本号
 */
class Version implements Parcelable {
    public static final Parcelable.Creator<Version> CREATOR = new VersionCreator();

    public final String versionName;
    public final String updateReason;
    public final String downloadUrl;
    public final int versionCode;

    Version(String versionName, String updateReason, String downloadUrl, int versionCode) {
        this.versionName = versionName;
        this.updateReason = updateReason;
        this.downloadUrl = downloadUrl;
        this.versionCode = versionCode;
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them, three strings and then the
     * int. Changing one side without the other scrambles the fields.
     */
    Version(Parcel in) {
        this(in.readString(), in.readString(), in.readString(), in.readInt());
    }

    @Override
    public int describeContents() {
        // Returns 0 because none of the fields is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(versionName);
        dest.writeString(updateReason);
        dest.writeString(downloadUrl);
        dest.writeInt(versionCode);
    }
}
