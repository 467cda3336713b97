/*
 * Editor kit that ties a language and parser to the editor. It creates SCDocument instances for
 * them and lazily builds one SCContext that serves as both the style preferences and the view
 * factory. Before writing, it sets the platform line separator on the document, and deinstall
 * destroys the context and drops the kit's references.
 */
package com.sybase.central.editor;

import java.io.IOException;
import java.io.Writer;

import javax.swing.JEditorPane;
import javax.swing.text.BadLocationException;
import javax.swing.text.DefaultEditorKit;
import javax.swing.text.Document;
import javax.swing.text.ViewFactory;

class SCEditorKit extends DefaultEditorKit {

    SCContext _preferences;
    Parser _parserClass = null;
    String _language = "plain";

    //figure out the end of line string
    public void write(Writer out, Document doc, int offset, int len) 
        throws IOException, BadLocationException {
        String sep = null;
        try {
            // If the property cannot be read, sep stays null and the instanceof check fails. The
            // document then keeps whatever line ending property it already had.
            sep = System.getProperty("line.separator");
        } catch (java.lang.SecurityException se) {
            //ignore
        }
        if (sep instanceof String) {
            doc.putProperty(DefaultEditorKit.EndOfLineStringProperty, (String)sep);
        }
        super.write(out, doc, offset, len);
    }
   
    SCEditor _editor;

          
    SCEditorKit(String language, Parser parser, SCEditor editor) {
        _language = language;
        _parserClass = parser;
        _editor = editor;
    }

    SCContext getStylePreferences() {
        // Created on first request and replaceable through setStylePreferences. getViewFactory
        // returns this same object.
        if (_preferences == null) {
            _preferences = new SCContext(_parserClass, _editor);
        }
        return _preferences;
    }

    void setStylePreferences(SCContext prefs) {
        _preferences = prefs;
    }

    public String getContentType() {
        return "text/plain";
    }

    public Document createDefaultDocument() {
        return new SCDocument(_language, _parserClass);
    }

    public final ViewFactory getViewFactory() {
        return getStylePreferences();
    }

    public void deinstall(JEditorPane c) 
    {
        super.deinstall(c);

        if (_preferences != null)
        {
          _preferences.destroy();
          _preferences = null;
        }

        _parserClass = null;
        _language = null;
        _editor = null;
    }
}
