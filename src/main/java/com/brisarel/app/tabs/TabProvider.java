package com.brisarel.app.tabs;

import androidx.fragment.app.Fragment;

import com.brisarel.app.compose.MainFragment;
import com.brisarel.app.files.FilesManagerFragment;

import java.util.Arrays;
import java.util.List;

/** The main screen's tabs, in the order of its bottom bar: the tools home, then the files. */
public final class TabProvider {
    public List<Fragment> getFragments() {
        return Arrays.asList(new MainFragment(), new FilesManagerFragment());
    }
}
