package com.brisarel.app.files;

import android.view.View;
import android.widget.TextView;

import com.brisarel.app.binding.BrowserBinding;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlinx.coroutines.flow.FlowCollector;

import java.util.Collection;

public final class FilesStateCollector implements FlowCollector<FilesState> {
    public final FilesManagerFragment fragment;
    public final BrowserBinding browser;

    public FilesStateCollector(FilesManagerFragment fragment, BrowserBinding browser) {
        this.fragment = fragment;
        this.browser = browser;
    }

    @Override
    public final Object emit(FilesState it, Continuation<? super Unit> completion) {
        if (it instanceof FilesState.Items) {
            FilesManagerFragment.itemAdapterOf(this.fragment).setItems((Collection) ((FilesState.Items) it).items());
        } else if (it instanceof FilesState.Progress) {
            TextView scanTitle = this.browser.middlePanel.scanTitle;
            FilesState.Progress progress = (FilesState.Progress) it;
            scanTitle.setText(progress.text());
            this.browser.middlePanel.progressBar.setProgress(progress.progress());
            this.browser.middlePanel.progressText.setText(progress.progress() + "%");
            this.browser.bottomPanel.filterButton.setSelected(progress.selected());
            FilesManagerFragment.secondaryAdapterOf(this.fragment).setGroups(progress.groups());
            FilesManagerFragment.updateEmptyStateOf(this.fragment, progress.selected());
        } else if (it instanceof FilesState.Selection) {
            View filterButton = this.browser.bottomPanel.filterButton;
            FilesState.Selection selection = (FilesState.Selection) it;
            filterButton.setSelected(selection.selected());
            FilesManagerFragment.updateEmptyStateOf(this.fragment, selection.selected());
        }

        return Unit.INSTANCE;
    }
}
