/*
 * Describes one video item as Gson reads it from JSON, using each field's @SerializedName key.
 * Getters turn the raw fields into display values: full image and video addresses built on
 * ApiConstant bases, a US-formatted view count with a fixed text suffix, and an mm:ss duration.
 * The Parcelable part writes and reads all twelve fields in one fixed order so the object can be
 * passed between Android components.
 */
package co.brasazo.qhtv.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import co.brasazo.qhtv.constant.ApiConstant;

import java.text.NumberFormat;
import java.util.Locale;

public class NewestVideo implements Parcelable {

    @SerializedName("newsMediaId")
    public Integer newsMediaId;
    @SerializedName("newsId")
    public Integer newsId;
    @SerializedName("title")
    public String title;
    @SerializedName("coverImage")
    public String coverImage;
    @SerializedName("fullCoverImage")
    public String fullCoverImage;
    @SerializedName("url")
    public String url;
    @SerializedName("fullUrl")
    public String fullUrl;
    @SerializedName("duration")
    public Integer duration;
    @SerializedName("totalViews")
    public Integer totalViews;
    @SerializedName("createdDate")
    public String createdDate;
    @SerializedName("createdDateInUnix")
    public Integer createdDateInUnix;
    @SerializedName("categoryId")
    public Integer categoryId;


    /**
     * Prefixes the relative coverImage with BASE_IMAGE_URL; a null coverImage gives an empty
     * string rather than a half-built address.
     */
    public String getImageUrl() {
        return coverImage != null ? ApiConstant.BASE_IMAGE_URL + coverImage : "";
    }

    /**
     * BASE_VIDEO_URL has no trailing slash, so url is appended as is and must carry its own
     * leading separator; a null url gives an empty string.
     */
    public String getVideoUrl() {
        return url != null ? ApiConstant.BASE_VIDEO_URL + url : "";
    }

    /**
     * Groups digits with commas under Locale.US, so 1234567 views becomes "1,234,567" followed by
     * the suffix.
     */
    public String getTotalView() {
        return NumberFormat.getNumberInstance(Locale.US).format(totalViews) + " lượt xem";
    }

    /**
     * The Integer duration is unboxed into secondsToString and treated as a count of seconds.
     */
    public String getDuration() {
        return secondsToString(duration);
    }

    /**
     * Splits seconds into minutes and remainder without wrapping into hours: 125 gives "02:05" and
     * 3725 gives "62:05".
     */
    private String secondsToString(int pTime) {
        return String.format("%02d:%02d", pTime / 60, pTime % 60);
    }

    //Parcelable 
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Nullable Integers go through writeValue so null survives the round trip; this order must
        // match the Parcel constructor field by field, or values land in the wrong fields.
        dest.writeValue(this.newsMediaId);
        dest.writeValue(this.newsId);
        dest.writeString(this.title);
        dest.writeString(this.coverImage);
        dest.writeString(this.fullCoverImage);
        dest.writeString(this.url);
        dest.writeString(this.fullUrl);
        dest.writeValue(this.duration);
        dest.writeValue(this.totalViews);
        dest.writeString(this.createdDate);
        dest.writeValue(this.createdDateInUnix);
        dest.writeValue(this.categoryId);
    }

    public NewestVideo() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them; the Integer casts rely on
     * writeValue having stored boxed Integers or null.
     */
    protected NewestVideo(Parcel in) {
        this.newsMediaId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.newsId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.title = in.readString();
        this.coverImage = in.readString();
        this.fullCoverImage = in.readString();
        this.url = in.readString();
        this.fullUrl = in.readString();
        this.duration = (Integer) in.readValue(Integer.class.getClassLoader());
        this.totalViews = (Integer) in.readValue(Integer.class.getClassLoader());
        this.createdDate = in.readString();
        this.createdDateInUnix = (Integer) in.readValue(Integer.class.getClassLoader());
        this.categoryId = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    /**
     * Parcelable requires this static CREATOR; the framework uses it to rebuild single instances
     * and arrays from a Parcel.
     */
    public static final Parcelable.Creator<NewestVideo> CREATOR = new Parcelable.Creator<NewestVideo>() {
        @Override
        public NewestVideo createFromParcel(Parcel source) {
            return new NewestVideo(source);
        }

        @Override
        public NewestVideo[] newArray(int size) {
            return new NewestVideo[size];
        }
    };
}
