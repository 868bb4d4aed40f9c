/*
 * Keeps the bottom menu in step with the pager: each selected page position checks the menu item
 * at the same index, so the order of the menu items must match the order of the pages.
 */
package com.brisarel.app;

public final class PageSelectionListener extends androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback {
    public final com.brisarel.app.binding.PagerNavBinding binding;
    
    public PageSelectionListener(com.brisarel.app.binding.PagerNavBinding binding) {
        super();
        this.binding = binding;
    }
    
    /**
     * A position of 1 checks the second menu item; a position past the last menu item makes
     * getItem throw.
     */
    @java.lang.Override()
    public void onPageSelected(int position) {
        super.onPageSelected(position);
        // Keeps the bottom navigation in step with the visible page
        binding.bottomNavigation.getMenu().getItem(position).setChecked(true);
    }
}
