/*
 * Robolectric tests of the user agent built from library versions, of LibraryVersionValue
 * equality, and of three helpers: the permission request, resolver intents per handler, and the
 * saved font size. setUp clears the static LibraryVersionRegistry instance, so a registry left by
 * an earlier test cannot add names to the user agent.
 */
package autocad.tutorial;

import static autocad.tutorial.Screens.start;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.preference.PreferenceManager;

import app.libversion.LibraryVersion;
import app.libversion.LibraryVersionComponent;
import app.libversion.LibraryVersionRegistry;
import app.libversion.LibraryVersionValue;
import app.libversion.UserAgentProvider;
import app.prefs.SettingsManager;
import app.util.IntentHelper;
import app.util.PermissionUtils;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRuntime;
import com.google.firebase.components.Dependency;
import com.prirarel.taufiqur.tutorialstemplate.activity.QuizPromptActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** Library versions and the helper calls. */
@RunWith(RobolectricTestRunner.class)
public class LibraryTest {

    @Before
    public void setUp() {
        Screens.reset();
        LibraryVersionRegistry.INSTANCE = null;
    }

    @Test
    public void userAgentJoinsTheLibrariesAndThenTheRegistry() {
        // Builds a component runtime with a same-thread executor and no registrars. It holds two
        // library versions in a set and a UserAgentProvider that LibraryVersionComponent builds
        // from that set.
        ComponentRuntime runtime = new ComponentRuntime(Runnable::run, Collections.emptyList(),
                Component.intoSet(new LibraryVersionValue("glide", "4.11.0"), LibraryVersion.class),
                Component.intoSet(new LibraryVersionValue("core", "1.1.0"), LibraryVersion.class),
                Component.builder(UserAgentProvider.class).add(Dependency.setOf(LibraryVersion.class))
                        .factory(LibraryVersionComponent.INSTANCE).build());
        UserAgentProvider provider = runtime.get(UserAgentProvider.class);
        // Set order is not fixed, so the space-separated names are compared as a set.
        assertEquals(new HashSet<>(Arrays.asList("glide/4.11.0", "core/1.1.0")),
                new HashSet<>(Arrays.asList(provider.getUserAgent().split(" "))));

        // Resolving the provider left a registry in INSTANCE. A version added to it afterwards
        // appears at the end of the next user agent, so the string is rebuilt on each call: two
        // set entries plus the registry entry give 3 parts.
        LibraryVersionRegistry.INSTANCE.libraryVersions.add(new LibraryVersionValue("app", "1.0"));
        assertTrue(provider.getUserAgent().endsWith(" app/1.0"));
        assertEquals(3, provider.getUserAgent().split(" ").length);
    }

    @Test
    public void libraryVersionEqualsAnyLibraryVersionWithTheSameNameAndVersion() {
        LibraryVersion other = new LibraryVersion() {
            public String getLibraryName() {
                return "glide";
            }

            public String getVersion() {
                return "4.11.0";
            }
        };
        // assertEquals calls LibraryVersionValue.equals, which must accept any LibraryVersion with
        // the same name and version. A different version is unequal, and equal values share a hash
        // code.
        assertEquals(new LibraryVersionValue("glide", "4.11.0"), other);
        assertNotEquals(new LibraryVersionValue("glide", "4.12.0"), other);
        assertEquals(new LibraryVersionValue("glide", "4.11.0").hashCode(), new LibraryVersionValue("glide", "4.11.0").hashCode());
    }

    @Test
    public void missingPermissionsAreAskedForAndGrantedOnesPass() {
        // Any started activity serves as the one that requests permissions.
        Activity activity = start(QuizPromptActivity.class, null);
        String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // A missing permission makes the call return false after it requests the permission with
        // the caller's code, 7.
        assertFalse(PermissionUtils.requestMissingPermissions(activity, permissions, 7));
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(7, request.requestCode);
        assertArrayEquals(permissions, request.requestedPermissions);

        shadowOf(activity.getApplication()).grantPermissions(permissions);
        // Once the permission is granted, the call returns true and makes no new request, so the
        // last request code is still 7.
        assertTrue(PermissionUtils.requestMissingPermissions(activity, permissions, 8));
        assertEquals(7, shadowOf(activity).getLastRequestedPermission().requestCode);
    }

    /**
     * A fake resolver entry whose activity name is the package name plus .Main.
     */
    private static ResolveInfo handler(String packageName) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = packageName;
        info.activityInfo.name = packageName + ".Main";
        return info;
    }

    @Test
    public void resolverIntentsArePinnedToEachHandler() {
        Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(intent, Arrays.asList(handler("mail.one"), handler("chat.two")));
        List<Intent> intents = new ArrayList<>();
        // Each resolved handler gives one intent pinned to its package, in resolver order, with
        // the action kept. The original intent's package stays null.
        IntentHelper.addResolverIntents(RuntimeEnvironment.getApplication(), intents, intent);
        assertEquals(2, intents.size());
        assertEquals("mail.one", intents.get(0).getPackage());
        assertEquals("chat.two", intents.get(1).getPackage());
        assertEquals(Intent.ACTION_SEND, intents.get(1).getAction());
        assertEquals(null, intent.getPackage());

        List<Intent> none = new ArrayList<>();
        // An action that nothing handles adds no intents.
        IntentHelper.addResolverIntents(RuntimeEnvironment.getApplication(), none, new Intent("nothing.handles.this"));
        assertTrue(none.isEmpty());
    }

    @Test
    public void fontSizeIsTheSavedOneOrTheDefault() {
        SettingsManager settings = SettingsManager.getInstance(RuntimeEnvironment.getApplication());
        // Until pref_font_size is saved, the default_text string is returned. After 20 is saved,
        // the same instance returns it, so the value is read on each call.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.default_text), settings.getFontSize());
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("pref_font_size", "20").commit();
        assertEquals("20", settings.getFontSize());
    }
}
