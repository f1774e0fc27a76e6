/*
 * Book list entry that can pass between Android components as a Parcelable. writeToParcel and the
 * Parcel constructor handle seven of its fields in one fixed order, and CREATOR rebuilds instances
 * from that stream. Several fields are public and also have getters and setters, so they can be
 * changed either way.
 */
package com.dorreza.primarylibrary.commentlibrary.commentbean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 图书列表
 */
public class  BookListVo implements Parcelable{
    /**
     * Boxed Long; may be null, and writeToParcel writes it as a nullable value.
     */
    private Long id;
    public String name;
    public String coverUrl;
    public String  locationTags;
    /**
     * Boxed like id; a null recommend is also written as a nullable value.
     */
    private Integer recommend;
    public String author;
    public String introduction;
    /**
     * Not written to or read from the Parcel, so a copy rebuilt through CREATOR has
     * difficultyIndex null; the eight-argument constructor also leaves it null.
     */
    public Integer difficultyIndex;
    /**
     * Selection flag that is also left out of the Parcel, so a rebuilt copy starts as false.
     */
    private boolean choosed=false;

    public BookListVo() {
    }

    /**
     * Sets every field except difficultyIndex.
     */
    public BookListVo(Long id, String name, String coverUrl, String locationTags, Integer recommend, String author, String introduction,boolean choosed) {
        this.id = id;
        this.name = name;
        this.coverUrl = coverUrl;
        this.locationTags = locationTags;
        this.recommend = recommend;
        this.author = author;
        this.introduction = introduction;
        this.choosed=choosed;
    }

    /**
     * Returns the same static CREATOR object that direct field access gives.
     */
    public static Creator<BookListVo> getCREATOR() {
        return CREATOR;
    }

    public boolean isChoosed() {
        return choosed;
    }

    public void setChoosed(boolean choosed) {
        this.choosed = choosed;
    }

    public String getAuthor() {
        return author;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public Long getId() {
        return id;
    }

    public String getIntroduction() {
        return introduction;
    }

    public String getLocationTags() {
        return locationTags;
    }

    public String getName() {
        return name;
    }

    public Integer getRecommend() {
        return recommend;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public void setLocationTags(String locationTags) {
        this.locationTags = locationTags;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRecommend(Integer recommend) {
        this.recommend = recommend;
    }

    protected BookListVo(Parcel in) {
        // readValue gives back the boxed Long, or null when null was written.
        id = (Long) in.readValue(Long.class.getClassLoader());
        name = in.readString();
        coverUrl = in.readString();
        locationTags = in.readString();
        recommend = (Integer) in.readValue(Integer.class.getClassLoader());
        author = in.readString();
        introduction = in.readString();
    }

    public static final Creator<BookListVo> CREATOR = new Creator<BookListVo>() {
        @Override
        public BookListVo createFromParcel(Parcel in) {
            return new BookListVo(in);
        }

        @Override
        public BookListVo[] newArray(int size) {
            return new BookListVo[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    /**
     * Write order must match the Parcel constructor. id and recommend are written as nullable
     * values, so either may be null.
     */
    @Override
    public void writeToParcel(Parcel dest, int i) {
        dest.writeValue(id);
        dest.writeString(name);
        dest.writeString(coverUrl);
        dest.writeString(locationTags);
        dest.writeValue(recommend);
        dest.writeString(author);
        dest.writeString(introduction);
    }
}
