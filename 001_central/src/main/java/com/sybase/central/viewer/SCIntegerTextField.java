/*
 * Provides a right-aligned text field that accepts only digits, through a document that filters
 * every insert. It reads and writes its content as an int.
 */
package com.sybase.central.viewer;

import java.awt.FontMetrics;
import java.awt.Toolkit;

import javax.swing.SwingConstants;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

class SCIntegerTextField extends SCTextField {

  /**
   * Used by IntegerDocument to beep when it drops a character.
   */
  Toolkit _toolkit;

  SCIntegerTextField() {
    super();

    _toolkit = Toolkit.getDefaultToolkit();
    _init();
  }

  private void _init() {
    setDocument(new IntegerDocument(this));
    setHorizontalAlignment(SwingConstants.RIGHT);
  }

  /**
   * Returns 0 when the text is empty or will not parse; for example, "3000000000" exceeds the int
   * range and gives 0.
   */
  int getValue() {
    int value = 0;

    try {
      value = Integer.parseInt(getText());

    } catch (NumberFormatException e) {
    }

    return value;
  }

  void setValue(int value) {
    setText(String.valueOf(value));
  }

  void setPreferredWidthToDigits(int numDigits) {

    FontMetrics fontMetrics;
    int maxValue;

    fontMetrics = getFontMetrics(getFont());

    try {
      // The largest value with numDigits digits; for example, 3 gives 999, and the width of "999"
      // in the current font becomes the preferred width. From 10 digits up, the double exceeds the
      // int range and the cast yields 2147483647.
      maxValue = (int) (Math.pow(10, numDigits) - 1);
      setPreferredWidth(fontMetrics.stringWidth(String.valueOf(maxValue)),
          true);
    } catch (ArithmeticException e) {
    }
  }

  // a document that accepts digits only and beeps on anything else
  private final static class IntegerDocument extends PlainDocument {

    private final SCIntegerTextField owner;

    public void insertString(int offs, String str, AttributeSet a)
        throws BadLocationException {

      // Each character that Character.isDigit accepts is kept, and any other character is dropped
      // with a beep; pasting "1a2" inserts "12" and beeps once.
      char[] input = str.toCharArray();
      char[] output = new char[input.length];

      int outputIndex = 0;

      for (int i = 0, len = output.length; i < len; i++)
        if (Character.isDigit(input[i]))
          output[outputIndex++] = input[i];
        else
          owner._toolkit.beep();

      // When every character was rejected, the string is empty and nothing is inserted.
      super.insertString(offs, new String(output, 0, outputIndex), a);
    }

    IntegerDocument(final SCIntegerTextField owner) {
      this.owner = owner;
    }
  }
}
