// This project's replacement of the outside library class com.sybase.helpManager.FactoryHelp,
// written from its callers. The real help viewer is an outside program; this stand-in shows HTML
// pages in a window. Layout of a help set: getViewer(folder, baseName, version) uses the folder
// <folder>/<baseName><version>/ (folder "" or null: the working directory), getViewer("name.hs")
// uses the folder name/ in the working directory. The folder holds index.html (the contents page)
// and one <topicId>.html per topic; a missing topic page shows index.html. Without index.html the
// help set is not found.
package com.sybase.helpManager;

import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Window;
import java.io.File;
import java.io.IOException;

import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.event.HyperlinkEvent;

public class FactoryHelp {
    public static HelpViewer getViewer(String helpSetFile) throws HelpNotFoundException {
        int dot = helpSetFile.lastIndexOf('.');
        return getViewer(new File(dot > 0 ? helpSetFile.substring(0, dot) : helpSetFile));
    }

    public static HelpViewer getViewer(String folder, String baseName, String version)
            throws HelpNotFoundException {
        String name = baseName + version;
        return getViewer(folder == null || folder.length() == 0 ? new File(name) : new File(folder, name));
    }

    private static HelpViewer getViewer(File folder) throws HelpNotFoundException {
        if (!new File(folder, "index.html").isFile()) {
            throw new HelpNotFoundException("Help not found: " + folder.getAbsolutePath());
        }
        return new HtmlHelpViewer(folder);
    }

    private static class HtmlHelpViewer implements HelpViewer {
        private File _folder;
        private JFrame _frame;
        private JEditorPane _pane;

        HtmlHelpViewer(File folder) {
            _folder = folder;
        }

        public void turnPage() {
            show("index", null);
        }

        public void turnPage(String topicId, Window owner) {
            show(topicId, owner);
        }

        public void turnPageSilent(String topicId, Window owner) {
            if (_frame != null && _frame.isShowing()) {
                setPage(topicId);
            }
        }

        private void show(String topicId, Window owner) {
            if (_frame == null) {
                _pane = new JEditorPane();
                _pane.setEditable(false);
                _pane.addHyperlinkListener(e -> {
                    if (e.getEventType() == HyperlinkEvent.EventType.ACTIVATED) {
                        try {
                            _pane.setPage(e.getURL());
                        }
                        catch (IOException ex) {
                        }
                    }
                });
                _frame = new JFrame("Help");
                // the help viewer is a program of its own: a modal dialog that asks for help
                // does not block it
                _frame.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
                _frame.getContentPane().add(new JScrollPane(_pane));
                _frame.setSize(640, 480);
                _frame.setLocationRelativeTo(owner);
            }
            setPage(topicId);
            if ((_frame.getExtendedState() & Frame.ICONIFIED) != 0) {
                _frame.setExtendedState(Frame.NORMAL);
            }
            _frame.setVisible(true);
            _frame.toFront();
        }

        private void setPage(String topicId) {
            File page = new File(_folder, topicId + ".html");
            if (!page.isFile()) {
                page = new File(_folder, "index.html");
            }
            try {
                _pane.setPage(page.toURI().toURL());
            }
            catch (IOException e) {
                _pane.setText(e.toString());
            }
        }
    }
}
