/*
 * Starts the app through AppHost and checks MainActivity's title and year grid, the
 * year-to-subject navigation, the drawer links, and sharing with and without the storage
 * permission. Every test starts the app afresh, so the permission dialog shows at start unless the
 * test grants the permission beforehand. Started activities are not launched; each test reads
 * their intents from the activity's shadow.
 */
package com.Pelnevel.cdapapers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.Pelnevel.cdapapers.P_2016.P_2016Activity;
import com.Pelnevel.cdapapers.adapters.Main_Adapter;
import com.Pelnevel.cdapapers.model.MainItem;
import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityTest {

    @Test
    public void startShowsTitleAndElevenYearsNewestFirst() throws Exception {
        Activity activity = AppHost.start();

        assertTrue(activity instanceof MainActivity);
        // The expected title keeps its trailing space exactly.
        assertEquals("CDS Papers ", ((TextView) activity.findViewById(R.id.toolbar_title)).getText().toString());
        RecyclerView grid = activity.findViewById(R.id.recycler_view_main);
        // Eleven years, 2009 to 2019, listed newest first.
        assertEquals(11, grid.getAdapter().getItemCount());
        assertEquals("2019", ((TextView) grid.getChildAt(0).findViewById(R.id.main_text)).getText().toString());
    }

    @Test
    public void cardReboundToAnItemWithoutImageShowsNone() throws Exception {
        Activity activity = AppHost.start();
        ArrayList<MainItem> items = new ArrayList<>();
        items.add(new MainItem("2019", R.drawable.ic_2019, R.drawable.gradient_yellow));
        items.add(new MainItem("Plain", 0, R.drawable.gradient_yellow));
        Main_Adapter adapter = new Main_Adapter(items, activity, null);
        // A bare FrameLayout only serves as the parent for inflation.
        Main_Adapter.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(activity), 0);
        ImageView image = holder.itemView.findViewById(R.id.main_image);
        // Preloading an image mimics a recycled card that showed 2019. Binding the item with image
        // 0 must clear it.
        image.setImageResource(R.drawable.ic_2019);

        adapter.onBindViewHolder(holder, 1);

        assertNull(image.getDrawable());
    }

    @Test
    public void permissionDialogShowsAtStartAndGrantAsksForIt() throws Exception {
        Activity activity = AppHost.start();

        // The latest dialog is the one shown at start, because the permission has not been
        // granted.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Running the main looper lets the click's queued work reach the permission request.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
    }

    @Test
    public void yearThenSubjectOpensThatYearsSubjectPapers() throws Exception {
        Activity activity = AppHost.start();

        // The fourth card is 2016.
        ((RecyclerView) activity.findViewById(R.id.recycler_view_main)).getChildAt(3).performClick();
        Intent year = shadowOf(activity).getNextStartedActivity();
        assertEquals(Solutions_Activity.class.getName(), year.getComponent().getClassName());
        assertEquals("2016", year.getStringExtra(AppConstants.INSTANCE.getModelNameKey()));
        // Position 3 goes on as the grid position, and Solutions_Activity turns it into year index
        // 10 − 3 = 7.
        assertEquals(3, year.getIntExtra(AppConstants.INSTANCE.getPositionKey(), -1));
        assertEquals(R.drawable.gradient_redish, year.getIntExtra(AppConstants.INSTANCE.getColorKey(), -1));

        // Builds the subject screen from the recorded intent instead of launching it.
        Activity solutions = Robolectric.buildActivity(Solutions_Activity.class, year).setup().get();
        assertEquals("2016", ((TextView) solutions.findViewById(R.id.toolbar_title)).getText().toString());
        // The second subject is GK.
        ((RecyclerView) solutions.findViewById(R.id.recycler_view_main)).getChildAt(1).performClick();
        Intent subject = shadowOf(solutions).getNextStartedActivity();
        assertEquals(P_2016Activity.class.getName(), subject.getComponent().getClassName());
        assertEquals("2016", subject.getStringExtra(AppConstants.INSTANCE.getModelNameKey()));
        assertEquals(7, subject.getIntExtra(AppConstants.INSTANCE.getTabPositionKey(), -1));
        assertEquals(1, subject.getIntExtra(AppConstants.INSTANCE.getPositionKey(), -1));
    }

    @Test
    public void drawerItemsOpenTheirTargetsOnceTheDrawerHasClosed() throws Exception {
        Activity activity = AppHost.start();
        ShadowPackageManager packages = shadowOf(activity.getPackageManager());
        ComponentName installed = new ComponentName("com.solutions.ncertbooks", "com.solutions.ncertbooks.Main");
        // Registering an activity with a launcher filter gives this package a launch intent, so
        // launchApp opens it directly instead of going to the store.
        packages.addActivityIfNotPresent(installed);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        packages.addIntentFilterForActivity(installed, launcher);

        Intent privacy = select(activity, R.id.myprivacy);
        assertEquals(Uri.parse("https://privacy-policy.example/home"), privacy.getData());
        // The custom-tabs session extra shows the privacy page opens in a custom tab.
        assertTrue(privacy.hasExtra("android.support.customtabs.extra.SESSION"));
        // No app with this package is registered, so launchApp falls back to the store page.
        assertEquals(Uri.parse("market://details?id=com.Pelnevel.upscpapers"), select(activity, R.id.upsc).getData());
        assertEquals(installed, select(activity, R.id.ncert_app).getComponent());
        assertEquals(Uri.parse("market://search?q=pub:ExamplePublisher"), select(activity, R.id.moreapps).getData());
        assertEquals(Uri.parse("market://details?id=com.Pelnevel.cdapapers"), select(activity, R.id.rate_us).getData());
        // The correction item wraps the email in a chooser; the mail intent is its EXTRA_INTENT.
        Intent email = select(activity, R.id.correction).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, email.getAction());
        assertEquals("support@mail.example", email.getData().getSchemeSpecificPart());
        assertEquals("CDS Papers", email.getStringExtra(Intent.EXTRA_SUBJECT));

        // With no store app, rating falls back to the store's web page.
        ComponentName browser = new ComponentName("com.example.browser", "com.example.browser.Main");
        packages.addActivityIfNotPresent(browser);
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addDataScheme("http");
        packages.addIntentFilterForActivity(browser, web);
        // With activity checks on, the market intent no longer resolves when started. The rate_us
        // item must then use the store's http page, which the registered browser handles.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        assertEquals(Uri.parse("http://play.google.com/store/apps/details?id=com.Pelnevel.cdapapers"),
                select(activity, R.id.rate_us).getData());
    }

    private static Intent select(Activity activity, int itemId) {
        ((NavigationView) activity.findViewById(R.id.navigationView)).getMenu().performIdentifierAction(itemId, 0);
        // Nothing starts at once: the target opens only after the drawer has closed.
        assertNull(shadowOf(activity).peekNextStartedActivity());
        // 500 ms of main-looper time lets the drawer close and the delayed start run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void shareWithPermissionOffersTheScreenAndStoreLink() throws Exception {
        // Granting the permission before start means no permission dialog, so sharing can write
        // the picture.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity activity = AppHost.start();

        shadowOf(activity).clickMenuItem(R.id.action_share);

        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        Uri image = share.getParcelableExtra(Intent.EXTRA_STREAM);
        // The shared picture is a non-empty file under external storage.
        assertTrue(new File(image.getPath()).length() > 0);
        assertEquals("http://play.google.com/store/apps/details?id=com.Pelnevel.cdapapers", share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void shareWithoutPermissionAsksForItAndSharesNothing() throws Exception {
        Activity activity = AppHost.start();

        shadowOf(activity).clickMenuItem(R.id.action_share);

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Without the permission, share shows this exact message instead of writing anything.
        assertEquals("This App needs storage permission for storing files .",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // Nothing is started, so no chooser or share intent goes out.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
