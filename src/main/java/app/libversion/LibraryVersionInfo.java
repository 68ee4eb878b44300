package app.libversion;

import java.util.Collections;
import java.util.Iterator;
import java.util.Set;

/**
 * Builds a string of library names and versions.
 */
public class LibraryVersionInfo implements UserAgentProvider {
	
	/**
	 * Returns the version string of the libraries, followed by the versions
	 * held in the registry when it has any.
	 *
	 * @return a String containing the version data of the libraries. Each version
	 *         string is separated by a space character.
	 */
	@Override
	public String getUserAgent() {
		Set<LibraryVersion> registered;
		// The registry's set is read while holding that set's monitor.
		synchronized (registry.libraryVersions) {
			registered = Collections.unmodifiableSet(registry.libraryVersions);
		}
		// With nothing registered, the result is just the string joined at construction, with no
		// trailing space.
		if (registered.isEmpty()) {
			return versions;
		}
		
		StringBuilder builder = new StringBuilder();
		builder.append(versions);
		builder.append(' ');
		Set<LibraryVersion> registeredNow;
		synchronized (registry.libraryVersions) {
			registeredNow = Collections.unmodifiableSet(registry.libraryVersions);
		}
		builder.append(joinVersions(registeredNow));
		return builder.toString();
	}
	
	/** The joined name/version string of the libraries given at construction. */
	public final String versions;
	
	/** A registry that contains all library versions currently known. */
	public final LibraryVersionRegistry registry;

	public LibraryVersionInfo(Set<LibraryVersion> libraryVersions,  LibraryVersionRegistry registry) {
		// Joined once here, so later changes to the passed set do not show in versions.
		versions = joinVersions(libraryVersions);
		this.registry = registry;
	}
	
	/**
	 * Joins entries as name/version separated by single spaces. For example, {lib 1.0, core 2.3}
	 * gives "lib/1.0 core/2.3" in the set's iteration order. An empty set gives "".
	 */
	public static String joinVersions(Set<LibraryVersion> libVersions) {
		StringBuilder libPlusVersion = new StringBuilder();
	
		Iterator<LibraryVersion> it = libVersions.iterator();
		while (it.hasNext()) {
			LibraryVersion version = it.next();
			libPlusVersion.append(version.getLibraryName()).append('/').append(version.getVersion());
			if (it.hasNext()) {
				libPlusVersion.append(' ');
			}
		}
		return libPlusVersion.toString();
	}
}
