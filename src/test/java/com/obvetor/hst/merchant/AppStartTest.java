/*
 * Checks that Robolectric starts the app class named in the manifest and that its start left the
 * shared HTTP client, common headers, common params and a pref set up.
 */
package com.obvetor.hst.merchant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.obvetor.hst.merchant.app.App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.util.PrefsStore;
import http.CacheManager;
import interceptor.HeaderInterceptor;
import net.brimeza.TokenInterceptor;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

/** The app starts from the manifest and sets up its HTTP client, common headers and prefs as onCreate does. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void appStartsFromTheManifestAndSetsUpItsClient() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof App);
        // getAppContext returns the very application instance Robolectric created.
        assertEquals(RuntimeEnvironment.getApplication(), App.getAppContext());

        OkHttpClient client = CacheManager.getInstance().getOkHttpClient();
        boolean header = false, token = false;
        // Flags are OR-ed over the whole list, so each interceptor passes wherever it sits and in
        // any order.
        for (Interceptor interceptor : client.interceptors()) {
            header |= interceptor instanceof HeaderInterceptor;
            token |= interceptor instanceof TokenInterceptor;
        }
        assertTrue("Authorization header interceptor", header);
        assertTrue("token refresh interceptor", token);
        // 20_000 ms is a twenty-second connect timeout.
        assertEquals(20_000, client.connectTimeoutMillis());

        assertTrue(CacheManager.getInstance().getCommonHeaders().get("User-Agent").startsWith("Android/"));
        // The regex needs one or more digits and nothing else, so an empty value fails.
        assertTrue(CacheManager.getInstance().getCommonHeaders().get("Browse-Tag").matches("\\d+"));
        // Only the key's presence is checked, not its value.
        assertTrue(CacheManager.getInstance().getCommonParams().urlParamsMap.containsKey("appversion"));
        assertTrue(PrefsStore.getBoolean("noticeShow"));
    }
}
