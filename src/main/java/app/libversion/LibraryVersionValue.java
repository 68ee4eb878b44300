/*
 * Concrete LibraryVersion that keeps both strings in final fields, rejects null for either one,
 * and compares by value against any LibraryVersion.
 */
package app.libversion;

import javax.annotation.Nonnull;

/**
 * Holds the name and the version of a library.
 */
public final class LibraryVersionValue extends LibraryVersion {
	
	public final String libraryName;
	
	public final String version;
	
	public LibraryVersionValue(String libraryName, String version) {
		// A null argument throws NullPointerException before the field is set, so the getters
		// never return null, which matches their @Nonnull.
		if (libraryName == null) {
			throw new NullPointerException("Null libraryName");
		}
		this.libraryName = libraryName;
		if (version == null) {
			throw new NullPointerException("Null version");
		}
		this.version = version;
	}
	
	/**
	 * Returns the library name.
	 */
	@Nonnull
	@Override
	public String getLibraryName() {
		return libraryName;
	}
	
	/**
	 * Returns the library version.
	 */
	@Nonnull
	@Override
	public String getVersion() {
		return version;
	}
	
	@Override
	public boolean equals(Object o) {
		if (o == this) {
			return true;
		}
		// Any LibraryVersion subtype with the same name and version counts as equal, not only
		// LibraryVersionValue.
		if (o instanceof LibraryVersion) {
			LibraryVersion other = (LibraryVersion) o;
			return libraryName.equals(other.getLibraryName()) && version.equals(other.getVersion());
		}
		return false;
	}
	
	@Override
	public int hashCode() {
		// The hash is built from the same two fields that equals compares, so equal values get
		// equal hashes.
		return (libraryName.hashCode() ^ 1000003) * 1000003 ^ version.hashCode();
	}
	
	@Override
	public String toString() {
		return "LibraryVersion{libraryName=" + libraryName + ", version=" + version + "}";
	}
}
