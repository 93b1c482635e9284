/*
 * Holds one category's id and name as read from JSON, and writes them to and reads them back from
 * a Parcel so a Category can be put into a Bundle.
 */
package co.brasazo.qhtv.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Video category parsed by Gson and passed to its page as a Parcelable.
 */
public class Category implements Parcelable {

    @SerializedName("categoryId")
    public Integer categoryId;
    @SerializedName("categoryName")
    public String categoryName;

    //Parcelable
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue is used because categoryId is a boxed Integer that may be null; writeInt
        // would throw on unboxing a null.
        dest.writeValue(this.categoryId);
        dest.writeString(this.categoryName);
    }

    public Category() {
    }

    protected Category(Parcel in) {
        // Fields must be read in the same order they were written: the id first, then the name.
        this.categoryId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.categoryName = in.readString();
    }

    public static final Parcelable.Creator<Category> CREATOR = new Parcelable.Creator<Category>() {
        @Override
        public Category createFromParcel(Parcel source) {
            return new Category(source);
        }

        @Override
        public Category[] newArray(int size) {
            return new Category[size];
        }
    };
}
