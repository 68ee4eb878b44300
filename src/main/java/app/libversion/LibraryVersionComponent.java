/*
 * Gathers every LibraryVersion in the component container and pairs them with the process-wide
 * registry, creating that registry on first use.
 */
package app.libversion;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

import java.util.Set;

/** Creates a {@link LibraryVersionInfo} from the container's library versions and the shared registry. */
public final class LibraryVersionComponent implements ComponentFactory {
	/**
	 * Instance of {@link LibraryVersionComponent}.
	 */
	public static final LibraryVersionComponent INSTANCE = new LibraryVersionComponent();
	
	@Override
	public final Object create(ComponentContainer container) {
		Set versions = container.setOf(LibraryVersion.class);
		// The registry is read without a lock first, and the lock is taken only while no registry
		// exists yet.
		LibraryVersionRegistry registry = LibraryVersionRegistry.INSTANCE;
		if (registry==null) {
			synchronized (LibraryVersionRegistry.class) {
				// The registry is read again under the lock, so two threads that both saw null
				// create only one registry.
				registry = LibraryVersionRegistry.INSTANCE;
				if (registry==null)
					registry = LibraryVersionRegistry.INSTANCE = new LibraryVersionRegistry();
			}
		}
		return new LibraryVersionInfo(versions, registry);
	}
}
