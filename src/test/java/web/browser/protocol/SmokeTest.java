package web.browser.protocol;

import static org.junit.Assert.assertNotNull;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SmokeTest {
    @Test
    public void applicationHoldsComponent() {
        BrowserApplication app = (BrowserApplication) RuntimeEnvironment.getApplication();
        assertNotNull(app.component.preferencesProvider.get());
    }
}
