/*
 * Holds one piece of section content, a text plus its option strings, as a Parcelable so that it
 * can travel inside a ContentSection's parcel.
 */
package app.model.section;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class ContentItem implements Parcelable {
    public String text;
    public ArrayList<String> options = new ArrayList<>();

    public static final Parcelable.Creator<ContentItem> CREATOR = new Parcelable.Creator<ContentItem>() {
        public ContentItem createFromParcel(Parcel in) {
            return new ContentItem(in);
        }

        public ContentItem[] newArray(int size) {
            return new ContentItem[size];
        }
    };


    /**
     * Reads text and then options, the same order writeToParcel uses. The options are appended to
     * the empty list made by the field initializer.
     */
    public ContentItem(Parcel in) {
        text = in.readString();
        in.readList(options, ContentItem.class.getClassLoader());
    }

    /**
     * Keeps the caller's list object itself, so later changes to that list show here.
     */
    public ContentItem(String text, ArrayList<String> options) {
        this.text = text;
        this.options = options;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(text);
        dest.writeList(options);
    }
}
