/*
 * Holds the post_details text of one favorite row that FavoriteDatabase reads.
 */
package app.model.favorite;

public class FavoriteItem {
    public String postDetails;

    public FavoriteItem(int id, String postDetails) {
        this.postDetails = postDetails;
    }
}
