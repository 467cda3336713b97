/*
 * Provides a non-modal dialog that gathers the search text, file patterns, folder and options, and
 * then starts a FindInFiles thread that writes into one of two result lists. Each combo box keeps
 * a history: the constructor loads it from SCEditorProperties as tab-separated text, and each Find
 * pushes the current entry to the top. findFinished() runs when the worker completes, or from
 * Cancel when no worker is running. It hides the dialog, stores at most nine entries per history,
 * and saves the four option flags. _fif records whether a search is running, and the Cancel
 * handler uses it to choose between stopping the worker and closing.
 */
package com.sybase.central.editor;

import com.sybase.util.DialogUtils;
import com.sybase.util.SybButton;
import com.sybase.util.SybCheckBox;
import com.sybase.util.SybLabel;

import java.awt.Container;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.util.StringTokenizer;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;

/**
 * Find utility to find string in files.
 */
class FindInFilesDialog extends JDialog
    implements WindowListener, ActionListener {
    
    /**
     * Detaches this dialog as a listener from itself and its three buttons before removing the
     * components and disposing, so the dialog holds no listener links once torn down.
     */
    void destroy() {
        
        removeWindowListener(this);
        ((AbstractButton) folderChooserButton).removeActionListener(this);
        ((AbstractButton) findButton).removeActionListener(this);
        ((AbstractButton) cancelButton).removeActionListener(this);
        
        DialogUtils.removeComponents(this);
        
        dispose();
    }
    
    
    // implements WindowListener interface
    public void windowClosed(WindowEvent event) {}
    
    /**
     * Every window event is ignored. Closing the window therefore neither stops a running search
     * nor saves settings; JDialog's default close action only hides it.
     */
    public void windowOpened(WindowEvent event) {}
    
    public void windowClosing(WindowEvent event) {}
    
    public void windowIconified(WindowEvent event) {}
    
    public void windowActivated(WindowEvent event) {}
    
    public void windowDeiconified(WindowEvent event) {}
    
    public void windowDeactivated(WindowEvent event) {}
    
    
    /*
     * (non-Javadoc)
     * 
     * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
     */
    public void actionPerformed(ActionEvent evt) {
        // All three buttons share this handler and are told apart by comparing the source
        // reference.
        Object source = evt.getSource();
        
        if (source == folderChooserButton) {
            // The chooser opens at whatever text is in the folder box, so a typed path is used as
            // the starting directory.
            JFileChooser chooser =
                    new JFileChooser(folder.getEditor().getItem().toString());
            
            chooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
            
            chooser.setDialogTitle("Choose directory");
            
            // A cancelled chooser leaves the folder box unchanged.
            if (chooser.showOpenDialog(this) == JFileChooser.APPROVE_OPTION) {
                // The chosen folder becomes the current entry and is also added at the top of the
                // history.
                folder.getEditor().setItem(chooser.getSelectedFile());
                
                folder.insertItemAt(chooser.getSelectedFile().getPath(), 0);
            }
        } else if (source == findButton) {
            // The current text is pushed only when it differs from the top entry, so repeating the
            // last search adds no duplicate. With an empty history, getItemAt(0) is null, equals()
            // is false, and the text is added.
            if (!(findWhat.getEditor().getItem().toString().equals(findWhat.getItemAt(0)))) {
                findWhat.insertItemAt(findWhat.getEditor().getItem(), 0);
            }
            
            if (!(fileType.getEditor().getItem().toString().equals(fileType.getItemAt(0)))) {
                fileType.insertItemAt(fileType.getEditor().getItem(), 0);
            }
            
            if (!(folder.getEditor().getItem().toString().equals(folder.getItemAt(0)))) {
                folder.insertItemAt(folder.getEditor().getItem(), 0);
            }
            
            // Results go to the second list when the pane 2 box is checked, otherwise to the
            // first; the worker gets a new model on that list.
            _fif = new FindInFiles(this, findWhat.getEditor().getItem().toString(), fileType
                    .getEditor().getItem().toString(), folder.getEditor().getItem().toString(),
                    matchWholeWordChoice.isSelected(), matchCase.isSelected(), lookInSubfolders
                            .isSelected(), (pane2.isSelected()) ? _list2 : _list1);
            
            _fif.start();
            
            // Find stays disabled until findFinished() runs or Cancel stops the worker, so only
            // one worker is started at a time.
            findButton.setEnabled(false);
        } else if (source == cancelButton) {
            // _fif is never cleared here. While a search runs, Cancel takes this branch:
            // it stops the worker and leaves the dialog open. When no search runs, Cancel
            // hides the dialog and saves the settings.
            if (_fif != null) {
                // The worker stops at its next check and then adds a "Canceled" line to its list.
                _fif.cancelFind();
                
                findButton.setEnabled(true);
            } else {
                findFinished();
            }
        }
    }
    
    
    /**
     * The dialog is built non-modal, so the editor stays usable while a search runs. Histories and
     * option flags are restored from SCEditorProperties before the first display.
     */
    public FindInFilesDialog(Frame frame, JList list1, JList list2) {
        
        super(frame, false);
        
        // Shared outer spacing for every cell; buttons get wide side margins and checkboxes tight
        // ones.
        Insets insets = new Insets(5, 5, 5, 5);
        
        Insets buttonInsets = new Insets(2, 14, 2, 14);
        
        Insets checkBoxInsets = new Insets(2, 2, 2, 2);
        
        // These two lists are the output targets chosen by the pane 2 checkbox.
        _list1 = list1;
        
        _list2 = list2;
        
        setTitle("Find In Files");
        
        Container contentPane = getContentPane();
        
        // The content pane has two rows: the fields and buttons panel on top, and the options
        // panel below.
        GridBagLayout layout = new GridBagLayout();
        
        contentPane.setLayout(layout);
        
        GridBagLayout findLayout = new GridBagLayout();
        
        findPanel = new JPanel();
        
        findPanel.setLayout(findLayout);
        
        contentPane.add(findPanel);
        
        // Each component is added first and positioned later, through setConstraints on its
        // panel's layout.
        findWhatLabel = new SybLabel();
        findPanel.add(findWhatLabel);
        
        fileTypeLabel = new SybLabel();
        findPanel.add(fileTypeLabel);
        
        folderLabel = new SybLabel();
        findPanel.add(folderLabel);
        
        findWhat = new JComboBox();
        findWhat.setEditable(true);
        findPanel.add(findWhat);
        
        fileType = new JComboBox();
        fileType.setEditable(true);
        findPanel.add(fileType);
        
        folder = new JComboBox();
        folder.setEditable(true);
        findPanel.add(folder);
        
        folderChooserButton = new SybButton();
        findPanel.add(folderChooserButton);
        
        findButton = new SybButton();
        findPanel.add(findButton);
        
        cancelButton = new SybButton();
        findPanel.add(cancelButton);
        
        // This label is never given text; it only fills the spare grid cell next to the chooser
        // button.
        emptyLabel = new SybLabel();
        findPanel.add(emptyLabel);
        
        GridBagLayout optionLayout = new GridBagLayout();
        
        optionPanel = new JPanel();
        optionPanel.setLayout(optionLayout);
        contentPane.add(optionPanel);
        
        matchWholeWordChoice = new SybCheckBox();
        optionPanel.add(matchWholeWordChoice);
        
        matchCase = new SybCheckBox();
        optionPanel.add(matchCase);
        
        lookInSubfolders = new SybCheckBox();
        optionPanel.add(lookInSubfolders);
        
        pane2 = new SybCheckBox();
        optionPanel.add(pane2);
        
        // Like emptyLabel, this stays empty and only absorbs extra space in the options grid.
        dummyLabel = new SybLabel();
        optionPanel.add(dummyLabel);
        
        addWindowListener(this);
        
        // setLabelFor associates each label with the combo box beside it.
        findWhatLabel.setText("Fi&nd what:");
        
        ((JLabel) findWhatLabel).setLabelFor(findWhat);
        
        fileTypeLabel.setText("In files/file &types:");
        
        ((JLabel) fileTypeLabel).setLabelFor(fileType);
        
        folderLabel.setText("In f&older");
        
        ((JLabel) folderLabel).setLabelFor(folder);
        
        folderChooserButton.addActionListener(this);
        
        folderChooserButton.setText("&...");
        
        folderChooserButton.setMargin(buttonInsets);
        
        findButton.addActionListener(this);
        
        findButton.setText("&Find");
        
        findButton.setMargin(buttonInsets);
        
        cancelButton.addActionListener(this);
        
        cancelButton.setText("Cancel");
        
        cancelButton.setMargin(buttonInsets);
        
        matchWholeWordChoice.setText("Match &whole word only");
        
        matchWholeWordChoice.setMargin(checkBoxInsets);
        
        ((JComponent) matchWholeWordChoice).setOpaque(true);
        
        matchCase.setText("Match &case");
        
        matchCase.setMargin(checkBoxInsets);
        
        lookInSubfolders.setText("Look in &subfolders");
        
        lookInSubfolders.setMargin(checkBoxInsets);
        
        pane2.setText("O&utput to pane 2");
        
        pane2.setMargin(checkBoxInsets);
        
        // Top-level cell for the fields panel: column 0, row 0, filling its cell both ways.
        GridBagConstraints constraints = new GridBagConstraints();
        
        constraints.anchor = GridBagConstraints.NORTHWEST;
        
        constraints.fill = GridBagConstraints.BOTH;
        
        constraints.gridx = 0;
        
        constraints.gridy = 0;
        
        constraints.insets = insets;
        
        layout.setConstraints(findPanel, constraints);
        
        // Labels sit in column 0, one per row, in the order search text, file types, folder.
        GridBagConstraints constraints1 = new GridBagConstraints();
        
        constraints1.anchor = GridBagConstraints.NORTHWEST;
        
        constraints1.gridx = 0;
        
        constraints1.gridy = 0;
        
        constraints1.insets = insets;
        
        findLayout.setConstraints(findWhatLabel, constraints1);
        
        GridBagConstraints constraints2 = new GridBagConstraints();
        
        constraints2.anchor = GridBagConstraints.NORTHWEST;
        
        constraints2.gridx = 0;
        
        constraints2.gridy = 1;
        
        constraints2.insets = insets;
        
        findLayout.setConstraints(fileTypeLabel, constraints2);
        
        GridBagConstraints constraints3 = new GridBagConstraints();
        
        constraints3.anchor = GridBagConstraints.NORTHWEST;
        
        constraints3.gridx = 0;
        
        constraints3.gridy = 2;
        
        constraints3.insets = insets;
        
        findLayout.setConstraints(folderLabel, constraints3);
        
        // The combos take column 1 and fill horizontally. ipadx adds 150 pixels to each combo's
        // preferred width, so they come out wider than their content.
        GridBagConstraints constraints4 = new GridBagConstraints();
        
        constraints4.anchor = GridBagConstraints.NORTHWEST;
        
        constraints4.fill = GridBagConstraints.HORIZONTAL;
        
        constraints4.ipadx = 150;
        
        constraints4.gridx = 1;
        
        constraints4.gridy = 0;
        
        constraints4.insets = insets;
        
        findLayout.setConstraints(findWhat, constraints4);
        
        GridBagConstraints constraints5 = new GridBagConstraints();
        
        constraints5.anchor = GridBagConstraints.NORTHWEST;
        
        constraints5.fill = GridBagConstraints.HORIZONTAL;
        
        constraints5.ipadx = 150;
        
        constraints5.gridx = 1;
        
        constraints5.gridy = 1;
        
        constraints5.insets = insets;
        
        findLayout.setConstraints(fileType, constraints5);
        
        GridBagConstraints constraints6 = new GridBagConstraints();
        
        constraints6.anchor = GridBagConstraints.NORTHWEST;
        
        constraints6.fill = GridBagConstraints.HORIZONTAL;
        
        constraints6.ipadx = 150;
        
        constraints6.gridx = 1;
        
        constraints6.gridy = 2;
        
        constraints6.insets = insets;
        
        findLayout.setConstraints(folder, constraints6);
        
        // The folder chooser button sits in column 2 of the folder row only.
        GridBagConstraints constraints7 = new GridBagConstraints();
        
        constraints7.anchor = GridBagConstraints.NORTHWEST;
        
        constraints7.gridx = 2;
        
        constraints7.gridy = 2;
        
        constraints7.insets = insets;
        
        findLayout.setConstraints(folderChooserButton, constraints7);
        
        // Find and Cancel stack in column 3, rows 0 and 1; only Find stretches horizontally.
        GridBagConstraints constraints8 = new GridBagConstraints();
        
        constraints8.anchor = GridBagConstraints.NORTHWEST;
        
        constraints8.fill = GridBagConstraints.HORIZONTAL;
        
        constraints8.gridx = 3;
        
        constraints8.gridy = 0;
        
        constraints8.insets = insets;
        
        findLayout.setConstraints(findButton, constraints8);
        
        GridBagConstraints constraints9 = new GridBagConstraints();
        
        constraints9.anchor = GridBagConstraints.NORTHWEST;
        
        constraints9.gridx = 3;
        
        constraints9.gridy = 1;
        
        constraints9.insets = insets;
        
        findLayout.setConstraints(cancelButton, constraints9);
        
        // The only weighted cell in this panel, so extra width and height go here and the other
        // cells stay packed at the top left.
        GridBagConstraints constraints10 = new GridBagConstraints();
        
        constraints10.anchor = GridBagConstraints.NORTHWEST;
        
        constraints10.fill = GridBagConstraints.BOTH;
        
        constraints10.gridx = 3;
        
        constraints10.gridy = 2;
        
        constraints10.insets = insets;
        
        constraints10.weightx = 1.0D;
        
        constraints10.weighty = 1.0D;
        
        findLayout.setConstraints(emptyLabel, constraints10);
        
        // The options panel goes below the fields panel in the content pane.
        GridBagConstraints constraints11 = new GridBagConstraints();
        
        constraints11.anchor = GridBagConstraints.NORTHWEST;
        
        constraints11.fill = GridBagConstraints.BOTH;
        
        constraints11.gridx = 0;
        
        constraints11.gridy = 1;
        
        constraints11.insets = insets;
        
        layout.setConstraints(optionPanel, constraints11);
        
        // The four checkboxes form a 2 x 2 grid: whole word and case in column 0, subfolders and
        // pane 2 in column 1.
        GridBagConstraints constraints12 = new GridBagConstraints();
        
        constraints12.anchor = GridBagConstraints.NORTHWEST;
        
        constraints12.gridx = 0;
        
        constraints12.gridy = 0;
        
        constraints12.insets = insets;
        
        optionLayout.setConstraints(matchWholeWordChoice, constraints12);
        
        GridBagConstraints constraints13 = new GridBagConstraints();
        
        constraints13.anchor = GridBagConstraints.NORTHWEST;
        
        constraints13.gridx = 0;
        
        constraints13.gridy = 1;
        
        constraints13.insets = insets;
        
        optionLayout.setConstraints(matchCase, constraints13);
        
        GridBagConstraints constraints14 = new GridBagConstraints();
        
        constraints14.anchor = GridBagConstraints.NORTHWEST;
        
        constraints14.gridx = 1;
        
        constraints14.gridy = 0;
        
        constraints14.insets = insets;
        
        optionLayout.setConstraints(lookInSubfolders, constraints14);
        
        GridBagConstraints constraints15 = new GridBagConstraints();
        
        constraints15.anchor = GridBagConstraints.NORTHWEST;
        
        constraints15.gridx = 1;
        
        constraints15.gridy = 1;
        
        constraints15.insets = insets;
        
        optionLayout.setConstraints(pane2, constraints15);
        
        // Weighted filler under the checkboxes, with no insets, taking all spare room in the
        // options panel.
        GridBagConstraints constraints16 = new GridBagConstraints();
        
        constraints16.anchor = GridBagConstraints.NORTHWEST;
        
        constraints16.fill = GridBagConstraints.BOTH;
        
        constraints16.gridx = 1;
        
        constraints16.gridy = 2;
        
        constraints16.weightx = 1.0D;
        
        constraints16.weighty = 1.0D;
        
        optionLayout.setConstraints(dummyLabel, constraints16);
        
        // Histories are stored as tab-joined text. StringTokenizer skips empty tokens, so the
        // trailing tab that findFinished() writes adds no blank entry: "foo\tbar\t" yields foo and
        // bar.
        StringTokenizer tokenizer = new StringTokenizer(SCEditorProperties
                .getFindInFilesWhat(), "\t");
        
        while (tokenizer.hasMoreTokens()) {
            findWhat.addItem(tokenizer.nextToken());
        }
        
        tokenizer = new StringTokenizer(SCEditorProperties.getFindInFilesType(), "\t");
        
        while (tokenizer.hasMoreTokens()) {
            fileType.addItem(tokenizer.nextToken());
        }
        
        tokenizer = new StringTokenizer(SCEditorProperties.getFindInFilesFolder(), "\t");
        
        while (tokenizer.hasMoreTokens()) {
            folder.addItem(tokenizer.nextToken());
        }
        
        matchWholeWordChoice.setSelected(SCEditorProperties.getFindInFilesMatchWholeWord());
        
        matchCase.setSelected(SCEditorProperties.getFindInFilesMatchCase());
        
        lookInSubfolders.setSelected(SCEditorProperties.getFindInFilesLookInSubfolders());
        
        pane2.setSelected(SCEditorProperties.getFindInFilesOutputToPane2());
        
        // pack() must run before setLocationRelativeTo(), which centres the dialog over the frame
        // using its packed size.
        pack();
        
        setLocationRelativeTo(frame);
    }
    
    
    /**
     * Runs on the event thread when a search completes, or from Cancel when no search runs. It hides
     * rather than disposes, so the dialog can be shown again with its state.
     */
    void findFinished() {
        // Clearing _fif switches the Cancel button back to hiding the dialog.
        _fif = null;
        
        findButton.setEnabled(true);
        
        setVisible(false);
        
        // Keeps only the first nine entries of each history and writes each one followed by a tab.
        // Because every Find pushes to the top, the nine kept are the most recent.
        StringBuffer buffer = new StringBuffer();
        
        int i = findWhat.getItemCount();
        
        for (int j = 0; (j < i) && (j < 9); j++) {
            buffer.append(findWhat.getItemAt(j)).append('\t');
        }
        
        SCEditorProperties.setFindInFilesWhat(buffer.toString());
        
        buffer.setLength(0);
        
        i = fileType.getItemCount();
        
        for (int j = 0; (j < i) && (j < 9); j++) {
            buffer.append(fileType.getItemAt(j)).append('\t');
        }
        
        SCEditorProperties.setFindInFilesType(buffer.toString());
        
        buffer.setLength(0);
        
        i = folder.getItemCount();
        
        for (int j = 0; (j < i) && (j < 9); j++) {
            buffer.append(folder.getItemAt(j)).append('\t');
        }
        
        SCEditorProperties.setFindInFilesFolder(buffer.toString());
        
        // The option flags are saved as they stand now, including when this runs from Cancel
        // without a search.
        SCEditorProperties.setFindInFilesMatchWholeWord(matchWholeWordChoice.isSelected());
        
        SCEditorProperties.setFindInFilesMatchCase(matchCase.isSelected());
        
        SCEditorProperties.setFindInFilesLookInSubfolders(lookInSubfolders.isSelected());
        
        SCEditorProperties.setFindInFilesOutputToPane2(pane2.isSelected());
    }
    
    
    protected JPanel findPanel;
    
    protected SybLabel findWhatLabel;
    
    protected SybLabel fileTypeLabel;
    
    protected SybLabel folderLabel;
    
    /**
     * Editable combo boxes; getEditor().getItem() gives the typed text, while the item list holds
     * the history.
     */
    protected JComboBox findWhat;
    
    protected JComboBox fileType;
    
    protected JComboBox folder;
    
    protected SybButton folderChooserButton;
    
    protected SybButton findButton;
    
    protected SybButton cancelButton;
    
    protected SybLabel emptyLabel;
    
    protected JPanel optionPanel;
    
    protected SybCheckBox matchWholeWordChoice;
    
    protected SybCheckBox matchCase;
    
    protected SybCheckBox lookInSubfolders;
    
    protected SybCheckBox pane2;
    
    protected SybLabel dummyLabel;
    
    /**
     * Non-null from the time Find starts a worker until findFinished() runs; the Cancel handler
     * branches on it.
     */
    FindInFiles _fif = null;
    
    JList _list1 = null;
    
    JList _list2 = null;
}
