package com.sybase.central.editor;

import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

class ResourceManager {

	/**
	 * Description - Get a string from the editor's resource bundle. The bundle is looked up for the locale given by the
	 * system properties, then for the default locale, then without a locale.
	 * 
	 * <p>
	 * If the bundle does not contain a resource by the given name then the name itself is returned.
	 * 
	 * @param name
	 *            the name of the resource string to load
	 * @throws MissingResourceException if no bundle can be found
	 **/

	static String getI18NMessage(String name) {

		String translatedString = null;

		ResourceBundle resourceBundle = null;
    // The "language" and "country" properties take precedence over "user.language" and
    // "user.region".
    String _language_ = System.getProperty("language",System.getProperty("user.language",null));
    String _country_ = System.getProperty("country",System.getProperty("user.region",null));

	  // An explicit locale is tried only when both language and country are set.
	  if (_language_ != null && _country_ != null)
			try{
      	resourceBundle = ResourceBundle.getBundle("com.sybase.central.editor.SCEditorResourceBundle", new Locale(_language_, _country_), ResourceManager.class.getClassLoader());
			} catch (Exception missingResource) {}

		if (resourceBundle == null)
			try{
				resourceBundle = ResourceBundle.getBundle("com.sybase.central.editor.SCEditorResourceBundle", Locale.getDefault(), ResourceManager.class.getClassLoader());
			} catch (Exception missingResource) {}

		if (resourceBundle == null)
			try{
				// Last attempt: default locale and the caller's class loader.
				resourceBundle = ResourceBundle.getBundle("com.sybase.central.editor.SCEditorResourceBundle");
			} catch (Exception missingResource) {}

		if (resourceBundle != null) {
			try {
				translatedString = resourceBundle.getString(name);
			} catch (Exception ex) {
					// A missing key yields the key itself, so callers always get displayable text.
					return name;
			}
		}else
			throw new java.util.MissingResourceException("Can't find resource for base name com.sybase.central.editor.SCEditorResourceBundle", "", "");

		return translatedString;
	}

	/**
	 * Nothing to release.
	 **/
	static void destroy() {}

}
