/*
 * Applies each HomeState emitted by the files view model to the fragment's views and adapters.
 * Feature states replace the item list; storage states fill the progress panel, the filter button
 * and the category groups; a toggle updates only the filter button and the empty panel. Any other
 * state type is ignored, and emit returns Unit without suspending.
 */
package com.brisarel.app.files;

import android.view.View;
import android.widget.TextView;

import com.brisarel.app.binding.BrowserBinding;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlinx.coroutines.flow.FlowCollector;

import java.util.Collection;

public final class FilesStateCollector implements FlowCollector<HomeState> {
    public final FilesManagerFragment fragment;
    public final BrowserBinding browser;

    public FilesStateCollector(FilesManagerFragment fragment, BrowserBinding browser) {
        this.fragment = fragment;
        this.browser = browser;
    }

    @Override
    public final Object emit(HomeState it, Continuation<? super Unit> completion) {
        if (it instanceof HomeState.FeaturesLoaded) {
            FilesManagerFragment.itemAdapterOf(this.fragment).setList((Collection) ((HomeState.FeaturesLoaded) it).getFeatures());
        } else if (it instanceof HomeState.StorageLoaded) {
            TextView scanTitle = this.browser.layoutContainer.detailText;
            HomeState.StorageLoaded progress = (HomeState.StorageLoaded) it;
            scanTitle.setText(progress.getLabel());
            this.browser.layoutContainer.progressIndicator.setProgress(progress.getPercent());
            // The percent is shown as a bare integer followed by a percent sign, so 42 becomes
            // "42%", matching the value given to the progress bar.
            this.browser.layoutContainer.progressText.setText(progress.getPercent() + "%");
            this.browser.layoutHeader.imageView.setSelected(progress.isEnabled());
            // Groups are set before the empty-state check because updateEmptyState counts them to
            // choose between the list and the empty panel.
            FilesManagerFragment.secondaryAdapterOf(this.fragment).setGroups(progress.getCategories());
            FilesManagerFragment.updateEmptyStateOf(this.fragment, progress.isEnabled());
        } else if (it instanceof HomeState.FeatureToggled) {
            View filterButton = this.browser.layoutHeader.imageView;
            HomeState.FeatureToggled selection = (HomeState.FeatureToggled) it;
            filterButton.setSelected(selection.isEnabled());
            FilesManagerFragment.updateEmptyStateOf(this.fragment, selection.isEnabled());
        }

        return Unit.INSTANCE;
    }
}
