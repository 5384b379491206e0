package com.soldemex.free;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowVpnService;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import apiserver.ApiServer;
import app.network.RetrofitProvider_RetrofitFactory;

/**
 * The start command (see README): plays the host's part, and no more, for a user tapping the
 * app's icon. Starts the replacement API server, creates the Application from the manifest,
 * installs its content providers, starts the launcher activity, shows its window and runs the
 * main looper; starts and binds the services the app asks for, answers the system's VPN consent
 * dialog with OK, and prints each screen that comes to the front (activity and its texts), saving
 * a PNG of it under target/screens. -Dstart.seconds sets how long it runs (default 20);
 * -Dstart.agree=true plays the user tapping Agree on the privacy screen.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartDriver {
    private static final ComponentName VPN_DIALOG =
            new ComponentName("com.android.vpndialogs", "com.android.vpndialogs.ConfirmDialog");

    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    private final Map<String, Service> services = new HashMap<>();
    private final Set<Intent.FilterComparison> binds = new HashSet<>();
    private int startId;
    private Application app;
    private Object shown;
    private int screens;
    private boolean agreed;

    @Test
    public void start() throws Exception {
        ApiServer server = ApiServer.start(0);
        System.setProperty(RetrofitProvider_RetrofitFactory.BASE_URL_PROPERTY, server.baseUrl());
        System.out.println("API server on " + server.baseUrl());
        // Until the user has agreed once, the system asks before the app may set up a VPN.
        ShadowVpnService.setPrepareResult(new Intent().setComponent(VPN_DIALOG));
        // Binds reach the manifest's services for real: created on the first bind, onBind answers.
        System.setProperty("robolectric.bindRealServices", "true");
        try {
            app = RuntimeEnvironment.getApplication();
            System.out.println("Application " + app.getClass().getName());
            // The process start installs the manifest's content providers (androidx.startup's among them).
            for (ProviderInfo provider : app.getPackageManager()
                    .getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS | PackageManager.GET_META_DATA).providers) {
                Robolectric.buildContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class)).create(provider);
            }
            open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
            long end = System.currentTimeMillis() + 1000L * Integer.getInteger("start.seconds", 20);
            while (System.currentTimeMillis() < end && !stack.isEmpty()) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                Thread.sleep(50);
                step();
            }
        } finally {
            server.stop();
        }
    }

    /** One round of the host's work: started activities and services, finished activities, the front. */
    private void step() throws Exception {
        Intent intent;
        while ((intent = shadowOf(app).getNextStartedActivity()) != null) {
            if (VPN_DIALOG.equals(intent.getComponent())) {
                System.out.println("VPN consent asked: OK");
                ShadowVpnService.setPrepareResult(null);
                shadowOf(stack.peek().get()).receiveResult(intent, Activity.RESULT_OK, null);
            } else {
                open(intent);
            }
        }
        while ((intent = shadowOf(app).getNextStartedService()) != null) {
            // Robolectric lists each bind among the started intents too; a bind is not a start.
            Intent.FilterComparison key = new Intent.FilterComparison(intent);
            if (boundRecord(intent, key) != null && binds.add(key)) {
                continue;
            }
            service(intent).onStartCommand(intent, 0, ++startId);
        }
        while (!stack.isEmpty() && stack.peek().get().isFinishing()) {
            stack.pop().pause().stop().destroy();
            if (!stack.isEmpty()) {
                stack.peek().restart().resume();
                showWindow(stack.peek().get());
            }
        }
        showFront();
        // -Dstart.agree: the user taps Agree on the privacy screen, as on a first run.
        if (Boolean.getBoolean("start.agree") && !agreed && !stack.isEmpty()
                && stack.peek().get().getClass().getSimpleName().equals("PrivacyActivity")) {
            View agree = stack.peek().get().getWindow().getDecorView().findViewById(com.fastvpnfree.proxy.R.id.agree);
            if (agree != null && agree.isShown()) {
                agreed = true;
                System.out.println("User taps Agree");
                agree.performClick();
            }
        }
    }

    private void open(Intent intent) throws Exception {
        if (!stack.isEmpty()) {
            stack.peek().pause().stop();
        }
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        stack.push(Robolectric.buildActivity(type, intent).setup());
        showWindow(stack.peek().get());
        // Setting up may run the new screen's own work far enough to open the next one.
        showFront();
    }

    /** The window manager's part: shows the activity's window (Robolectric leaves it hidden, so nothing in it animates). */
    private static void showWindow(Activity activity) {
        Object root = activity.getWindow().getDecorView().getParent();
        if (root != null) {
            ReflectionHelpers.callInstanceMethod(root, "dispatchAppVisibility", ClassParameter.from(boolean.class, true));
        }
    }

    /** A started service is the bound instance when there is one, else one created for it. */
    private Service service(Intent intent) throws Exception {
        Object record = boundRecord(intent, null);
        Service bound = record == null ? null : (Service) field(record, "service");
        if (bound != null) {
            return bound;
        }
        String name = intent.getComponent().getClassName();
        Service service = services.get(name);
        if (service == null) {
            service = Robolectric.buildService(Class.forName(name).asSubclass(Service.class), intent).create().get();
            services.put(name, service);
        }
        return service;
    }

    /** Robolectric's record of the service bound for intent's component (with that bind when key is given). */
    private static Object boundRecord(Intent intent, Intent.FilterComparison key) throws Exception {
        Object real = field(Shadow.extract(ShadowInstrumentation.getInstrumentation()), "realBoundServices");
        Object record = ((Map<?, ?>) field(real, "records")).get(intent.getComponent());
        return record == null || (key != null && !((Map<?, ?>) field(record, "binders")).containsKey(key)) ? null : record;
    }

    private static Object field(Object owner, String name) throws Exception {
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    /** Prints the front screen (a dialog over the front activity counts) when it changes. */
    private void showFront() {
        if (stack.isEmpty()) {
            return;
        }
        Activity activity = stack.peek().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        boolean dialogShown = dialog != null && dialog.isShowing() && dialog.getOwnerActivity() == activity;
        View root = dialogShown ? dialog.getWindow().getDecorView() : activity.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        collectTexts(root, texts);
        String name = activity.getClass().getSimpleName() + (dialogShown ? " + dialog" : "");
        List<Object> now = List.of(name, texts);
        if (now.equals(shown)) {
            return;
        }
        shown = now;
        screens++;
        System.out.println("== Screen " + screens + ": " + name);
        for (String text : texts) {
            System.out.println("   " + text);
        }
        savePng(root, String.format("%02d-%s", screens, name.replace(" + ", "-")));
    }

    private static void collectTexts(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), texts);
            }
        }
    }

    private static void savePng(View root, String name) {
        try {
            if (root.getWidth() == 0 || root.getHeight() == 0) {
                return;
            }
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File file = new File("target/screens/" + name + ".png");
            file.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("   (" + file + ")");
        } catch (Throwable e) {
            System.out.println("   (no PNG: " + e + ")");
        }
    }
}
