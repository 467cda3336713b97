package com.sybase.central.viewer;

import com.sybase.central.SCItemFlavor;

import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.ClipboardOwner;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.Vector;

/**
 * TransferableItems is a class that implements the java.awt.datatransfer.Transferable
 * interface.  It allows the support of Drag and Drop operations.  It collects
 * several item transferables and hands them out together as a Vector, or as
 * plain text made from the item scripts.
 */
public class TransferableItems implements Transferable, ClipboardOwner {

    // The flavors and the transferables that were added.
	private Vector _flavors = new Vector(20);
	/**
	 * _flavors starts with TransferableItemsFlavor, so entry i + 1 of _flavors belongs to entry i
	 * of _data.
	 */
	private Vector _data = new Vector(20);
	private StringBuffer _textForItems;

    /**
     * A local object reference type: the Vector is handed over only within the same JVM.
     */
    public static DataFlavor TransferableItemsFlavor = new DataFlavor(
		"application/x-java-jvm-local-objectref",
		"Vector of Transferable Items"
	);

	    
    public TransferableItems() {
        super();
		_flavors.addElement(TransferableItemsFlavor);
		_textForItems = new StringBuffer();
    }

	/**
	 * A transferable with no SCItemFlavor is ignored entirely, and only its first SCItemFlavor is
	 * recorded.
	 */
	public void addTransferable(Transferable transferable) {
		DataFlavor[] flavors = transferable.getTransferDataFlavors();
		DataFlavor flavor = null;

		for (int j = 0; j < flavors.length; j++) {

			if (flavors[j] instanceof SCItemFlavor) {
				flavor = flavors[j];
				break;
			}

		}

		if (flavor == null) return;

		_flavors.addElement(flavor);
		_data.addElement(transferable);
		
		// A transferable offering plain text must be a TransferableSCItem, or the cast throws
		// ClassCastException.
		if (transferable.isDataFlavorSupported(DataFlavor.plainTextFlavor)) {
			String itemScript = 
				((TransferableSCItem)transferable).getSCItem().getItemScript();
				
			if (itemScript != null) {

				// ", " is inserted only when the text so far doesn't end in whitespace. Example:
				// "a" then "b" gives "a, b"; "a\n" then "b" gives "a\nb".
				if (_textForItems.length() > 0) {

					if (!Character.isWhitespace(
						_textForItems.charAt(_textForItems.length() - 1)))
					{
						_textForItems.append(',').append(' ');
					}

				}

				_textForItems.append(itemScript);
            }
        }
    }
    
	public synchronized DataFlavor[] getTransferDataFlavors() {
		DataFlavor[] flavors = null;

		// Plain text is listed last, and only when some item script was collected.
		if (_textForItems.length() > 0) {
			flavors = new DataFlavor[_flavors.size() + 1];
			_flavors.copyInto((Object[])flavors);
			flavors[_flavors.size()] = DataFlavor.plainTextFlavor;
		}
		else {
			flavors = new DataFlavor[_flavors.size()];
			_flavors.copyInto((Object[])flavors);
		}

		return flavors;
	}

    /**
     * Returns whether or not the specified data flavor is supported for
     * this object.
     * @param flavor the requested flavor for the data
     * @see DataFlavor#equals
     */
    public boolean isDataFlavorSupported(DataFlavor flavor) {
        if (flavor.equals(DataFlavor.plainTextFlavor)) {
        	if (_textForItems.length() > 0) {
	            return true;
            }
            
            return false;
        }

        if (flavor.equals(TransferableItemsFlavor)) {
            return true;
        }

        for (int i = 0; i < _flavors.size(); ++i) {
            if (((DataFlavor) _flavors.elementAt(i)).equals(flavor)) {
                return true;
            }
        }
        
        return false;
    }

    /**
     * Returns an object which represents the data to be transferred: a
     * stream of the item text for the plain text flavor, otherwise the
     * Vector of added transferables.
     *
     * @param flavor the requested flavor for the data
     * @exception IOException if the text can't be encoded.
     * @exception UnsupportedFlavorException if plain text is requested
     *              but there is no text.
     */
    public synchronized Object getTransferData(DataFlavor flavor)
        throws UnsupportedFlavorException, IOException {

        if (flavor != null && flavor.equals(DataFlavor.plainTextFlavor)) {
			
			if (_textForItems.length() > 0) {
				
				// charset "unicode" uses Java's "Unicode" encoding. Anything else is ISO-8859-1,
				// where unmappable characters become '?'.
				if (flavor.getParameter("charset").trim().equalsIgnoreCase("unicode")) {
					return new ByteArrayInputStream(_textForItems.toString().getBytes("Unicode"));
				}
				else {
					return new ByteArrayInputStream(_textForItems.toString().getBytes("iso8859-1"));
				}
			}
			else {
				throw new UnsupportedFlavorException(flavor);
			}
        }

		// Every other flavor, including null or an unlisted one, gets the live _data Vector
		// itself.
		return _data;
    }

	public void lostOwnership(Clipboard clipboard, Transferable contents) {
		//do nothing.
	}

}
