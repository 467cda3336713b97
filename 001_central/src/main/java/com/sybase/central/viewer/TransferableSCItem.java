/*
 * Wraps one SCItem for clipboard and drag-and-drop transfer. The constructor fixes the flavor
 * list: always an SCItemFlavor for the item, then a PropertyHashtableFlavor if the item has a
 * property table, then plain text if it has an item script. getTransferData matches the requested
 * flavor against that list and returns the script as a byte stream, the item, or the property
 * table. TransferableItems casts to this class to read the item script.
 */
package com.sybase.central.viewer;

import com.sybase.central.PropertyHashtableFlavor;
import com.sybase.central.SCItem;
import com.sybase.central.SCItem4;
import com.sybase.central.SCItemFlavor;

import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.ClipboardOwner;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.Hashtable;
import java.util.Vector;

/**
 * TransferableSCItem is a class that implements the java.awt.datatransfer.Transferable
 * interface.  It allows the support of Drag and Drop operations and Cut and Paste
 * operations for an SCItem object.
 */
public class TransferableSCItem implements Transferable, ClipboardOwner {

	private DataFlavor[] _flavors;
	private Object _SCItemObject = null;
	private Object _SCItemPropertyHashtable = null;
	private String _SCItemScript = null;

	public TransferableSCItem(SCItem item) {
		Vector flavorVector = new Vector(3);
        _SCItemObject = item;
        flavorVector.addElement(new SCItemFlavor(item));

		Hashtable props = item.getPropertyHashtable();
		if (props != null) {
			_SCItemPropertyHashtable = props;
			flavorVector.addElement(new PropertyHashtableFlavor(props, item.getClass().getName()));
		}

		_SCItemScript = item.getItemScript();
		if (_SCItemScript != null) {
			flavorVector.addElement(DataFlavor.plainTextFlavor);
		}

		// The array is built once here, and getTransferDataFlavors hands out this same array
		// rather than a copy.
		_flavors = new DataFlavor[flavorVector.size()];
		flavorVector.copyInto(_flavors);
	}
	
	public SCItem getSCItem() {
		return (SCItem) _SCItemObject;
	}
	
	public synchronized DataFlavor[] getTransferDataFlavors() {
		return _flavors;
	}
	
	public boolean isDataFlavorSupported(DataFlavor flavor) {
		for (int i = 0; i < _flavors.length; i++) {
			// Equality alone is not enough: the requested flavor must also be of the same class as
			// the stored one.
			if (_flavors[i].equals(flavor) && 
				flavor.getClass().getName().equals(_flavors[i].getClass().getName()))
			{
				return true;
			}
		}
		
		return false;
	}
	
	public synchronized Object getTransferData(DataFlavor flavor)
    	throws UnsupportedFlavorException, IOException
   	{
		for (int i = 0; i < _flavors.length; i++) {
			if (_flavors[i].equals(flavor)) {
				if (flavor.equals(DataFlavor.plainTextFlavor) && _SCItemScript != null) {
			   		// A charset parameter of "unicode" (trimmed, any case) selects the Unicode
			   		// encoding; any other value gets ISO-8859-1.
			   		if (flavor.getParameter("charset").trim().equalsIgnoreCase("unicode")) {
                		return new ByteArrayInputStream(_SCItemScript.getBytes("Unicode"));
					}
					else {
						return new ByteArrayInputStream(_SCItemScript.getBytes("iso8859-1"));
					}
				}
				else if (flavor instanceof SCItemFlavor && _SCItemObject != null) {
					// If the object is SCItem4, then make a copy
					if (_SCItemObject instanceof SCItem4) {
						// For SCItem4 items the result of getDuplicateItem is returned instead of
						// the stored item itself.
						return ((SCItem4)_SCItemObject).getDuplicateItem();
					}
					else {
						return _SCItemObject;
					}
				}
				else if (flavor instanceof PropertyHashtableFlavor && _SCItemPropertyHashtable != null) {
					return _SCItemPropertyHashtable;
				}
			}
		}
	
		// Reached when no stored flavor equals the request, or when one matches but none of the
		// three branches applies.
		throw new UnsupportedFlavorException(flavor);
	}
	
	public void lostOwnership(Clipboard clipboard, Transferable contents) {
	}	

}
