package app.libversion;

import com.google.auto.value.AutoValue;

import javax.annotation.Nonnull;

/**
 * The name of a library paired with its version.
 */
@AutoValue
public abstract class LibraryVersion {
	
	/**
	 * Returns the library name.
	 */
	@Nonnull
	public abstract String getLibraryName();
	
	/**
	 * Returns the library version.
	 */
	@Nonnull
	public abstract String getVersion();
}
