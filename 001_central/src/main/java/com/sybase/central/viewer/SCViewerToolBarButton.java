package com.sybase.central.viewer;

import com.sybase.util.SybButton;
import com.sybase.util.SybToolBarButton;

import javax.swing.AbstractButton;
import javax.swing.ImageIcon;
import javax.swing.JComponent;

//----------------------------------------------------------------------------
// \Class:
//      class SCViewerToolBarButton extends SybToolBarButton
// \Description:
//      A button for use in a tool bar. This stores the command id of the
//      action it triggers, so that listeners can respond to toolbar button
//      presses.
//////////////////////////////////////////////////////////////////////////////
class SCViewerToolBarButton
    extends SybToolBarButton {

    /**
     * Constructor. Arguments are used to initialize this object's
     * icon, text and tool tip values.
     */
    SCViewerToolBarButton(ImageIcon image, String text, String toolTip,
                          Integer command, Integer mask) {
        // The text is applied after the delegated constructor runs. A null text leaves the button
        // showing only its icon.
        this(image, toolTip, command, mask);

        if (text != null) {
            ((SybButton) this).setText(text);
        }
    }

    /**
     * Constructor. Arguments are used to initialize this object's
     * icon and tool tip values.
     */
    SCViewerToolBarButton(ImageIcon image, String toolTip, Integer command,
                          Integer mask) {
        super(image);

        ((JComponent) this).setToolTipText(toolTip);

        // A null command leaves the id at 0, which getCommandId then returns.
        if (command != null) {
            _cmdId = command.intValue();
        }

        // The mask is a bit set of states. enable(state) turns the button on when state shares any
        // bit with it. For example, mask 6 with state 2 enables the button and state 1 disables
        // it. A null mask stays 0, so enable always disables the button.
        if (mask != null) {
            _btnMask = mask.intValue();
        }
    }

    /**
     * Returns the command id of this toolbar button.
     *
     * @return  The ID of the action that will be performed by this
     *          button when the user clicks it.
     */
    public int getCommandId() {
        return (_cmdId);
    }

    /**
     * Enables the button if the button is allowed in the given state.
     */
    public void enable(int state) {
        ((AbstractButton) this).setEnabled((state & _btnMask) != 0);
    }

    private int _cmdId;
    private int _btnMask;
}
