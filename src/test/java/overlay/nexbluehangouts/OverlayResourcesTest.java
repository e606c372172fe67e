/*
 * Robolectric tests that check the package's generated resource IDs and manifest. Each colour and
 * drawable field of R must resolve back to a resource named under the package and must load. Two
 * colours must hold exact ARGB values, and the manifest's overlay element must name its target
 * package with priority 1.
 */
package overlay.nexbluehangouts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.xmlpull.v1.XmlPullParser;

@RunWith(RobolectricTestRunner.class)
public class OverlayResourcesTest {
    private final Resources resources = RuntimeEnvironment.getApplication().getResources();

    @Test
    public void everyColourResolvesUnderItsName() throws Exception {
        // Reflection visits every public field of R.color, so a newly added colour is checked
        // without editing the test.
        for (Field field : R.color.class.getFields()) {
            int id = field.getInt(null);
            assertEquals("overlay.nexbluehangouts:color/" + field.getName(), resources.getResourceName(id));
            // The return value is ignored; the call only has to succeed, because it throws if the
            // colour cannot be resolved.
            resources.getColor(id, null);
        }
        assertEquals(0x8A000000, resources.getColor(R.color.text_black_54_percent, null));
        assertEquals(0xFF2196F3, resources.getColor(R.color.hangouts_primary_color, null));
    }

    @Test
    public void everyDrawableResolvesUnderItsName() throws Exception {
        for (Field field : R.drawable.class.getFields()) {
            int id = field.getInt(null);
            assertEquals("overlay.nexbluehangouts:drawable/" + field.getName(), resources.getResourceName(id));
            assertNotNull(field.getName(), resources.getDrawable(id, null));
        }
    }

    @Test
    public void manifestTargetsTheAppWithAValidPriority() throws Exception {
        XmlResourceParser manifest = resources.getAssets().openXmlResourceParser("AndroidManifest.xml");
        int event;
        // The empty loop body leaves the parser positioned on the overlay start tag, so the
        // attribute reads below apply to that element.
        while ((event = manifest.next()) != XmlPullParser.END_DOCUMENT
                && !(event == XmlPullParser.START_TAG && manifest.getName().equals("overlay"))) {
        }
        String android = "http://schemas.android.com/apk/res/android";
        assertEquals("com.google.android.talk", manifest.getAttributeValue(android, "targetPackage"));
        // The default of -1 makes a missing priority attribute fail the comparison instead of
        // matching.
        assertEquals(1, manifest.getAttributeIntValue(android, "priority", -1));
    }
}
