package web.browser.protocol;

import static org.junit.Assert.assertNotNull;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SmokeTest {
    @Test
    public void applicationHoldsComponent() {
        BrowserApplication app = ApplicationProvider.getApplicationContext();
        assertNotNull(app.component.preferencesProvider.get());
    }
}
