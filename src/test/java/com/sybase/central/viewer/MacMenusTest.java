package com.sybase.central.viewer;

import static com.sybase.central.viewer.ViewerTestSupport.*;
import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JMenu;

import org.junit.After;
import org.junit.Test;

/**
 * The macOS branch, as far as Linux can show it: os.name is set to macOS's once the
 * toolkit and its fonts are up (the JDK reads it while loading them), then the viewer starts.
 * Its own JVM (pom.xml), so the name does not reach the other tests.
 */
public class MacMenusTest {

    @After
    public void tearDown() {
        closeViewer();
    }

    @Test
    public void macOsLeavesExitAboutAndOptionsToTheApplicationMenu() throws Exception {
        new JLabel("fonts").getPreferredSize();
        System.setProperty("os.name", "Mac OS X");
        newHome();
        start(repository(newDir("rep")));

        assertEquals(new ArrayList<String>(), items(0));
        assertFalse(items(3).contains(text("STR_TOOLS_OPTIONS")));
        assertEquals(1, items(4).size());
        assertFalse(items(4).contains(text("STR_SCJ_HELP_ABOUT_ITEM")));
        JMenu tools = menu(3);
        for (int i = 0; i < tools.getItemCount(); i++) {
            assertTrue(tools.getItem(i) == null || tools.getItem(i).getAccelerator() == null);
        }

        // Options, which the application menu's Preferences runs, is titled Preferences
        later(() -> manager().menuItemSelected(1014));
        dialog(text("STR_OPTIONS_TITLE_MAC"));
    }

    /** The texts of the items of the main menu at the index, as it shows them when opened. */
    private static List<String> items(int index) {
        return texts(opened(menu(index)).getPopupMenu());
    }
}
