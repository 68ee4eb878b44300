package app.libversion;

import c.d.d.k.d0;
import c.d.d.k.n;
import c.d.d.k.o;

import java.util.Set;

/** Creates a {@link LibraryVersionInfo} from the container's library versions and the shared registry. */
public final class LibraryVersionComponent implements o {
	/**
	 * Instance of {@link LibraryVersionComponent}.
	 */
	public static final LibraryVersionComponent INSTANCE = new LibraryVersionComponent();
	
	@Override
	public final Object a(n container) {
		Set versions = ((d0) container).b(LibraryVersion.class);
		LibraryVersionRegistry registry = LibraryVersionRegistry.INSTANCE;
		// The unlocked read skips locking once the registry exists; the second read under the lock
		// stops two threads from each creating one.
		if (registry==null) {
			synchronized (LibraryVersionRegistry.class) {
				registry = LibraryVersionRegistry.INSTANCE;
				if (registry==null)
					registry = LibraryVersionRegistry.INSTANCE = new LibraryVersionRegistry();
			}
		}
		return new LibraryVersionInfo(versions, registry);
	}
}
