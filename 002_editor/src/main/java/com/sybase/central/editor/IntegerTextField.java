package com.sybase.central.editor;

import java.awt.Toolkit;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.Locale;

import javax.swing.JTextField;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.PlainDocument;

/**
 * A numeric text field that accepts only digits.
 */
class IntegerTextField extends JTextField {
    /**
     * The AWT's system-native client Toolkit. Allows us to beep.
     */
    Toolkit toolkit = Toolkit.getDefaultToolkit();

    /**
     * This formatter uses the default locale, so setValue may add grouping separators. In an
     * English locale, 1234 becomes "1,234"; the document then drops the comma with a beep and
     * shows "1234". A negative value loses its minus sign the same way.
     */
    private NumberFormat integerFormatter =
	NumberFormat.getNumberInstance(Locale.getDefault());

    /**
     * Creates a new IntegerTextField object initialized to zero.
     */
    IntegerTextField() {
	super();
	integerFormatter.setParseIntegerOnly(true);
	setValue(0);
    }

    IntegerTextField(int intValue, int cols) {
	super(cols);
	integerFormatter.setParseIntegerOnly(true);
	setValue(intValue);
    }

    IntegerTextField(String sValue, int cols) {
	super(cols);
	integerFormatter.setParseIntegerOnly(true);
	int intValue;

	try {
	    // Anything that does not parse as an int, including an empty string, starts the field at
	    // 0.
	    intValue = Integer.parseInt(sValue);
	}
	catch (Exception ex) {
	    intValue = 0;
	}

	setValue(intValue);
    }

    /**
     * Returns this IntegerTextField's current value.
     *
     * @return  This IntegerTextField's current value, interpreted as a
     *          base-10 representation of an <code>int</code> value.
     */
    public int getValue() {
	int value = 0;

	try {
	    // Parse failures and values outside the int range beep and return 0.
	    Number parsed = integerFormatter.parse(getText());
	    if (parsed.longValue() == parsed.intValue())
		value = parsed.intValue();
	    else
		toolkit.beep();
	}
	catch (ParseException e) {
	    toolkit.beep();
	}

	return value;
    }

    public String getText() {
	String sValue = super.getText();
	// This never returns an empty string. An empty field reports "0", which is also what getValue
	// parses.
	if ((sValue == null) || (sValue.length() == 0))
	    sValue = "0";
	return sValue;
	
    }

    /**
     * Sets the value of this IntegerTextField object.
     *
     * @param   value   The value, passed as an int.
     */
    public void setValue(int value) {
	setText(integerFormatter.format(value));
    }

    protected Document createDefaultModel() {
	return new IntegerDocument(this);
    }

    private final static class IntegerDocument extends PlainDocument {
	private final IntegerTextField owner;

	public void insertString(int offset, String str, AttributeSet a)
	    throws BadLocationException {

	    // Each non-digit beeps once and is dropped, and the digits keep their order. Pasting
	    // "1a2b" inserts "12" with two beeps. Character.isDigit also accepts non-ASCII digits.
	    char[] val = str.toCharArray();
	    char[] chars = new char[val.length];
	    int m = 0;

	    for (int i = 0; i < chars.length; i++) {
		if (Character.isDigit(val[i]))
		    chars[m++] = val[i];
		else
		    owner.toolkit.beep();
	    }

	    // When nothing passes the filter, m is 0 and an empty string is inserted.
	    super.insertString(offset, new String(chars, 0, m), a);
	}

	IntegerDocument(IntegerTextField owner) {
	    super();
	    this.owner = owner;
	}
    }
}
