package com.sybase.central;

/**
 * The <code>SCItem3</code> interface defines an enhanced list
 * item, which is a structural element of an detail page meant to
 * be displayed in an context viewer. This interface extends the
 * definition of the <code>SCItem2</code> interface with additional
 * features needed to support enhanced metadata.
 *
 * In particular, this interface provides a means for the plugin
 * to indicate which context menu command(s) should be enabled
 * for any given context item.
 *
 */
public interface SCItem3 extends SCItem2
{

   // enhanced menu command IDs for SCItem3

   /**
    * The command id used to represent an undo event for undoable activities.
    */
   public static final int UNDO = 108;


   /**
    * The command id used to represent a redo event for undoable activities.
    */
   public static final int REDO = 109;


   /**
    * The command id used to represent the undo event for undoable activities.
    */
   public static final int TOOLBAR_UNDO_BUTTON = 0x80;


   /**
    * The command id used to represent a redo event for undoable activities.
    */
   public static final int TOOLBAR_REDO_BUTTON = 0x100;


    /**
     * Returns the list of external commands that should be enabled
     * when the context containing this item is currently active.
     *
     * These commands are listed by the plugin and may include commands
     * from toolbars and menus in the customizable part of SC's user
     * interface, and also commands from the fixed part of the UI that
     * are not in any visible menu/toolbar, that pertain
     * to the context in which this item is used.
     *
     * The SCItem3 interface itself specifies a number of standard
     * commands such as Undo and Redo.
     *
     * If this list is not null, then when the current context is the
     * one associated with this item, then any menus and/or toolbar
     * buttons with menu items whose commands are in this list should
     * be enabled. Similarly, if the current context is not the one
     * associated with this item, the menu or toolbar button
     * corresponding to a command in this list should be disabled,
     * allowing the next SCItem's getEnabledContextCmdIds() method
     * to return a list of command ids for that corresponding UI
     * element.
     *
     * If this method returns null, then SC will treat the
     * current context as not having any commands associated
     * with it and leave the enabled/disabled state of all commands as if it
     * were using the context with the deepest nesting level (i.e. closest to
     * contentpane), including the undo/redo related menu commands. If a toolbar
     * button is visible that is dependent on a command that has not been enabled,
     * that toolbar button is left enabled for the time being and can be a way to
     * allow for perhaps a manually trigggered refresh for the active context. None of
     * the undo/redo related undo/redo commands are disabled in this case but
     * they may or may not do something meaningful.
     *
     * Overall, if all leaves of the tree of contexts/items return null for this
     * method, then any toolbar buttons that are used to change contexts will
     * be enabled and any menu items are still disabled. If only some of the leaves
     * between the root node and a particular context have defined command ids lists,
     * then for the purposes of resolving enable/disable state for commands invoked
     * in a relate toolbar button or menu item, the command id set for null leaves
     * will be inherited from the tightest customized parent node. And if that parent node
     * also has a null command ids list, its parent is checked until the root is
     * reached. If all leaves are null, a null result means to enable any visible
     * buttons and disable any visible menuitems.
     * 
     * @return  A collection of numeric command identifiers that should be
     *  enabled when this item is used in SC's user interface. See the
     *  SCMenuItem.getCommandId() method.
     */
    public int[] getEnabledContextCmdIds();
}
