/*
 * Holds a titled group of ContentItem objects that is parceled as a whole. writeList stores each
 * item through that item's own Parcelable code, and the reading constructor rebuilds them using
 * this class's class loader.
 */
package app.model.section;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class ContentSection implements Parcelable {
    public String title;
    public ArrayList<ContentItem> items = new ArrayList<>();

    public static final Parcelable.Creator<ContentSection> CREATOR = new Parcelable.Creator<ContentSection>() {
        public ContentSection createFromParcel(Parcel in) {
            return new ContentSection(in);
        }

        public ContentSection[] newArray(int size) {
            return new ContentSection[size];
        }
    };


    /**
     * Reads title and then items, which must match the order in writeToParcel; the items are
     * appended to the list from the field initializer.
     */
    public ContentSection(Parcel in) {
        title = in.readString();
        in.readList(items, ContentSection.class.getClassLoader());
    }

    public ContentSection(String title, ArrayList<ContentItem> items) {
        this.title = title;
        this.items = items;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeList(items);
    }
}
