/*
 * Robolectric tests check the built app against its generated R and Manifest classes: its package
 * name, icon and banner, that every resource id resolves and opens, and that its push-message
 * permission is declared correctly. All three tests read from one application context taken from
 * RuntimeEnvironment.
 */
package com.bravanix.android.impossibletesthalloween;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.PermissionInfo;
import android.content.res.Resources;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    private final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void startsWithIconAndBanner() {
        assertEquals(R.class.getPackage().getName(), app.getPackageName());
        assertEquals(R.drawable.icon, app.getApplicationInfo().icon);
        assertEquals(R.drawable.banner, app.getApplicationInfo().banner);
    }

    @Test
    public void everyIdResolvesToItsResource() throws Exception {
        Resources res = app.getResources();
        for (Class<?> type : R.class.getClasses()) {
            // getInt(null) works only because every field of R's nested classes is a static int.
            for (var field : type.getFields()) {
                int id = field.getInt(null);
                // For example, R.drawable.icon must be named "<package>:drawable/icon".
                assertEquals(app.getPackageName() + ":" + type.getSimpleName() + "/" + field.getName(), res.getResourceName(id));
                // Opening and closing each stream proves the resource has readable content without
                // leaking the stream.
                res.openRawResource(id).close();
            }
        }
        // The id right after R.drawable.ouya_xiaomi_icon must not belong to any resource.
        assertThrows(Resources.NotFoundException.class, () -> res.getResourceName(R.drawable.ouya_xiaomi_icon + 1));
    }

    @Test
    public void declaresItsPushPermission() throws Exception {
        PackageManager pm = app.getPackageManager();
        PermissionInfo info = pm.getPermissionInfo(Manifest.permission.C2D_MESSAGE, 0);
        // Signature protection lets only apps signed with the same certificate hold this
        // permission.
        assertEquals(PermissionInfo.PROTECTION_SIGNATURE, info.getProtection());
        assertEquals(app.getPackageName(), info.packageName);
        assertEquals(app.getPackageName() + ".permission.C2D_MESSAGE", Manifest.permission.C2D_MESSAGE);
        // An undeclared permission name throws instead of returning null.
        assertThrows(PackageManager.NameNotFoundException.class, () -> pm.getPermissionInfo("com.example.permission.C2D_MESSAGE", 0));
    }
}
