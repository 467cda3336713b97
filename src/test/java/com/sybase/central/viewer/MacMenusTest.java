package com.sybase.central.viewer;

import static com.sybase.central.viewer.ViewerTestSupport.*;
import static org.junit.Assert.*;

import java.awt.Dialog;
import java.awt.Window;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuItem;

import org.junit.After;
import org.junit.Test;

/**
 * Job 24, the macOS branch, as far as Linux can show it: os.name is set to macOS's once the
 * toolkit and its fonts are up (the JDK reads it while loading them), then the viewer starts.
 * Its own JVM (pom.xml), so the name does not reach the other tests.
 */
public class MacMenusTest {

    @After
    public void tearDown() {
        ViewerStartTest.closeViewer();
    }

    @Test
    public void job24_macOsLeavesExitAboutAndOptionsToTheApplicationMenu() throws Exception {
        new JLabel("fonts").getPreferredSize();
        System.setProperty("os.name", "Mac OS X");
        newHome();
        start(repository(newDir("rep")));

        assertEquals(new ArrayList<String>(), texts(0));
        assertFalse(texts(3).contains(text("STR_TOOLS_OPTIONS")));
        assertEquals(1, texts(4).size());
        assertFalse(texts(4).contains(text("STR_SCJ_HELP_ABOUT_ITEM")));
        JMenu tools = SybaseCentral._program._viewer.getFrame().getJMenuBar().getMenu(3);
        for (int i = 0; i < tools.getItemCount(); i++) {
            assertTrue(tools.getItem(i) == null || tools.getItem(i).getAccelerator() == null);
        }

        // Options, which the application menu's Preferences runs, is titled Preferences
        later(() -> manager().menuItemSelected(1014));
        waitFor("the Preferences dialog", () -> {
            for (Window w : Window.getWindows()) {
                if (w.isShowing() && w instanceof Dialog
                        && text("STR_OPTIONS_TITLE_MAC").equals(((Dialog) w).getTitle())) {
                    return true;
                }
            }
            return false;
        });
    }

    /** The texts of the items of the main menu at the index, as it shows them when opened. */
    private static List<String> texts(int index) {
        return edt(() -> {
            JMenu menu = SybaseCentral._program._viewer.getFrame().getJMenuBar().getMenu(index);
            menu.setSelected(true);
            menu.setSelected(false);
            List<String> texts = new ArrayList<>();
            for (int i = 0; i < menu.getItemCount(); i++) {
                JMenuItem item = menu.getItem(i);
                if (item != null) {
                    texts.add(item.getText());
                }
            }
            return texts;
        });
    }
}
