/*
 * Inflates the main screen layouts through their generated view bindings and checks that each
 * bound field, including fields of nested include bindings, is the very view the root finds by id.
 * It also checks which activity the manifest exposes as launcher and that the three raw Lottie
 * animations load and play through to their last frame on the main looper.
 */
package app.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieDrawable;
import com.fastvpnfree.proxy.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ScreenBindingsTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Wrapping the application in AppTheme lets layouts that take attributes from the theme
     * inflate outside an activity.
     */
    private final LayoutInflater inflater =
            LayoutInflater.from(new ContextThemeWrapper(app, R.style.AppTheme));

    /**
     * assertSame rather than equals, so a binding holding any other view instance, even one with
     * the same id, fails.
     */
    private static void assertBound(View root, View bound, int id) {
        assertSame(root.findViewById(id), bound);
    }

    @Test
    public void screenLayoutsInflateThroughTheirBindings() {
        MainFragmentBinding home = MainFragmentBinding.inflate(inflater);
        View homeRoot = home.getRoot();
        assertBound(homeRoot, home.mainLayout.getRoot(), R.id.mainLayout);
        assertBound(homeRoot, home.slideLayout.getRoot(), R.id.slideLayout);
        assertBound(homeRoot, home.mainLayout.vpnButton, R.id.vpnButton);
        assertBound(homeRoot, home.mainLayout.connectStatus, R.id.connectStatus);
        // The connectMode field is bound to the id mode, so here the field name does not follow
        // the id.
        assertBound(homeRoot, home.mainLayout.connectMode, R.id.mode);
        assertBound(homeRoot, home.mainLayout.currentCountry.getRoot(), R.id.current_country);

        ServerListBinding list = ServerListBinding.inflate(inflater);
        View root = list.getRoot();
        assertBound(root, list.toolbar, R.id.toolbar);
        assertBound(root, list.refreshLayout, R.id.refreshLayout);
        assertBound(root, list.serverList, R.id.serverList);
        // fastServer is an included layout, and its own binding's root and children must still
        // resolve from the outer root.
        assertBound(root, list.fastServer.getRoot(), R.id.fastServer);
        assertBound(root, list.fastServer.pingInfo, R.id.pingInfo);
        assertBound(root, list.fastServer.selected, R.id.selected);

        ReportFragmentBinding report = ReportFragmentBinding.inflate(inflater);
        root = report.getRoot();
        assertBound(root, report.topActionBar, R.id.topActionBar);
        assertBound(root, report.ratingBar, R.id.ratingBar);
        assertBound(root, report.evaluateBar, R.id.evaluateBar);
        assertBound(root, report.dataUpload, R.id.dataUpload);
        assertBound(root, report.adsLayout, R.id.adsLayout);

        LocationFragmentBinding location = LocationFragmentBinding.inflate(inflater);
        root = location.getRoot();
        assertBound(root, location.loadingAnim, R.id.loadingAnim);
        assertBound(root, location.ip, R.id.ip);
        assertBound(root, location.locationDetail.timezone, R.id.timezone);
        assertBound(root, location.locationDetail.readme, R.id.readme);
        assertBound(root, location.locationView.latValue, R.id.latValue);
        assertBound(root, location.locationView.webView, R.id.webView);
        // The toolbars carry the menu items their click handlers look for.
        assertTrue(location.toolbar.getMenu().findItem(R.id.refresh) != null);
        assertTrue(list.toolbar.getMenu().findItem(R.id.refresh) != null);
    }

    @Test
    public void launcherIsSplash() {
        // A missing launcher entry would make this intent null and the next line throw, so the
        // test also requires that such an entry exists.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals("com.soldemex.free.ui.SplashActivity", launch.getComponent().getClassName());
    }

    @Test
    public void placeholderAnimationsPlayToTheirEnd() {
        for (int raw : new int[] {R.raw.splash_anim, R.raw.vpn_connecting, R.raw.location_loading}) {
            // Loaded synchronously so the composition is ready before playback starts.
            LottieComposition composition = LottieCompositionFactory.fromRawResSync(app, raw).getValue();
            LottieDrawable drawable = new LottieDrawable();
            drawable.setComposition(composition);
            drawable.playAnimation();
            // Idling the main looper for 3 seconds advances Robolectric's clock and runs the frame
            // callbacks, so each animation must finish within that time without looping.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            // The tolerance is zero, so progress must sit exactly at the end.
            assertEquals(1f, drawable.getProgress(), 0f);
        }
    }
}
