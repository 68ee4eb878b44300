package app.shared.text.util;

public class UrlUtil {

    /**
     * A builder that starts with the given URL prefix, for appending the rest of the address.
     */
    public static StringBuilder newBuilder(String prefix) {
        // The prefix is kept exactly as given, with no separator or encoding added.
        return new StringBuilder(prefix);
    }
}
