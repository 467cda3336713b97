/*
 * Provides a text field whose text holds only digits. Its document drops every non-digit on
 * insertion, whether the text is typed, pasted or set. getValue parses the text back to an int
 * with the default locale's integer-only number format, and setValue formats an int into the text.
 * Bad input is signalled only by a beep.
 */
package com.sybase.central.viewer;

import java.awt.Toolkit;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.Locale;

import javax.swing.JTextField;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.PlainDocument;

class IntegerTextField extends JTextField
{
    /**
     * The field shows 0 and keeps JTextField's default column count. The formatter is created
     * first because setValue uses it.
     */
    IntegerTextField()
    {
        integerFormatter = NumberFormat.getNumberInstance(Locale.getDefault());
        integerFormatter.setParseIntegerOnly(true);
        
        setValue(0);
    }

    IntegerTextField(int value, int columns)
    {
        super(columns);
        
        integerFormatter = NumberFormat.getNumberInstance(Locale.getDefault());
        integerFormatter.setParseIntegerOnly(true);
        
        setValue(value);
    }

    int getValue()
    {
        int retVal = 0;
        
        try
        {
            // Values beyond int range are rejected: they beep and yield 0. Empty text fails to
            // parse, beeps and yields 0.
            Number parsed = integerFormatter.parse(getText());
            // Example: "3000000000" parses to a Long whose intValue wraps to -1294967296, so the
            // two values differ and the field beeps instead of taking the value.
            if (parsed.longValue() != parsed.intValue())
            {
                toolkit.beep();
            }
            else
            {
                retVal = parsed.intValue();
            }
        }
        catch (ParseException e)
        {
            toolkit.beep();
        }
        
        return retVal;
    }

    void setValue(int value)
    {
        // Grouping is off, so 12345 shows as 12345 rather than 12,345.
        integerFormatter.setGroupingUsed(false);
        setText(integerFormatter.format(value));
    }

    /**
     * JTextField calls this from its constructor, so every edit, including setText, passes through
     * the digit filter.
     */
    protected Document createDefaultModel()
    {
        return new IntegerDocument(this);
    }

    // Document that accepts only digits and beeps on anything else.
    protected static class IntegerDocument extends PlainDocument
    {
        protected IntegerDocument(IntegerTextField owner)
        {
            this.owner = owner;
        }

        public void insertString(int offset, String str, AttributeSet attr)
                throws BadLocationException
        {
            // Example: inserting "1a2" beeps once for 'a' and inserts "12". When no character
            // survives, j stays 0 and an empty string is inserted.
            char[] source = str.toCharArray();
            char[] result = new char[source.length];
            int j = 0;
            
            for (int i = 0; i < result.length; ++i)
            {
                if (Character.isDigit(source[i]))
                {
                    result[j++] = source[i];
                }
                else
                {
                    owner.toolkit.beep();
                }
            }
        
            super.insertString(offset, new String(result, 0, j), attr);
        }

        private final IntegerTextField owner;
    }

    /**
     * Instance initializers run only after the JTextField constructor returns, so this field is
     * still null while that constructor calls createDefaultModel. The document reads it only
     * later, when text is inserted.
     */
    Toolkit                 toolkit =
        Toolkit.getDefaultToolkit();
    private NumberFormat    integerFormatter;
}
