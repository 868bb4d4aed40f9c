package com.brisarel.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.brisarel.app.compose.MainFragment;
import com.brisarel.app.files.FilesManagerFragment;
import com.brisarel.app.tabs.TabProvider;
import com.mageapp.fileexplorer.production.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void theBottomBarSwitchesBetweenTheToolsAndTheFiles() {
        Host.prepare(true);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, activity.getBinding().viewPager.getCurrentItem());

        activity.getBinding().bottomNavigation.setSelectedItemId(R.id.g1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, activity.getBinding().viewPager.getCurrentItem());
        assertTrue(activity.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof FilesManagerFragment && f.getView() != null));

        activity.getBinding().bottomNavigation.setSelectedItemId(R.id.qe);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, activity.getBinding().viewPager.getCurrentItem());
        assertTrue(activity.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof MainFragment && f.getView() != null));
    }

    @Test
    public void eachCallGivesFreshTabsInTheBarsOrder() {
        List<Fragment> first = new TabProvider().getFragments();
        List<Fragment> second = new TabProvider().getFragments();

        assertTrue(first.get(0) instanceof MainFragment);
        assertTrue(first.get(1) instanceof FilesManagerFragment);
        assertTrue(first.get(0) != second.get(0));
    }
}
