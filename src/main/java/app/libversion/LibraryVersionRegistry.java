package app.libversion;

import java.util.HashSet;
import java.util.Set;

/**
 * A registry that contains LibraryVersions.
 */
public class LibraryVersionRegistry {
	
	public final Set<LibraryVersion> libraryVersions;
	
	/**
     * Instance of {@link LibraryVersionRegistry}.
     */
	public static volatile LibraryVersionRegistry INSTANCE;
    
    public LibraryVersionRegistry() {
        // Starts empty. LibraryVersionInfo locks on this set before reading it.
        libraryVersions = new HashSet<>();
    }
}
