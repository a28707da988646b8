/*
 * Checks under Robolectric at SDK 33 that the generated R ids resolve to the resources they name,
 * that some values and files load by id, and that the splash theme supplies the expected colours.
 * Each test uses the Application and Resources held as fields of the test instance.
 */
package com.norrevia.mobilewebbridge.ljivg7;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.content.res.Resources;
import android.content.res.TypedArray;
import java.io.InputStream;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 33)
public class ResourcesTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final Resources res = app.getResources();

    @Test
    public void everyIdNamesItsResource() throws Exception {
        int count = 0;
        for (Class<?> type : R.class.getDeclaredClasses()) {
            for (Field field : type.getDeclaredFields()) {
                // R fields are static ints, so reading with a null instance yields the id.
                int id = field.getInt(null);
                String name = field.getName();
                assertEquals(name, type.getSimpleName(), res.getResourceTypeName(id));
                // A style named Theme.App.SplashScreen appears in R as Theme_App_SplashScreen, so
                // for styles the expected entry name turns underscores back into dots.
                assertEquals(name, type.getSimpleName().equals("style") ? name.replace('_', '.') : name,
                        res.getResourceEntryName(id));
                count++;
            }
        }
        // The count covers every field of every nested R class, so adding or removing any resource
        // changes it.
        assertEquals(51, count);
    }

    @Test
    public void valuesReadById() {
        assertEquals("localhost", res.getString(R.string.react_native_dev_server_ip));
        assertEquals(8081, res.getInteger(R.integer.react_native_dev_server_port));
        // The colour is compared as a packed ARGB int, with FF as the fully opaque alpha.
        assertEquals(0xFF023C69, res.getColor(R.color.colorPrimary, null));
    }

    @Test
    public void filesOpenById() throws Exception {
        assertNotNull(res.getDrawable(R.drawable.splashscreen_logo, null));
        assertNotNull(res.getDrawable(R.mipmap.ic_launcher, null));
        try (InputStream font = res.openRawResource(
                R.raw.node_modules_expo_vectoricons_build_vendor_reactnativevectoricons_fonts_ionicons)) {
            // The stream opens but the first read gives end of stream.
            assertEquals(-1, font.read());
        }
    }

    @Test
    public void splashThemeTakesTheColours() {
        app.setTheme(R.style.Theme_App_SplashScreen);
        TypedArray a = app.obtainStyledAttributes(
                new int[] {android.R.attr.colorPrimary, android.R.attr.windowBackground});
        // Index 0 and 1 follow the order of the attribute array; 0 is returned when an attribute
        // is unset.
        assertEquals(res.getColor(R.color.colorPrimary, null), a.getColor(0, 0));
        assertEquals(res.getColor(R.color.splashscreen_background, null), a.getColor(1, 0));
        a.recycle();
        assertEquals(res.getString(R.string.app_name), app.getApplicationInfo().loadLabel(app.getPackageManager()));
    }
}
