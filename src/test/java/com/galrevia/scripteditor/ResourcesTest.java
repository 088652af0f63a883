/*
 * Checks under Robolectric that the app's packaged resources resolve as expected: string text,
 * theme window flags, drawable images, the file_path XML, and the label, icons and theme the
 * manifest gives the application. Every test reads through the Application that Robolectric
 * provides, held in one field.
 */
package com.galrevia.scripteditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void stringsResolveFromEveryRClass() {
        assertEquals("Help", app.getString(R.string.help));
        assertEquals("Write a script, then run it from the menu.", app.getString(R.string.string_help_text));
        assertEquals("Quit", app.getString(R.string.quit));
        assertEquals("Settings", app.getString(R.string.settings));
        // Each listed R class has its own app_name field, and every one of them must resolve to
        // the same app title.
        for (int id : new int[] {R.string.app_name, com.galrevia.appinstall.R.string.app_name,
                com.galrevia.analytics.R.string.app_name, com.example.parsexml.R.string.app_name,
                com.example.permissionlibrary.R.string.app_name}) {
            assertEquals("Script Editor", app.getString(id));
        }
    }

    @Test
    public void themesAreFullScreenAndTranslucentOnlyWhereNamed() {
        int[] attrs = {android.R.attr.windowFullscreen, android.R.attr.windowNoTitle, android.R.attr.windowIsTranslucent};
        int[] styles = {R.style.UnityThemeSelector, R.style.BaseUnityTheme, R.style.UnityThemeSelector_Translucent};
        for (int style : styles) {
            // The theme must be set before obtainStyledAttributes, because the values are read
            // from the current theme; the array's indices follow attrs, so 0 is fullscreen, 1 is
            // no title and 2 is translucent.
            app.setTheme(style);
            TypedArray values = app.obtainStyledAttributes(attrs);
            assertEquals(true, values.getBoolean(0, false));
            assertEquals(true, values.getBoolean(1, false));
            // Only the Translucent style must report true here; for UnityThemeSelector and
            // BaseUnityTheme the expected value is false.
            assertEquals(style == R.style.UnityThemeSelector_Translucent, values.getBoolean(2, false));
            values.recycle();
        }
    }

    @Test
    public void imagesLoadAsDrawables() {
        assertNotNull(app.getDrawable(R.mipmap.app_icon));
        assertNotNull(app.getDrawable(R.mipmap.app_icon_round));
        assertNotNull(app.getDrawable(R.drawable.unity_static_splash));
    }

    @Test
    public void filePathIsAPathsFileWithOneEntry() throws Exception {
        XmlResourceParser parser = app.getResources().getXml(R.xml.file_path);
        List<String> tags = new ArrayList<>();
        // Only start-tag names are kept, in document order, so the expected list fixes both the
        // root element and that exactly one child element follows it.
        for (int event = parser.next(); event != XmlResourceParser.END_DOCUMENT; event = parser.next()) {
            if (event == XmlResourceParser.START_TAG) {
                tags.add(parser.getName());
            }
        }
        assertEquals(List.of("paths", "external-path"), tags);
    }

    @Test
    public void manifestGivesTheApplicationItsResources() {
        // Each manifest field is compared by resource id, not by resolved value.
        ApplicationInfo info = app.getApplicationInfo();
        assertEquals(R.string.app_name, info.labelRes);
        assertEquals(R.mipmap.app_icon, info.icon);
        assertEquals(R.mipmap.app_icon_round, info.roundIconRes);
        assertEquals(R.style.UnityThemeSelector, info.theme);
    }
}
