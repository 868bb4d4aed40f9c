package com.brisarel.app.junkclean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;


import androidx.documentfile.provider.DocumentFile;

import com.chad.library.adapter.base.entity.node.BaseNode;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;

/** Selection of junk groups and files, and the totals the clean button shows. */
@RunWith(RobolectricTestRunner.class)
public class SelectableGroupTest {
    private SelectableGroup group;
    private JunkFile first;
    private JunkFile second;

    @Before
    public void setUp() {
        // As JunkCleanRepo builds them: every file and chunk starts selected.
        group = new SelectableGroup(JunkCategory.FirstCategory.INSTANCE, 700L, new ArrayList<BaseNode>());
        first = junkFile("a", 300L, 100L, 200L);
        second = junkFile("b", 400L, 400L);
        group.getItems().add(first);
        group.getItems().add(second);
    }

    private JunkFile junkFile(String name, long size, long... chunkSizes) {
        DocumentFile file = DocumentFile.fromFile(new File("/sdcard/" + name));
        JunkFile junkFile = new JunkFile(name, file, group, size, name, true, null, new ArrayList<JunkFileItem>(), false);
        for (int i = 0; i < chunkSizes.length; i++) {
            DocumentFile chunk = DocumentFile.fromFile(new File("/sdcard/" + name + "/" + i));
            junkFile.getChildren().add(new JunkFileItem(chunk, chunkSizes[i], true, junkFile));
        }
        return junkFile;
    }

    @Test
    public void groupToggleClearsThenRestoresTheWholeSelection() {
        assertEquals(ArrowState.CHECKED, group.getSelectionState());
        assertEquals(3, group.countSelected());
        assertEquals(700L, group.getSelectedSize());
        assertEquals(group.getItems(), group.getChildNode());

        group.toggleSelection();
        assertEquals(ArrowState.UNCHECKED, group.getSelectionState());
        assertEquals(0L, group.getSelectedSize());

        group.toggleSelection();
        assertEquals(ArrowState.CHECKED, group.getSelectionState());
        assertEquals(700L, group.getSelectedSize());
    }

    @Test
    public void fileToggleDropsTheFileAndItsChunks() {
        first.toggleSelection();

        assertFalse(first.isChecked());
        assertFalse(first.getChildren().get(0).isChecked());
        assertEquals(ArrowState.PARTIAL, group.getSelectionState());
        assertEquals(1, group.countSelected());
        assertEquals(400L, group.getSelectedSize());
    }

    @Test
    public void fileSizeCountsCheckedChunksOrItsOwnSizeWithoutChunks() {
        first.getChildren().get(1).setChecked(false);
        assertEquals(100L, first.selectedSize());
        assertEquals(1, first.countSelected());

        JunkFile bare = junkFile("c", 50L);
        assertTrue(bare.getChildren().isEmpty());
        assertEquals(50L, bare.selectedSize());
        assertEquals(0, bare.countSelected());
    }
}
