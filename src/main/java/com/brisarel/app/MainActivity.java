/*
 * Shows a ViewPager2 driven by a bottom navigation bar. onCreate preloads an ad, styles the system
 * bars with ImmersionBar, then reads the binding, which inflates it and sets it as the content
 * view. It then sets up the pager over TabProvider's fragments and links the pager and the menu
 * both ways. PageSelectionListener checks the menu item for each shown page, and onCreate$lambda$3
 * moves the pager when an item is tapped. The night-mode flag, read once when the activity is
 * constructed, picks the starting page and the status bar color.
 */
package com.brisarel.app;

import com.brisarel.app.binding.PagerNavBinding;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import com.brisarel.app.settings.ThemeSettings;
import com.brisarel.app.analytics2.AdPresenter;
import com.brisarel.app.tabs.TabProvider;
import com.brisarel.app.text.StringDecoder;
import com.gyf.immersionbar.ImmersionBar;
import com.mageapp.fileexplorer.production.R;

@androidx.compose.runtime.internal.StabilityInferred(parameters = 0)
public final class MainActivity extends androidx.appcompat.app.AppCompatActivity implements com.brisarel.app.utils.OptionsHost {
    /**
     * Delegate for getBinding; the first getValue runs BindingInitializer.invoke, which also calls
     * setContentView.
     */
    public final kotlin.Lazy binding$delegate = LazyKt.lazy(new BindingInitializer(this));
    /**
     * Read when the activity object is constructed and never refreshed, so a theme change takes
     * effect only in a new instance.
     */
    public final boolean nightMode = ThemeSettings.isNightMode();
    
    public MainActivity() {
        // The layout id given here is set as the content view during super.onCreate, and the
        // binding's root replaces it when getBinding first runs.
        super(R.layout.a8);
    }
    
    /**
     * Menu listener: item g1 shows page 1 and reapplies the status and navigation bar colors, qe
     * shows page 0 and leaves the bars as they are, and any other id changes nothing. It returns
     * true in every case, so the tapped item is always shown as selected.
     */
    public static final boolean onCreate$lambda$3(com.brisarel.app.binding.PagerNavBinding $this_apply, com.brisarel.app.MainActivity this$0, android.view.MenuItem it) {
        Intrinsics.checkNotNullParameter($this_apply, StringDecoder.decode(new byte[]{},
                new byte[]{}));
        Intrinsics.checkNotNullParameter(this$0, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(it, StringDecoder.decode(new byte[]{}, new byte[]{}));
        int itemId = it.getItemId();
        if (itemId != R.id.g1) {
            if (itemId == R.id.qe) {
                $this_apply.viewPager.setCurrentItem(0, false);
            }
        } else {
            $this_apply.viewPager.setCurrentItem(1, false);
            ImmersionBar bar = ImmersionBar.with(this$0, false);
            Intrinsics.checkNotNullExpressionValue(bar, StringDecoder.decode(new byte[]{}, new byte[]{}));
            bar.statusBarColor(R.color.q5);
            bar.navigationBarColor(R.color.rd);
            bar.navigationBarDarkIcon(true);
            bar.init();
        }
        return true;
    }
    
    @java.lang.Override()
    public void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Starts the ad preload before any view setup, with the activity as its context.
        AdPresenter.preloadAd(this);
        ImmersionBar bar = ImmersionBar.with(this, false);
        Intrinsics.checkNotNullExpressionValue(bar, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Makes the status bar transparent, then colors it q5 in night mode or r8 otherwise; the
        // navigation bar is rd with dark icons either way, and none of this takes effect until
        // init is called.
        bar.transparentStatusBar();
        if (nightMode) {
            bar.statusBarColor(R.color.q5);
        } else {
            bar.statusBarColor(R.color.r8);
        }
        bar.navigationBarColor(R.color.rd);
        bar.navigationBarDarkIcon(true);
        bar.init();
        // First access to the binding, so inflation and setContentView happen here, after
        // super.onCreate.
        PagerNavBinding binding = getBinding();
        binding.bottomNavigation.setItemIconTintList(null);
        // The bottom bar is only shown when there is more than one tab
        binding.bottomNavigation.setVisibility(new TabProvider().getFragments().size() > 1 ? 0 : 8);
        // Swiping is turned off, so the page changes only through the menu or setCurrentItem.
        binding.viewPager.setUserInputEnabled(false);
        binding.viewPager.setAdapter(new PageAdapter(this, new TabProvider().getFragments()));
        // Registered before the first setCurrentItem so that the starting page also checks its
        // menu item.
        binding.viewPager.registerOnPageChangeCallback(new PageSelectionListener(binding));
        MainActivity activity = this;
        binding.bottomNavigation.setOnItemSelectedListener(item -> onCreate$lambda$3(binding, activity, item));
        // Night mode opens on page 1, otherwise page 0, with no scroll animation.
        binding.viewPager.setCurrentItem(nightMode ? 1 : 0, false);
    }
    
    /**
     * Casts the lazy value, which BindingInitializer always builds as a PagerNavBinding.
     */
    public final com.brisarel.app.binding.PagerNavBinding getBinding() {
        return (PagerNavBinding) binding$delegate.getValue();
    }
    
    @androidx.compose.runtime.internal.StabilityInferred(parameters = 0)
    public static final class PageAdapter extends androidx.viewpager2.adapter.FragmentStateAdapter {
        public final java.util.List<androidx.fragment.app.Fragment> fragments;
        
        public PageAdapter(androidx.fragment.app.FragmentActivity activity,
        java.util.List<? extends androidx.fragment.app.Fragment> fragments) {
            super(activity);
            Intrinsics.checkNotNullParameter(activity,
                    StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            Intrinsics.checkNotNullParameter(fragments, StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            this.fragments = (java.util.List<androidx.fragment.app.Fragment>) fragments;
        }
        
        @java.lang.Override()
        public androidx.fragment.app.Fragment createFragment(int position) {
            return fragments.get(position);
        }
        
        @java.lang.Override()
        public int getItemCount() {
            return fragments.size();
        }
    }
}
