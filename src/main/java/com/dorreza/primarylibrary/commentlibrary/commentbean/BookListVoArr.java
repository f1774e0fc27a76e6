/*
 * Holds one book entry of seven values, filled all at once by the constructor or one by one
 * through setters; the introduction is stored as HTML text and handed out as a formatted Spanned.
 */
package com.dorreza.primarylibrary.commentlibrary.commentbean;

import android.text.Html;
import android.text.Spanned;

public class BookListVoArr {
  private String    author;
  private String    coverUrl;
  private Long      id;
  private String    introduction;
  private String    locationTags;
  private String    name;
  private String    recommend;

    /**
     * This is the only constructor, and the class defines no no-argument one; each argument goes
     * to the field of the same name.
     */
    public BookListVoArr(String author, String coverUrl, Long id, String introduction, String locationTags, String name, String recommend) {
        this.author = author;
        this.coverUrl = coverUrl;
        this.id = id;
        this.introduction = introduction;
        this.locationTags = locationTags;
        this.name = name;
        this.recommend = recommend;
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

    /**
     * Parses the stored text with Html.fromHtml on every call, so tags become spans: for example
     * <b>Hi</b> yields the text Hi with a bold span. The raw HTML string cannot be read back
     * through this class.
     */
    public Spanned getIntroduction() {
        return Html.fromHtml(introduction);
    }

    public String getLocationTags() {
        return locationTags;
    }

    public String getName() {
        return name;
    }

    public String getRecommend() {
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

    public void setRecommend(String recommend) {
        this.recommend = recommend;
    }
}
